package com.evdedex.md.app.Manager;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evdedex.md.app.Activity.Categorie.Categorie_Activity;
import com.evdedex.md.app.Activity.Login.Login_Activity;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Activity.PuntiVendita.PuntoVenditaPreferito_Activity;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.EnumEsito;
import com.evdedex.md.app.Beans.Esito;
import com.evdedex.md.app.Beans.NewUserRegistrazione;
import com.evdedex.md.app.Beans.itemUtente;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.evdedex.md.utility.PARAMS;
import com.melrerel.Melrerel;
import com.emarsys.Emarsys;
import com.google.gson.Gson;
import com.onesignal.OneSignal;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers shared by screens: tax-code checks, date pickers and date conversion,
 * registration checks, login and logout state, and handling of API responses.
 */
public class Method {

    // Struttura base del codice fiscale: es. RSSMRA80A01H501U
    private static final Pattern STRUCTURE_PATTERN =
            Pattern.compile("^[A-Z]{6}[0-9LMNPQRSTUV]{2}[A-EHLMPRST][0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{3}[A-Z]$");

    // Mappa per i mesi
    private static final Map<Character, Integer> MONTH_MAP = new HashMap<Character, Integer>() {{
        put('A', 1); put('B', 2); put('C', 3); put('D', 4); put('E', 5); put('H', 6);
        put('L', 7); put('M', 8); put('P', 9); put('R', 10); put('S', 11); put('T', 12);
    }};

    // Mappa per gli omocodici
    private static final Map<Character, Integer> OMOCODIA_MAP = new HashMap<Character, Integer>() {{
        put('L', 0); put('M', 1); put('N', 2); put('P', 3); put('Q', 4);
        put('R', 5); put('S', 6); put('T', 7); put('U', 8); put('V', 9);
    }};

    // Mappe per il calcolo della cifra di controllo
    private static final Map<Character, Integer> ODD_VALUES = new HashMap<Character, Integer>() {{
        put('0', 1); put('1', 0); put('2', 5); put('3', 7); put('4', 9);
        put('5', 13); put('6', 15); put('7', 17); put('8', 19); put('9', 21);
        put('A', 1); put('B', 0); put('C', 5); put('D', 7); put('E', 9);
        put('F', 13); put('G', 15); put('H', 17); put('I', 19); put('J', 21);
        put('K', 2); put('L', 4); put('M', 18); put('N', 20); put('O', 11);
        put('P', 3); put('Q', 6); put('R', 8); put('S', 12); put('T', 14);
        put('U', 16); put('V', 10); put('W', 22); put('X', 25); put('Y', 24); put('Z', 23);
    }};

