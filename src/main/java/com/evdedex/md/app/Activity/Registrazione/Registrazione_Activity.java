/*
 * Drives the sign-up form screen. onCreate binds the views, sets edge-to-edge padding and wires
 * listeners for gender, phone prefix, birth date, password visibility, live password checks, the
 * privacy link and the confirm button. Typing in the password field runs verificaPassword, which
 * updates four tick icons and the shared checkedPwd flag. mostraDatePicker keeps the chosen date
 * in calendarSelezionato and shows it as text. On confirm, validazione gathers every failed rule
 * into one message; when all rules pass it fills utenteRegistrazione, which is then sent to
 * Registrazione_Activity_Loyalty as the "user" extra, while back by button or system key opens the
 * login screen.
 */
package com.evdedex.md.app.Activity.Registrazione;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Login.Login_Activity;
import com.evdedex.md.app.Beans.NewUserRegistrazione;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.utility.Engine;
import com.evdedex.md.utility.StringExtensions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Form state lives in view fields bound once in onCreate; every listener and validazione reads
 * them, so none of them may be used before onCreate has run.
 */
public class Registrazione_Activity extends AppCompatActivity {

    EditText InputNome,InputCognome ,InputEmail,
            InputEmailConferma,InputPassword,
            InputPasswordConferma ,InputNumeroTelefonico;

    ConstraintLayout InputDataNascita,Prefisso,spinner,ctrNuovePolicy;

    TextView CriteriPassword,
            txtConferma,InputPrefisso,
            valueGender,Privacy,
            valuetxtDataNascita,TestoNuovaPrivacy,BtConfermaPrivacy;

    CheckBox Policy_1,Policy_2,Policy_3;

    ImageView back,showHideBtn,showHideBtnConfirm,check_pwd_1,check_pwd_2,check_pwd_3,check_pwd_4;

    RadioGroup Sesso;

    /**
     * Set only by verificaPassword, so it stays false until the user first edits the password
     * field; validazione trusts this flag instead of re-checking the text.
     */
    boolean checkedPwd;

    ConstraintLayout ctrGender;

    /**
     * One bean is reused for the whole activity; validazione overwrites its fields on each
     * successful confirm, so confirming twice sends the latest values.
     */
    NewUserRegistrazione utenteRegistrazione = new NewUserRegistrazione();

