/*
 * Lets the user type a gift card number, checks it with the card service, attaches it to the
 * logged-in user, then reloads the user and restarts the home screen. The steps run strictly in a
 * chain, verificaValiditaGiftCard, CreateObject, associaGiftUtente, refreshToken, CreateUser, each
 * started from the previous success callback. The spinner shown at the start is hidden on the
 * error branches of the first three steps. The shared Costanti.staticBeans.userLoggato supplies
 * the token for the add and refresh calls and is replaced by CreateUser.
 */
package com.evdedex.md.Activity.GiftCard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.BaseActivity;
import com.evdedex.md.Beans.itemGiftCard;
import com.evdedex.md.Beans.itemUtente;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.Manager.PARAMS;
import com.evdedex.md.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddManualeGiftCardActivity extends AppCompatActivity {

    /**
     * Read at tap time, so whatever is typed when the button is pressed is the number checked.
     */
    private EditText NumeroCard;
    /**
     * Shown when verification starts and hidden again by the error branches of the request chain.
     */
    private ProgressBar spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment_insert_giftcard);
        NumeroCard = (EditText) findViewById(R.id.input_numero_card);
        TextView add = (TextView) findViewById(R.id.txt_aggiungi);
        spinner = (ProgressBar) findViewById(R.id.progressBar4);
        ImageView close = (ImageView) findViewById(R.id.imageView58);


        // Kept hidden until a request is actually in flight.
        spinner.setVisibility(View.GONE);

        add.setOnClickListener(v -> {
            // The text is passed unchanged, with no trimming or emptiness check, as the card code.
            verificaValiditaGiftCard(this, NumeroCard.getText().toString());

        });

        close.setOnClickListener(v -> {
            onBackPressed();
        });
    }


    //CHIAMATA REST CHE VERIFICA LA VALIDITà DELLA CARD
    public void verificaValiditaGiftCard(Activity act,String numero_card)
    {
        spinner.setVisibility(View.VISIBLE);

        Map<String, String> params = new HashMap<String, String>();
        params.put(PARAMS.COMMAND,"infoCard");
        params.put(PARAMS.CODE,numero_card);
        // The key is the MD5 of the card number followed by "|" and a fixed suffix, so it differs
        // for every number entered.
        params.put(PARAMS.KEY,Engine.md5(numero_card + "|YOUR_GIFTCARD_SALT"));

        // A transport failure only hides the spinner; no popup is shown on this path.
        CallManager.getGiftCard(act, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                CreateObject(act,result);
            }

            @Override
            public void onError(String message) {
                spinner.setVisibility(View.GONE);
            }
        }, Engine.getContext(),params,"https://cards.example/web/WebCode.aspx");
    }

    //CREAR OGGETTO ITEM GIFT CARD
    public void CreateObject(Activity act, String risposta) {
        try {
            JSONObject mainObject = new JSONObject(risposta);
            // As used here, checkForError returns null when the reply carries no error, and
            // otherwise the text that is shown to the user.
            String error = Engine.checkForError(mainObject);
            if(error==null)
            {
                JSONObject payload = mainObject.optJSONObject("payload");
                if(payload!=null) {
                    itemGiftCard card = new itemGiftCard(payload);
                    // The number and taglio passed on come from the parsed payload, not from the
                    // typed text.
                    associaGiftUtente(act,card.getNumeroCard(),card.getTaglio());
                }else{
                    spinner.setVisibility(View.GONE);
                    Alert.PopUP_Errore(act,"Errore in fase di login");
                }
            }else{
                spinner.setVisibility(View.GONE);
                Alert.PopUP_Errore(act,error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //ASSOCIO LA CARD ALL UTENTE

    public void associaGiftUtente(Activity act, String barcode, String value)
    {
        // Attaches the verified card to the user; the token is read from userLoggato at call time,
        // so a logged-in user must be present.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PARAMS.COMMAND,"add");
        params.put(PARAMS.VALUE,value);
        params.put(PARAMS.BARCODE,barcode);
        params.put(PARAMS.TOKEN, Costanti.staticBeans.userLoggato.getToken());
        CallManager.getGiftCard(act, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A reply that parses and reports an error stops the chain here; a reply that
                    // is not valid JSON is only printed, and the flow still moves on to the
                    // refresh.
                    String error = Engine.checkForError(new JSONObject(result));
                    if (error != null) {
                        spinner.setVisibility(View.GONE);
                        Alert.PopUP_Errore(act, error);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //REFRESH UTENTE
                refreshToken(Costanti.staticBeans.userLoggato.getToken());
            }

            @Override
            public void onError(String message) {
                spinner.setVisibility(View.GONE);
            }
        }, Engine.getContext(),params,"https://backend.example/web/gift/gift.aspx?");
    }

    /**
     * Reloads the user's data with the "getdati" command against the login endpoint, using the
     * same token that was just used to add the card.
     */
    public void refreshToken(String Token){

        Map<String,String> param = new HashMap<String, String>();
        param.put(PARAMS.COMMAND,"getdati");
        param.put(PARAMS.TOKEN,Token);

        // Success is handed to CreateUser; an error shows the message as a popup.
        CallManager.Login(this, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result){
                //CREO L UTENTE
                AddManualeGiftCardActivity.this.CreateUser(result, AddManualeGiftCardActivity.this);
            }

            @Override
            public void onError(String message) {
                Alert.PopUP_Errore(AddManualeGiftCardActivity.this,message);
            }
        },Engine.getContext(), param,"https://backend.example/web/user/login.aspx");
    }

    /**
     * Expects "payload" to be an array whose first element is the user object.
     */
    public void CreateUser(String risposta,Activity act){
        JSONObject mainObject;
        try {
            mainObject = new JSONObject(risposta);
            String error = Engine.checkForError(mainObject);
            if (error == null) {

                JSONArray resultObject = mainObject.optJSONArray("payload");
                if(resultObject != null) {
                    // With an empty array optJSONObject(0) returns null, and that null goes to
                    // itemUtente.
                    JSONObject js = resultObject.optJSONObject(0);
                    // The shared user is replaced before the restart, so the home screen reads the
                    // refreshed data, including the new card.
                    Costanti.staticBeans.userLoggato = new itemUtente(js);
                    Engine.RestartHome(act, HomePage_Actiity.class);

                }else{
                    Alert.PopUP_Errore(act,"Errore aggiornamento dati");
                }
            }else{
                Alert.PopUP_Errore(act,error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