    /**
     * Validazione completa e puntuale del Codice Fiscale italiano.
     *
     * @param cf       codice fiscale da verificare
     * @param comuni   insieme di codici comune ammessi (null per non verificarli)
     * @return true se è valido formalmente, false altrimenti
     */
    public static boolean validate(String cf, Set<String> comuni) {
        // A null code is rejected here. Past this point cf is non-null, and the regex guarantees
        // uppercase letters or digits at every index that the later lookups read.
        if (cf == null) return false;
        // normalizza: rimuove gli spazi, uppercase
        cf = cf.toUpperCase(Locale.ITALIAN).replace(" ", "");
        // The length check runs after normalisation, so "rssmra80a01h501u" or a code with inner
        // spaces can still pass.
        if (cf.length() != 16) return false;
        // pattern di struttura
        if (!STRUCTURE_PATTERN.matcher(cf).matches()) return false;
        // suddivisione
        String yearPart = cf.substring(6, 8);
        // Fixed slices of the code: year at 6-7, month letter at 8, day at 9-10, place at 11-14,
        // check letter at 15.
        char monthChar = cf.charAt(8);
        String dayPart = cf.substring(9, 11);
        String placeCode = cf.substring(11, 15);
        char checkChar = cf.charAt(15);

        // The regex already limits index 8 to the letters in MONTH_MAP, so null is only a
        // fallback.
        Integer month = MONTH_MAP.get(monthChar);
        if (month == null) return false;

        // The day digits may be written with substitute letters, for example "4L" decodes to 40.
        // It returns null only if a character is neither a digit nor a key of OMOCODIA_MAP.
        Integer tentativeDay = decodeTwo(dayPart);
        if (tentativeDay == null) return false;
        int day = tentativeDay;
        // Values above 40 have 40 removed, so "41" and "01" both give day 1. After that the day
        // must be in 1..31.
        if (day > 40) day -= 40;
        if (day < 1 || day > 31) return false;

        // verifica che l'anno sia decodificabile
        Integer yearCode = decodeTwo(yearPart);
        // The year is only checked for being decodable. Its value is not used for the date check.
        if (yearCode == null) return false;
        // il giorno viene verificato su un anno bisestile fisso
        Calendar cal = Calendar.getInstance();
        // Non-lenient mode makes getTime() throw on a day past the month's end, such as 31 April,
        // instead of rolling it into the next month.
        cal.setLenient(false);
        // Year 2000 is a leap year, so 29 February is accepted whatever the encoded year is.
        int year = 2000;
        cal.set(year, month - 1, day);
        try {
            cal.getTime(); // verifica giorno effettivo nel mese
        } catch (Exception ex) {
            return false;
        }

        // verifica facoltativa del codice del comune
        if (comuni != null && !comuni.contains(placeCode)) {
            return false;
        }

        // cifra di controllo
        char expectedCheck = computeCheck(cf);
        return expectedCheck == checkChar;
    }

    /**
     * Turns two characters into a number, reading each as a digit or as its substitute letter. For
     * example "LM" gives 0*10+1 = 1, and "8R" gives 85. Returns null on the first unknown
     * character.
     */
    private static Integer decodeTwo(String s) {
        int val = 0;
        for (char c : s.toCharArray()) {
            Integer d;
            if (Character.isDigit(c)) {
                d = c - '0';
            } else {
                d = OMOCODIA_MAP.get(c);
            }
            if (d == null) return null;
            val = val * 10 + d;
        }
        return val;
    }

