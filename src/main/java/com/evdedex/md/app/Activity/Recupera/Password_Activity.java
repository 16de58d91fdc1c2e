/*
 * Recovers a password in two steps that post to the same reset endpoint. Invia sends the
 * "resetpwd" command with the address typed in one email field. Conferma sends "changepwd" with
 * the received code, a second email field and the new password. Each keystroke in the password
 * field checks four rules and updates four tick icons and checkedPwd. validazione also requires
 * checkedPwd before Conferma sends anything. Replies are parsed into Esito and their message is
 * shown in a popup.
 */
package com.evdedex.md.app.Activity.Recupera;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evdedex.md.R;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.EnumEsito;
import com.evdedex.md.app.Beans.Esito;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.utility.Engine;
import com.evdedex.md.utility.PARAMS;
import com.evdedex.md.utility.StringExtensions;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Password_Activity extends AppCompatActivity {
    /**
     * email feeds the Invia request and ed_email feeds the Conferma request; they are separate
     * fields.
     */
    EditText email, codice, pass, nuovapass;
    EditText ed_email;
    ProgressBar spinner;
    ImageView back, check_pwd_1, check_pwd_2, check_pwd_3, check_pwd_4;
    TextView Invia, Conferma;
    /**
     * checkedPwd holds the result of the last verificaPassword run. ignoreNext blocks the code
     * watcher from reacting to its own edits.
     */
    boolean checkedPwd, ignoreNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        spinner = findViewById(R.id.progressBar3);
        email = findViewById(R.id.input_indirizzo);
        spinner = findViewById(R.id.progressBar3);
        codice = findViewById(R.id.input_codice);
        pass = findViewById(R.id.input_pass);
        nuovapass = findViewById(R.id.input_conf_pass);
        ed_email = findViewById(R.id.input_email_cd);

        back = findViewById(R.id.imageView48);
        Invia = findViewById(R.id.textView63);
        Conferma = findViewById(R.id.textView66);

        check_pwd_1 = findViewById(R.id.check_pwd_1);
        check_pwd_2 = findViewById(R.id.check_pwd_2);
        check_pwd_3 = findViewById(R.id.check_pwd_3);
        check_pwd_4 = findViewById(R.id.check_pwd_4);
        spinner.setVisibility(View.GONE);
        back.setOnClickListener(view ->

        {
            onBackPressed();
        });

        // Removes line breaks from the code. For example, pasting "1234\n" leaves "1234".
        codice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ignoreNext) {
                    return;
                }
                // SpannableStringBuilder is the Editable that EditText normally holds, so the text
                // can be rewritten in place.
                if (s instanceof SpannableStringBuilder) {
                    String text = s.toString();
                    SpannableStringBuilder spannable = (SpannableStringBuilder) s;
                    spannable.clear();
                    // clear and append each fire onTextChanged again; the flag makes those nested
                    // calls return at once instead of recursing.
                    ignoreNext = true;
                    text = text.replace("\n", "");
                    spannable.append(text);
                    ignoreNext = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Invia.setOnClickListener(view ->

        {
            // The request is only sent for a non-empty address that StringExtensions.isEmail
            // accepts; otherwise an alert asks for the correct address.
            if (!email.getText().toString().isEmpty() && StringExtensions.isEmail(email.getText().toString())) {
                spinner.setVisibility(View.VISIBLE);
                Map<String, Object> body = new HashMap<>();
                body.put(PARAMS.COMMAND, "resetpwd");
                body.put(PARAMS.USR, email.getText().toString());

                CallManager.MethodPostJsonCustomBodyHeader(new BaseActivity.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        spinner.setVisibility(View.GONE);
                        JSONObject jsonRisposta = null;
                        try {
                            jsonRisposta = new JSONObject(result);
                            Esito esito = new Esito(jsonRisposta);
                            // Every outcome shows the server message, and the spinner is hidden only on
                            // success, so it stays visible after onError.
                            if (esito.getEsito().equals(EnumEsito.OK)) {
                                Alert.PopUP_Errore(Password_Activity.this,
                                        esito.getMessaggio());
                            } else {
                                Alert.PopUP_Errore(Password_Activity.this,
                                        esito.getMessaggio());
                            }
                        } catch (JSONException | NumberFormatException e) {
                            // The same generic message covers a reply that is not JSON and a
                            // NumberFormatException raised while building Esito.
                            Alert.PopUP_Errore(Password_Activity.this,
                                    "Errore in fase di invio codice");
                        }
                    }

                    @Override
                    public void onError(String result) {
                        Alert.PopUP_Errore(Password_Activity.this,
                                "Errore in fase di invio codice");
                    }

                }, Engine.getContext(), body, ParametriBodyApi.getParametriHeadersNoToken(), Engine.postResetPwd());
            } else {
                Alert.AlertComunicazione(this, "Inserire l'email corretta associata all'utente", "Riprova");
            }
        });

        pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificaPassword(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Sends only when validazione finds nothing. Otherwise its collected text is shown in one
        // popup.
        Conferma.setOnClickListener(view ->

        {
            Error e = validazione();
            if (e == null) {
                spinner.setVisibility(View.VISIBLE);
                Map<String, Object> body = new HashMap<>();
                body.put(PARAMS.COMMAND, "changepwd");
                body.put(PARAMS.CODE, codice.getText().toString());
                body.put(PARAMS.USR, ed_email.getText().toString());
                body.put(PARAMS.PWD, pass.getText().toString());

                CallManager.MethodPostJsonCustomBodyHeader(new BaseActivity.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        spinner.setVisibility(View.GONE);
                        JSONObject jsonRisposta = null;
                        try {
                            jsonRisposta = new JSONObject(result);
                            Esito esito = new Esito(jsonRisposta);
                            // On OK, confirming the popup goes back to the previous screen. Any
                            // other esito leaves the form open with the server message.
                            if (esito.getEsito().equals(EnumEsito.OK)) {
                                Alert.PopUP_Errore(Password_Activity.this,
                                        esito.getMessaggio(), new Alert.VolleyCallback() {
                                            @Override
                                            public void onSuccess(String s) {
                                                onBackPressed();
                                            }

                                            @Override
                                            public void onError(String s) {

                                            }
                                        });
                            } else {
                                Alert.PopUP_Errore(Password_Activity.this,
                                        esito.getMessaggio());
                            }
                        } catch (JSONException | NumberFormatException e) {
                            Alert.PopUP_Errore(Password_Activity.this,
                                    "Errore in fase di invio codice");
                        }
                    }

                    @Override
                    public void onError(String result) {
                        Alert.PopUP_Errore(Password_Activity.this,
                                "Errore in fase di invio codice");
                    }

                }, Engine.getContext(), body, ParametriBodyApi.getParametriHeadersNoToken(), Engine.postResetPwd());
            } else {
                Alert.PopUP_Errore(this, e.getMessage());
            }
        });
    }

    /**
     * Each rule sets its own icon to a tick or a cross. For example, "Abcdefg1" passes all four,
     * while "abc 12" fails the uppercase, length and letters-and-digits-only rules and passes the
     * letter-and-digit rule.
     */
    private void verificaPassword(String password) {
        boolean hasUpperCase = password.matches(".*[A-Z].*");
        boolean hasLetterAndNumber = password.matches(".*[A-Za-z].*") && password.matches(".*[0-9].*");
        boolean hasMinLength = password.length() >= 8;
        // Letters and digits here are ASCII only, so a space, an accented letter or a symbol fails
        // this rule. An empty password passes this rule but fails the other three.
        boolean noSpecialChars = !password.matches(".*[^A-Za-z0-9].*");

        check_pwd_1.setImageResource(hasUpperCase ? R.mipmap.complete_ico : R.mipmap.button_delete);
        check_pwd_2.setImageResource(hasLetterAndNumber ? R.mipmap.complete_ico : R.mipmap.button_delete);
        check_pwd_3.setImageResource(hasMinLength ? R.mipmap.complete_ico : R.mipmap.button_delete);
        check_pwd_4.setImageResource(noSpecialChars ? R.mipmap.complete_ico : R.mipmap.button_delete);

        // Recomputed on every change to the password field and read later by validazione.
        checkedPwd = hasUpperCase && hasLetterAndNumber && hasMinLength && noSpecialChars;
    }

    /**
     * Collects every problem instead of stopping at the first, and returns null when there are
     * none. Otherwise it returns an Error whose message is the text for the popup; the Error is
     * never thrown.
     */
    public Error validazione() {
        StringBuilder message = new StringBuilder();
        String tempCodice = codice.getText().toString();
        String tempPass = pass.getText().toString();
        String tempConfPass = nuovapass.getText().toString();
        String email = ed_email.getText().toString();

        if (email == null || email.trim().isEmpty()) {
            message.append("L'email è obbligatoria\n");
        } else if (!StringExtensions.isEmail(email)) {
            message.append("L'email non è nel formato corretto\n");
        }

        if (tempCodice == null || tempCodice.trim().isEmpty()) {
            message.append("Il codice è obbligatorio\n");
        }

        // Both password fields must be filled before the pattern check and then the equality check
        // run. Only the first failing check of the three adds a line.
        if (tempPass == null || tempPass.trim().isEmpty() || tempConfPass == null || tempConfPass.trim().isEmpty()) {
            message.append("La password è obbligatoria\n");
        } else if (!StringExtensions.evaluatePassword(tempPass, StringExtensions.regexPasswordMD)) {
            message.append("La password non rispetta i criteri di sicurezza\n");
        } else if (!tempPass.equals(tempConfPass)) {
            message.append("Le password non coincidono\n");
        }

        // Checked separately from the rules above. An empty form therefore gives four lines:
        // email, code, required password and this one.
        if (!checkedPwd) {
            message.append("La password non rispetta i criteri\n");
        }

        if (message.length() == 0) {
            return null;
        }

        String msg = "Errore in fase di validazione\n\n" + message.toString();
        return new Error(msg);
    }
}
