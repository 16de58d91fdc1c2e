/*
 * Confirmation screen shown after a successful loyalty registration, with the bottom navigation
 * hidden. Its button refreshes the session token, reloads the user, and only then returns to the
 * home fragment, so the home screen sees the updated loyalty state. Both error callbacks are
 * empty, so a failure at either step leaves the user on this screen.
 */
package com.evdedex.md.app.ui.Loyalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Manager.Method;
import com.evdedex.md.app.Manager.SharedApi;
import com.evdedex.md.app.ui.home.HomeFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

public class RegistrazioneLoyaltyThankyouFragment extends Fragment {


    View view;
    TextView btScopriDiPiu;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        view = Engine.getLayoutInflater().inflate(R.layout.fragment_registrazione_thankyou, container, false);
        ((HomePage_Activity)getActivity()).showNavView(false);
        btScopriDiPiu = view.findViewById(R.id.textView176);

        btScopriDiPiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The user reload starts only from the token refresh's success callback, and
                // navigation home only from the reload's success callback.
                SharedApi.refreshToken(getActivity(),"", Costanti.staticBeans.refreshToken, new BaseActivity.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        Method.refreshUserAndRedirect(getActivity(), new BaseActivity.VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                Engine.startFragment(getActivity(), new HomeFragment(), null);
                            }

                            @Override
                            public void onError(String result) {
                            }
                        });
                    }

                    @Override
                    public void onError(String result) {
                    }

                });



            }
        });


        return view;
    }
}
