/*
 * Shows an account-deletion screen that greets the logged-in user by name, collects an optional
 * free-text reason and, on confirmation, sends a DELETE request carrying that reason to the
 * user-profile URL built from the customer's id. The request callbacks hide the activity's spinner
 * and pass the server reply to Method.handleResponse, and only the success path then logs the user
 * out. The host activity is cast to HomePage_Activity in several places, so the fragment must be
 * shown inside that activity.
 */
package com.evdedex.md.app.ui.profilo;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.Method;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.databinding.LayoutEliminaAccountBinding;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.HashMap;

public class DeleteProfiloFragment extends Fragment {

    LayoutEliminaAccountBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = LayoutEliminaAccountBinding.inflate(inflater, container, false);

        binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        ((HomePage_Activity)getActivity()).showNavView(false);

        // The greeting is HTML with bold tags and <br> breaks, rendered by Html.fromHtml below;
        // with no logged-in user the name part is empty and only the surrounding bold tags and
        // spaces remain.
        String testo ="Gentile <b> "+(Costanti.staticBeans.userLoggato!=null ? Costanti.staticBeans.userLoggato.getNome()+" "+Costanti.staticBeans.userLoggato.getCognome() : "")+ " </b>, " +
                " cliccando su" +
                "<br><b>“Elimina il mio account”</b> tutti i tuoi dati<br>personali e i dettagli dell’account verranno<br>eliminati in modo permanente." +
                "<br><br>Inoltre, se sei iscritto al programma fedeltà<br>Buona Spesa Card, perderai l'accesso ai<br>vantaggi previsti.";
        binding.label.setText(Html.fromHtml(testo));
        binding.btEliminaAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                deleteAccount();


            }
        });

        return binding.getRoot();
    }


    /**
     * With a logged-in user this sends the deletion request; otherwise, if a guest user exists, it
     * only sets the guest's preferred store to "-1" and makes no request; with neither, nothing
     * happens.
     */
    public void deleteAccount(){
        if (Costanti.staticBeans.userLoggato!=null) {
            ((HomePage_Activity)getActivity()).showSpinner(true);

            HashMap<String, Object> info = new HashMap<>();
            // The reason is sent as typed, so an empty text field yields an empty "motivazione"
            // value rather than a missing key.
            info.put("motivazione",  binding.editTextTextMultiLine.getText().toString());

            BaseActivity.VolleyCallback callback = new BaseActivity.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    // The response can arrive after the fragment has been detached; logout still
                    // runs, with a null argument, but no view or spinner is touched.
                    if (getActivity() == null) {
                        Method.doLogout(null);
                        return;
                    }
                    ((HomePage_Activity)getActivity()).showSpinner(false);
                    Method.handleResponse(getActivity(), result,false);
                    Method.doLogout(getActivity());
                }

                @Override
                public void onError(String result) {
                    // On error the user stays logged in: the spinner is hidden and the reply goes
                    // to Method.handleResponse, with no logout.
                    if (getActivity() == null) return;
                    ((HomePage_Activity)getActivity()).showSpinner(false);
                    Method.handleResponse(getActivity(), result,false);
                }
            };

            CallManager.MethodDeleteJsonCustomBodyHeader(callback, Engine.getContext(), info, ParametriBodyApi.getParametriHeaders(), Engine.getUrlUserProfile(Costanti.staticBeans.userLoggato.getIdcustomer()));

        } else if (Costanti.staticBeans.userOspite!=null){
            Costanti.staticBeans.userOspite.setPv_Preferito("-1");
        }

    }
}
