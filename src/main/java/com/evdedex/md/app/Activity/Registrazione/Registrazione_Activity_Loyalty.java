/*
 * Runs the loyalty step of sign-up and then sends the registration. The NewUserRegistrazione from
 * the "user" extra fills the form. The ctrSi and crtNo panels set decisioneSuLoyalty. The confirm
 * button checks the form (only for ctrSi), copies it into utente and calls StartRegistrazione.
 * That posts a body built from utente, and handleResponse hides the spinner on both outcomes. It
 * opens the thank-you screen with the decision only when Method.handleResponse returns true.
 * utente and decisioneSuLoyalty are the state shared by the click handlers and the network
 * callback.
 */
package com.evdedex.md.app.Activity.Registrazione;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.evdedex.md.R;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.NewUserRegistrazione;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.Method;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.utility.Engine;

import java.util.Calendar;
import java.util.Map;

public class Registrazione_Activity_Loyalty extends AppCompatActivity {
    TextView btConfermaLoyalty,proseguiConLoyalty,Privacy,BtConfermaPrivacy,TestoNuovaPrivacy;
    CheckBox loyalty_check_1,loyalty_check_2,loyalty_check_3;
    ImageView back,codiceChecked,si_checked,no_checked,btServizioClienti;
    ConstraintLayout crtNo, ctrSi, ctrNoVisual, ctrSiVisual;
    TextView btTerminiECondizioni,valuetxtDataNascita,valueGender,InputPrefisso;
    Calendar calendarSelezionato;
    EditText InputNumeroTelefonico,InputCodiceFiscale;
    /**
     * This initial object is replaced in onCreate by the one from the intent, or by a new one when
     * no "user" extra is present.
     */
    NewUserRegistrazione utente = new NewUserRegistrazione();
    ConstraintLayout ctrGender,InputDataNascita,ctrNuovePolicy,Prefisso,Spinner;
    // -1 nessuna scelta, 0 aderisce alla loyalty, 1 non aderisce
    int decisioneSuLoyalty = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registrazione_loyalty);

        // ✅ RECUPERA L'OGGETTO UTENTE DALL'INTENT
        utente = (NewUserRegistrazione) getIntent().getSerializableExtra("user");
        // A new empty user keeps the prefill getters and later setters working on an object even
        // when the extra is missing.
        if (utente == null) {
            utente = new NewUserRegistrazione(); // Fallback
        }

        back = findViewById(R.id.imageView49);
        ctrSi = findViewById(R.id.ctr_desidero);
        crtNo = findViewById(R.id.ctr_non_desidero);
        InputDataNascita = findViewById(R.id.data_nascita);
        ctrGender = findViewById(R.id.ctrGender);
        valueGender = findViewById(R.id.textView4);
        valuetxtDataNascita = findViewById(R.id.value_data_nascita);
        InputCodiceFiscale = findViewById(R.id.input_codice);
        Prefisso = findViewById(R.id.prefix);
        InputPrefisso = findViewById(R.id.input_prefix);
        InputNumeroTelefonico = findViewById(R.id.input_numero);
        btConfermaLoyalty = findViewById(R.id.textView165);
        Spinner = findViewById(R.id.spinner);
        codiceChecked = findViewById(R.id.imageView135);
        loyalty_check_1 = findViewById(R.id.checkBox3);
        loyalty_check_2 = findViewById(R.id.checkBox_2);
        loyalty_check_3 = findViewById(R.id.checkBox_3);
        proseguiConLoyalty = findViewById(R.id.textView166);
        Privacy = findViewById(R.id.textView169);
        ctrNuovePolicy = findViewById(R.id.ctrNuovePolicy);
        BtConfermaPrivacy = findViewById(R.id.textView188);
        TestoNuovaPrivacy = findViewById(R.id.textView187);
        btServizioClienti = findViewById(R.id.imageView157);
        btTerminiECondizioni = findViewById(R.id.textView171);

        // Precompila
        InputPrefisso.setText(utente.getPrefisso().isEmpty() ? "+39" : utente.getPrefisso());
        // Phone, gender and birth date are shown as stored in utente; the prefix line above falls
        // back to "+39" when the stored prefix is empty.
        InputNumeroTelefonico.setText(utente.getNumeroDiTelefono());
        valueGender.setText(utente.getGenere());
        valuetxtDataNascita.setText(utente.getDataNascita());
        // Html.fromHtml turns the markup inside the string resource into styled text, so tags in
        // the resource are rendered rather than shown literally.
        proseguiConLoyalty.setText(Html.fromHtml(Engine.getContext().getResources().getString(R.string.prosegui_con_loyalty)));


        // The chosen prefix only goes into InputPrefisso here; it is not copied into utente by any
        // code in this class.
        Prefisso.setOnClickListener(v -> {
            Alert.AlertPrefissoTelefonico(Registrazione_Activity_Loyalty.this, "Seleziona il prefisso", new Alert.VolleyCallback() {
                @Override
                public void onSuccess(String prefixSelectedValue) {
                    InputPrefisso.setText(prefixSelectedValue);
                }

                @Override
                public void onError(String message) {
                    Log.e("Dialog", "Errore: " + message);
                }
            });
        });

        si_checked = findViewById(R.id.imageView130);
        no_checked = findViewById(R.id.imageView1301);
        ctrSiVisual = findViewById(R.id.ctr_si);
        ctrNoVisual = findViewById(R.id.ctr_no);

        // Choosing ctrSi sets the decision to 0, which later makes the confirm button run
        // validation and copy the loyalty fields into utente.
        ctrSi.setOnClickListener(v -> {
            decisioneSuLoyalty = 0;
            ctrSi.setBackground(getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_checked));
            crtNo.setBackground(getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_unchecked));
            si_checked.setVisibility(View.VISIBLE);
            ctrSiVisual.setVisibility(View.VISIBLE);
            no_checked.setVisibility(View.GONE);
            ctrNoVisual.setVisibility(View.GONE);
        });

        // Choosing crtNo sets the decision to 1 and clears the codice fiscale, the gender and the
        // three loyalty flags. Any values from an earlier ctrSi choice therefore do not reach the
        // registration body.
        crtNo.setOnClickListener(v -> {
            decisioneSuLoyalty = 1;
            utente.setCodiceFiscale("");
            utente.setGenere("");
            utente.setCheckBox4Loyalty(false);
            utente.setCheckBox5Loyalty(false);
            utente.setCheckBox6Loyalty(false);
            crtNo.setBackground(getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_checked));
            ctrSi.setBackground(getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_unchecked));
            no_checked.setVisibility(View.VISIBLE);
            ctrNoVisual.setVisibility(View.VISIBLE);
            ctrSiVisual.setVisibility(View.GONE);
            si_checked.setVisibility(View.GONE);
        });

        back.setOnClickListener(v ->{
            Registrazione_Activity_Loyalty.this.onBackPressed();
        });

        calendarSelezionato = Calendar.getInstance();

        // On error the dialog's error string itself is written into the gender field, the same as
        // a result would be.
        ctrGender.setOnClickListener(v -> {
            Alert.AlertSceltaSessoPersonalizzato(Registrazione_Activity_Loyalty.this, new Alert.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    valueGender.setText(result);
                }

                @Override
                public void onError(String error) {
                    valueGender.setText(error);
                }
            });
        });

        // The picker allows dates from 100 years before now up to the current moment, so future
        // birth dates and dates over a century old can't be picked.
        InputDataNascita.setOnClickListener(v -> {
            Calendar oggi = Calendar.getInstance();
            Calendar centoAnniFa = Calendar.getInstance();
            centoAnniFa.add(Calendar.YEAR, -100);
            Method.mostraDatePicker(
                    Registrazione_Activity_Loyalty.this,
                    oggi,
                    valuetxtDataNascita,
                    centoAnniFa.getTimeInMillis(),
                    System.currentTimeMillis()
            );
        });

        // The tick next to the codice fiscale is updated on every keystroke: it shows while
        // Method.validate accepts the current text and hides otherwise.
        InputCodiceFiscale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (Method.validate(charSequence.toString(),null)) {
                    codiceChecked.setVisibility(View.VISIBLE);
                } else {
                    codiceChecked.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        // Taps do nothing while decisioneSuLoyalty is still -1, so a choice between ctrSi and
        // crtNo is required before anything is sent.
        btConfermaLoyalty.setOnClickListener(v -> {
            if (decisioneSuLoyalty != -1) {
                // msg stays null for decision 1, so the crtNo path skips validation and goes
                // straight to registration.
                Error msg = null;
                if (decisioneSuLoyalty == 0) {
                    msg = Method.validazione(valueGender, utente, valuetxtDataNascita, InputCodiceFiscale, loyalty_check_1, loyalty_check_2);
                }

                // A non-null msg holds the validation failure; its message is shown in a dialog
                // and nothing is sent.
                if (msg == null) {
                    if (decisioneSuLoyalty == 0) {
                        utente.setGenere(valueGender.getText().toString());
                        utente.setDataNascita(valuetxtDataNascita.getText().toString());
                        utente.setCodiceFiscale(InputCodiceFiscale.getText().toString());
                        utente.setCheckBox4Loyalty(loyalty_check_1.isChecked());
                        utente.setCheckBox5Loyalty(loyalty_check_2.isChecked());
                        utente.setCheckBox6Loyalty(loyalty_check_3.isChecked());
                    }

                    // The button is disabled for 800 ms to absorb a quick double tap that would
                    // post the registration twice. It is re-enabled after that delay whether or
                    // not the request has finished.
                    v.setEnabled(false);
                    StartRegistrazione();
                    v.postDelayed(() -> v.setEnabled(true), 800);

                } else {
                    Alert.AlertComunicazione(Registrazione_Activity_Loyalty.this, "Attenzione", msg.getMessage(), "Riprova");
                }
            }
        });

        // Link esterni
        btTerminiECondizioni.setOnClickListener(v -> {
            // Opens the loyalty terms page through Engine.startExnernalLink.
            Engine.startExnernalLink(Registrazione_Activity_Loyalty.this, "https://www.retailer.example/termini_e_condizioni_loyalty.html");
        });

        // Opens the loyalty privacy notice through Engine.startExnernalLink.
        Privacy.setOnClickListener(v -> {
            Engine.startExnernalLink(Registrazione_Activity_Loyalty.this, "https://www.retailer.example/informativa_loyalty.html");
        });

        // Confirming only hides the policy panel; no state is recorded.
        BtConfermaPrivacy.setOnClickListener(v -> {
            ctrNuovePolicy.setVisibility(View.GONE);
        });

        // Opens the customer service page with an ACTION_VIEW intent, which Android hands to an
        // app that can show the URL.
        btServizioClienti.setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.retailer.example/servizio-clienti/"));
            startActivity(browserIntent);
        });

        // With decor fitting off, the layout draws under the system bars. The listener below then
        // pads the container so content clears them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.container), (v, windowInsets) -> {
            Insets navigationBars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
            Insets statusBars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());

            // Top padding becomes the status bar height and bottom padding the navigation bar
            // height, while left and right padding keep their current values.
            v.setPadding(v.getPaddingLeft(), statusBars.top, v.getPaddingRight(), navigationBars.bottom);

            return windowInsets;
        });
    }

    /**
     * Sends the registration for both decisions; it is only reached from the confirm button after
     * validation passes or is skipped.
     */
    public void StartRegistrazione() {
        Log.d("Button", "StartRegistrazione");

        Spinner.setVisibility(View.VISIBLE);
        // The phone number is read from the field at send time, so edits made after the prefill
        // are included for both decisions.
        utente.setNumeroDiTelefono(InputNumeroTelefonico.getText().toString());
        Map<String, Object> body = ParametriBodyApi.getBodyForRegistrazione(utente);

        // Success and error both go to handleResponse, with the flag telling Method.handleResponse
        // which case it is.
        CallManager.MethodPostJsonCustomBodyHeader(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                handleResponse(result, true);
            }

            @Override
            public void onError(String error) {
                handleResponse(error, false);
            }
        }, Engine.getContext(), body, ParametriBodyApi.getParametriHeadersNoToken(), Engine.postUrlRegistrazione());
    }

    /**
     * Runs when the registration request ends, hiding the spinner shown by StartRegistrazione
     * whatever the outcome.
     */
    private void handleResponse(String result, boolean isSuccess) {

        Spinner.setVisibility(View.GONE);

        // The thank-you screen opens only when Method.handleResponse returns true; otherwise the
        // user stays on this form.
        if (Method.handleResponse(this, result, isSuccess)) {
            goToThankYouScreen();
        }
    }

    private void goToThankYouScreen() {
        Intent intent = new Intent(Registrazione_Activity_Loyalty.this, Registrazione_Activity_Thankyou.class);
        // Passes 0 or 1 so the thank-you screen can choose its text; -1 can't reach here because
        // confirm ignores taps until a choice is made.
        intent.putExtra("decisione", decisioneSuLoyalty);
        startActivity(intent);
    }
}