    /**
     * Sums the first 15 characters. 1-based odd positions use ODD_VALUES, and even positions use
     * the digit value or the letter offset. The total mod 26 becomes a letter; for example, a sum
     * of 53 gives 53 % 26 = 1, which is 'B'.
     */
    private static char computeCheck(String cf) {
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            char c = cf.charAt(i);
            // Index i is 0-based, so even indices are the 1-based odd positions.
            boolean odd = ((i + 1) % 2) == 1;
            // ODD_VALUES has an entry for every digit and uppercase letter, so after the structure
            // regex this lookup never unboxes null.
            sum += odd
                    ? ODD_VALUES.get(c)
                    : evenValue(c);
        }
        return (char) ('A' + (sum % 26));
    }

    /**
     * A digit and the letter at the same offset give the same value, for example '3' and 'D' both
     * give 3.
     */
    private static int evenValue(char c) {
        if (Character.isDigit(c)) return c - '0';
        return c - 'A';
    }

    /**
     * Verifica solo la struttura del codice fiscale; il carattere di controllo non viene confrontato.
     */
    public static boolean isCodiceFiscaleValido(String cf) {

        if (cf == null) return false;
        // Here the code is trimmed only at the ends and uppercased with the default locale, unlike
        // validate(), which removes every space.
        cf = cf.trim().toUpperCase();
        if (cf.length() != 16) return false;

        // Pattern di base del CF italiano
        String regex = "^[A-Z]{6}[0-9]{2}[A-Z][0-9]{2}[A-Z][0-9]{3}[A-Z]$";
        // This regex allows digits only in the year, day and place-number slots, so letter
        // substitutes are rejected here while validate() accepts them.
        if (!cf.matches(regex)) return false;

        // Mappa per caratteri in posizioni dispari (indice pari)
        int[] oddMap = {
                1, 0, 5, 7, 9, 13, 15, 17, 19, 21,
                1, 0, 5, 7, 9, 13, 15, 17, 19, 21,
                1, 0, 5, 7, 9, 13
        };

        int[] evenMap = {
                0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
                0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
                0, 1, 2, 3, 4, 5, 6
        };

        for (int i = 0; i < 15; i++) {
            char c = cf.charAt(i);
            int val = Character.isDigit(c) ? c - '0' : c - 'A';
            int valore = (i % 2 == 0) ? oddMap[val] : evenMap[val]; // 0-based: indice pari = posizione dispari
        }

        return true;
    }

    /**
     * Utility per mostrare un DatePickerDialog con data minima e massima impostabili.
     *
     * @param context Contesto
     * @param calendar Calendario
     * @param textView TextView da aggiornare
     * @param minDate Data minima impostabile
     * @param maxDate Data massima impostabile
     */
    public static void mostraDatePicker(Context context, Calendar calendar, TextView textView, @Nullable Long minDate, @Nullable Long maxDate) {
        // The picker opens on the date currently held by calendar.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dp = new DatePickerDialog(
                context,
                (view, selectedYear, selectedMonth, selectedDay) -> {
                    // The passed calendar is changed in place, so the caller sees the picked date
                    // after the dialog closes.
                    calendar.set(Calendar.YEAR, selectedYear);
                    calendar.set(Calendar.MONTH, selectedMonth);
                    calendar.set(Calendar.DAY_OF_MONTH, selectedDay);

                    // Usa Calendar aggiornato per formattare la data
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    textView.setText(sdf.format(calendar.getTime()));
                },
                year,
                month,
                day
        );

        // Both limits are epoch milliseconds. Null leaves that side of the range open.
        if (maxDate != null) {
            dp.getDatePicker().setMaxDate(maxDate);
        }
        if (minDate != null) {
            dp.getDatePicker().setMinDate(minDate);
        }
        dp.show();
    }

    /**
     * Converte una stringa data tra formati diversi.
     *
     * @param dateString  La data da convertire.
     * @param inputFormat Il formato originale (es. "dd.MM.yy" o "dd/MM/yyyy").
     * @param outputFormat Il formato desiderato (es. "dd/MM/yyyy" o "yyyy-MM-dd").
     * @return La data convertita, oppure stringa vuota in caso di errore.
     */
    public static String convertiData(String dateString, String inputFormat, String outputFormat) {
        // Null, empty or blank input returns "" without parsing.
        if (dateString == null || dateString.trim().isEmpty()) {
            return "";
        }
        try {
            SimpleDateFormat originalSdf = new SimpleDateFormat(inputFormat, Locale.getDefault());
            // Any parse or pattern failure falls into the catch, which logs it and returns "", so
            // callers cannot tell bad input apart from an empty date.
            Date date = originalSdf.parse(dateString);
            SimpleDateFormat nuovoSdf = new SimpleDateFormat(outputFormat, Locale.getDefault());
            return nuovoSdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Valida la compilazione obbligatoria di tutti i campi richiesti per la registrazione utente loyalty.
     * Restituisce un Error con messaggi dettagliati se trova almeno un problema, oppure null se tutto è valido.
     *
     * @param utente Oggetto utente da cui prendere i valori non inseriti nei campi.
     * @return Error se ci sono campi mancanti/non validi, altrimenti null.
     */
    public static Error validazione(TextView edtGenere, NewUserRegistrazione utente, TextView edtInserisciDataDiNascita, EditText edtCodiceFiscale, CheckBox privacy, CheckBox regolamento) {
        // Every failing rule adds one line, so the user sees all problems at once rather than only
        // the first.
        StringBuilder errori = new StringBuilder();

        // Genere: letto ma non usato nella validazione
        String genereTesto = edtGenere.getText().toString().isEmpty() ? utente.getGenere() : edtGenere.getText().toString();

        // An empty field falls back to the value already stored on utente.
        String dataNascita = edtInserisciDataDiNascita.getText().toString().isEmpty() ? utente.getDataNascita() : edtInserisciDataDiNascita.getText().toString();
        String codiceFiscale = edtCodiceFiscale.getText().toString();

        if (dataNascita.trim().isEmpty()) {
            errori.append("Inserisci la data di nascita\n");
        }
        // The tax code is checked in full, check letter included, without checking the place code.
        if (codiceFiscale.trim().isEmpty() || !validate(codiceFiscale.trim(), null)) {
            errori.append("Controlla che il codice fiscale sia stato inserito e che sia nel formato corretto\n");
        }

        if (!privacy.isChecked()) {
            errori.append("Accetta l’informativa privacy del programma fedeltà\n");
        }
        if (!regolamento.isChecked()) {
            errori.append("Accetta i termini e condizioni del programma fedeltà\n");
        }

        // null means valid. Otherwise the Error carries the whole user-facing message.
        if (errori.length() == 0) {
            return null;
        } else {
            String messaggio = "Per proseguire: \n\n" + errori.toString();
            return new Error(messaggio);
        }
    }

    /**
     * Same rules as the overload above, but only the on-screen fields are read, with no fallback
     * values.
     */
    public static Error validazione(TextView edtGenere, TextView edtInserisciDataDiNascita, EditText edtCodiceFiscale, CheckBox privacy, CheckBox regolamento) {
        StringBuilder errori = new StringBuilder();
        String genereTesto = edtGenere.getText().toString();
        String dataNascita = edtInserisciDataDiNascita.getText().toString();
        String codiceFiscale = edtCodiceFiscale.getText().toString();

        if (dataNascita.trim().isEmpty()) {
            errori.append("Inserisci la data di nascita\n");
        }
        if (codiceFiscale.trim().isEmpty() || !validate(codiceFiscale.trim(), null)) {
            errori.append("Controlla che il codice fiscale sia stato inserito e che sia nel formato corretto\n");
        }
        if (!privacy.isChecked()) {
            errori.append("Accetta l’informativa privacy del programma fedeltà\n");
        }
        if (!regolamento.isChecked()) {
            errori.append("Accetta i termini e condizioni del programma fedeltà\n");
        }
        if (errori.length() == 0) {
            return null;
        } else {
            String messaggio = "Per proseguire: \n\n" + errori.toString();
            return new Error(messaggio);
        }
    }

    /**
     * Returns null for unparsable bodies, and callers take null to mean an invalid response.
     */
    public static JSONObject parseJson(String body) {
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void showError(Activity activity, String message) {
        Alert.PopUP_Errore(activity, message);
    }

    /**
     * Gestisce la logica di disiscrizione dal programma fedeltà.
     *
     * Va chiamato quando l'utente cancella l'iscrizione al programma fedeltà.
     *
     * @param activity L’activity chiamante (non utilizzata).
     */
    public static void disiscrizioneLoyalty(Activity activity) {
        // Only loyalty data is reset; the app session and its tokens stay in place.
        Engine.getPrefMan().saveString(PARAMS.loyaltyAccessToken, null);
        Engine.getPrefMan().saveString(PARAMS.loyaltyRefreshToken, null);
        Costanti.staticBeans.userLoggato.setLoyaltyCardNumber("");
        Costanti.staticBeans.userLoggato.setDataNascita("");
        Costanti.staticBeans.userLoggato.setGenere(0);
        Costanti.staticBeans.userLoggato.setCodiceFiscale("");
        Costanti.staticBeans.userLoggato.setConsensoMarketingProfilazioneLoyaltyJnext(false);
        Costanti.staticBeans.userLoggato.setAccettazioneRegolamentoLoyaltyJnext(false);
        Costanti.staticBeans.userLoggato.setConsensoPrivacyLoyaltyJnext(false);
        Costanti.staticBeans.userLoggato.setTokenLoyalty("");
        Costanti.staticBeans.userLoggato.setRefreshTokenLoyalty("");
        Melrerel.instance().setAlias("");
    }

    /**
     * Effettua il logout dell’utente, resettando tutti i dati e token relativi alla sessione.
     * Pulisce anche lo stato globale, gli shared preferences e riporta alla schermata di login.
     * Può essere chiamato ogni volta che la sessione va considerata scaduta o invalida.
     *
     * @param activity L’activity chiamante (usata per redirect, può essere null se non serve).
     */
    public static void doLogout(Activity activity) {
        // Clears the stored session, leaves the in-memory tokens in Costanti untouched, and
        // redirects only when activity is non-null.
        Engine.getPrefMan().saveString(PARAMS.idCustomer, null);
        Engine.getPrefMan().saveString(PARAMS.accessToken, null);
        Engine.getPrefMan().saveString(PARAMS.refreshToken, null);
        Engine.getPrefMan().saveString(PARAMS.loyaltyAccessToken, null);
        Engine.getPrefMan().saveString(PARAMS.loyaltyRefreshToken, null);
        Costanti.staticBeans.userLoggato = null;
        Costanti.staticBeans.mFirebaseAnalytics.setUserId("");
        Melrerel.instance().setAlias("");
        if (activity != null) {
            Engine.StartActivityNoHistory(activity, Login_Activity.class);
        }
    }

    /**
     * Effettua il logout dell’utente, resettando tutti i dati e token relativi alla sessione.
     * Pulisce anche lo stato globale, gli shared preferences e riporta alla schermata di login.
     * Può essere chiamato ogni volta che la sessione va considerata scaduta o invalida.
     *
     * @param activity L’activity chiamante (usata per redirect).
     */
    public static void doLogoutInner(Activity activity) {
        // Unlike doLogout, this also clears the in-memory tokens, logs out of OneSignal and keeps
        // a guest user, and it always redirects, so activity must be non-null.
        Engine.getPrefMan().saveString(PARAMS.idCustomer, null);
        Engine.getPrefMan().saveString(PARAMS.accessToken, null);
        Engine.getPrefMan().saveString(PARAMS.refreshToken, null);
        Engine.getPrefMan().saveString(PARAMS.loyaltyAccessToken, null);
        Engine.getPrefMan().saveString(PARAMS.loyaltyRefreshToken, null);
        Costanti.staticBeans.userLoggato = null;
        Costanti.staticBeans.idCustomer = null;
        Costanti.staticBeans.refreshToken = null;
        Costanti.staticBeans.accessToken = null;
        Costanti.staticBeans.loyaltyRefreshToken = null;
        Costanti.staticBeans.mFirebaseAnalytics.setUserId("");
        Melrerel.instance().setAlias("");
        OneSignal.logout();
        // After logout a guest user always exists, reusing any one already present.
        if (Costanti.staticBeans.userOspite == null) {
            Costanti.staticBeans.userOspite = new itemUtente();
        }
        UtenteManager.setSubject(null);
        Engine.StartActivity_1(activity, Login_Activity.class);
    }

    /**
     * Metodo generico per gestire la response di una chiamata API.
     * Esegue controlli comuni, estrae errori e mostra popup.
     *
     * @param activity L'activity chiamante
     * @param responseStr Corpo della risposta dell'API
     * @param isSuccess Esito positivo della response
     * @return true se la response va considerata valida, false se serve stop.
     */
    public static boolean handleResponse(Activity activity, String responseStr, boolean isSuccess) {
        // Checks run in order: an unparsable body, then an error found by Engine.checkForError,
        // then a failed status. Each shows one popup and stops.
        JSONObject obj = parseJson(responseStr);
        if (obj == null) {
            showError(activity, "Errore nella risposta del server. Riprova più tardi.");
            return false;
        }
        //check errore da modulo esterno dedicato se presente
        String erroreEsterno = Engine.checkForError(obj);
        if (erroreEsterno != null) {
            showError(activity, erroreEsterno);
            return false;
        }
        if (!isSuccess) {
            // The message is looked for in "messaggio", then in "message", then a generic text is
            // used.
            String messaggio = obj.optString("messaggio", "");
            if (messaggio.isEmpty()) {
                // fallback sul campo "message" e poi su un messaggio generico
                messaggio = obj.optString("message", "");
                if (messaggio.isEmpty()) {
                    messaggio = "Impossibile procedere con la richiesta. Si prega di riprovare";
                    showError(activity, messaggio);
                } else {
                    showError(activity, messaggio);
                }
            } else {
                showError(activity, messaggio);
            }
            return false;
        }
        //se andato tutto liscio, tutto ok
        return true;
    }

    /**
     * Ricarica lo user da backend tramite API.
     *
     * @param activity L'activity chiamante.
     */
    public static void refreshUserAndRedirect(Activity activity) {
        // An in-memory logged user takes precedence over the stored customer id.
        String idCustomer = Engine.getPrefMan().getString(PARAMS.idCustomer, null);
        SharedApi.getUser(
                activity,
                Costanti.staticBeans.userLoggato != null ? Costanti.staticBeans.userLoggato.getIdcustomer() : idCustomer,
                new BaseActivity.VolleyCallback() {
                    @Override
                    public void onSuccess(String response) {
                    }
                    @Override
                    public void onError(String message) {
                    }
                }
        );
    }

    /**
     * Versione avanzata che permette di passare una callback.
     * Usa questa se devi fare qualcosa subito dopo che lo user è stato aggiornato/ricaricato.
     *
     * @param activity L'activity chiamante.
     * @param callback Callback custom VolleyCallback da chiamare onSuccess/onError.
     */
    public static void refreshUserAndRedirect(Activity activity, final BaseActivity.VolleyCallback callback) {
        String idCustomer = Engine.getPrefMan().getString(PARAMS.idCustomer, null);
        SharedApi.getUser(
                activity,
                Costanti.staticBeans.userLoggato != null ? Costanti.staticBeans.userLoggato.getIdcustomer() : idCustomer,
                new BaseActivity.VolleyCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // The callback gets an empty string in both cases, never the server
                        // response or error text.
                        callback.onSuccess("");
                    }
                    @Override
                    public void onError(String message) {
                        callback.onError("");
                    }
                }
        );
    }

    /**
     * Gestisce la response del login, compreso il parsing, la gestione errori e il redirect a seconda del caso.
     * Salva lo user nei bean statici + sharedpreferences.
     *
     * @param activity L'activity chiamante (per redirect e errori).
     * @param responseStr La risposta del server (corpo della response API).
     * @param isSuccess Esito della relativa response HTTP.
     * @return true se login e parsing sono andati a buon fine, false in caso di errore.
     */
    public static boolean handleLoginResponse(Activity activity, String responseStr, boolean isSuccess) {

        try {
            JSONObject jsonLogin = new JSONObject(responseStr);

            // Resetta lo user ospite
            if (isSuccess) {

                // The guest user is dropped before the payload is checked, so a success with no
                // payload still leaves no guest.
                Costanti.staticBeans.userOspite = null;

                JSONObject payload = jsonLogin.optJSONObject("payload");
                if (payload == null) {
                    showError(activity, "Formato della risposta non valido.");
                    return false;
                }

                // Carica userLoggato
                Costanti.staticBeans.userOspite = null;
                // Tokens and ids are copied from the parsed user into both the in-memory fields
                // and the stored preferences, so the two stay in step.
                Costanti.staticBeans.userLoggato = new Gson().fromJson(payload.toString(), itemUtente.class);
                UtenteManager.setSubject(Costanti.staticBeans.userLoggato);

                Costanti.staticBeans.accessToken = Costanti.staticBeans.userLoggato.getToken();
                Costanti.staticBeans.refreshToken = Costanti.staticBeans.userLoggato.getRefreshToken();
                Costanti.staticBeans.loyaltyAccessToken = Costanti.staticBeans.userLoggato.getTokenLoyalty();
                Costanti.staticBeans.loyaltyRefreshToken = Costanti.staticBeans.userLoggato.getRefreshTokenLoyalty();
                Costanti.staticBeans.idCustomer = Costanti.staticBeans.userLoggato.getIdcustomer();
                FirebaseEvent.logLoginEvent();

                // Salva in sharedprefs
                Engine.getPrefMan().saveString(PARAMS.idCustomer, Costanti.staticBeans.userLoggato.getIdcustomer());
                Engine.getPrefMan().saveString(PARAMS.accessToken, Costanti.staticBeans.userLoggato.getToken());
                Engine.getPrefMan().saveString(PARAMS.refreshToken, Costanti.staticBeans.userLoggato.getRefreshToken());
                Engine.getPrefMan().saveString(PARAMS.loyaltyAccessToken, Costanti.staticBeans.userLoggato.getTokenLoyalty());
                Engine.getPrefMan().saveString(PARAMS.loyaltyRefreshToken, Costanti.staticBeans.userLoggato.getRefreshTokenLoyalty());

                // Setta anche su firebase analytics
                Costanti.staticBeans.mFirebaseAnalytics.setUserId(Costanti.staticBeans.userLoggato.getIdcustomerForFirebase());

                //Elimino tutti i tag pre esistenti
                deleteCategorieTagOneSignal();

            }

            if (!isSuccess) {

                // errore: estrai messaggio e mostra popup
                String messaggio = jsonLogin.optString("messaggio", "");
                if (messaggio.isEmpty()) {
                    showError(activity, "Impossibile procedere. Si prega di riprovare.");
                } else {
                    showError(activity, messaggio);
                }
                return false;
            }

            // --- Redirect ---
            if (activity != null) {
                // Se pv_preferito == "-1" vai su selezione PV, senza categorie su Categorie, altrimenti Home
                if (Costanti.staticBeans.userLoggato.getPv_Preferito().equals("-1")) {
                    // Reindirizza a seleziona punto vendita preferito
                    Engine.StartActivity_1(activity, PuntoVenditaPreferito_Activity.class);
                } else if (Costanti.staticBeans.userLoggato.getCategorie() == null || Costanti.staticBeans.userLoggato.getCategorie().isEmpty()){
                    Engine.StartActivity_1(activity, Categorie_Activity.class);
                } else {
                    // Reindirizza a main page
                    Engine.StartActivity_1(activity, HomePage_Activity.class);
                }
            }


            return true;

        } catch (JSONException e) {
            e.printStackTrace();
            showError(activity, "Errore nella risposta del server. Riprova più tardi.");
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            showError(activity, "Errore inatteso durante il login.");
            return false;
        }
    }

    /**
     * Cancella tutti i tag utente da OneSignal; se l'utente è loggato imposta l'ID cliente
     * come contatto Emarsys, login OneSignal e tag. Se l'utente non è loggato, azzera il contatto Emarsys.
     */
    public static void deleteCategorieTagOneSignal() {
        if (Costanti.staticBeans.userLoggato == null) {
            Emarsys.clearContact();
        }
        //resetto tutti i tag
        OneSignal.getUser().removeTags(OneSignal.getUser().getTags().keySet());
        if (Costanti.staticBeans.userLoggato != null) {
            final String idCliente = Costanti.staticBeans.userLoggato.getIdcustomer();
            Emarsys.setContact(5938, idCliente, null);
            OneSignal.login(Costanti.staticBeans.userLoggato.getIdcustomer());
            OneSignal.getUser().addTag("idCustomer", Costanti.staticBeans.userLoggato.getIdcustomer());
        }
    }


    public static void checkErrorMessage(Activity activity, String responseFromServer){

        try {
            // The response must be JSON. Otherwise a generic error popup is shown.
            Esito esito = new Esito(new JSONObject(responseFromServer));
            if(esito.getEsito().equals(EnumEsito.KO)){
                Alert.PopUP_Errore(activity,esito.getMessaggio());
            }

        }catch (JSONException e) {
            e.printStackTrace();
            showError(activity, "Errore nella risposta del server. Riprova più tardi.");

        }

    }

}
