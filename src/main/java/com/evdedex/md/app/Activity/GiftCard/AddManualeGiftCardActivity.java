/*
 * Associates a gift card with the logged-in customer from a code typed by the user. Tapping add
 * logs an analytics event and posts the code to the customer's gift card URL. An OK result
 * refreshes the token and then reloads the user, and a successful reload restarts the home page.
 * Failures hide the spinner and show the server message through Method.checkErrorMessage.
 * Costanti.staticBeans.userLoggato must be set, since its customer id is read without a null
 * check.
 */
package com.evdedex.md.app.Activity.GiftCard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.EnumEsito;
import com.evdedex.md.app.Beans.Esito;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.FirebaseEvent;
import com.evdedex.md.app.Manager.Method;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.app.Manager.SharedApi;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.evdedex.md.utility.PARAMS;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddManualeGiftCardActivity extends AppCompatActivity {
    private EditText NumeroCard;
    private ProgressBar spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment_insert_giftcard);
        NumeroCard = findViewById(R.id.input_numero_card);
        TextView Aggiungi= findViewById(R.id.txt_aggiungi);
        spinner = findViewById(R.id.progressBar4);
        ImageView Back =findViewById(R.id.imageView58);
        spinner.setVisibility(View.GONE);

        // The text is sent exactly as typed, with no trimming or empty check.
        Aggiungi.setOnClickListener(v -> associaGiftUtente(AddManualeGiftCardActivity.this,NumeroCard.getText().toString()));
        Back.setOnClickListener(v -> onBackPressed());

    }


    public void associaGiftUtente(Activity activity,String numeroCard) {
        spinner.setVisibility(View.VISIBLE);
        BaseActivity.VolleyCallback callBack = new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Esito esito = new Esito(jsonObject);
                    // On a non-OK result the spinner is hidden and the error message is shown.
                    if(EnumEsito.OK.equals(esito.getEsito())){
                        // The user reload runs whether the token refresh succeeds or fails.
                        SharedApi.refreshToken(AddManualeGiftCardActivity.this, "",  Costanti.staticBeans.refreshToken, new BaseActivity.VolleyCallback() {
                            @Override
                            public void onSuccess(String response) {
                                refreshUtente();

                            }

                            @Override
                            public void onError(String error) {
                                refreshUtente();
                            }

                        });
                    } else {
                        spinner.setVisibility(View.GONE);
                        Method.checkErrorMessage(AddManualeGiftCardActivity.this,response);
                    }

                } catch (JSONException e) {
                    // A success body that is not JSON is rethrown unchecked instead of being shown
                    // to the user.
                    throw new RuntimeException(e);
                }

            }

            @Override
            public void onError(String error) {
                spinner.setVisibility(View.GONE);
               Method.checkErrorMessage(AddManualeGiftCardActivity.this,error);
            }
        };
        Map<String, Object> param = new HashMap<>();
        // The request body is a single entry keyed by PARAMS.CODE.
        param.put(PARAMS.CODE,numeroCard);
        // The event is logged before the request is sent, so it is recorded even when the
        // association fails.
        FirebaseEvent.logAddGiftCardEvent();
        CallManager.MethodPostJsonCustomBodyHeader(callBack, Engine.getContext(), param, ParametriBodyApi.getParametriHeaders(), Engine.urlForGiftCard(Costanti.staticBeans.userLoggato.getIdcustomer()));

    }
    /**
     * Only a successful reload leaves this screen; on error nothing happens and the spinner stays
     * visible.
     */
    private void refreshUtente() {
        SharedApi.getUser(AddManualeGiftCardActivity.this, Costanti.staticBeans.userLoggato.getIdcustomer(),  new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                Engine.RestartHome(AddManualeGiftCardActivity.this, HomePage_Activity.class);
            }

            @Override
            public void onError(String error) {

            }

        });
    }
}
