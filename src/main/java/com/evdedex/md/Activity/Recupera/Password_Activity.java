/*
 * Drives a two-step password reset screen. Invia checks the email field and sends a "resetpwd"
 * request so a code is mailed; Conferma checks the code, a second email field and the two password
 * fields, then sends "changepwd". A spinner is shown while either request runs and hidden in both
 * callbacks, with network calls and error popups handled by Password_ViewModel. After a successful
 * change, a dialog shows the server message and its confirm action closes the screen.
 */
package com.evdedex.md.Activity.Recupera;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdedex.md.BaseActivity;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.R;

import java.util.HashMap;
import java.util.Map;

public class Password_Activity extends Password_ViewModel {
    /**
     * Email used to request the code; the confirm step reads ed_email instead.
     */
    EditText email;
    EditText codice;
    EditText pass;
    EditText nuovapass;
    EditText ed_email;
    ImageView back;
    TextView Conferma;
    TextView Invia;
    ProgressBar spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        spinner = findViewById(R.id.progressBar3);
        email = findViewById(R.id.input_nome);
        spinner = findViewById(R.id.progressBar3);
        codice = findViewById(R.id.input_codice);
        pass = findViewById(R.id.input_pass);
        nuovapass = findViewById(R.id.input_conf_pass);
        ed_email = findViewById(R.id.input_email_cd);
        back = findViewById(R.id.imageView48);
        Invia = findViewById(R.id.textView63);
        Conferma = findViewById(R.id.textView66);
        // Hidden until a request is in flight.
        spinner.setVisibility(View.GONE);

        back.setOnClickListener(v -> {
            onBackPressed();
        });

        Invia.setOnClickListener(v -> {
            if (email.getText().toString().isEmpty()) {
                // With an empty email no request is sent.
                Alert.AlertComunicazione(Password_Activity.this,"Inserire l'email associata all'utente", "Riprova");
            } else {
                spinner.setVisibility(View.VISIBLE);
                Map<String,String> map = new HashMap<>();
                map.put("cmd","resetpwd");
                map.put("usr",email.getText().toString());
                ForgetPasswordCodice(Password_Activity.this, map, new BaseActivity.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        spinner.setVisibility(View.GONE);
                        // The server's "messaggio" text is shown through the error-popup helper,
                        // even on success.
                        Alert.PopUP_Errore(Password_Activity.this,result);
                    }
                    @Override
                    public void onError(String result) {
                        spinner.setVisibility(View.GONE);
                    }
                });

            }
        });

        Conferma.setOnClickListener(v -> {
            // Checks run in order code, then email, then matching passwords; the first failing one
            // shows its alert and stops.
            if (codice.getText().toString().isEmpty()) {
                Alert.AlertComunicazione(Password_Activity.this,"Inserire il codice ricevuto nell'email", "Riprova");
            } else if (ed_email.getText().toString().isEmpty()) {
                Alert.AlertComunicazione(Password_Activity.this,"Email mancante", "Riprova");
            } else if (pass.getText().toString().equals(nuovapass.getText().toString())) {
                spinner.setVisibility(View.VISIBLE);
                Map<String,String> map = new HashMap<>();
                map.put("cmd","changepwd");
                map.put("code",codice.getText().toString());
                map.put("usr",ed_email.getText().toString());
                map.put("password",pass.getText().toString());
                // Inside the lambda this is the activity itself.
                ForgetPasswordPass(this, map, new BaseActivity.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        spinner.setVisibility(View.GONE);
                        // The dialog's success callback closes the screen with onBackPressed.
                        Alert.AlertComunicazione(Password_Activity.this, "Password modificata", result,"Chiudi", new Alert.VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                onBackPressed();
                            }

                            @Override
                            public void onError(String result) {

                            }
                        });
                    }

                    @Override
                    public void onError(String result) {
                        // Only hides the spinner; Password_ViewModel has already shown any error
                        // popup.
                        spinner.setVisibility(View.GONE);
                    }
                });
            } else {
                Alert.AlertComunicazione(Password_Activity.this,"Le password non coincidono", "Riprova");
            }
        });
    }

}
