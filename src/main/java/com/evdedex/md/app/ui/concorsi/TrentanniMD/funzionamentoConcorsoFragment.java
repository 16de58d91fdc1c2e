/*
 * Shows the contest's how-it-works page, with a button that opens the rules page and one that
 * opens the FAQ page in WebFragment, and a close icon that goes back.
 */
package com.evdedex.md.app.ui.concorsi.TrentanniMD;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.ui.html.WebFragment;
import com.evdedex.md.utility.Engine;

public class funzionamentoConcorsoFragment extends Fragment {

    View root;

    ImageView txtChiudi;
    TextView btRegolamento,btFAQ;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.item_funzionamento_concorso,container,false);
        ((HomePage_Activity)getActivity()).showNavView(false);
        Engine.changeColorStatusBar(getActivity(),R.color.cl_blu);

        txtChiudi = root.findViewById(R.id.imageView92);
        btRegolamento = root.findViewById(R.id.textView141);
        btFAQ = root.findViewById(R.id.textView155);

        // Both buttons put their fixed page address under "url_web", the same key the other
        // contest screens use to open WebFragment.
        btRegolamento.setOnClickListener(click ->{

            Bundle bundle = new Bundle();
            bundle.putString("url_web","https://contest.example/regolamento.php");
            Engine.startFragment(getActivity(),new WebFragment(),bundle);
        });

        btFAQ.setOnClickListener(click ->{

            Bundle bundle = new Bundle();
            bundle.putString("url_web","https://contest.example/faq.php");
            Engine.startFragment(getActivity(),new WebFragment(),bundle);
        });

        txtChiudi.setOnClickListener(click ->{
            getActivity().onBackPressed();
        });

        return root;
    }

    /**
     * The status bar colour is applied again on every resume, not only at creation. This restores
     * it when coming back from a screen that set another colour.
     */
    @Override
    public void onResume() {
        super.onResume();
        Engine.changeColorStatusBar(getActivity(),R.color.cl_blu);
    }
}
