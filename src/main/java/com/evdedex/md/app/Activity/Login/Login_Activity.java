/*
 * Login screen that wires the form views, toggles password visibility and sends the user to
 * registration, password recovery or guest entry. Tapping the login text rejects empty fields,
 * sets both middleware endpoints by whether the username matches the demo username, then posts the
 * credentials. The progress bar is shown when the request starts and hidden by whichever callback
 * answers. The raw response, with a flag saying which callback fired, is then passed to
 * Method.handleLoginResponse.
 */
package com.evdedex.md.app.Activity.Login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Activity.Recupera.Password_Activity;
import com.evdedex.md.app.Activity.Registrazione.Registrazione_Activity;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.itemUtente;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.Method;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.app.Manager.UtenteManager;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.onesignal.OneSignal;

import java.util.Map;

public class Login_Activity extends AppCompatActivity {

    EditText username, password;
    TextView txtAccedi, passForget,txtRegistrazione,txtOspite,txtVersion;
    ProgressBar spinner;
    ImageView showHideBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        username = findViewById(R.id.input_username);
        password = findViewById(R.id.input_layout_Password);
        txtAccedi = findViewById(R.id.txt_accedi);
        txtRegistrazione = findViewById(R.id.txt_registrati);
        txtOspite = findViewById(R.id.txt_ospite);
        passForget = findViewById(R.id.txt_pass_forget);
        spinner = findViewById(R.id.progressBar3);
        showHideBtn = findViewById(R.id.imageView70);
        txtVersion = findViewById(R.id.textView132);
        // The progress bar stays hidden until startLogin shows it.
        spinner.setVisibility(View.GONE);

        txtVersion.setText(Engine.getVersion());

        showHideBtn.setOnClickListener(view -> {
            // Identity comparison works because getInstance returns a shared instance. A masked
            // field becomes readable with the pwd_show icon, and anything else is masked again
            // with pwd_hide.
            if (password.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                showHideBtn.setImageDrawable(getResources().getDrawable(R.drawable.pwd_show));
                password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                showHideBtn.setImageDrawable(getResources().getDrawable(R.drawable.pwd_hide));
                password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });


        txtRegistrazione.setOnClickListener(view -> {
            Engine.StartActivity_1(this,Registrazione_Activity.class);
        });

        txtOspite.setOnClickListener(view -> {
            // Guest entry reuses an existing guest itemUtente instead of replacing it and clears
            // the subject before opening the home page.
            OneSignal.logout();
            if (Costanti.staticBeans.userOspite == null){
                Costanti.staticBeans.userOspite = new itemUtente();
            }
            UtenteManager.setSubject(null);
            Engine.StartActivity_1(this, HomePage_Activity.class);
        });

        passForget.setOnClickListener(view -> {
            Engine.StartActivity_1(this,Password_Activity.class);
        });

        txtAccedi.setOnClickListener(view -> {
            // Only fully empty fields are rejected, so a field holding just spaces passes here and
            // reaches the request as an empty string.
            if (username.getText().toString().isEmpty() || password.getText().toString().isEmpty()){
                Alert.AlertComunicazione(Login_Activity.this,"Dati mancanti","Riprova");
            }else {
                // An exact, case-sensitive match on the text as typed turns on both demo
                // endpoints. Any other username sets both to false, so an earlier demo choice does
                // not carry over.
                if (username.getText().toString().equals(Costanti.userDemo.usernameDemo)){
                    Engine.setEndPointMiddleWare(true);
                    Engine.setEndPointNewMiddleWare(true);
                }else {
                    Engine.setEndPointMiddleWare(false);
                    Engine.setEndPointNewMiddleWare(false);
                }
                startLogin();
            }
        });
    }

    /**
     * The empty override without super means the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {}

    public void startLogin(){
        spinner.setVisibility(View.VISIBLE);

        // Every space is removed from both values before the body is built, so "ab c" is sent as
        // "abc".
        Map<String, Object> jsonParams  = ParametriBodyApi.getBodyForLogin(
                username.getText().toString().replace(" ",""),
                password.getText().toString().replace(" ",""));

        // The request uses the context from Engine, the no-token headers and the login URL.
        CallManager.MethodPostJsonCustomBodyHeader(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) { handleResponse(result, true); }

            @Override
            public void onError(String result) { handleResponse(result, false); }

        }, Engine.getContext(), jsonParams, ParametriBodyApi.getParametriHeadersNoToken(), Engine.postUrlLogin());
    }

    /**
     * This runs for both outcomes, so the spinner is hidden whether the call succeeds or fails.
     */
    private void handleResponse(String result, boolean isSuccess) {
        spinner.setVisibility(View.GONE);
        Method.handleLoginResponse(this, result, isSuccess);
    }
}
