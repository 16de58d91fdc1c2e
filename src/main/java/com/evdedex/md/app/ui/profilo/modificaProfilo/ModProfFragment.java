/*
 * Profile-editing screen. onCreateView binds the views and, if Costanti.staticBeans holds a
 * logged-in user, initLayout fills the fields from that user and attaches every click and text
 * handler. The confirm button sends the edited values to the user's profile endpoint. Removing the
 * loyalty card chains a DELETE, a token refresh and a user reload before opening the home screen.
 * A password change retries itself after a token refresh whenever the server answers with
 * PARAMS.RefreshToken. The shared userLoggato object is read throughout, and each network call
 * casts the host to HomePage_Activity to toggle its spinner, so the fragment must be hosted by
 * that activity.
 */
package com.evdedex.md.app.ui.profilo.modificaProfilo;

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
import com.evdedex.md.app.Manager.SharedApi;
import com.evdedex.md.app.ui.home.HomeFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.evdedex.md.utility.PARAMS;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ModProfFragment extends Fragment {
    /**
     * checkCodiceFiscale is an icon that is shown only while the fiscal-code text passes
     * Method.validate.
     */
    ImageView btBack, checkCodiceFiscale;
    TextView codiceTessera, intestatarioTessera, cambioPassword,
            valueGenere, valueDataNascita, valuePrefisso, btConferma, cancellaLoyalty, labelAltreInfo,
            consultaLaPrivacy,solaLabelApp,labelprogrammaFedelta,TestoNuovaPrivacy;
EditText edtNome,edtCognome,edtEmail,edtCodiceFiscale,edtNumeroDiTelefono;
    ConstraintLayout Gender, DataNascita, Prefisso, CompletaProfilo, AltreInfo, ctrLoyaltyCard,ctrNuovePolicy;
    CheckBox checkConsensoDati, chekConsensoMarketing, checkConsensoMarketingLoyalty;

     TextView BtConfermaPrivacy,btInformaticaPrivacyLoyalty;
    View divider;


    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.activity_modifica, container, false);

        ((HomePage_Activity) getActivity()).showNavView(false);


        btBack = root.findViewById(R.id.imageView145);
        edtNome = root.findViewById(R.id.input_indirizzo);
        edtCognome = root.findViewById(R.id.input_cognome);
        edtEmail = root.findViewById(R.id.input_email);
        edtCodiceFiscale = root.findViewById(R.id.input_codice);
        checkCodiceFiscale = root.findViewById(R.id.imageView135);
        edtNumeroDiTelefono = root.findViewById(R.id.input_numero);
        valueGenere = root.findViewById(R.id.textView4);
        valueDataNascita = root.findViewById(R.id.value_data_nascita);
        valuePrefisso = root.findViewById(R.id.input_prefix);
        cambioPassword = root.findViewById(R.id.textView91);


        intestatarioTessera = root.findViewById(R.id.textView193);
        codiceTessera = root.findViewById(R.id.textView1932);

        Gender = root.findViewById(R.id.ctrGender);
        DataNascita = root.findViewById(R.id.data_nascita);
        Prefisso = root.findViewById(R.id.prefix);
        CompletaProfilo = root.findViewById(R.id.ctr_completaProfilo);

        labelAltreInfo = root.findViewById(R.id.textView131);

        AltreInfo = root.findViewById(R.id.ctrAltreInfo);
        ctrLoyaltyCard = root.findViewById(R.id.ctrLoyaltyCard);

        cancellaLoyalty = root.findViewById(R.id.textView194);
        checkConsensoDati = root.findViewById(R.id.checkBox2);
        chekConsensoMarketing = root.findViewById(R.id.checkBox4);
        divider = root.findViewById(R.id.view19);
        checkConsensoMarketingLoyalty = root.findViewById(R.id.checkBox5);
        btConferma = root.findViewById(R.id.textView202);
        consultaLaPrivacy = root.findViewById(R.id.textView222);

        solaLabelApp= root.findViewById(R.id.textView200);
        labelprogrammaFedelta= root.findViewById(R.id.textView201);

        TestoNuovaPrivacy= root.findViewById(R.id.textView187);
        ctrNuovePolicy = root.findViewById(R.id.ctrNuovePolicy);
        BtConfermaPrivacy = root.findViewById(R.id.textView188);
        btInformaticaPrivacyLoyalty = root.findViewById(R.id.textView223);









        // Back simply delegates to the activity's back handling, so unsaved edits are discarded.
        btBack.setOnClickListener(v -> getActivity().onBackPressed());

        // initLayout dereferences userLoggato on almost every line, so it only runs when a user is
        // present. With no user the fields stay empty and no handlers are attached, including the
        // confirm button.
        if (Costanti.staticBeans.userLoggato != null) {
            initLayout();
        }
        return root;
    }

    /**
     * Requires userLoggato to be non-null and every view field to have been bound by onCreateView.
     * It copies the user into the widgets first and then installs the listeners that edit those
     * widgets.
     */
    public void initLayout() {

        edtNome.setText(Costanti.staticBeans.userLoggato.getNome());
        edtCognome.setText(Costanti.staticBeans.userLoggato.getCognome());
        edtEmail.setText(Costanti.staticBeans.userLoggato.getEmail());
        // The email is shown but not editable, and upddateProfile does not send it back.
        edtEmail.setEnabled(false);
        edtCodiceFiscale.setText(Costanti.staticBeans.userLoggato.getCodiceFiscale());
        edtNumeroDiTelefono.setText(Costanti.staticBeans.userLoggato.getTelefonoCellulare());
        // getPrefisso must be non-null because isEmpty is called on it. An empty prefix is
        // displayed as "+39", which is then what upddateProfile sends.
        valuePrefisso.setText(Costanti.staticBeans.userLoggato.getPrefisso().isEmpty() ? "+39" : Costanti.staticBeans.userLoggato.getPrefisso());
        edtNumeroDiTelefono.setText(Costanti.staticBeans.userLoggato.getTelefonoCellulare());

        valueGenere.setText(Costanti.staticBeans.userLoggato.reverseGenereType());

        // The stored date uses yyyy-MM-dd and is shown as dd/MM/yyyy, for example 1990-05-21
        // becomes 21/05/1990. upddateProfile applies the reverse conversion before sending.
        valueDataNascita.setText(Method.convertiData(Costanti.staticBeans.userLoggato.getDataNascita(), "yyyy-MM-dd", "dd/MM/yyyy"));


        // The card holder label is first name and last name joined by one space, taken from the
        // stored user rather than from the edit fields.
        intestatarioTessera.setText(Costanti.staticBeans.userLoggato.getNome() + " " + Costanti.staticBeans.userLoggato.getCognome());
        codiceTessera.setText(Costanti.staticBeans.userLoggato.getLoyaltyCardNumber());

        // These three checkboxes mirror the user's three consent flags. upddateProfile sends them
        // back in the same order, so the pairing between each box and each flag must stay aligned
        // in both places.
        checkConsensoDati.setChecked(Costanti.staticBeans.userLoggato.getConsensoMarketingNewsletter());
        chekConsensoMarketing.setChecked(Costanti.staticBeans.userLoggato.getConsensoMarketingProfilazioneApp());
        checkConsensoMarketingLoyalty.setChecked(Costanti.staticBeans.userLoggato.getConsensoMarketingProfilazioneLoyaltyJnext());


        DataNascita.setOnClickListener(view -> {

            Calendar today = Calendar.getInstance();

            // The selectable range runs from exactly 100 years before now up to the current
            // instant, so future birth dates cannot be picked. The picker writes its choice
            // straight into valueDataNascita.
            Calendar minDateCal = Calendar.getInstance();
            minDateCal.add(Calendar.YEAR, -100);
            Method.mostraDatePicker(Engine.getContext(), today, valueDataNascita,  minDateCal.getTimeInMillis(),System.currentTimeMillis());


        });


        Prefisso.setOnClickListener(view -> {

            // A chosen prefix replaces the displayed one. A dialog error is only logged, which
            // leaves the prefix unchanged.
            Alert.AlertPrefissoTelefonico(getActivity(), "Seleziona il prefisso", new Alert.VolleyCallback() {
                @Override
                public void onSuccess(String result) {

                    valuePrefisso.setText(result);
                }

                @Override
                public void onError(String result) {
                    Log.e("Dialog", "Errore: " + result);
                }
            });

        });

        Gender.setOnClickListener(view -> {

            // Both branches write the returned string into the gender label. getGenereType later
            // maps any text other than "Maschio" or "Femmina" to 0.
            Alert.AlertSceltaSessoPersonalizzato(getActivity(), new Alert.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    valueGenere.setText(result);
                }

                @Override
                public void onError(String result) {
                    valueGenere.setText(result);
                }
            });


        });

        edtCodiceFiscale.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s,
                                      int start, int before,
                                      int count) {


                // Validation runs on every keystroke. GONE rather than INVISIBLE also removes the
                // icon's space from the layout while the code is invalid.
                if (Method.validate(s.toString(), null)) {
                    checkCodiceFiscale.setVisibility(View.VISIBLE);

                } else {
                    checkCodiceFiscale.setVisibility(View.GONE);
                }


            }


        });

        // Users without loyalty see no loyalty card, loyalty consent or loyalty privacy link, only
        // the app privacy link. Loyalty users get the opposite set, so exactly one of the two
        // privacy links is visible.
        if (Costanti.staticBeans.userLoggato.notHaveLoyalty()) {

            AltreInfo.setVisibility(View.GONE);
            ctrLoyaltyCard.setVisibility(View.GONE);

            divider.setVisibility(View.GONE);
            solaLabelApp.setVisibility(View.GONE);
            labelprogrammaFedelta.setVisibility(View.GONE);
            checkConsensoMarketingLoyalty.setVisibility(View.GONE);
            btInformaticaPrivacyLoyalty.setVisibility(View.GONE);
            consultaLaPrivacy.setVisibility(View.VISIBLE);



        } else {
            btInformaticaPrivacyLoyalty.setVisibility(View.VISIBLE);
            AltreInfo.setVisibility(View.VISIBLE);
            ctrLoyaltyCard.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
consultaLaPrivacy.setVisibility(View.GONE);

            // The label text and the completion banner depend on whether the stored user still
            // lacks some profile fields.
            if (Costanti.staticBeans.userLoggato.notHaveAllFields()) {
                labelAltreInfo.setText("Conosciamoci meglio");
                CompletaProfilo.setVisibility(View.VISIBLE);
            } else {
                CompletaProfilo.setVisibility(View.GONE);
                labelAltreInfo.setText("Altre informazioni");

            }


        }



        btConferma.setOnClickListener(view -> {

            upddateProfile();

        });

        // Extra profile details are edited in AltreInformazioniProfiloFragment rather than on this
        // screen.
        AltreInfo.setOnClickListener(view -> {

            Engine.startFragment(getActivity(), new AltreInformazioniProfiloFragment(), null);
        });

        // The loyalty card is removed only when the confirmation dialog reports success. Its error
        // branch does nothing.
        cancellaLoyalty.setOnClickListener(view -> Alert.AlertDisiscrizioneLoyalty(getActivity(), new Alert.VolleyCallback() {
            @Override
            public void onSuccess(String result) {


                deleteLoyalty();

            }

            @Override
            public void onError(String result) {

            }
        }));
        btInformaticaPrivacyLoyalty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the loyalty privacy notice through Engine.startExnernalLink, outside this
                // fragment.
                Engine.startExnernalLink(getActivity(), "https://www.retailer.example/informativa_loyalty.html");


            }
        });
        consultaLaPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the app privacy notice, the link shown to users without loyalty.
                Engine.startExnernalLink(getActivity(), "https://www.retailer.example/informativa_app_webstore.html");


            }
        });
        BtConfermaPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the new-policy banner on screen. No request is made and nothing is
                // stored.
                ctrNuovePolicy.setVisibility(View.GONE);


            }
        });


        cambioPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Alert.AlertCambioPassword(getActivity(), new Alert.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {

                        // result holds the old and the new password separated by "-|-"
                        String[] parti = result.split("-\\|-");

                        // The dialog result must split into exactly two parts, for example
                        // "old-|-new" gives ["old","new"]. Any other count, such as a password
                        // that itself contains the separator, sends nothing and shows no message.
                        if (parti.length == 2) {
                            String vecchiaPassword = parti[0];
                            String nuovaPassword = parti[1];

                            aggiornaPassword(vecchiaPassword, nuovaPassword);
                        }

                    }

                    @Override
                    public void onError(String result) {

                    }
                });


            }
        });

    }

    /**
     * Maps the gender label to the code sent to the server. "Maschio" gives 1 and "Femmina" gives
     * 2. Null, empty or any other text, including a label in another language, gives 0.
     */
    public int getGenereType(String genere) {

        int res = 0;
        if (genere == null || genere.isEmpty()) {
            res = 0;
        } else if (genere.equals("Maschio")) {
            res = 1;
        } else if (genere.equals("Femmina")) {
            res = 2;
        }
        return res;

    }

    /**
     * Shows the spinner, builds the request body from the current widget values and PUTs it to the
     * URL for the user's idcustomer. Both callbacks hide the spinner. On success the response goes
     * to Method.handleLoginResponse, and then a success alert is shown.
     */
    public void upddateProfile() {
        ((HomePage_Activity) getActivity()).showSpinner(true);


        // The birth date is converted back from dd/MM/yyyy to yyyy-MM-dd, and gender is sent as
        // the getGenereType code. Prefix and number travel as separate values.
        Map<String, Object> params = ParametriBodyApi.getBodyForUpdateProfilo(edtNome.getText().toString(), edtCognome.getText().toString(), getGenereType(valueGenere.getText().toString()),
                valuePrefisso.getText().toString(), edtNumeroDiTelefono.getText().toString(), edtCodiceFiscale.getText().toString(), Method.convertiData(valueDataNascita.getText().toString(), "dd/MM/yyyy", "yyyy-MM-dd"), checkConsensoDati.isChecked(), chekConsensoMarketing.isChecked(), checkConsensoMarketingLoyalty.isChecked());


        CallManager.MethodPutJsonCustomBodyHeader(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {

                ((HomePage_Activity) getActivity()).showSpinner(false);

                Method.handleLoginResponse(null, result, true);

                Alert.AlertComunicazione(getActivity(), "Aggiornamento avvenuto con successo", "Chiudi");

            }

            @Override
            public void onError(String result) {
                ((HomePage_Activity) getActivity()).showSpinner(false);

                Method.checkErrorMessage(getActivity(), result);
            }
        }, Engine.getContext(), params, ParametriBodyApi.getParametriHeaders(), Engine.getUrlUserProfile(Costanti.staticBeans.userLoggato.getIdcustomer()));

    }

    public void deleteLoyalty() {


        ((HomePage_Activity) getActivity()).showSpinner(true);

        // The DELETE is sent with an empty body. The target is identified only by
        // Engine.setDeleteLoyalty and the headers.
        HashMap<String, Object> body = new HashMap<>();

        CallManager.MethodDeleteJsonCustomBodyHeader(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {

                ((HomePage_Activity) getActivity()).showSpinner(false);
                // The spinner is hidden before the refresh chain starts, so the token refresh and
                // user reload that follow run without it.
                Method.handleResponse(getActivity(), result, false);
                // The access token argument is empty here, unlike refreshMainToken, which passes
                // PARAMS.accessToken. A failed refresh is ignored, so the screen stays open
                // without reloading the user.
                SharedApi.refreshToken(getActivity(), "", Costanti.staticBeans.refreshToken, new BaseActivity.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        refreshUtente();
                    }

                    @Override
                    public void onError(String result) {

                    }
                });


            }

            @Override
            public void onError(String result) {
                ((HomePage_Activity) getActivity()).showSpinner(false);
                Method.checkErrorMessage(getActivity(), result);

            }
        }, Engine.getContext(), body, ParametriBodyApi.getParametriHeaders(), Engine.setDeleteLoyalty());
    }
    /**
     * Reloads the user by idcustomer and then opens HomeFragment. An error ends the chain
     * silently, leaving this screen visible.
     */
    private void refreshUtente() {

        SharedApi.getUser(getActivity(), Costanti.staticBeans.userLoggato.getIdcustomer(), new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {


                Engine.startFragment(getActivity(), new HomeFragment(), null);
            }

            @Override
            public void onError(String result) {

            }
        });

    }

    /**
     * Shows the spinner and PUTs the old and new password to the change-password endpoint. On
     * success the spinner is hidden and the response goes to Method.handleResponse.
     */
    public void aggiornaPassword(String vecchiaPassword, String nuovaPassword) {


        ((HomePage_Activity) getActivity()).showSpinner(true);

        Map<String, Object> params = ParametriBodyApi.getBodyForAggiornaPassword(vecchiaPassword, nuovaPassword);

        CallManager.MethodPutJsonCustomBodyHeader(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                ((HomePage_Activity) getActivity()).showSpinner(false);
                Method.handleResponse(getActivity(), result, false);
            }

            @Override
            public void onError(String result) {
                // A PARAMS.RefreshToken reply keeps the spinner on and calls refreshMainToken.
                // After a successful refresh it calls this method again with the same passwords,
                // and this repeats for as long as the server keeps giving that reply.
                if (result.equals(PARAMS.RefreshToken)) {

                    refreshMainToken(vecchiaPassword, nuovaPassword);

                } else {
                    ((HomePage_Activity) getActivity()).showSpinner(false);

                    Method.handleResponse(getActivity(), result, false);
                }


            }
        }, Engine.getContext(), params, ParametriBodyApi.getParametriHeaders(), Engine.setCambioPassword());
    }

    /**
     * Refreshes the access token and then repeats aggiornaPassword with the arguments it was
     * given. This is how a change rejected for an expired token gets retried.
     */
    private void refreshMainToken(String vecchiaPassword, String nuovaPassword) {
        SharedApi.refreshToken(getActivity(), PARAMS.accessToken, Costanti.staticBeans.refreshToken, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                aggiornaPassword(vecchiaPassword, nuovaPassword);
            }

            // A refresh failure only hides the spinner. The password stays unchanged and no
            // message is shown.
            @Override
            public void onError(String result) {

                ((HomePage_Activity) getActivity()).showSpinner(false);
            }
        });
    }
}
