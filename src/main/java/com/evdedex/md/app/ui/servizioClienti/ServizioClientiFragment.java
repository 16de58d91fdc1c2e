/*
 * Customer-service screen with three help entries. Two entries open a WebFragment: one uses a
 * literal address and one uses Costanti.RestApiUrl.urlAssistenzaMdWeb. The loyalty entry branches
 * on the session user held in Costanti.staticBeans. Every destination opens through
 * Engine.startFragment, with a Bundle whose "url_web" key carries the page address, or with no
 * arguments.
 */
package com.evdedex.md.app.ui.servizioClienti;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.evdedex.md.R;
import com.evdedex.md.app.ui.Loyalty.LoyaltyIntroFragment;
import com.evdedex.md.app.ui.bottomsheetLogin.LoginDialog;
import com.evdedex.md.app.ui.home.HomeFragment;
import com.evdedex.md.app.ui.html.WebFragment;
import com.evdedex.md.app.ui.html.WebJakalaFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

public class ServizioClientiFragment extends Fragment {

    View view;
    ConstraintLayout assistenzaMd;
    ConstraintLayout assistenzaMdWeb;
    ConstraintLayout assistenzaLoyalty;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.into_servizio_clienti, container, false);

        assistenzaMd = view.findViewById(R.id.assistenza_md);
        assistenzaMdWeb = view.findViewById(R.id.assistenza_mdweb);
        assistenzaLoyalty = view.findViewById(R.id.assistenza_loyalty);


        // The back arrow hands off to the host activity's back handling rather than removing a
        // specific fragment.
        view.findViewById(R.id.imageView80).setOnClickListener(view -> getActivity().onBackPressed());

        assistenzaMd.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url_web", "https://www.supermarket.example/faq/");
            Engine.startFragment(getActivity(), new WebFragment(), bundle);
        });

        assistenzaMdWeb.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url_web", Costanti.RestApiUrl.urlAssistenzaMdWeb);
            Engine.startFragment(getActivity(), new WebFragment(), bundle);
        });

        assistenzaLoyalty.setOnClickListener(view -> {

            // With no logged-in user, the login bottom sheet is shown instead. With one, users
            // without loyalty get the intro screen and members get the contact page whose address
            // Engine.generateUrlForJakalaContatti builds.
            if (Costanti.staticBeans.userLoggato != null) {

                if (Costanti.staticBeans.userLoggato.notHaveLoyalty()) {


                    Engine.startFragment(getActivity(), new LoyaltyIntroFragment(), null);

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url_web", Engine.generateUrlForJakalaContatti());
                    Engine.startFragment(getActivity(), new WebJakalaFragment(), bundle);
                }
            } else {
                LoginDialog d = LoginDialog.newInstance();
                d.setStyle(LoginDialog.STYLE_NO_TITLE,
                        R.style.BottomSheetDialog);
                d.show(getActivity().getSupportFragmentManager(), "LoginDialog");
                // However the login sheet is dismissed, the listener then opens HomeFragment
                // instead of returning to this screen.
                d.setOnDismissListener((di) -> {
                    Engine.startFragment(getActivity(), new HomeFragment(), null);
                });
            }


        });


        return view;
    }

}
