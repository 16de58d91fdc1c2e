/*
 * Shows the Goodify tutorial layout with the bottom navigation hidden, and closes through the
 * activity's back handling when the close icon is tapped. The host must be HomePage_Activity for
 * the cast to succeed.
 */
package com.evdedex.md.app.ui.goodify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.utility.Engine;

public class tutorialGoodifyFragment extends Fragment {

    View view;
    ImageView Close;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = Engine.getLayoutInflater().inflate(R.layout.layout_tutorial_goodify, null);
        ((HomePage_Activity) getActivity()).showNavView(false);

        Close = (ImageView) view.findViewById(R.id.imageView66);
        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        return view;
    }

}
