/*
 * Edits the logged-in user's extra profile details (address fields, household counts, pet choice
 * and contact preferences) and sends them to the user profile endpoint. onCreateView wires the
 * counters, the yes/no pet choice, the pet tiles and the confirm button, then initLayout fills the
 * views from Costanti.staticBeans.userLoggato and replays clicks so the pet state matches the
 * stored profile. The pet listeners share decisioneAnimali and animaleSelezionato.
 * updateProfileInfoAggiuntive passes those two fields and the binding to ParametriBodyApi to build
 * the request body. Saving only goes ahead when checkBox6 is ticked; otherwise a consent alert is
 * shown instead.
 */
package com.evdedex.md.app.ui.profilo.modificaProfilo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evdedex.md.app.ui.home.HomeFragment;
import com.evdedex.md.databinding.LayoutAltreProfiloBinding;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AltreInformazioniProfiloFragment extends Fragment {
    /**
     * Holds the inflated views. It is set in onCreateView and read by every listener, initLayout
     * and updateProfileInfoAggiuntive, so none of them can run before inflation.
     */
    LayoutAltreProfiloBinding binding;
    /**
     * Set to 1 by ctrSi and to 0 by ctrNo or when the stored profile has no pets. The pet tile
     * listeners act only while it is 1.
     */
    int decisioneAnimali;
    /**
     * ctrCane sets 1, ctrGatto sets 2 and ctrAltro sets 0, and ctrNo also resets it to 0. So 0
     * alone doesn't separate "other pet" from "no pets", and it is sent together with
     * decisioneAnimali.
     */
    int animaleSelezionato =0;
    boolean animaliNoClicked=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
         binding = LayoutAltreProfiloBinding.inflate(inflater, container, false);
        ((HomePage_Activity)getActivity()).showNavView(false);

        //componenti famiglia
        addReduceNumber(binding.icoReduceFamily,binding.valueFamily,binding.icoAddFamily);
        addReduceNumber(binding.icoReduceBaby,binding.valueBaby,binding.icoAddBaby);

        binding.icoBack.setOnClickListener(v-> {getActivity().onBackPressed();});

        // Marks ctrSi checked and ctrNo unchecked and swaps their tick icons. Any pet tile chosen
        // earlier is kept as it was.
        binding.ctrSi.setOnClickListener(v-> {
            decisioneAnimali =1;
            binding.ctrSi.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_checked));
            binding.ctrNo.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_unchecked));
            binding.imageViewsi.setVisibility(View.VISIBLE);
            binding.imageView1301no.setVisibility(View.GONE);

        });
        // Choosing ctrNo also clears the pet tiles: their backgrounds go unchecked, their icons
        // are hidden and animaleSelezionato returns to 0.
        binding.ctrNo.setOnClickListener(v-> {
            decisioneAnimali =0;
            binding.ctrNo.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_checked));
            binding.ctrSi.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_unchecked));
            binding.imageViewsi.setVisibility(View.GONE);
            binding.imageView1301no.setVisibility(View.VISIBLE);
            animaliNoClicked=true;
             animaleSelezionato =0;

            binding.ctrAltro.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_unchecked));
            binding.ctrGatto.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_unchecked));
            binding.ctrCane.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_unchecked));
            binding.imageViewCane.setVisibility(View.GONE);
            binding.imgGatto.setVisibility(View.GONE);
            binding.imgAltro.setVisibility(View.GONE);

        });

        binding.ctrCane.setOnClickListener(v-> {
            // The pet tiles respond only when "Sì" is the current choice.
            if (decisioneAnimali==1) {
                animaleSelezionato = 1;
                binding.ctrCane.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_checked));
                binding.ctrGatto.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_unchecked));
                binding.ctrAltro.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_unchecked));
                binding.imageViewCane.setVisibility(View.VISIBLE);
                binding.imgGatto.setVisibility(View.GONE);
                binding.imgAltro.setVisibility(View.GONE);
            }
        });


        binding.ctrGatto.setOnClickListener(v-> {
            if (decisioneAnimali==1) {
                 animaleSelezionato =2;
                binding.ctrGatto.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_checked));
                binding.ctrCane.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_unchecked));
                binding.ctrAltro.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_unchecked));
                binding.imageViewCane.setVisibility(View.GONE);
                binding.imgGatto.setVisibility(View.VISIBLE);
                binding.imgAltro.setVisibility(View.GONE);
            }
        });

        // ctrAltro stores 0, the same value ctrNo leaves, so only decisioneAnimali tells the two
        // apart in the request.
        binding.ctrAltro.setOnClickListener(v-> {
            if (decisioneAnimali==1) {
                 animaleSelezionato =0;
                binding.ctrAltro.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_checked));
                binding.ctrGatto.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_unchecked));
                binding.ctrCane.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_border_iscrizione_loyalty_unchecked));
                binding.imageViewCane.setVisibility(View.GONE);
                binding.imgGatto.setVisibility(View.GONE);
                binding.imgAltro.setVisibility(View.VISIBLE);
            }
        });

        binding.btConferma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No request is sent without the consent checkbox. The alert's success callback
                // opens HomeFragment and drops the edits, and its error callback does nothing.
                if(binding.checkBox6.isChecked()) {
                    updateProfileInfoAggiuntive();
                }else{

                    Alert.AlertConsensoAltreInfo(getActivity(), new Alert.VolleyCallback() {
                        @Override
                        public void onSuccess(String value) {
                            Engine.startFragment(getActivity(),new HomeFragment(),null);
                        }

                        @Override
                        public void onError(String value) {

                        }
                    }) ;


                 }
            }
        });


        // Runs after every listener is attached, because initLayout fires them through
        // performClick.
        initLayout();

        return binding.getRoot();
    }

    /*  INIT LAYOUT */
    public void initLayout(){
        // The fields are refilled from the shared logged-in user bean each time the view is
        // created, so edits that were not sent are overwritten.
        binding.inputIndirizzo.setText(Costanti.staticBeans.userLoggato.getIndirizzo());
        binding.inputComune.setText(Costanti.staticBeans.userLoggato.getComune());
        binding.inputProvincia.setText(Costanti.staticBeans.userLoggato.getProvincia());
        binding.inputCap.setText(Costanti.staticBeans.userLoggato.getCap());
        binding.inputNazione.setText(Costanti.staticBeans.userLoggato.getNazione());
        binding.inputNazionalita.setText(Costanti.staticBeans.userLoggato.getNazionalita());
        binding.valueFamily.setText(Costanti.staticBeans.userLoggato.getNumeroComponentiNucleoFamiliare());
        binding.valueBaby.setText(Costanti.staticBeans.userLoggato.getNumeroComponentiNucleoFamiliareBambini());

        // Replays the stored pet choice through the click listeners, so backgrounds, icons and
        // fields are set by the same code as a tap. ctrSi is clicked first because the tile
        // listeners ignore clicks unless decisioneAnimali is 1. For example, a stored
        // getAnimaliDomestici() of 2 gives decisioneAnimali 1, animaleSelezionato 2 and a checked
        // ctrGatto tile.
        if(Costanti.staticBeans.userLoggato.getPresenzaAnimaliDomestici() == true){
            binding.ctrSi.performClick();
            if(Costanti.staticBeans.userLoggato.getAnimaliDomestici() == 1)
                binding.ctrCane.performClick();

            if(Costanti.staticBeans.userLoggato.getAnimaliDomestici() == 2)
                binding.ctrGatto.performClick();

            if(Costanti.staticBeans.userLoggato.getAnimaliDomestici() == 0)
                binding.ctrAltro.performClick();

        }else
            decisioneAnimali =0;

        // The switches and the consent checkbox mirror the stored preferences. checkBox6 then
        // decides on confirm whether the update is sent at all.
        binding.swEmail.setChecked(Costanti.staticBeans.userLoggato.getPreferenzaContattoEmail());
        binding.SMS.setChecked(Costanti.staticBeans.userLoggato.getPreferenzaContattoSms());
        binding.Whatsapp.setChecked(Costanti.staticBeans.userLoggato.getPreferenzaContattoWhatsapp());
        binding.Notifiche.setChecked(Costanti.staticBeans.userLoggato.getPreferenzaContattoPush());
        binding.checkBox6.setChecked(Costanti.staticBeans.userLoggato.getConsensoMarketingProfilazioneLoyaltyJnext());
        binding.valueBaby.setText(Costanti.staticBeans.userLoggato.getNumeroComponentiNucleoFamiliareBambini());
    }
    //Azioni per numero componenti nucleo familiare
    public void addReduceNumber(ImageView btnReduce, TextView value, ImageView btnAdd){
        // The counter text is either "-" (no value) or a non-negative integer. Reduce leaves "-"
        // and 0 unchanged and otherwise subtracts one, so "2" becomes "1", and the counter never
        // drops below 0.
        btnReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String numero = value.getText().toString();
                if(!numero.equals("-")){
                    if(Integer.parseInt(numero)>0) {
                        value.setText((Integer.parseInt(numero) - 1)+"");
                    }
                }

            }
        });

        // Add turns "-" into "1" and otherwise adds one, so "3" becomes "4"; there is no upper
        // limit.
        btnAdd.setOnClickListener(v-> {
            String numero = value.getText().toString();
            if(!numero.equals("-")) {
                value.setText((Integer.parseInt(numero) +1)+"");
            }else{
                value.setText("1");
            }
        });
    }


    public void updateProfileInfoAggiuntive(){
        ((HomePage_Activity)getActivity()).showSpinner(true);
        // The body is built from the views and the two pet fields as they stand at the moment of
        // confirming.
        Map<String, Object> bodyform = ParametriBodyApi.getBodyForUpdateProfiloAltreInformazioni(binding,decisioneAnimali,  animaleSelezionato);

        // Sends a PUT with the JSON body and the shared headers to the profile URL for the
        // logged-in customer's id. Both callbacks first hide the spinner shown above.
        CallManager.MethodPutJsonCustomBodyHeader(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String value) {
                ((HomePage_Activity)getActivity()).showSpinner(false);

                // The server response goes to Method.handleLoginResponse before the success alert
                // is shown, and closing that alert navigates back.
                Method.handleLoginResponse(null,value,true);
                Alert.AlertComunicazione(getActivity(),"","Aggiornamento avvenuto con successo", "Chiudi", new Alert.VolleyCallback() {
                    @Override
                    public void onSuccess(String value) {
                        getActivity().onBackPressed();
                    }
                }) ;
            }

            @Override
            public void onError(String result) {
                ((HomePage_Activity)getActivity()).showSpinner(false);
                // esito stays null only when parsing fails, and that path returns before esito is
                // read.
                Esito esito = null;
                try {
                    // The error body is expected to be JSON. If it can't be parsed, a generic
                    // error popup is shown.
                    esito = new Esito(new JSONObject(result));
                } catch (JSONException e) {
                    Alert.PopUP_Errore(getActivity(), "Aggiornamento non riuscito");
                    return;
                }
                // Only an Esito marked KO shows its own message. Any other parsed outcome just
                // hides the spinner and shows no popup.
                if(esito.getEsito().equals(EnumEsito.KO)) {
                    Alert.PopUP_Errore(getActivity(), esito.getMessaggio());
                }
            }
        }, Engine.getContext(), bodyform, ParametriBodyApi.getParametriHeaders(), Engine.getUrlUserProfile(Costanti.staticBeans.userLoggato.getIdcustomer()));
    }

}
