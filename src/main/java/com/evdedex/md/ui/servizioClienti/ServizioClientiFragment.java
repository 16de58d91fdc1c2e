/*
 * Shows the customer service screen, where each of two tappable areas opens the in-app web
 * fragment on its own help page and a back image returns to the previous screen. The page address
 * travels to the web fragment as a string under the key "url_web", handed to the host activity's
 * navigation controller.
 */
package com.evdedex.md.ui.servizioClienti;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.R;

public class ServizioClientiFragment extends Fragment {

    View view;
    ConstraintLayout assistenzaMd;
    ConstraintLayout assistenzaMdWeb;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.into_servizio_clienti, container, false);

        assistenzaMd=view.findViewById(R.id.assistenza_md);
        assistenzaMdWeb=view.findViewById(R.id.assistenza_mdweb);

        // The back image delegates to the activity's back handling, so it behaves exactly like the
        // system back button.
        view.findViewById(R.id.imageView80).setOnClickListener(view -> {
            getActivity().onBackPressed();
        });

        // The cast requires the host activity to be HomePage_Actiity; any other host throws
        // ClassCastException on tap.
        assistenzaMd.setOnClickListener(view -> {
            Bundle bundle=new Bundle();
            bundle.putString("url_web","https://www.company.example/faq-app/");
            ((HomePage_Actiity) getActivity()).getNavController().navigate(R.id.webFragment,bundle);
        });

        // Same navigation as above, differing only in the page address placed in the bundle.
        assistenzaMdWeb.setOnClickListener(view -> {
            Bundle bundle=new Bundle();
            bundle.putString("url_web","https://www.webstore.example/faq");
            ((HomePage_Actiity) getActivity()).getNavController().navigate(R.id.webFragment,bundle);
        });


        return view;
    }
}
