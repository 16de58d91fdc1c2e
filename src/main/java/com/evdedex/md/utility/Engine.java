/*
 * Static helper shared across the app that, once StartApplication has stored a context, loaded
 * three typefaces and picked the two middleware base URLs, builds endpoint and loyalty SSO URLs,
 * launches activities, swaps fragments in the home screen's content frame, finds stores in a
 * shared list, formats dates and distances, loads images through Picasso and hashes strings. All
 * state lives in static fields, so StartApplication must run before any method that reads the
 * context, the preferences or an endpoint. Fragment navigation goes through startFragment. It
 * skips showing the class already on screen, and for WebJakalaFragment it first refreshes a token
 * and then rebuilds the web URL before runFragment commits the transaction.
 */
package com.evdedex.md.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.EnumAbilitazioni;
import com.evdedex.md.app.Beans.StoreLocator.itemStore;
import com.evdedex.md.app.Beans.itemGiftCard;
import com.evdedex.md.app.Beans.itemUtente;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.PreferenceManager;
import com.evdedex.md.app.Manager.SharedApi;
import com.evdedex.md.app.ui.html.WebJakalaFragment;
import com.emarsys.Emarsys;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Engine {
    /**
     * Set by StartApplication or setContext. Most methods read it through getContext, but
     * getAndroidID_Device reads the field directly.
     */
    static Context context;
    static LayoutInflater layoutInflater;
    static Typeface Font_PoppinsBold;
    static Typeface Font_PoppinsMedium;
    static Typeface Font_PoppinsRegular;
    /**
     * Base URL for the older middleware, ending in a slash, because every legacy URL builder below
     * appends a relative path to it. It stays null until StartApplication or setEndPointMiddleWare
     * runs.
     */
    public static String EndPointMiddleWare;
    /**
     * Base URL for the newer middleware, also ending in a slash, and the prefix of every auth and
     * users URL below.
     */
    public static String EndPointNewMiddleWare;

    static PreferenceManager prefMan;

    /**
     * The context must be assigned first, because both setEndPoint calls at the end read a string
     * resource through getContext.
     */
    public static void StartApplication(Context context) {
        Engine.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefMan = new PreferenceManager(Costanti.Variables.PreferencesManager);
        Font_PoppinsBold = Typeface.createFromAsset(context.getAssets(), "font/Poppins-Bold.ttf");
        Font_PoppinsMedium = Typeface.createFromAsset(context.getAssets(), "font/Poppins-Light.ttf");
        Font_PoppinsRegular = Typeface.createFromAsset(context.getAssets(), "font/Poppins-Regular.ttf");
        // Passing false makes each endpoint follow the R.string.production flag instead of being
        // forced to staging.
        Engine.setEndPointNewMiddleWare(false);
        Engine.setEndPointMiddleWare(false);

    }


    /**
     * Returns the integer versionCode as a decimal string, or null if the package lookup throws.
     */
    public static String getVersionCode(){
        try {
            PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            return packageInfo.versionCode +"";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the physical xdpi and ydpi rather than the logical density, so the two axes can differ.
     * For example, 100 dp on a screen with xdpi 320 gives 100 * (320 / 160) = 200 px. The division
     * is done in float because xdpi is a float.
     */
    public static int[] convertFromDpToPx(Context context, int dpi_xdpi, int dpi_ydpi) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int x = 0;
        int y = 0;
        int[] points = new int[2];
        x = Math.round(dpi_xdpi * (dm.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        y = Math.round(dpi_ydpi * (dm.ydpi / DisplayMetrics.DENSITY_DEFAULT));
        points[0] = x;
        points[1] = y;
        return points;
    }

    public static void StartActivity_1(Activity activity, Class cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * The Intent is built from the stored context and not the activity, and it carries caller=gift
     * so the target can tell how it was opened. The activity is used only to start it.
     */
    public static void RestartHome(Activity activity, Class cls) {
        activity.startActivity(new Intent(getContext(), cls).putExtra("caller", "gift"));
    }

    /**
     * FLAG_ACTIVITY_NO_HISTORY keeps the launched activity off the back stack once the user leaves
     * it.
     */
    public static void StartActivityNoHistory(Activity activity, Class cls) {
        Intent intent = new Intent(activity, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        activity.startActivity(intent);
    }

    /**
     * Wraps the caller's callback and always forwards an empty string, so callers learn only
     * whether the refresh succeeded, never the response body.
     */
    private static void refreshMainToken(Activity activity, String refreshToken, final BaseActivity.VolleyCallback callback) {

        SharedApi.refreshToken(activity, PARAMS.accessToken, refreshToken, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess("");
            }

            @Override
            public void onError(String result) {
                callback.onError("");
            }
        });

    }

    /**
     * The activity must be a HomePage_Activity, or the cast throws ClassCastException. If the
     * manager is destroyed or has saved its state, the navigation is dropped silently, because a
     * commit at that point would throw. The replace plus addToBackStack(null) lets Back restore
     * the previous fragment.
     */
    public static void runFragment(Activity activity, Fragment destinatario, Bundle data) {
        FragmentManager fm = ((HomePage_Activity) activity).getSupportFragmentManager();
        if (!fm.isDestroyed() && !fm.isStateSaved()) {
            if (data != null) {
                destinatario.setArguments(data);
            }
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.frameContent, destinatario);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    /**
     * Returns whatever fragment occupies R.id.frameContent, or null. Only a NullPointerException
     * is caught, so passing a non-home activity still throws ClassCastException.
     */
    public static Fragment getCurrentFragment(Activity activity) {
        Fragment f = null;
        try {
            FragmentManager fm = ((HomePage_Activity) activity).getSupportFragmentManager();
            f = fm.findFragmentById(R.id.frameContent);
        } catch (NullPointerException e) {
            f = null;
        }
        return f;

    }

    /**
     * The URL is parsed as given and the system picks the activity that handles ACTION_VIEW.
     */
    public static void startExnernalLink(Activity activity, String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(browserIntent);
    }

    /**
     * Dispatches to the token-refreshing path for WebJakalaFragment and commits any other fragment
     * directly.
     */
    public static void startFragment(Activity activity, Fragment destinatario, Bundle data) {
        Fragment mittente = getCurrentFragment(activity);
        if (mittente == null) {

            if (destinatario instanceof WebJakalaFragment) {
                //PREPARA URL PER LA WEB
                startJakalaAfterRefresh(activity, destinatario, data);
            } else {
                runFragment(activity, destinatario, data);
            }
        } else {
            // Compares classes only: if the visible fragment has the same class as the
            // destination, nothing happens, even when the Bundle carries different arguments.
            if (!mittente.getClass().equals(destinatario.getClass())) {
                if (destinatario instanceof WebJakalaFragment) {
                    //PREPARA URL PER LA WEB
                    startJakalaAfterRefresh(activity, destinatario, data);
                } else {
                    runFragment(activity, destinatario, data);
                }
            }
        }
    }

    /**
     * The incoming bundle must contain "url_web", otherwise get(...).toString() throws. Only that
     * URL's ending is used, to choose which SSO URL to build; every other entry of the original
     * bundle is dropped. If the refresh fails, onError does nothing, so the fragment never opens.
     */
    public static void startJakalaAfterRefresh(Activity activity, Fragment destinatario, Bundle bundle) {
        refreshMainToken(activity, Costanti.staticBeans.refreshToken, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // Without a loyalty access token no URL can be built, so an alert is shown instead
                // of opening the fragment.
                if (Costanti.staticBeans.loyaltyAccessToken != null && !Costanti.staticBeans.loyaltyAccessToken.isEmpty()) {
                    Bundle newBundle = new Bundle();
                    // The endings are tested in this order, and each matches the URL that the
                    // corresponding generateUrlForJakala* method produces. For example, a URL
                    // ending in "/profile/rewards-history" fails the first test and then passes
                    // the second, so it gets the welcome-bonus URL. Anything else gets the URL
                    // with no redirect.
                    if (bundle.get("url_web").toString().endsWith("&_redirect=/profile")) {
                        newBundle.putString("url_web", generateUrlForJakala());
                    } else {
                        if (bundle.get("url_web").toString().endsWith("rewards-history")) {
                            newBundle.putString("url_web", generateUrlForJakalaWelcomeBonus());
                        } else {
                            if (bundle.get("url_web").toString().endsWith("contacts")) {
                                newBundle.putString("url_web", generateUrlForJakalaContatti());
                            } else {
                                //non rendirect
                                newBundle.putString("url_web", generateUrlForJakalaNoRedirect());
                            }
                        }
                    }
                    runFragment(activity, destinatario, newBundle);
                } else {
                    Alert.AlertComunicazione(activity, "Errore nel caricamento della tua Loyalty. Controlla di essere iscritto alla programma e riprova", "Chiudi");
                }

            }

            @Override
            public void onError(String result) {
            }
        });
    }


    /**
     * Resolves the ID in this order: the value already saved under "UUID", then
     * Settings.Secure.ANDROID_ID, then a random UUID. It saves the result on every call, so later
     * calls return the same value even when a random UUID was used.
     */
    public static String getAndroidID_Device() {
        String android_id = null;
        android_id = getPrefMan().getString("UUID", "");

        if (android_id.isEmpty()) {
            android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (android_id == null || android_id.isEmpty()) {
            android_id = UUID.randomUUID().toString();
        }
        getPrefMan().saveString("UUID", android_id);
        return android_id;

    }

    /**
     * Codes shorter than 6 characters get "000" in front before the comparison, so "123" is
     * matched as "000123". Codes of 6 or more characters are compared as they are. The shared
     * store list must not be null.
     */
    public static itemStore findPvById(String idPv) {
        for (itemStore itemStore : Costanti.arrayList.newListLocali) {
            String codice = idPv;
            if (idPv.length() < 6)
                codice = "000" + idPv;


            if (itemStore.getUser_properties().getCodicemd().equals(codice))
                return itemStore;
        }
        return null;
    }


    /**
     * A logged user takes precedence over a guest, and a preferred store of "-1" means none. The
     * logged-user branch pads short codes with "000" and checks the list for null. The guest
     * branch compares the code unpadded and iterates the list without that check.
     */
    public static itemStore NewfindPvPreferitoUtente() {

        if (Costanti.staticBeans.userLoggato == null) {
            if (Costanti.staticBeans.userOspite == null)
                return null;
            else {
                if (Costanti.staticBeans.userOspite.getPv_Preferito().equals("-1"))
                    return null;
                else {
                    for (itemStore item : Costanti.arrayList.newListLocali) {
                        if (item.getUser_properties().getCodicemd().equals(Costanti.staticBeans.userOspite.getPv_Preferito()))
                            return item;
                    }
                    return null;
                }

            }
        } else {
            if (Costanti.staticBeans.userLoggato.getPv_Preferito().equals("-1"))
                return null;
            else {
                if (Costanti.arrayList.newListLocali != null) {
                    for (itemStore item : Costanti.arrayList.newListLocali) {
                        String codicePv = Costanti.staticBeans.userLoggato.getPv_Preferito();
                        if (codicePv.length() < 6)
                            codicePv = "000" + codicePv;

                        if (item.getUser_properties().getCodicemd().equals(codicePv))
                            return item;
                    }
                }
            }
        }
        return null;

    }


    /**
     * Uses the logical display density, and the cast truncates. For example, 16 dp at density 2.0
     * gives 32, and 15 dp at 1.5 gives 22.
     */
    public static int dp2px(final int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }


    /**
     * For each store, it tries the "000"-prefixed code first and then the raw code, and returns
     * the first store in list order that matches either form.
     */
    public static itemStore findPuntoVendita(String codice) {
        for (itemStore itemStore : Costanti.arrayList.newListLocali) {
            if (itemStore.getUser_properties().getCodicemd().equals("000" + codice))
                return itemStore;
            else {
                if (itemStore.getUser_properties().getCodicemd().equals(codice))
                    return itemStore;
            }
        }
        return null;
    }


    /**
     * Produces "versionName (versionCode)", for example "2.3.1 (45)". It returns null if the
     * package lookup throws.
     */
    public static String getVersion() {
        try {
            PackageInfo packageInfo;
            packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            String version = packageInfo.versionName + " (" + packageInfo.versionCode + ")";
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns "ND" when no current location is known. The provider string given to the target
     * Location is only a label; distanceTo returns metres, and getDistance then formats them.
     */
    public static String NewgetDistanceFromTwoPoint(double lat, double lon, Location locationNow) {


        if (locationNow != null) {
            Location end = new Location("Poynt Locale");
            end.setLatitude(lat);
            end.setLongitude(lon);

            return getDistance(locationNow.distanceTo(end));

        } else {
            return "ND";
        }


    }

    /**
     * Converts metres to kilometres with at most two decimals and no trailing zeros. For example,
     * 1534.7 gives "1.53 km" and 2000 gives "2 km". DecimalFormat uses the default locale, so the
     * separator can be a comma, as in "1,53 km".
     */
    public static String getDistance(float dist) {
        dist = dist / 1000.0f;
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(dist) + " " + "km";
    }


    /**
     * A null or empty URL leaves the ImageView showing whatever it already had.
     */
    public static void LoadImageWithPicasso(String img, ImageView holder) {
        if (img != null && !img.equals("")) {
            Picasso.get()
                    .load(img)
                    .into(holder);
        }
    }

    public static void LoadImageWithPicassoNotCrop(String img, ImageView holder) {
        if (img != null && !img.equals("")) {
            loadAndResizeImage(img, holder, Engine.getContext(), R.mipmap.placeholder);
        }
    }

    public static void LoadImageWithPicassoNotCropServizi(String img, ImageView holder) {
        if (img != null && !img.equals("")) {
            loadAndResizeImage(img, holder, Engine.getContext(), R.mipmap.webstore_altro);
        }
    }

    /**
     * Loads in two passes. The first request fills the view at full size. On success, the bitmap's
     * size is read back and the same URL is requested again at 80% with centerInside and the given
     * placeholder. For example, 1000x600 becomes 800x480. The placeholder applies only to the
     * second request, and a failed first load stops there.
     */
    public static void loadAndResizeImage(final String UrlImmagine, final ImageView imageView, final Context context, final int id) {
        Picasso
                .get()
                .load(UrlImmagine)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        Drawable mDrawable = imageView.getDrawable();
                        Bitmap mBitmap = ((BitmapDrawable) mDrawable).getBitmap();
                        int w = mBitmap.getWidth();
                        int h = mBitmap.getHeight();
                        Picasso.get()
                                .load(UrlImmagine)
                                .resize((int) ((double) w * 0.8), (int) ((double) h * 0.8)).placeholder(id).centerInside().into(imageView);
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }

    /**
     * Same two-pass approach at 50% with centerCrop, so for example 1000x600 is reloaded at
     * 500x300 and cropped to fill the view.
     */
    public static void loadAndResizeImageCentralCrop(final String UrlImmagine, final ImageView imageView, final Context context, final int id) {
        Picasso
                .get()
                .load(UrlImmagine)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        Drawable mDrawable = imageView.getDrawable();
                        Bitmap mBitmap = ((BitmapDrawable) mDrawable).getBitmap();
                        int w = mBitmap.getWidth();
                        int h = mBitmap.getHeight();
                        Picasso.get()
                                .load(UrlImmagine)
                                .resize((int) ((double) w * 0.5), (int) ((double) h * 0.5)).placeholder(id).centerCrop().into(imageView);
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }

    /**
     * Same behaviour as LoadImageWithPicassoNotCropServizi: it resizes to 80% and uses the
     * webstore_altro placeholder.
     */
    public static void LoadImageWithPicasso_2(String img, ImageView holder) {
        if (img != null && !img.equals("")) {
            loadAndResizeImage(img, holder, Engine.getContext(), R.mipmap.webstore_altro);
        }
    }

    public static void LoadImageWithPicassoNews(String img, ImageView holder) {
        if (img != null && !img.equals("")) {
            loadAndResizeImage(img, holder, Engine.getContext(), R.mipmap.placeholder);
        }
    }

    /**
     * A null result means success: "code" is absent, empty or "0". Any other code returns
     * "messaggio", which is an empty string rather than null when that key is missing. So
     * {"code":"5"} yields "" and callers treat it as an error.
     */
    public static String checkForError(JSONObject jobj) {
        String messaggio = null;
        if (!jobj.optString("code").equals("") && !jobj.optString("code").equals("0")) {
            messaggio = jobj.optString("messaggio");
        }
        return messaggio;
    }

    /**
     * Returns the full Italian name of today's weekday, whatever the device locale is.
     */
    public static String getGiornoOdierno() {
        return Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ITALIAN);
    }

    /**
     * The caller supplies the SimpleDateFormat pattern, and an invalid pattern throws
     * IllegalArgumentException.
     */
    public static String getDataOdierna(String stringaDesidereta) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(stringaDesidereta);
        return sdf.format(c.getTime());
    }

    public static String getDataOdierna() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(c.getTime());
    }

    /**
     * Fetches the Firebase messaging token asynchronously and passes it to Emarsys push. A failed
     * task is ignored with no retry.
     */
    public static void createTokenForEmarsys() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }

                    String token = task.getResult();
                    Emarsys.getPush().setPushToken(token);

                });
    }

    /**
     * Expects an ISO yyyy-MM-dd string, and any other format throws from LocalDate.parse. The
     * comparison is strict, so today's date returns false.
     */
    public static boolean isBefore(String dataSPlittata) {
        if (dataSPlittata == null || dataSPlittata.isEmpty())
            return false;
        else {
            LocalDate oggi = LocalDate.now();
            LocalDate dataSplit = LocalDate.parse(dataSPlittata);
            return dataSplit.isBefore(oggi);
        }
    }

    public static String formatCalendar(Calendar calendar, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * On a parse error it returns a Calendar set to now, so callers cannot tell a failed parse
     * from the current moment.
     */
    public static Calendar getCalendar(String dateString, String pattern) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(dateString);
            if (date != null) {
                calendar.setTime(date);
            }
            return calendar;
        } catch (ParseException | IllegalArgumentException e) {
            e.printStackTrace();
            return Calendar.getInstance();
        }
    }

    /**
     * Only userLoggato is checked, so any state without a logged user counts as guest, whether or
     * not userOspite is set.
     */
    public static boolean isLoggedWithGuest(){
        if(Costanti.staticBeans.userLoggato == null){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Only GIFT is gated, and it needs a logged user whose permissions allow gifts. Every other
     * enum value returns true.
     */
    public static boolean checkIfIsAbilited(EnumAbilitazioni enumAbilitazioni) {
        if(enumAbilitazioni == EnumAbilitazioni.GIFT){
            if(Costanti.staticBeans.userLoggato != null){
                return Costanti.staticBeans.userLoggato.getAbilitazioni().getGift() ;
            }else
                return false;
        }
        return true;
    }

    /**
     * Returns "<weekday> <day of month> <month name> <year>" with Italian names and the day
     * without a leading zero. It returns null if the input does not parse with origineFormato.
     */
    public static String ConversionData(String data, String origineFormato) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat(origineFormato).parse(data));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        String oggi = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ITALIAN);
        String mese = c.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ITALIAN);
        int giornoNumerico = c.get(Calendar.DAY_OF_MONTH);
        return oggi + " " + giornoNumerico + " " + mese + " " + c.get(Calendar.YEAR);

    }

    /**
     * Returns epoch seconds thirty minutes from now. For example, a current time of 1,000,000 s
     * gives 1,001,800.
     */
    public static Long getCurrentDateTimePlusHalfHour() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 30);
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'");
        Date date = calendar.getTime();
        Long timestamp = date.getTime() / 1000;
        return timestamp;


    }

    /**
     * Parses with hh, the 12-hour field, drops the time and rebuilds the date as dd/MM/yyyy. MONTH
     * is zero-based, so one is added; day 5 with month index 2 yields "05/03/" followed by the
     * year.
     */
    public static String correctFormatData(String data) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("dd/MM/yyyy hh:mm:ss").parse(data));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        return (c.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + c.get(Calendar.DAY_OF_MONTH) : c.get(Calendar.DAY_OF_MONTH)) + "/" + (c.get(Calendar.MONTH) + 1 < 10 ? "0" + (c.get(Calendar.MONTH) + 1) : (c.get(Calendar.MONTH) + 1)) + "/" + c.get(Calendar.YEAR);
    }


    /**
     * Returns "" for a null item or an empty end date. Otherwise it returns the Italian long form
     * from ConversionData, which can be null if the date does not match "dd/MM/yyyy HH:mm:ss".
     */
    public static String getDataScadenzaTessera(itemGiftCard item) {
        if (item != null) {
            if (item.getData_fine().isEmpty())
                return "";
            else
                return ConversionData(item.getData_fine(), "dd/MM/yyyy HH:mm:ss");
        } else
            return "";
    }


    /**
     * When isMonth is false, "|agora" is appended. When it is true, today's date formatted as
     * MMyyyydd is appended, and that string changes every day. The result is the lowercase
     * 32-character hex MD5 of the string's default-charset bytes, or "" if MD5 is unavailable.
     */
    public static final String md5(final String SALT, boolean isMonth) {
        String s = SALT;
        if (!isMonth) {
            s = SALT + "|agora";
        } else {
            String CODE = new SimpleDateFormat("MMyyyydd").format(new Date());
            s = s + CODE;
        }
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            // Each byte is masked to 0..255 and left-padded to two hex digits, so 0x0A becomes
            // "0a" instead of "a".
            for (int i = 0; i < messageDigest.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Nothing is written to a file: the object is serialized with Gson and stored as a string in
     * preferences under the given key.
     */
    public static void SaveListeFileSistem(String filename, Object object) {

        String json = new Gson().toJson(object);
        getPrefMan().saveString(filename, json);
    }


    /**
     * Parses a signup or update response. On success it replaces the shared logged user, then goes
     * back when called from the home activity or starts the home activity otherwise. A server
     * error message is shown in a popup.
     */
    static public void CreateUser(String bodyString, final Activity activity) {
        JSONObject jobj = null;
        try {
            jobj = new JSONObject(bodyString);
            String messaggio = checkForError(jobj);
            if (messaggio == null) {
                // "payload" must be a JSON array whose first object Gson maps onto itemUtente. A
                // missing array or object shows an error popup. Malformed JSON is ignored without any message.
                JSONArray array = jobj.optJSONArray("payload");
                if (array != null && array.optJSONObject(0) != null) {
                    Costanti.staticBeans.userLoggato = new Gson().fromJson(array.optJSONObject(0).toString(), itemUtente.class);
                    if (activity instanceof HomePage_Activity) {
                        activity.onBackPressed();
                    } else
                        StartActivity_1(activity, HomePage_Activity.class);
                } else {
                    Alert.PopUP_Errore(activity, "Errore aggiornamento dati");
                }
            } else
                Alert.PopUP_Errore(activity, messaggio);
        } catch (JSONException e) {

        }
    }

    /**
     * Returns null both for null input and for text that is not a valid JSON object.
     */
    public static JSONObject createJson(String cmd) {
        if (cmd == null)
            return null;

        JSONObject json = null;

        try {
            json = new JSONObject(cmd);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * The encode call's result is discarded. The query is split on "&" and then on "=", and only
     * pairs with exactly one "=" are considered. The first "product" value is returned
     * URL-decoded, so "a=1&product=latte%20intero" yields "latte intero". It returns "" when there
     * is no match or decoding fails.
     */
    public static String extractCampiFromQuery(String queryString) {
        try {
            URLEncoder.encode(queryString, "UTF-8");
            System.out.println("Query String: " + queryString);

            String[] parts = queryString.split("&");
            for (String part : parts) {
                String[] keyValue = part.split("=");
                if (keyValue.length == 2) {
                    String key = keyValue[0];
                    String value = keyValue[1];

                    if (key.equals("product")) {
                        String decodedValue = URLDecoder.decode(value, "UTF-8");
                        return decodedValue;
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * A null activity is ignored. colorRes must be a color resource id, not a resolved color
     * value.
     */
    public static void changeColorStatusBar(Activity activity, int colorRes) {
        if (activity != null) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }


    /**
     * true forces staging. Otherwise production is chosen only when the R.string.production
     * resource is exactly "true", so any other text selects staging.
     */
    public static void setEndPointNewMiddleWare(boolean locale) {
        if (locale)
            EndPointNewMiddleWare = "https://stage-gateway.example/";
        else {

            EndPointNewMiddleWare = "https://" + ((getContext().getResources().getString(R.string.production).equals("true")) ? "prod-gateway.example/" : "stage-gateway.example/");
        }
    }

    /**
     * Has no override parameter and reads the production flag on every call.
     */
    public static String getEndPointJakala() {
        return ((getContext().getResources().getString(R.string.production).equals("true")) ? "https://rewards-prod.example/" : "https://rewards-stage.example/");
    }

    /**
     * Same selection rule as setEndPointNewMiddleWare, applied to the legacy base URL.
     */
    public static void setEndPointMiddleWare(boolean locale) {
        if (locale)
            EndPointMiddleWare = "https://legacy-stage.example/";

        else {
            EndPointMiddleWare = "https://" + ((getContext().getResources().getString(R.string.production).equals("true")) ? "legacy-prod.example/" : "legacy-stage.example/");
        }
    }

    /**
     * A single empty state set matches every view state, so the green applies in all states.
     */
    public static ColorStateList getVerde() {
        return new ColorStateList(
                new int[][]{
                        new int[]{}
                },
                new int[]{
                        getContext().getResources().getColor(R.color.vincilaspesa_verde)
                }
        );
    }

    /**
     * Uses the same single-state construction as getVerde, so the red applies in all states.
     */
    public static ColorStateList getRosso() {
        return new ColorStateList(
                new int[][]{
                        new int[]{}
                },
                new int[]{
                        getContext().getResources().getColor(R.color.cl_rosso)
                }
        );
    }


    /* -----------------------------------------
        API DA SPA VECCHIO MIDDLEWARE
    ------------------------------------------*/
    // HOME
    public static String geturlOfferteSpeciali() {
        // Every legacy URL is EndPointMiddleWare plus a relative path. If the base is unset, the
        // concatenation starts with "null".
        return getEndPointMiddleWare() + "web/ws_getOfferta.aspx";
    }

    public static String getUrlPurchaseDonation() {
        return getEndPointMiddleWare() + "api/goodify/purchasedonation";
    }

    public static String getUrlListDonation() {
        return getEndPointMiddleWare() + "api/goodify/getdonation";
    }


    public static String geturlIniziative() {
        return getEndPointMiddleWare() + "web/iniziativemd/iniziativemd.aspx?cmd=getiniziativemd";
    }

    public static String geturlConcorsi() {
        return getEndPointMiddleWare() + "web/concorsimd/concorsimd.aspx?cmd=getconcorsimd";
    }

    public static String getURLProdottiVolantino() {
        return getEndPointMiddleWare() + "web/product/product.aspx";
    }




    /* -----------------------------------------
        API DA SPA NUOVO MIDDLEWARE
    ------------------------------------------*/

    // AUTH
    public static String postUrlRegistrazione() {
        // Every URL in this group is EndPointNewMiddleWare plus a relative path.
        return getEndPointNewMiddleWare() + "auth/signup";
    }

    public static String postUrlLogin() {
        return getEndPointNewMiddleWare() + "auth/login";
    }

    public static String postResetPwd() {
        return getEndPointNewMiddleWare() + "auth/reset-password";
    }
    public static String getEmailSbloccoDispositivo(String id) {
        // The id is inserted into the path as given, without URL encoding.
        return getEndPointNewMiddleWare() + "users/" +id+"/sblocco-dispositivo";
    }

    // Utente

    public static String getUrlUserProfile(String id){
        return getEndPointNewMiddleWare()+"users/"+id;
    }

    public static String setCambioPassword(){
        return getEndPointNewMiddleWare()+"auth/change-password";
    }

    public static String setDeleteLoyalty(){
        return getEndPointNewMiddleWare()+"users/loyalty-card";
    }

    public static String postUrlRefreshToken() {
        return getEndPointNewMiddleWare() + "auth/refresh-token";
    }

    public static String postUrlNewStore(String id) {
        // Path for the user's preferred stores, with the id inserted as given.
        return getEndPointNewMiddleWare()+"users/"+id+"/preferences/stores";
    }
    public static String postUrlSetNewCategorie(String id) {
        // Builds the same path as getNewUrlCategorie; only the method name differs.
        return getEndPointNewMiddleWare()+"users/"+id+"/preferences/categories";
    }

    public static String getStoricoPush(String id){

        return getEndPointNewMiddleWare()+"users/"+id+"/push-notifications";
    }

    public static String urlForGiftCard(String id){
        return getEndPointNewMiddleWare()+"users/"+id+"/gift-cards";
    }

    public static String getNewUrlCategorie(String id){
        return getEndPointNewMiddleWare()+"users/"+id+"/preferences/categories";
    }


    //----------------------------------------
        //LOYALTY
    //----------------------------------------
    public static String generateUrlForJakalaWelcomeBonus() {
        // The loyalty tokens are concatenated without URL encoding, and a null token appears as
        // the text "null". The "rewards-history" ending is what startJakalaAfterRefresh checks to
        // choose this URL.
        return Engine.getEndPointJakala()+"sso?token=" + Costanti.staticBeans.loyaltyAccessToken +
                "&refreshToken=" + Costanti.staticBeans.loyaltyRefreshToken +"&_redirect=/profile/rewards-history"
                ;
    }

    /**
     * Carries only the two tokens and no _redirect parameter. It is the fallback when no ending
     * matches.
     */
    public static String generateUrlForJakalaNoRedirect() {
        return Engine.getEndPointJakala()+"sso?token=" + Costanti.staticBeans.loyaltyAccessToken +
                "&refreshToken=" + Costanti.staticBeans.loyaltyRefreshToken
                ;
    }

    /**
     * Ends in "&_redirect=/profile", which is the first ending startJakalaAfterRefresh tests.
     */
    public static String generateUrlForJakala() {
        return Engine.getEndPointJakala()+"sso?token=" + Costanti.staticBeans.loyaltyAccessToken +
                "&refreshToken=" + Costanti.staticBeans.loyaltyRefreshToken +"&_redirect=/profile"
                ;
    }

    /**
     * Ends in "contacts", which is the third ending startJakalaAfterRefresh tests.
     */
    public static String generateUrlForJakalaContatti() {
        return Engine.getEndPointJakala()+"sso?token=" + Costanti.staticBeans.loyaltyAccessToken +
                "&refreshToken=" + Costanti.staticBeans.loyaltyRefreshToken +
                "&_redirect=/contacts";
    }


    //----------------------------------------
    // GETTER E SETTER
    //----------------------------------------

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Replaces the context that every getContext-based method uses, including the resource
        // reads behind the endpoint setters.
        Engine.context = context;
    }

    /**
     * Returns null until StartApplication or setEndPointMiddleWare has run.
     */
    public static String getEndPointMiddleWare() {
        return EndPointMiddleWare;
    }

    public static String getEndPointNewMiddleWare() {
        return EndPointNewMiddleWare;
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

    public static LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    /**
     * Created in StartApplication, so it is null before that runs, and getAndroidID_Device and
     * SaveListeFileSistem depend on it.
     */
    public static PreferenceManager getPrefMan() {
        return prefMan;
    }

}
