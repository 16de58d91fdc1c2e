/*
 * Drives a sign-up screen. onCreate binds the form widgets and wires click handlers. The confirm
 * label runs validazione, and only when it returns null does StartRegistrazione post the form
 * fields to the registration endpoint. The JSON reply either yields an error text for an error
 * popup, or leads to a non-cancelable success dialog whose OK button moves to the login screen. A
 * progress spinner is visible only while a request is in flight, and two eye icons switch each
 * password field between masked and plain text.
 */
package com.evdedex.md.app.Activity.Registrazione;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Html;
import com.evdedex.md.app.Activity.Login.Login_Activity;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;

import java.util.HashMap;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class Registrazione_Actiity extends androidx.appcompat.app.AppCompatActivity
{
    EditText InputNome;
    EditText InputCognome;
    TextView txtConferma;
    EditText InputEmail;
    EditText InputEmailConferma;
    EditText InputPassword;
    EditText InputPasswordConferma;
    /**
     * Sent to the server as the "newsletter" flag, while Policy_1 is sent as "privacy".
     */
    CheckBox Policy;
    CheckBox Policy_1;
    TextView Privacy;
    EditText InputDataNascita;
    RadioGroup Sesso;
    ProgressBar spinner;
    ImageView showHideBtnConfirm;
    ImageView showHideBtn;
    ImageView back;
    int sesso;
    int policy;
    /**
     * Compares by identity against the shared PasswordTransformationMethod instance, so each tap
     * flips masked to plain and back; any other current method, including none, falls to the else
     * branch and masks the field.
     */
    private void togglePasswordVisibility(View view) {
        if (InputPassword.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
            // Cambia in HideReturnsTransformationMethod per mostrare la password
            InputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        } else {
            // Cambia in PasswordTransformationMethod per nascondere la password
            InputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        }
    }

    /**
     * Same toggle for the confirmation field; its state is independent of the main password field.
     */
    private void toggleConfirmPasswordVisibility(View view) {
        if (InputPasswordConferma.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
            // Cambia in HideReturnsTransformationMethod per mostrare la password
            InputPasswordConferma.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        } else {
            // Cambia in PasswordTransformationMethod per nascondere la password
            InputPasswordConferma.setTransformationMethod(PasswordTransformationMethod.getInstance());

        }
    }

    /**
     * Success dialog. Flags cancelable and canceledOnTouchOutside are set to false, and the OK
     * handler closes the dialog before moving to the login screen, so this popup is the only way
     * forward after a successful registration.
     */
    public void PopUP_Registrazione(final Activity activity, String messagggio) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);

        // Imposta il messaggio nella finestra di dialogo
        builder.content(messagggio);
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;

        builder.positiveText = "OK";

        builder.onPositiveCallback = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                q2.c_2.g(Registrazione_Actiity.this, Login_Activity.class);
            }
        };

        // Mostra la finestra di dialogo
        builder.show();
    }

    /**
     * Expects validazione to have passed already; it rereads the fields at call time. The email
     * goes out as "usr", the confirmation fields are not sent, and each checkbox is encoded as "1"
     * or "0".
     */
    public void StartRegistrazione()
    {
        // Shown here and hidden again in both onSuccess and onError, so the spinner marks exactly
        // one pending request.
        spinner.setVisibility(View.VISIBLE);
        HashMap<String, String> parameters  = new HashMap<>();

        parameters.put("usr", InputEmail.getText().toString());
        parameters.put("pwd", InputPassword.getText().toString());
        parameters.put("name", InputNome.getText().toString());
        parameters.put("surname", InputCognome.getText().toString());
        parameters.put("newsletter", Policy.isChecked() ? "1":"0");

        parameters.put("privacy", Policy_1.isChecked() ? "1":"0" );

        // The endpoint URL is the registration path appended to a base string; the callback runs
        // once with either the raw reply text or an error.
        CallManager.Registrazione(new BaseActivity.VolleyCallback () {
            @Override
            public  void onSuccess(String resutl) {
                spinner.setVisibility(View.GONE);

                // A reply that does not parse as a JSON object leaves this null, so the block
                // below is skipped and only the spinner is hidden.
                org.json.JSONObject jsonObject = null;
                try {
                    jsonObject = new org.json.JSONObject(resutl);
                } catch (org.json.JSONException e) {

                }
                if (jsonObject != null) {
                    // A non-null return is treated as an error text for the error popup; null
                    // means the registration is taken as successful.
                    String messaggioErrore = q2.c_2.h(jsonObject);
                    if (messaggioErrore != null) {
                        Alert.PopUP_Errore(Registrazione_Actiity.this, messaggioErrore);
                    } else
                    {
                        if (jsonObject.optString("messaggio") != null)
                            PopUP_Registrazione(Registrazione_Actiity.this, jsonObject.optString("messaggio"));
                        else
                            PopUP_Registrazione(Registrazione_Actiity.this, "Registrazione avvenuta con successo");

                    }
                }
            }

            @Override
            public  void onError(String errorMessage) {
                // The errorMessage argument is not shown; the user always sees the same fixed
                // retry message.
                spinner.setVisibility(View.GONE);
                Alert.PopUP_Errore(Registrazione_Actiity.this, "Impossibile effettuare la registrazione. Si prega di riprovare");
            }
        }, q2.c_2.b, parameters, q2.c_2.a + "web/user/registration.aspx");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the findViewById calls below, otherwise they find no views.
        setContentView(R.layout.activity_registrazione);
        InputNome = (EditText) findViewById(R.id.input_nome);
        InputCognome = (EditText) findViewById(R.id.input_cognome);
        InputEmail = (EditText) findViewById(R.id.input_email);
        InputEmailConferma = (EditText) findViewById(R.id.input_emailConferma);
        InputPassword = (EditText) findViewById(R.id.input_password);
        InputPasswordConferma = (EditText) findViewById(R.id.input_confPassword);
        txtConferma = (TextView) findViewById(R.id.textView50);
        Policy = (CheckBox) findViewById(R.id.checkBox);
        Policy_1 = (CheckBox) findViewById(R.id.checkBox_1);
        Privacy = (TextView) findViewById(R.id.textView90);
        spinner = (ProgressBar) findViewById(R.id.progressBar9);
        back = (ImageView) findViewById(R.id.imageView49);
        showHideBtn = (ImageView) findViewById(R.id.imageView109);
        showHideBtnConfirm = (ImageView) findViewById(R.id.imageView110);

        showHideBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePasswordVisibility(v);
            }
        });

        showHideBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleConfirmPasswordVisibility(v);
            }
        });

        // Hidden at start so it appears only between StartRegistrazione and one of its callbacks.
        spinner.setVisibility(View.GONE);

        txtConferma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validazione returns an Error, which is a Throwable, or null; the message carries
                // every collected problem at once.
                Throwable error = validazione();
                if (error == null)
                    StartRegistrazione();
                else
                    Alert.PopUP_Errore(Registrazione_Actiity.this, error.getMessage());
            }
        });


        // Opens the Html activity with no extras; the form state stays in this activity on return.
        Privacy.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent in = new Intent(Registrazione_Actiity.this, Html.class);

                startActivity(in);

            }
        });

        // Routes the on-screen back icon through the same path as the system back button.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


    }

    /**
     * Runs every check instead of stopping at the first failure and appends one line per problem,
     * returning null only when nothing was appended. Example: empty name and password "abc" typed
     * twice gives "Errore in fase di registrazione\n\nIl nome è obbligatorio\nLa password non
     * rispetta i criteri di sicurezza\n".
     */
    public  Error validazione() {
        StringBuilder errorMessage = new StringBuilder();

        String nome = InputNome.getText().toString();
        String cognome = InputCognome.getText().toString();
        String email = InputEmail.getText().toString();
        String emailConferma = InputEmailConferma.getText().toString();
        String password = InputPassword.getText().toString();
        String passwordConferma = InputPasswordConferma.getText().toString();

        if (nome.trim().isEmpty()) {
            errorMessage.append("Il nome è obbligatorio\n");
        }

        if (cognome.trim().isEmpty()) {
            errorMessage.append("Il cognome è obbligatorio\n");
        }

        if (email.trim().isEmpty() || emailConferma.trim().isEmpty()) {
            errorMessage.append("L'email è obbligatoria\n");
        } else if (!email.equals(emailConferma) || !email.trim().matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}$")) {
            errorMessage.append("Le email non coincidono o non sono nel formato corretto\n");
        }

        // Checks run in order (empty, format, match), and only the first failing one appends a
        // line. The format needs at least 6 ASCII letters or digits on the untrimmed text, so
        // "abc12!" or a trailing space fails. The confirmation is only compared for equality, not
        // checked for format.
        if (password.trim().isEmpty() || passwordConferma.trim().isEmpty()) {
            errorMessage.append("La password è obbligatoria\n");
        } else if (!password.matches("^[a-zA-Z0-9]{6,}$")) {
            errorMessage.append("La password non rispetta i criteri di sicurezza\n");
        } else if (!password.equals(passwordConferma)) {
            errorMessage.append("Le password non coincidono\n");
        }

        // The header is added only when at least one problem was found, so an empty builder means
        // success.
        if (errorMessage.length() > 0) {
            // Creazione di un oggetto Error personalizzato con il messaggio di errore cumulativo
            String str = "Errore in fase di registrazione\n\n";
            Error error = new Error(str + errorMessage.toString());
            return error;
        }

        // Se nessun errore è stato rilevato, restituisci null
        return null;
    }

}
