/*
 * Runs a two-step device unlock for the logged-in user. The send button posts cmd=codice, and the
 * confirm button posts cmd=sblocco with the typed code. Both go to the same endpoint, built from
 * the customer id in Costanti.staticBeans.userLoggato. A successful confirm leads to an alert,
 * then a token refresh with the stored refreshToken, then a user refresh, and finally
 * HomeFragment. Each step starts only inside the previous step's success callback. Every request
 * shows the activity spinner first, and each ending branch hides it again.
 */
package com.evdedex.md.app.ui.SbloccoDispositivo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.EnumEsito;
import com.evdedex.md.app.Beans.Esito;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.Method;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.app.Manager.SharedApi;
import com.evdedex.md.app.ui.home.HomeFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class sbloccoDispositivoFragment extends Fragment{

    ImageView btClose;
    EditText edtEmail;
    EditText edtCodice;
    TextView btInvia;
    TextView btConferma;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((HomePage_Activity)getActivity()).showNavView(false);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View root = inflater.inflate(R.layout.sblocca_dispositivo, container,false);

        btClose = root.findViewById(R.id.imageView48);
        edtEmail = root.findViewById(R.id.input_indirizzo);
        edtCodice = root.findViewById(R.id.input_codice);
        btInvia = root.findViewById(R.id.textView63);
        btConferma = root.findViewById(R.id.textView66);

        // Needs userLoggato to be non-null, or this throws; AltroFragment opens this screen only
        // when a user is logged in. The email field is only shown, since both requests identify
        // the user by customer id instead.
        edtEmail.setText(Costanti.staticBeans.userLoggato.getEmail());

        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through the activity's normal back handling rather than removing
                // the fragment directly.
                getActivity().onBackPressed();
            }
        });

        btInvia.setOnClickListener(v -> {
            requestSbloccoDspositivo();
        });

        btConferma.setOnClickListener(v -> {
            // An empty field sends nothing and shows nothing. The text is not trimmed, so a code
            // made only of spaces is still sent.
            if(!edtCodice.getText().toString().isEmpty()){
                sendCodeSbloccoDspositivo(edtCodice.getText().toString());
            }
        });
        return root;
    }

    /**
     * Asks the server to issue an unlock code; only the cmd body field tells this step apart from
     * the confirm step.
     */
    public void requestSbloccoDspositivo(){
        Map<String, String> map = new HashMap<String, String>();
        ((HomePage_Activity)getActivity()).showSpinner(true);
        map.put("cmd", "codice");
        // The callback runs later on the response, so getActivity() is read at that moment, not
        // when the request was made.
        CallManager.MethodPostJsonBodyHeader(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    ((HomePage_Activity)getActivity()).showSpinner(false);
                    JSONObject resultResponse = new JSONObject(result);
                    Esito esito = new Esito(resultResponse);
                    // Only an OK result shows the server message; any other result value ends here
                    // with no message.
                    if(EnumEsito.OK.equals(esito.getEsito())){
                        Alert.PopUP_Errore(getActivity(), esito.getMessaggio());
                    }
                } catch (JSONException e) {
                    // A response that is not valid JSON is reported as an error;
                    // the spinner has already been hidden just above.
                    Method.checkErrorMessage(getActivity(), result);
                }
            }

            @Override
            public void onError(String result) {
                ((HomePage_Activity)getActivity()).showSpinner(false);
                Method.checkErrorMessage(getActivity(), result);
            }
        }, Engine.getContext(), map, ParametriBodyApi.getParametriHeaders(), Engine.getEmailSbloccoDispositivo(Costanti.staticBeans.userLoggato.getIdcustomer()));
    }

    /**
     * Sends the code the user typed. On OK it runs the alert, token refresh and user refresh
     * chain; a failure at any step hides the spinner and reports the error.
     */
    public void sendCodeSbloccoDspositivo(String codice){
        Map<String, String> map = new HashMap<String, String>();
        ((HomePage_Activity)getActivity()).showSpinner(true);
        map.put("cmd", "sblocco");
        // The code goes into the body exactly as typed, with no trimming or format check.
        map.put("codice", codice);
        CallManager.MethodPostJsonBodyHeader(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {

                // Unlike the request step, the spinner stays visible on this path until the whole
                // chain below finishes. A non-OK result hides it and shows the message.
                try{
                    JSONObject resultResponse = new JSONObject(result);
                    Esito esito = new Esito(resultResponse);
                    if(EnumEsito.OK.equals(esito.getEsito())){
                        // The rest of the chain starts only after the user taps Ok on this alert.
                        Alert.AlertComunicazione(Engine.getContext(), "", esito.getMessaggio(), "Ok", new Alert.VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                // The second argument is an empty string, and the refresh token
                                // comes from the shared static beans.
                                SharedApi.refreshToken(getActivity(), "", Costanti.staticBeans.refreshToken, new BaseActivity.VolleyCallback() {
                                    @Override
                                    public void onSuccess(String result) {
                                        // Starts only after the token refresh succeeds, so the
                                        // user data is reloaded after the new token is in place.
                                        Method.refreshUserAndRedirect(getActivity(), new BaseActivity.VolleyCallback() {
                                            @Override
                                            public void onSuccess(String result) {
                                                ((HomePage_Activity)getActivity()).showSpinner(false);
                                                // Home is opened with no arguments, and only after
                                                // both refreshes have succeeded.
                                                Engine.startFragment(getActivity(), new HomeFragment(), null);
                                            }

                                            @Override
                                            public void onError(String result) {
                                                ((HomePage_Activity)getActivity()).showSpinner(false);
                                                Method.checkErrorMessage(getActivity(), result);
                                            }
                                        });

                                    }

                                    @Override
                                    public void onError(String result) {
                                        ((HomePage_Activity)getActivity()).showSpinner(false);
                                        Method.checkErrorMessage(getActivity(), result);
                                    }
                                });
                            }
                        });
                    } else {
                        ((HomePage_Activity)getActivity()).showSpinner(false);
                        Alert.PopUP_Errore(getActivity(), esito.getMessaggio());
                    }
                } catch (JSONException e) {
                    ((HomePage_Activity)getActivity()).showSpinner(false);
                    Method.checkErrorMessage(getActivity(), result);
                }
            }

            // Covers failures reported by CallManager itself rather than a non-OK result in a
            // parsed response.
            @Override
            public void onError(String result) {
                ((HomePage_Activity)getActivity()).showSpinner(false);
                Method.checkErrorMessage(getActivity(), result);
            }
        }, Engine.getContext(), map, ParametriBodyApi.getParametriHeaders(), Engine.getEmailSbloccoDispositivo(Costanti.staticBeans.userLoggato.getIdcustomer()));
    }


}