    /**
     * Starts at the current moment and then keeps the last picked date, so reopening the picker
     * opens on the previous choice.
     */
    private Calendar calendarSelezionato;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_registrazione);

        // Drawing behind the system bars means the root container must pad itself: the top by the
        // status bar height, the bottom by the navigation bar height, while left and right keep
        // their layout padding. Returning the insets lets children still receive them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.container), (v, insets) -> {
            Insets navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingLeft(), statusBarInsets.top, v.getPaddingRight(), navigationInsets.bottom);
            return insets;
        });

        InputNome           = findViewById(R.id.input_indirizzo);
        InputCognome        = findViewById(R.id.input_cognome);

        InputEmail          = findViewById(R.id.input_email);
        InputEmailConferma  = findViewById(R.id.input_emailConferma);

        InputPassword           = findViewById(R.id.input_password);
        InputPasswordConferma   = findViewById(R.id.input_confPassword);

        InputDataNascita = findViewById(R.id.data_nascita);
        Prefisso = findViewById(R.id.prefix);

        InputPrefisso = findViewById(R.id.input_prefix);
        InputNumeroTelefonico = findViewById(R.id.input_numero);

        ctrGender = findViewById(R.id.ctrGender);
        valueGender = findViewById(R.id.textView4);

        txtConferma = findViewById(R.id.textView50);

        CriteriPassword = findViewById(R.id.textView130);

        Policy_1 = findViewById(R.id.checkBox);
        Policy_2 = findViewById(R.id.checkBox_1);
        Policy_3 = findViewById(R.id.checkBox_2);

        Privacy = findViewById(R.id.textView90);

        spinner = findViewById(R.id.spinner);

        back = findViewById(R.id.imageView49);

        showHideBtn = findViewById(R.id.imageView109);
        showHideBtnConfirm = findViewById(R.id.imageView110);

        valuetxtDataNascita = findViewById(R.id.value_data_nascita);

        ctrNuovePolicy = findViewById(R.id.ctrNuovePolicy);
        BtConfermaPrivacy = findViewById(R.id.textView188);
        TestoNuovaPrivacy = findViewById(R.id.textView187);

        check_pwd_1 = findViewById(R.id.check_pwd_1);
        check_pwd_2 = findViewById(R.id.check_pwd_2);
        check_pwd_3 = findViewById(R.id.check_pwd_3);
        check_pwd_4 = findViewById(R.id.check_pwd_4);

        calendarSelezionato = Calendar.getInstance();

        // The chosen label is written straight into valueGender, whose text validazione later
        // copies into the bean without any check.
        ctrGender.setOnClickListener(v -> {
            Alert.AlertSceltaSessoPersonalizzato(this, new Alert.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    valueGender.setText(result);
                }
                @Override
                public void onError(String error) {
                    valueGender.setText(error);
                }
            });
        });

        // Default prefix text; the picker's onSuccess replaces it, while onError only logs, so a
        // failed pick keeps the previous value.
        InputPrefisso.setText("+39");

        Prefisso.setOnClickListener(v -> {
            Alert.AlertPrefissoTelefonico(this, "Seleziona il prefisso", new Alert.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    InputPrefisso.setText(result);
                }

                @Override
                public void onError(String error) {
                    Log.e("Dialog", "Errore: " + error);
                }
            });
        });

        InputDataNascita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostraDatePicker();
            }
        });

        showHideBtn.setOnClickListener(v -> {
            // Identity check against the shared masking singleton. Any other state, including no
            // transformation at all, falls to the else branch, which masks the field, so icon and
            // masking stay in step from the first tap on.
            if (InputPassword.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                showHideBtn.setImageDrawable(getResources().getDrawable(R.drawable.pwd_show));
                InputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                showHideBtn.setImageDrawable(getResources().getDrawable(R.drawable.pwd_hide));
                InputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

        // Same toggle for the confirmation field with its own icon, so each field is shown or
        // hidden independently.
        showHideBtnConfirm.setOnClickListener(v -> {
            if (InputPasswordConferma.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                showHideBtnConfirm.setImageDrawable(getResources().getDrawable(R.drawable.pwd_show));
                InputPasswordConferma.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                showHideBtnConfirm.setImageDrawable(getResources().getDrawable(R.drawable.pwd_hide));
                InputPasswordConferma.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

        spinner.setVisibility(View.GONE);

        InputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so the ticks and checkedPwd always match the current
                // text. Clearing the field fails three rules but passes the allowed-characters
                // rule, since an empty string contains no disallowed character.
                String password = s.toString();
                verificaPassword(password);
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        txtConferma.setOnClickListener(v -> {
            // A null result means success and the bean has already been filled, so the intent
            // carries complete data. The Error is used only to carry the message and is never
            // thrown.
            Error isFinito = validazione();
            if(isFinito == null){
                Log.d("Button", "txtConferma");
                Intent intent = new Intent(Registrazione_Activity.this, Registrazione_Activity_Loyalty.class);
                intent.putExtra("user",utenteRegistrazione);
                this.startActivity(intent);
            }else{
                Alert.AlertComunicazione(this, "Attenzione", isFinito.getMessage(), "Riprova");
            }
        });

        // Routes through the overridden onBackPressed, so the on-screen arrow and the system back
        // key both go to login.
        back.setOnClickListener(v -> {onBackPressed();});

        Privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Engine.startExnernalLink(Registrazione_Activity.this, "https://www.shop.example/informativa_app_webstore.html");
            }
        });

        BtConfermaPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the new-policy panel; no other state changes, and consent still comes
                // from the policy checkboxes.
                ctrNuovePolicy.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Applies four independent regex rules to the whole text. Example: "abc_1234" has letters and
     * digits and length 8, but it has no capital and the underscore falls outside [A-Za-z0-9], so
     * two ticks fail and checkedPwd is false; "Abcdefg1" passes all four.
     */
    private void verificaPassword(String password) {
        boolean oneCharacterCapital = password.matches(".*[A-Z].*");
        boolean hasLettersAndNumbers = password.matches(".*[A-Za-z].*") && password.matches(".*[0-9].*");
        boolean isAtLeastEightCharacters = password.length() >= 8;
        // Negated search for any character outside ASCII letters and digits, so accented letters,
        // spaces and symbols all fail this rule.
        boolean isAllowedCharactersOnly = !password.matches(".*[^A-Za-z0-9].*");


        check_pwd_1.setImageResource(oneCharacterCapital ? R.mipmap.complete_ico : R.mipmap.button_delete);
        check_pwd_2.setImageResource(hasLettersAndNumbers ? R.mipmap.complete_ico : R.mipmap.button_delete);
        check_pwd_3.setImageResource(isAtLeastEightCharacters ? R.mipmap.complete_ico : R.mipmap.button_delete);
        check_pwd_4.setImageResource(isAllowedCharactersOnly ? R.mipmap.complete_ico : R.mipmap.button_delete);

        checkedPwd = oneCharacterCapital && hasLettersAndNumbers && isAtLeastEightCharacters && isAllowedCharactersOnly;
    }

    private void mostraDatePicker() {
        // Ottieni la data selezionata
        int anno = calendarSelezionato.get(Calendar.YEAR);
        int mese = calendarSelezionato.get(Calendar.MONTH);
        int giorno = calendarSelezionato.get(Calendar.DAY_OF_MONTH);

        // Crea il DatePickerDialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    // Aggiorna il Calendar con la data selezionata
                    calendarSelezionato.set(Calendar.YEAR, year);
                    // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged;
                    // picking 5 March 1990 gives month 2 and the formatter prints 05/03/1990.
                    calendarSelezionato.set(Calendar.MONTH, monthOfYear);
                    calendarSelezionato.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    // Formatta la data selezionata in dd/MM/yyyy
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    // Only this formatted text, not the Calendar, reaches the bean, because
                    // validazione reads valuetxtDataNascita.
                    String dataSelezionata = sdf.format(calendarSelezionato.getTime());

                    // Mostra la data formattata nel TextView
                    valuetxtDataNascita.setText(dataSelezionata);
                },
                anno, mese, giorno
        );

        // Imposta la data massima (oggi come massimo)
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        // Built fresh from now rather than from calendarSelezionato, so the 100-year lower bound
        // always counts back from today even after a date was picked.
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -100);  // Imposta l'anno minimo a 100 anni fa
        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());

        // Mostra il dialog
        datePickerDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Skips the default back handling by not calling super; leaving the form is handed to
        // Engine.StartActivity_1 with the login screen.
        Engine.StartActivity_1(Registrazione_Activity.this, Login_Activity.class);
    }

    /**
     * Collects every failed rule in one StringBuilder instead of stopping at the first, so the
     * user sees all problems at once. Example: a blank password and an unchecked privacy box give
     * three lines: missing password, criteria not met because checkedPwd is false, and the privacy
     * request.
     */
    public Error validazione(){
        StringBuilder errori = new StringBuilder();

        String Nome = InputNome.getText().toString();
        String Cognome = InputCognome.getText().toString();

        String EMail = InputEmail.getText().toString();
        String EMailRepeat = InputEmailConferma.getText().toString();

        String Password = InputPassword.getText().toString();
        String PasswordRepeat = InputPasswordConferma.getText().toString();

        // Validazione campi obbligatori
        if (Nome.trim().isEmpty())          errori.append("Inserisci il nome\n");
        if (Cognome.trim().isEmpty())          errori.append("Inserisci ll cognome\n");

        // Validazione email
        if (EMail.trim().isEmpty() || EMailRepeat.trim().isEmpty())          errori.append("Inserisci l'email \n");
        else if (!EMail.equals(EMailRepeat) || !StringExtensions.isEmail(EMail))          errori.append("Controlla che email e conferma email coincidano e che siano nel formato corretto\n");

        // Validazione password
        if (Password.trim().isEmpty() || PasswordRepeat.trim().isEmpty())          errori.append("Inserisci la password\n");
        else if (!Password.equals(PasswordRepeat))          errori.append("Controlla che password e conferma password coincidano\n");
        // Checked on its own rather than in the else chain, so a blank password also reports the
        // criteria line.
        if (!checkedPwd)          errori.append("La password deve rispettare i criteri\n");
        // Only the first policy box is required; the other two are copied into the bean whatever
        // their state.
        if (!Policy_1.isChecked())          errori.append("Accetta l'Informativa sulla privacy\n");

        // Restituisce eventuali errori
        if (errori.length() > 0) {
            // The header and a blank line come before the joined entries, each of which already
            // ends with a newline.
            String messaggioErrori =
                    "Per proseguire: \n" +
                            "\n" +
                            errori.toString();

            return new Error(messaggioErrori);
        }else {
            // The bean is filled only when every check passes, so the extra sent to the next
            // screen never carries half-validated data; gender, birth date, prefix and phone are
            // copied unchecked and may be empty.
            utenteRegistrazione.setNome(Nome);
            utenteRegistrazione.setDataNascita(valuetxtDataNascita.getText().toString());
            utenteRegistrazione.setCognome(Cognome);
            utenteRegistrazione.setGenere(valueGender.getText().toString());
            utenteRegistrazione.setPrefisso(InputPrefisso.getText().toString());
            utenteRegistrazione.setNumeroDiTelefono(InputNumeroTelefonico.getText().toString());
            utenteRegistrazione.setEmail(EMail);
            utenteRegistrazione.setPassword(Password);
            utenteRegistrazione.setCheckBox1(Policy_1.isChecked());
            utenteRegistrazione.setCheckBox2(Policy_2.isChecked());
            utenteRegistrazione.setCheckBox3(Policy_3.isChecked());
        }

        // se tutto è valido
        return null;
    }
}
