/*
 * Landing screen of the loyalty program: a single button whose label and action depend on the
 * logged-in user held in the shared static beans. With no user it opens the login bottom sheet and
 * returns to the home fragment once the sheet closes. With a user whose loyalty request is pending
 * it shows a notice, then refreshes the token, reloads the user and goes home. Otherwise it opens
 * the registration form. The bottom navigation stays visible on this screen.
 */
package com.evdedex.md.app.ui.Loyalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.Method;
import com.evdedex.md.app.Manager.SharedApi;
import com.evdedex.md.app.ui.bottomsheetLogin.LoginDialog;
import com.evdedex.md.app.ui.home.HomeFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

public class LoyaltyIntroFragment extends Fragment {

    View view;
    TextView btScopriDiPiu;
    ImageView btBack;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        view = Engine.getLayoutInflater().inflate(R.layout.layout_fragment_into_loyalty, container, false);
        btScopriDiPiu = view.findViewById(R.id.textView186);

        // The label is chosen only once, when the view is inflated. The click handler reads the
        // user again on each tap, so the action follows the current login state even if the label
        // is out of date.
        if(Costanti.staticBeans.userLoggato == null) {
            btScopriDiPiu.setText("Accedi");
        } else {
            btScopriDiPiu.setText("Iscriviti subito");
        }

        ((HomePage_Activity)getActivity()).showNavView(true);


        btScopriDiPiu.setOnClickListener(view -> {
            if(Costanti.staticBeans.userLoggato == null) {
                LoginDialog bottomSheetDialogFragment = LoginDialog.newInstance();

                bottomSheetDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialog);
                bottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(), "LoginDialog");
                // The listener does not check whether the login worked. Closing the sheet in any
                // way lands on the home fragment.
                bottomSheetDialogFragment.setOnDismissListener(interfaccia -> {

                    Engine.startFragment(getActivity(), new HomeFragment(), null);

                });
            } else {
                // A pending request blocks a second registration. Closing the notice starts three
                // async steps: token refresh, user reload, then navigation home. Each step starts
                // only from the previous one's success callback.
                if (Costanti.staticBeans.userLoggato.loyaltyPending()) {
                    Alert.AlertComunicazione(getActivity(), "Iscrizione programma fedeltà","La tua richiesta è stata presa in carico. Attendi l'email di conferma", "Chiudi", new Alert.VolleyCallback() {
                        @Override
                        public void onSuccess(String result) {

                            SharedApi.refreshToken(getActivity(),"", Costanti.staticBeans.refreshToken, new BaseActivity.VolleyCallback() {
                                @Override
                                public void onSuccess(String result) {
                                    Method.refreshUserAndRedirect(getActivity(), new BaseActivity.VolleyCallback() {
                                        @Override
                                        public void onSuccess(String result) {
                                            Engine.startFragment(getActivity(), new HomeFragment(), null);
                                        }
                                    });
                                }

                            });


                        }
                    });
                } else {


                    // The user is logged in and has no pending request, so the registration form
                    // opens.
                    Engine.startFragment(getActivity(), new RegistrazioneLoyaltyFragment(), null);

                }
            }
        });

        return view;
    }

}
