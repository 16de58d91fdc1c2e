/*
 * Lets the logged-in user edit their profile. It fills the form from the shared user in
 * Costanti.staticBeans.userLoggato, and the confirm button sends an "upduserinfo" request through
 * CallManager.sendCategorie. If that succeeds with no error, refreshUtente sends a second
 * "getdati" request through CallManager.Login. CreateUser then replaces the shared user with the
 * returned data and leaves the screen. The spinner is shown while each request is in flight and
 * hidden when its callback runs.
 */
package com.evdedex.md.ui.profilo.modificaProfilo;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.BaseActivity;
import com.evdedex.md.Beans.itemUtente;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;
import com.evdedex.md.ui.profilo.ProfiloViewModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModProfFragment extends Fragment {

    private ProfiloViewModel profiloViewModel;
    EditText edt_Nome, edt_Cognome, edt_email, edt_pass, edt_nuovapass, edt_confermapass, edt_data;
    TextView Conferma, link_Policy;
    CheckBox Policy;
    ProgressBar spinner;

    /**
     * Binds the form views and pre-fills them from the stored user. It also attaches the confirm
     * and privacy-link listeners, so the form can only be submitted after this has run.
     */
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        profiloViewModel =
                ViewModelProviders.of(this).get(ProfiloViewModel.class);
        View root = inflater.inflate(R.layout.activity_modifica, container, false);




        edt_Nome=(EditText)root.findViewById(R.id.input_nome);
        edt_Cognome=(EditText)root.findViewById(R.id.input_cognome);
        edt_email=(EditText)root.findViewById(R.id.input_email);
        edt_pass=(EditText)root.findViewById(R.id.input_password);
        edt_nuovapass=(EditText)root.findViewById(R.id.input_nuovapassword);
        edt_confermapass=(EditText)root.findViewById(R.id.input_confpassword);

        Conferma=(TextView)root.findViewById(R.id.textView50);
        Policy=(CheckBox)root.findViewById(R.id.checkBox2);
        spinner=(ProgressBar)root.findViewById(R.id.progressBar8);
        link_Policy=(TextView)root.findViewById(R.id.textView91);

        // Hidden until a request starts; ModificaProfilo and refreshUtente show it and hide it
        // again in both callbacks.
        spinner.setVisibility(View.GONE);

        // A newsletter value of exactly "1" ticks the box and any other string clears it. equals
        // is called on the getter's result, so a null newsletter value throws here.
        if(Costanti.staticBeans.userLoggato.getNewsLetter().equals("1")){
            Policy.setChecked(true);
        }else{
            Policy.setChecked(false);
        }
        // Only name, surname and email are pre-filled; the three password fields start empty.
        edt_Nome.setText(Costanti.staticBeans.userLoggato.getNome());
        edt_Cognome.setText(Costanti.staticBeans.userLoggato.getCognome());
        edt_email.setText(Costanti.staticBeans.userLoggato.getEmail());

        Conferma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request parameters are rebuilt on every click from the current field contents
                // and the stored user's token.
                Map<String, String> Params = new HashMap<String, String>();
                Params.put("cmd", "upduserinfo");
                Params.put("token", Costanti.staticBeans.userLoggato.getToken());
                Params.put("name", edt_Nome.getText().toString());
                Params.put("surname",  edt_Cognome.getText().toString());

                Params.put("newsletter",  Policy.isChecked() ? "1":"0");
                // The stored privacy value is sent unchanged; the form has no control for it.
                Params.put("Policy",  Costanti.staticBeans.userLoggato.getPrivacy());
                // If the current or the new password is empty, no "password" key is sent. The
                // current password's text itself is never put in the map, only used to decide this
                // branch.
                if(edt_pass.getText().toString().isEmpty() ||
                        edt_nuovapass.getText().toString().isEmpty()
                ){
                }else {
                    //password presente
                    if(edt_nuovapass.getText().toString().equals(edt_confermapass.getText().toString())){
                        // Example: new "abc" and confirm "abc" sends password=abc. With confirm
                        // "abd" a toast appears instead and the map has no password key.
                        Params.put("password", edt_nuovapass.getText().toString());
                    }else{
                        //anche se il nuovo campo non è vuoto, le due password non coincidono
                        Toast.makeText(Engine.getContext(),"Le password non coincidono",Toast.LENGTH_LONG).show();
                    }
                }

                // Reached from every branch above, including after the mismatch toast.
                ModificaProfilo(getActivity(), Params);
            }
        });

        // Opens the privacy page in webFragment, passing the address as "url_web". The cast
        // requires the host activity to be HomePage_Actiity.
        link_Policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url_web","https://shop.example/content/52-privacy" );
               ((HomePage_Actiity)getActivity()).getNavController().navigate(R.id.webFragment, bundle);
            }
        });

        return root;
    }

    /**
     * Sends the profile update. Only a parsed response whose error check returns null leads on to
     * refreshUtente. An unparseable response just hides the spinner, with no popup.
     */
    public void ModificaProfilo(Activity act, Map<String, String> Params){
        spinner.setVisibility(View.VISIBLE);
        CallManager.sendCategorie(act, new BaseActivity.VolleyCallback(){

            @Override
            public void onSuccess(String result){

                spinner.setVisibility(View.GONE);

                JSONObject mainObjectLista = null;
                try {
                    mainObjectLista = new JSONObject(result);
                }
                catch (JSONException ignored) { }
                if (mainObjectLista != null) {
                    // Engine.checkForError is read as returning a message when the server reports
                    // an error and null otherwise; a message is shown as a popup.
                    String strError = Engine.checkForError(mainObjectLista);
                    if(strError!=null){
                        Alert.PopUP_Errore(act,strError);
                    }else {

                        // A fresh map that shadows the outer Params, asking for the user's current
                        // data with the same token.
                        Map<String, String> Params = new HashMap<String, String>();
                        Params.put("cmd", "getdati");
                        Params.put("token",  Costanti.staticBeans.userLoggato.getToken());
                        refreshUtente(act, Params  );

                    }


                }

            }

            @Override
            public void onError(String result){
                spinner.setVisibility(View.GONE);
                Alert.PopUP_Errore(act,result);
            }

        }, Engine.getContext(), Params, "https://api.example/web/user/user.aspx");
    }


    /**
     * Fetches the user's data after an update. The raw response string, not the parsed object, is
     * handed to CreateUser, which parses it and checks it for errors a second time.
     */
    public void refreshUtente(Activity act, Map<String, String> Params){
        spinner.setVisibility(View.VISIBLE);
        CallManager.Login(act, new BaseActivity.VolleyCallback(){

            @Override
            public void onSuccess(String result){

                spinner.setVisibility(View.GONE);

                JSONObject mainObjectLista = null;
                try {
                    mainObjectLista = new JSONObject(result);
                }
                catch (JSONException ignored) { }
                if (mainObjectLista != null) {
                    String strError = Engine.checkForError(mainObjectLista);
                    if(strError!=null){
                        Alert.PopUP_Errore(act,strError);
                    }else {
                        CreateUser(result, act);
                    }


                }

            }

            @Override
            public void onError(String result){
                spinner.setVisibility(View.GONE);
                Alert.PopUP_Errore(act,result);
            }

        }, Engine.getContext(), Params, "https://api.example/web/user/login.aspx");
    }

   /**
    * Replaces the shared user with the first object of the "payload" array, then calls
    * onBackPressed. Navigation happens only once the shared user has been replaced. A missing
    * payload shows a popup. A JSONException is swallowed, so the screen stays open with no
    * message.
    */
   public static void CreateUser(String response, Activity act){

        try {
            JSONObject mainObjectLista = new JSONObject(response);
            String strError = Engine.checkForError(mainObjectLista);
            if (strError == null) {
                JSONArray payload= mainObjectLista.optJSONArray("payload");
                if(payload!=null) {
                    // With an empty payload array, optJSONObject(0) returns null and that null is
                    // passed to the itemUtente constructor.
                    Costanti.staticBeans.userLoggato = new itemUtente(payload.optJSONObject(0));
                    act.onBackPressed();

                }
                else{
                    Alert.PopUP_Errore(act,"Errore aggiornamento dati");

                }

            } else {
                Alert.PopUP_Errore(act,strError);
            }
        } catch (JSONException e) {

        }
    }
}
