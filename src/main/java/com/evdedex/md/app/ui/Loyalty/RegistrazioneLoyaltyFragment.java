/*
 * Loyalty registration form. It is prefilled from the logged-in user. The user chooses whether to
 * join, and picks the phone prefix, gender and birth date through dialogs, while the tax code is
 * checked as it is typed. On confirm, the fields and consent boxes are validated, then sent as a
 * PUT to the user's profile URL. On success the response is stored and the thank-you screen opens.
 * The join choice in decisioneSuLoyalty decides whether the tax code and consents are sent or
 * replaced by blanks. The bottom navigation is hidden here.
 */
package com.evdedex.md.app.ui.Loyalty;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.Method;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.Calendar;
import java.util.Map;

public class RegistrazioneLoyaltyFragment extends Fragment {

    TextView valuetxtDataNascita,valueGender, InputPrefisso, BtConfermaPrivacy, TestoNuovaPrivacy, btConferma, Privacy, btTerminiCondizioni;
    ConstraintLayout ctrSi, crtNo, InputDataNascita, ctrGender, Spinner, Prefisso, ctrNuovePolicy;
    CheckBox loyalty_check_1, loyalty_check_2, loyalty_check_3;
    ImageView back, si_checked, no_checked, codiceChecked, btServizioClienti;
    LinearLayout lnScelta;
    EditText InputCodiceFiscale, InputNumeroTelefonico;
    View view;
    ConstraintLayout ctrSiVisual, ctrNoVisual;
    Calendar calendarSelezionato;
    /**
     * -1 means no choice yet, 0 means join and 1 means decline. The forced click on the join
     * option sets it to 0 before the user can touch the form.
     */
    int decisioneSuLoyalty = -1;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        view = inflater.inflate(R.layout.activity_registrazione_loyalty, container, false);

        ((HomePage_Activity)getActivity()).showNavView(false);


        back = view.findViewById(R.id.imageView49);
        ctrSi = view.findViewById(R.id.ctr_desidero);
        crtNo = view.findViewById(R.id.ctr_non_desidero);
        InputDataNascita = view.findViewById(R.id.data_nascita);
        ctrGender = view.findViewById(R.id.ctrGender);

        valueGender = view.findViewById(R.id.textView4);
        valuetxtDataNascita = view.findViewById(R.id.value_data_nascita);

        InputCodiceFiscale = view.findViewById(R.id.input_codice);
        Prefisso = view.findViewById(R.id.prefix);
        InputPrefisso = view.findViewById(R.id.input_prefix);
        InputNumeroTelefonico = view.findViewById(R.id.input_numero);

        lnScelta = view.findViewById(R.id.linearLayout3);

        btConferma = view.findViewById(R.id.textView165);
        Spinner = view.findViewById(R.id.spinner);
        codiceChecked = view.findViewById(R.id.imageView135);

        loyalty_check_1 = view.findViewById(R.id.checkBox3);
        loyalty_check_2 = view.findViewById(R.id.checkBox_2);
        loyalty_check_3 = view.findViewById(R.id.checkBox_3);

        Privacy = view.findViewById(R.id.textView169);

        ctrNuovePolicy = view.findViewById(R.id.ctrNuovePolicy);
        BtConfermaPrivacy = view.findViewById(R.id.textView188);
        TestoNuovaPrivacy = view.findViewById(R.id.textView187);

        btServizioClienti = view.findViewById(R.id.imageView157);
        btTerminiCondizioni = view.findViewById(R.id.textView171);


        // Prefill happens only when a user is logged in. An empty stored prefix is shown as "+39".
        // The gender code is turned into its label, and the birth date is turned into display
        // format.
        if(Costanti.staticBeans.userLoggato != null) {
            InputPrefisso.setText(Costanti.staticBeans.userLoggato.getPrefisso().isEmpty() ? "+39" : Costanti.staticBeans.userLoggato.getPrefisso());
            InputNumeroTelefonico.setText(Costanti.staticBeans.userLoggato.getTelefonoCellulare());
            valueGender.setText(reverseGenereType(Costanti.staticBeans.userLoggato.getGenere()));
            valuetxtDataNascita.setText(popolaCampoDataNascita());
            InputCodiceFiscale.setText(Costanti.staticBeans.userLoggato.getCodiceFiscale());
        }





