/*
 * Process-wide helpers for an Android app, built on static state that StartApplication fills once:
 * the application context, a layout inflater, a preference store and three typefaces. Most other
 * methods read that stored context, so StartApplication (or setContext) has to run before them.
 * Besides screen-unit conversion and activity launching, it looks up stores in
 * Costanti.arrayList.elencoPuntiVendita, computes and formats distances, reformats date strings,
 * hashes text and loads images with Picasso. CreateUser ties several of these together: it reads a
 * server reply, stores the logged-in user and opens the home screen, or shows an error popup.
 */
package com.evdedex.md.Manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Beans.itemPuntoVendita;
import com.evdedex.md.Beans.itemUtente;
import com.evdedex.md.R;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Engine {
    static Typeface Font_PoppinsBold;
    static Typeface Font_PoppinsMedium;
    static Typeface Font_PoppinsRegular;

    static Context context;
    static LayoutInflater layoutInflater;
    static PreferenceManager prefMan;

    public Engine() {
    }

    public static void StartApplication(Context context) {
        // Store the context first, because the PreferenceManager built below reads it back through
        // Engine.getContext() in its constructor.
        Engine.context = context;
        //prendo il layoutInflater
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //inizializzo le SharedPrefernces
        prefMan = new PreferenceManager(Costanti.Variables.PreferencesManager);

        // Each typeface is read from the app assets once here and shared through the getters;
        // before this call they return null.
        Font_PoppinsBold = Typeface.createFromAsset(context.getAssets(), "font/Poppins-Bold.ttf");
        Font_PoppinsMedium = Typeface.createFromAsset(context.getAssets(), "font/Poppins-Light.ttf");
        Font_PoppinsRegular = Typeface.createFromAsset(context.getAssets(), "font/Poppins-Regular.ttf");
    }

    public static String getVersionCode() {
        try {
            // Appending "" turns the integer version code into a String; null is returned if the
            // package lookup fails.
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     *
     * @param context context dove mi trovo
     * @param dpi_x valore in dp sull'asse x
     * @param dpi_y valore in dp sull'asse y
     * @return dimensioni in pixel {x, y}
     */
    public static int[] convertFromDpToPx(Context context, int dpi_x, int dpi_y) {
        // Get the screen's density scale
        final float scale = context.getResources().getDisplayMetrics().xdpi / 160f;
        // Convert the dps to pixels, based on density scale
        final float scale2 = context.getResources().getDisplayMetrics().ydpi / 160f;
        // Each axis uses the physical dpi divided by 160, so with xdpi 320 the scale is 2 and 10
        // dp becomes 20 px after rounding.
        int dimensione[] = new int[2];
        dimensione[0] = Math.round((float) dpi_x * scale);
        dimensione[1] = Math.round((float) dpi_y * scale2);
        return dimensione;
    }

    public static LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public static Typeface getFont_PoppinsBold() {
        return Font_PoppinsBold;
    }

    public static Typeface getFont_PoppinsMedium() {
        return Font_PoppinsMedium;
    }

    public static Typeface getFont_PoppinsRegular() {
        return Font_PoppinsRegular;
    }

    public static PreferenceManager getPrefMan() {
        return prefMan;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        Engine.context = context;
    }


    public static void StartActivity(Activity finishTo, Class to) {
        // The intent is built and started from the stored context, not from the finishTo argument.
        Intent nuovaActivity = new Intent(getContext(), to);
        getContext().startActivity(nuovaActivity);
    }

    public static void StartActivity_1(Activity finishTo, Class to) {
        Intent nuovaActivity = new Intent(finishTo, to);
        finishTo.startActivity(nuovaActivity);
    }

    public static void RestartHome(Activity finishTo, Class to) {
        Intent nuovaActivity = new Intent(getContext(), to);
        // The "caller" extra lets the started activity tell this launch apart from a plain start.
        nuovaActivity.putExtra("caller", "gift");
        finishTo.startActivity(nuovaActivity);
    }

    public static void StartActivityNoHistory(Activity finishTo, Class to) {
        Intent nuovaActivity = new Intent(finishTo, to);
        // FLAG_ACTIVITY_NO_HISTORY keeps the new activity out of the back stack once the user
        // leaves it.
        nuovaActivity.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        finishTo.startActivity(nuovaActivity);
    }

    public static itemPuntoVendita findPvById(String idPuntoVendita) {
        // Ids shorter than 6 characters get three leading zeros, so "123" becomes "000123" and
        // "12" becomes "00012"; returns null when no store matches.
        if (idPuntoVendita.length() < 6)
            idPuntoVendita = "000" + idPuntoVendita;
        for (itemPuntoVendita pv : Costanti.arrayList.elencoPuntiVendita) {
            if (pv.getIdPv().equals(idPuntoVendita))
                return pv;
        }
        return null;
    }

    public static itemPuntoVendita findPvPreferitoUtente() {
        // A logged-in user takes precedence over a guest; "-1" as the preferred id means no store
        // is chosen, and null is returned.
        if (Costanti.staticBeans.userLoggato == null) {
            if (Costanti.staticBeans.userOspite == null)
                return null;
            else if (Costanti.staticBeans.userOspite.getPv_Preferito().equals("-1"))
                return null;
            for (itemPuntoVendita pv : Costanti.arrayList.elencoPuntiVendita) {
                // The guest's preferred id is compared as stored, without the zero padding used in
                // the logged-in branch.
                if (pv.getIdPv().equals(Costanti.staticBeans.userOspite.getPv_Preferito())) {
                    return pv;
                }
            }
            return null;
        } else {
            if (Costanti.staticBeans.userLoggato.getPv_Preferito().equals("-1"))
                return null;
            if (Costanti.arrayList.elencoPuntiVendita != null) {
                for (itemPuntoVendita pv : Costanti.arrayList.elencoPuntiVendita) {
                    if (pv.getIdPv().equals(
                            Costanti.staticBeans.userLoggato.getPv_Preferito().length() < 6 ? "000" + Costanti.staticBeans.userLoggato.getPv_Preferito() : Costanti.staticBeans.userLoggato.getPv_Preferito())) {
                        return pv;
                    }
                }
                return null;
            } else {
                return null;
            }
        }
    }

    /**
     * Dato un input in dp restituisce in pixel lo stesso valore
     *
     * @param dps valore in dp
     * @return valore in pixel
     */
    public static int dp2px(int dps) {
        // Uses the display's logical density rather than the physical xdpi/ydpi used by
        // convertFromDpToPx, so the two can give different results; the cast truncates.
        int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, getContext().getResources().getDisplayMetrics());
        return pixels;
    }

    public static itemPuntoVendita findPuntoVendita(String codicePuntoVendita) {
        // Exact id match with no padding, unlike findPvById.
        for (itemPuntoVendita pv : Costanti.arrayList.elencoPuntiVendita) {
            if (pv.getIdPv().equals(codicePuntoVendita)) {
                return pv;
            }
        }
        return null;
    }

    public static String getVersion() {
        try {
            PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            String version = pInfo.versionName + " (" + pInfo.versionCode + ")";
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Dati 2 punti restituisce la distanza in KM
     * ritorna una stringa dal linguaggio sensibile.
     *
     * @param itemPv punto vendita
     * @param userLocation posizione dell'utente
     * @return distanza formattata, "ND" se la posizione non e' disponibile
     */
    public static String getDistanceFromTwoPoint(itemPuntoVendita itemPv, Location userLocation) {
        // Missing latitude or longitude places the store at 0,0, so the distance is then measured
        // to that point.
        if (userLocation == null)
            return "ND";
        Location locationA = new Location("Poynt Locale");
        if (!itemPv.getLongitudine().isEmpty()) {
            if (!itemPv.getLatitude().isEmpty()) {
                locationA.setLatitude(Double.parseDouble(itemPv.getLatitude()));
                locationA.setLongitude(Double.parseDouble(itemPv.getLongitudine()));
            } else {
                locationA.setLatitude(0);
                locationA.setLongitude(0);
            }
        } else {
            locationA.setLatitude(0);
            locationA.setLongitude(0);
        }
        // distanceTo gives metres; getDistance(float) turns them into a km string.
        return getDistance(userLocation.distanceTo(locationA));
    }

//*****************************************************************************************************
//  GESTIONE POSIZIONE GPS
//*****************************************************************************************************


    /**
     * Dati 2 punti restituisce la distanza in metri
     *
     * @param itemPv punto vendita
     * @param userLocation posizione dell'utente
     * @return distanza in metri, 0 se la posizione non e' disponibile
     */
    public static int getDistance(itemPuntoVendita itemPv, Location userLocation) {
        if (userLocation == null)
            return 0;
        Location locationA = new Location("Poynt Locale");
        // Here a coordinate that parses to 0 also counts as missing; the float metres result is
        // truncated to int.
        if (!itemPv.getLatitude().isEmpty() && Double.parseDouble(itemPv.getLatitude()) != 0) {
            if (!itemPv.getLongitudine().isEmpty() && Double.parseDouble(itemPv.getLongitudine()) != 0) {
                locationA.setLatitude(Double.parseDouble(itemPv.getLatitude()));
                locationA.setLongitude(Double.parseDouble(itemPv.getLongitudine()));
            } else {
                locationA.setLatitude(0);
                locationA.setLongitude(0);
            }
        } else {
            locationA.setLatitude(0);
            locationA.setLongitude(0);
        }
        return (int) userLocation.distanceTo(locationA);
    }

    public static String getDistance(float distance) {
        // Metres are divided by 1000 and shown with up to two decimals, so 1234.5 gives "1.23 km";
        // the separator follows the default locale, e.g. a comma in Italian.
        DecimalFormat df = new DecimalFormat("#.##");
        return "" + df.format((distance / 1000)) + " km";
    }

    public static void LoadImageWithPicasso(String link, ImageView imageView) {
        // A null or empty link loads nothing, so the ImageView keeps whatever it showed before.
        if (link != null && !link.equals("")) {
            Picasso.with(context).load(link).placeholder(getContext().getResources().getDrawable(R.mipmap.placeholder)).fit().centerCrop().into(imageView);
        }
    }

    public static void LoadImageWithPicassoNotCrop(String link, ImageView imageView) {
        if (link != null && !link.equals("")) {
            // centerInside scales the whole image to fit inside the view, unlike the centerCrop
            // variant above.
            Picasso.with(context).load(link).fit().placeholder(getContext().getResources().getDrawable(R.mipmap.placeholder)).centerInside().into(imageView);
        }
    }

    public static void LoadImageWithPicasso_2(String link, ImageView imageView) {
        if (link != null && !link.equals(""))
            Picasso.with(context).load(link).fit().into(imageView);
    }

    public static void LoadImageWithPicassoNews(String link, ImageView imageView) {
        if (link != null && !link.equals("")) {
            Picasso.with(context).load(link).placeholder(getContext().getResources().getDrawable(R.mipmap.placeholder)).into(imageView);
        }
    }


    public static String checkForError(JSONObject jsonObject) {
        // optString returns "" for an absent key, so a missing or "0" code means success (null);
        // any other code returns messaggio, which may itself be "".
        String code = jsonObject.optString("code");
        String messaggio = jsonObject.optString("messaggio");
        if (!code.equals("") && !code.equals("0"))
            return messaggio;
        else
            return null;
    }

    public static String getGiornoOdierno() {
        Calendar oggi = Calendar.getInstance();
        // Always uses the Italian locale for today's weekday name, unlike ConversionData, which
        // uses the default locale.
        String giorno = oggi.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ITALIAN);
        return giorno;
    }

//************************************************************************************************************
// CONVERSIONE STRINGA CALENDAR STANDARD
//************************************************************************************************************

    public static Calendar getCalendar(String dataDaConvertire, String pattern) {
        Calendar calendarioGenerato = Calendar.getInstance();
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            Date dataConvertita = format.parse(dataDaConvertire);
            calendarioGenerato.setTime(dataConvertita);
            return calendarioGenerato;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a parse failure the current date and time are returned instead of null.
        return Calendar.getInstance();
    }

    public static String ConversionData(String data) {
        Calendar calendar = Calendar.getInstance();
        try {
            // Input is expected as "yyyy-MM-dd HH:mm"; output is "<weekday> <day> <month name>
            // <year>" in the default locale, with the day not zero-padded.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = format.parse(data);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        String giorno, mese;
        giorno = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
        mese = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        return "" + giorno + " " + calendar.get(Calendar.DAY_OF_MONTH) + " " + mese + " " + calendar.get(Calendar.YEAR);//genero la stringa da mostrare
    }

    /**
     * Converte correttamente la data presa dal json da eur a dd/mm/yyyy
     *
     * @param data data nel formato dd/MM/yyyy hh:mm:ss
     * @return data nel formato dd/MM/yyyy, null se non interpretabile
     */
    public static String correctFormatData(String data) {
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
            Date date = format.parse(data);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        // Day and month are zero-padded to two digits; Calendar.MONTH starts at 0, hence the +1,
        // so day 5 of month index 2 gives "05/03/" followed by the year.
        return "" + ((calendar.get(Calendar.DAY_OF_MONTH) < 10) ? ("0" + calendar.get(Calendar.DAY_OF_MONTH)) : calendar.get(Calendar.DAY_OF_MONTH)) +
                "/" + (((calendar.get(Calendar.MONTH) + 1) < 10) ? ("0" + (calendar.get(Calendar.MONTH) + 1)) : (calendar.get(Calendar.MONTH) + 1)) +
                "/" + calendar.get(Calendar.YEAR);
    }

    public static final String md5(final String toEncrypt) {
        try {
            // Each digest byte is masked to 0..255 and left-padded to two hex digits, e.g. -1
            // becomes "ff" and 10 becomes "0a", giving 32 lowercase characters; getBytes uses the
            // platform default charset.
            final MessageDigest digest = MessageDigest.getInstance("md5");
            digest.update(toEncrypt.getBytes());
            final byte[] bytes = digest.digest();
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                String hex = Integer.toHexString(bytes[i] & 0xFF);
                while (hex.length() < 2) hex = "0" + hex;
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException exc) {
            exc.printStackTrace();
        }
        return "";
    }

    public static void SaveListeFileSistem(String saveId, Object elencoEsercizi) {
        Gson gson = new Gson();
        // The object is serialised to JSON with Gson and stored as a string under saveId; reading
        // it back needs the matching type for deserialisation.
        String json_tmp = gson.toJson(elencoEsercizi);
        getPrefMan().saveString(saveId, json_tmp);
    }

    public static void CreateUser(String response, Activity activity) {
        try {
            JSONObject jsonRuote = new JSONObject(response);
            String error = Engine.checkForError(jsonRuote);
            if (error == null) {
                // Only the first element of the "payload" array is used to build the logged-in
                // user before the home activity starts.
                JSONArray jsonArray = jsonRuote.optJSONArray("payload");
                if (jsonArray != null) {
                    Costanti.staticBeans.userLoggato = new itemUtente(jsonArray.optJSONObject(0));
                    Engine.StartActivity_1(activity, HomePage_Actiity.class);
                } else
                    Alert.PopUP_Errore(activity, "Errore aggiornamento dati");
            } else {
                Alert.PopUP_Errore(activity, error);
            }
        } catch (JSONException e) {

        }
    }

}
