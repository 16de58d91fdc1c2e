/*
 * Presents a bottom-sheet login form and reports the outcome to whoever opened it. Submitting
 * sends the credentials through startLogin, which forwards server-reported errors to onError and
 * shows the popup itself. On success, the user goes into the static beans, the token is saved to
 * preferences, and push tags are rebuilt for that user. Loggato is then set and the sheet is
 * dismissed. Every dismissal is forwarded to the listener, so callers check isLoggato() to tell a
 * login apart from a plain close.
 */
package com.evdedex.md.ui.bottomsheetLogin;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdedex.md.Activity.Recupera.Password_Activity;
import com.evdedex.md.Activity.Registrazione.Registrazione_Actiity;
import com.evdedex.md.BaseActivity;
import com.evdedex.md.Beans.itemCategorie;
import com.evdedex.md.Beans.itemUtente;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.Manager.FirebaseEvent;
import com.evdedex.md.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.onesignal.OneSignal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginDialog extends BottomSheetDialogFragment {
    /**
     * Read only at dismissal, so it may be set before or after the sheet is shown.
     */
    DialogInterface.OnDismissListener onDismissListener;
    ImageView img_bg;
    TextView txtAccedi, txtRegistrazione, passForget;
    EditText username, password;
    ProgressBar spinner;

    /**
     * Starts false and becomes true only after a response carrying a user object; newInstance
     * always returns a fresh dialog, so no state carries over.
     */
    boolean Loggato = false;

    public static LoginDialog newInstance() {
        return new LoginDialog();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The null check lets the sheet be used without any listener.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        img_bg = view.findViewById(R.id.imageView41);
        username = view.findViewById(R.id.input_username);
        password = view.findViewById(R.id.input_layout_Password);
        txtAccedi = view.findViewById(R.id.txt_accedi);
        txtRegistrazione = view.findViewById(R.id.txt_registrati);
        passForget = view.findViewById(R.id.txt_pass_forget);
        spinner = view.findViewById(R.id.progressBar3);
        // Hidden until a request is in flight; each response path hides it again.
        spinner.setVisibility(View.GONE);

        txtRegistrazione.setOnClickListener(v -> {
            // Dismissing first fires the dismiss listener with Loggato still false, so a waiting
            // caller doesn't navigate.
            dismiss();
            Engine.StartActivity_1(getActivity(), Registrazione_Actiity.class);
        });

        passForget.setOnClickListener(v -> {
            dismiss();
            Engine.StartActivity_1(getActivity(), Password_Activity.class);
        });

        txtAccedi.setOnClickListener(v -> {
            // isEmpty doesn't trim, so a field holding only spaces counts as filled and is sent.
            if (!username.getText().toString().isEmpty() && !password.getText().toString().isEmpty()) {
                spinner.setVisibility(View.VISIBLE);
                Map<String, String> params = new HashMap<>();
                params.put("cmd", "login");
                params.put("usr", username.getText().toString());
                params.put("pwd", password.getText().toString());

                startLogin(getActivity(), params, new BaseActivity.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            FirebaseEvent.logLoginEvent(true);
                            spinner.setVisibility(View.GONE);
                            JSONObject jsontemp = new JSONObject(result);
                            // The guest user is cleared before the payload is checked, even if no
                            // user object follows.
                            Costanti.staticBeans.userOspite = null;
                            JSONArray arrayUtente = jsontemp.optJSONArray("payload");
                            if (arrayUtente != null) {
                                // Only the first payload element is used. An empty or missing
                                // payload sets nothing, so the sheet stays open with Loggato
                                // false.
                                JSONObject jsonUtente = arrayUtente.optJSONObject(0);
                                if (jsonUtente != null) {
                                    Costanti.staticBeans.userLoggato = new itemUtente(jsonUtente);
                                    Engine.getPrefMan().saveString(Costanti.Variables.Pref_Token, Costanti.staticBeans.userLoggato.getToken());
                                    // Must run after userLoggato is set, because the tag rebuild
                                    // reads that user's id and categories.
                                    deleteCategorieTagOneSignal();
                                    // Set before dismiss() so the dismiss listener already sees
                                    // true.
                                    Loggato = true;
                                    dismiss();
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed payload leaves the spinner hidden, the sheet open and
                            // Loggato false.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String result) {
                        // startLogin has already shown the error popup, so only the spinner needs
                        // resetting here.
                        spinner.setVisibility(View.GONE);
                    }
                });

            } else {
                Alert.PopUP_Errore(getActivity(), "Campi mancanti");
            }
        });
        return view;


    }

    /**
     * Does nothing without a logged-in user. Otherwise it ties the push identity to the customer
     * id and sends one tag per category. For example, category id 7 gives the tag "categoria_7"
     * with the value "true".
     */
    public void GestisciTagOneSignal(){
        if (Costanti.staticBeans.userLoggato != null) {
            OneSignal.setExternalUserId(Costanti.staticBeans.userLoggato.getIdcustomer());
            OneSignal.sendTag("idCustomer", Costanti.staticBeans.userLoggato.getIdcustomer());

            if (!Costanti.staticBeans.userLoggato.getCategorie().isEmpty()) {
                for (itemCategorie itemCategoria : Costanti.staticBeans.userLoggato.getCategorie()) {
                    OneSignal.sendTag("categoria_" + itemCategoria.getIdCategoria(), "true");
                }
            }
        }
    }

    public void deleteCategorieTagOneSignal() {
        // Re-adding runs inside the callback, so the current user's tags are sent only after the
        // existing ones have been fetched and deleted. A null tag set skips deletion but still
        // re-adds.
        OneSignal.getTags(new OneSignal.GetTagsHandler() {
            @Override
            public void tagsAvailable(JSONObject tags) {
                if (tags != null) {
                    Iterator<String> keys = tags.keys();

                    while (keys.hasNext()) {
                        String tag = keys.next();
                        OneSignal.deleteTag(tag);
                    }
                }
                GestisciTagOneSignal();
            }
        });
    }

    /**
     * Metodo per la gestione della chiamata per il login
     */
    public void startLogin(final Activity act, Map<String, String> params, final BaseActivity.VolleyCallback callback) {
        // Wraps CallManager.Login so callers get onSuccess only for responses with no
        // server-reported error; on either failure, the popup is shown here and the caller gets an
        // empty string.
        CallManager.Login(act, new BaseActivity.VolleyCallback() {

            @Override
            public void onSuccess(String result) {
                JSONObject jsontemp = null;
                try {
                    jsontemp = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                // If the response isn't valid JSON, jsontemp stays null and neither callback runs,
                // so the caller's spinner stays visible.
                if (jsontemp != null) {
                    String message = Engine.checkForError(jsontemp);
                    // A non-null message from checkForError marks a server-reported failure, even
                    // though the HTTP call succeeded.
                    if (message != null) {
                        callback.onError("");
                        Alert.PopUP_Errore(act, message);

                    } else {
                        // Passes the JSON re-serialized as a string, which the caller parses
                        // again.
                        callback.onSuccess(jsontemp.toString());
                    }
                }
            }

            @Override
            public void onError(String result) {
                callback.onError("");
                // For transport failures, the raw error text from CallManager is what the popup
                // shows.
                Alert.PopUP_Errore(act, result);
            }

        }, Engine.getContext(), params, "https://catalog.example/web/user/login.aspx");
    }

    /**
     * Meaningful mainly inside the dismiss listener, where it tells a successful login apart from
     * any other close.
     */
    public boolean isLoggato() {
        return Loggato;
    }
}