        // The prefix chosen in the dialog is written as returned into the prefix text, which is
        // sent unchanged at submit.
        Prefisso.setOnClickListener(view -> {
            Alert.AlertPrefissoTelefonico(getActivity(), "Seleziona il prefisso", new Alert.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    InputPrefisso.setText(result);
                }

                @Override
                public void onError(String result) {
                    Log.e("Dialog", "Errore: " + result);

                }
            });
        });


        si_checked = view.findViewById(R.id.imageView130);
        no_checked = view.findViewById(R.id.imageView1301);
        lnScelta.setVisibility(View.GONE);
        ctrSiVisual = view.findViewById(R.id.ctr_si);
        ctrNoVisual = view.findViewById(R.id.ctr_no);

        // Join option: it records 0, gets the checked border and shows its own panel, while the
        // decline option's marker and panel are hidden. The decline handler below mirrors this
        // with the value 1.
        ctrSi.setOnClickListener(view -> {
           decisioneSuLoyalty = 0;
            ctrSi.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_checked));
            crtNo.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_unchecked));

            si_checked.setVisibility(View.VISIBLE);
            ctrSiVisual.setVisibility(View.VISIBLE);

            no_checked.setVisibility(View.GONE);
            ctrNoVisual.setVisibility(View.GONE);
        });

        crtNo.setOnClickListener(view -> {
           decisioneSuLoyalty = 1;
            crtNo.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_checked));
            ctrSi.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_unchecked));

            no_checked.setVisibility(View.VISIBLE);
            ctrNoVisual.setVisibility(View.VISIBLE);

            ctrSiVisual.setVisibility(View.GONE);
            si_checked.setVisibility(View.GONE);
        });
        // Selects join by default, so the first render matches decisioneSuLoyalty = 0.
        ctrSi.performClick();


        back.setOnClickListener(view -> getActivity().onBackPressed());


        calendarSelezionato = Calendar.getInstance();


        // The dialog writes its label straight into the gender text. At submit, getGenereType maps
        // that text back to a code, so any label other than the two it knows is sent as 0.
        ctrGender.setOnClickListener(view -> {

            Alert.AlertSceltaSessoPersonalizzato(getActivity(), new Alert.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    valueGender.setText(result);

                }

                @Override
                public void onError(String result) {
                }

            });


        });

        // The picker opens on today. It allows dates from exactly 100 years ago up to now, and
        // writes the result into the birth date text. StartRegistrazione parses that text with the
        // dd/MM/yyyy pattern.
        InputDataNascita.setOnClickListener(view -> {

            Calendar calendar = Calendar.getInstance();  // Data attuale
// Imposta la data minima a 100 anni fa
            Calendar calendarMinDate = Calendar.getInstance();
            calendarMinDate.add(Calendar.YEAR, -100); // Torna indietro di 100 anni

// Seleziona il giorno minimo (oggi meno 100 anni)
            long minDate = calendarMinDate.getTimeInMillis();
            long maxDate = System.currentTimeMillis();

            Method.mostraDatePicker(Engine.getContext(), calendar, valuetxtDataNascita, minDate, maxDate);

        });

        InputCodiceFiscale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The check icon is updated on each keystroke and is only visual. Submitting
                // relies on the separate form validation in the confirm handler.
                boolean response = Method.validate(s.toString(), null);
                codiceChecked.setVisibility(response ? View.VISIBLE : View.GONE);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btTerminiCondizioni.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Engine.startExnernalLink(getActivity(), "https://www.retailer.example/termini_e_condizioni_loyalty.html");

            }
        });

        Privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Engine.startExnernalLink(getActivity(), "https://www.retailer.example/informativa_loyalty.html");
            }
        });
        // Hides the new-policy panel.
        BtConfermaPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ctrNuovePolicy.setVisibility(View.GONE);
            }
        });


        btConferma.setOnClickListener(view -> {

            // validazione returns null when the form is valid, or an Error whose message is shown
            // in the alert. Only the first two consent boxes are passed to it, so the third is not
            // part of this check.
            Error errorform = Method.validazione(valueGender, valuetxtDataNascita, InputCodiceFiscale, loyalty_check_1, loyalty_check_2);
            if(errorform == null) {

                StartRegistrazione();

            } else {
                Alert.AlertComunicazione(getActivity(), "Attenzione",errorform.getMessage(), "Riprova");

            }


        });


        // Opens customer service through a plain ACTION_VIEW browser intent, while the other links
        // go through Engine.startExnernalLink.
        btServizioClienti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url = "https://www.retailer.example/servizio-clienti/";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                startActivity(browserIntent);
            }
        });



        return view;

    }

    /**
     * Converts the stored yyyy-MM-dd date to dd/MM/yyyy for display, e.g. "1990-05-14" becomes
     * "14/05/1990". It is called only when a user is logged in.
     */
    public String popolaCampoDataNascita() {

        return Method.convertiData(Costanti.staticBeans.userLoggato.getDataNascita(), "yyyy-MM-dd", "dd/MM/yyyy");

    }

    /**
     * Turns the gender label into the code sent to the server: "Maschio" gives 1 and "Femmina"
     * gives 2. Null, empty or any other text gives 0. It is the inverse of reverseGenereType.
     */
    public int getGenereType(String genere ) {

        int typeGenere = 0;

        if(genere != null && !genere.isEmpty()) {
            if (genere.equals("Maschio")) {
                typeGenere = 1;
            } else if (genere.equals("Femmina")) {
                typeGenere = 2;
            }
        }


        return typeGenere;
    }

    /**
     * Shows the spinner and builds the request body. When the user declines (decisioneSuLoyalty
     * 1), the tax code is sent as "" and all three consents as false, whatever is on screen. The
     * birth date goes back from dd/MM/yyyy to yyyy-MM-dd, e.g. "14/05/1990" becomes "1990-05-14".
     */
    public void StartRegistrazione() {

        ((HomePage_Activity)getActivity()).showSpinner(true);

        Map<String, Object> bodyparams = ParametriBodyApi.getBodyForRegistrazioneLoyalty(
                getGenereType(valueGender.getText().toString()),
                InputPrefisso.getText().toString(),
                InputNumeroTelefonico.getText().toString(),
                decisioneSuLoyalty == 0 ? InputCodiceFiscale.getText().toString() : "",
                Method.convertiData(valuetxtDataNascita.getText().toString(), "dd/MM/yyyy", "yyyy-MM-dd"),
                decisioneSuLoyalty == 0 ? loyalty_check_1.isChecked() : false,
                decisioneSuLoyalty == 0 ?  loyalty_check_2.isChecked() : false,
                decisioneSuLoyalty == 0 ? loyalty_check_3.isChecked() : false
        );

        // PUT to the profile URL of the current customer id. Both callbacks hide the spinner only
        // when the fragment is still attached to an activity.
        CallManager.MethodPutJsonCustomBodyHeader(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // A user who left the form before the reply still gets the new data stored.
                if (getActivity() == null) {
                    Method.handleLoginResponse(null, result, true);
                    return;
                }
                ((HomePage_Activity)getActivity()).showSpinner(false);

                    // The response is stored before the thank-you screen opens, so that screen
                    // sees the updated user.
                    Method.handleLoginResponse(null, result, true);
                    Engine.startFragment(getActivity(), new RegistrazioneLoyaltyThankyouFragment(), null);



            }

            @Override
            public void onError(String result) {
                // A reply that arrives after the fragment was detached is dropped. Otherwise the
                // error text is passed to checkErrorMessage for display.
                if (getActivity() == null) return;
                ((HomePage_Activity)getActivity()).showSpinner(false);
                Method.checkErrorMessage(getActivity(), result);
            }
        }, Engine.getContext(), bodyparams, ParametriBodyApi.getParametriHeaders(), Engine.getUrlUserProfile(Costanti.staticBeans.userLoggato.getIdcustomer()));

    }


    /**
     * Maps the gender code to its label: 1 gives "Maschio" and 2 gives "Femmina". 0 and any other
     * value, e.g. 5, give "Preferisco non rispondere", which getGenereType maps back to 0.
     */
    public String reverseGenereType(int genere ) {

        String typeGenere = "Preferisco non rispondere";

        if(genere == 0) {
            typeGenere = "Preferisco non rispondere";
        } else if(genere == 1) {
            typeGenere = "Maschio";
        } else if(genere == 2) {
            typeGenere = "Femmina";
        } else {
            typeGenere = "Preferisco non rispondere";
        }


        return typeGenere;
    }


}
