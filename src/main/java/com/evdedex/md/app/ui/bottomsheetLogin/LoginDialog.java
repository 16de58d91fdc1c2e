/*
 * Shows a bottom-sheet login form and runs the login call. Tapping Accedi checks that both fields
 * are filled, switches the Engine endpoints to the demo or the regular middleware by comparing the
 * username with the demo username, and then startLogin posts the credentials with spaces removed.
 * The reply reaches handleResponse, where Method.handleLoginResponse decides the outcome. Only a
 * positive result sets Loggato, opens HomeFragment and dismisses the sheet. Callers read isLoggato
 * from the listener given to setOnDismissListener, which onDismiss forwards after the fragment's
 * own dismiss handling.
 */
package com.evdedex.md.app.ui.bottomsheetLogin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Recupera.Password_Activity;
import com.evdedex.md.app.Activity.Registrazione.Registrazione_Activity;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.Method;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.app.ui.home.HomeFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Map;

public class LoginDialog extends BottomSheetDialogFragment {


    /**
     * Optional listener set by the caller; when it is null, onDismiss simply skips it.
     */
    DialogInterface.OnDismissListener onDismissListener;

    //Widget
    ImageView img_bg;
    EditText username, password;
    TextView txtAccedi;
    TextView txtRegistrazione;
    ProgressBar spinner;
    TextView annulla;
    ImageView showHideBtn;
    TextView passForget;

    /**
     * Set only in goToThankYouScreen, so it is true only after a successful login reply; callers
     * read it through isLoggato once the sheet is gone.
     */
    private boolean Loggato = false;


    public static LoginDialog newInstance() {
        LoginDialog fragment = new LoginDialog();
        return fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The super call runs first so the fragment finishes its own dismissal before the caller's
        // listener reacts, for example by reading isLoggato.
        super.onDismiss(dialog);

        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_login, container, false);

        img_bg = v.findViewById(R.id.imageView41);
        username = v.findViewById(R.id.input_username);
        password = v.findViewById(R.id.input_layout_Password);
        txtAccedi = v.findViewById(R.id.txt_accedi);
        txtRegistrazione = v.findViewById(R.id.txt_registrati);
        passForget = v.findViewById(R.id.txt_pass_forget);
        spinner = v.findViewById(R.id.progressBar3);
        annulla = v.findViewById(R.id.textView215);
        showHideBtn = v.findViewById(R.id.imageView158);
        // The spinner starts hidden; startLogin shows it and handleResponse hides it again for
        // both outcomes.
        spinner.setVisibility(View.GONE);

        annulla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginDialog.this.dismiss();
            }
        });

        // The sheet is dismissed first, then the registration screen is opened from the host
        // activity; Loggato stays false, so a dismiss listener sees no login.
        txtRegistrazione.setOnClickListener(view -> {

            dismiss();

            Engine.StartActivity_1(getActivity(), Registrazione_Activity.class);
        });

        passForget.setOnClickListener(view -> {
            dismiss();

            Engine.StartActivity_1(getActivity(), Password_Activity.class);
        });

        showHideBtn.setOnClickListener(view -> {

            // The identity comparison works because getInstance returns one shared instance. Any
            // other state, including no transformation at all, counts as visible, so a tap in that
            // state masks the field.
            if (password.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {

                showHideBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.pwd_show));
                password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                showHideBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.pwd_hide));
                password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });


        txtAccedi.setOnClickListener(view -> {

            // Both fields must be non-empty; otherwise only an alert is shown and no request is
            // made.
            if (!username.getText().toString().isEmpty() && !password.getText().toString().isEmpty()) {

                // The exact username decides which endpoints later calls use: the demo user turns
                // both middleware flags on and anyone else turns them off, so a previous demo
                // login does not carry over.
                if(username.getText().toString().equals(Costanti.userDemo.usernameDemo)){
                    Engine.setEndPointMiddleWare(true);
                    Engine.setEndPointNewMiddleWare(true);
                }else{
                    Engine.setEndPointMiddleWare(false);
                    Engine.setEndPointNewMiddleWare(false);

                }

                startLogin();
            } else {
                Alert.AlertComunicazione(getActivity(), "Errore login", "Dati mancanti", "Riprova");
            }
        });


        return v;
    }

    public void startLogin() {
        spinner.setVisibility(View.VISIBLE);

        // All spaces are stripped from both values before they go into the body; for example
        // "mario rossi" is sent as "mariorossi".
        Map<String, Object> params = ParametriBodyApi.getBodyForLogin(username.getText().toString().replace(" ", ""),
                password.getText().toString().replace(" ", ""));

        // Both callbacks route into handleResponse, with the boolean telling a success reply from
        // an error.
        CallManager.MethodPostJsonCustomBodyHeader(new BaseActivity.VolleyCallback() {
                                                       @Override
                                                       public void onSuccess(String result) {
                                                           handleResponse(result, true);
                                                       }

                                                       @Override
                                                       public void onError(String error) {
                                                           handleResponse(error, false);
                                                       }
                                                   }
                , Engine.getContext(),
                params,
                ParametriBodyApi.getParametriHeadersNoToken(),
                Engine.postUrlLogin()
        );
    }

    private void handleResponse(String response, boolean isSuccess) {
        // The spinner is hidden before the activity check, so it is cleared even when the reply is
        // dropped.
        spinner.setVisibility(View.GONE);
        // A sheet closed before the reply drops it, and the user stays as they were.
        if (getActivity() == null) return;


        if (isSuccess) {
            // A success reply is still checked by Method.handleLoginResponse, here with a null
            // context; only a true result moves on, otherwise the sheet stays open.
            if (Method.handleLoginResponse(null, response, true)) {
                goToThankYouScreen(response);
            }
        } else {
            // Error replies go to the same method with the activity as context; the sheet stays
            // open and Loggato stays false.
            Method.handleLoginResponse(getActivity(), response, false);
        }
    }

    private void goToThankYouScreen(String user) {

        // Set before dismiss so that the dismiss listener already sees true.
        Loggato = true;
        // Home is queued before the dismiss, so a screen that the caller opens on dismiss lands on top of it.
        Engine.startFragment(getActivity(), new HomeFragment(),null);
        dismiss();

    }


    /**
     * Meant to be read from the dismiss listener; it is false after cancel, registration, password
     * reset or a failed login.
     */
    public boolean isLoggato(){
        return Loggato;
    }


    /**
     * It can be set after show, as elencoConcorsiFragment does, because it is read only when the
     * sheet is dismissed.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }


}
