/*
 * Shows the "other" menu: a list whose entries come from AltroViewModel, plus the app version
 * text. Taps on entries come back through AdapterListener.sendFragmentToOpen. Based on login state
 * and the item's flags, that method opens the target, asks the user to log in, routes to the
 * loyalty pages, or opens the device unlock screen. The navigation bar is shown again in onResume.
 */
package com.evdedex.md.app.ui.altro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Adapter.AdapterListener;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.Beans.itemAltro;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.ui.Loyalty.LoyaltyIntroFragment;
import com.evdedex.md.app.ui.SbloccoDispositivo.sbloccoDispositivoFragment;
import com.evdedex.md.app.ui.bottomsheetLogin.LoginDialog;
import com.evdedex.md.app.ui.html.WebJakalaFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class AltroFragment extends Fragment implements AdapterListener {

    private AltroViewModel altroViewModel;
    private RecyclerView recyclerView;
    private RecycleAdapter recycleAdapter;

    private TextView versione;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the model to this fragment, so the list is built once
        // and kept across configuration changes.
        altroViewModel = ViewModelProviders.of(this).get(AltroViewModel.class);
        View root = inflater.inflate(R.layout.fragment_altro, container, false);

        recyclerView = root.findViewById(R.id.recycle);
        versione = root.findViewById(R.id.textView92);

        versione.setText(Engine.getVersion());
        recyclerView.setLayoutManager(new LinearLayoutManager(Engine.getContext()));
        recyclerView.setHasFixedSize(true);

        // The view lifecycle owner removes the observer when the view is destroyed. The LiveData
        // already holds a value, so onChanged runs as soon as the view starts.
        altroViewModel.getArrayListElement().observe(getViewLifecycleOwner(), new Observer<ArrayList<itemAltro>>() {
            @Override
            public void onChanged(@Nullable ArrayList<itemAltro> ArrayListElementAltro) {
                // Each new list builds a new adapter, passing this fragment as the listener that
                // receives item taps.
                recycleAdapter = new RecycleAdapter(ArrayListElementAltro, getActivity(), getFragmentManager(), null, "", "", false, AltroFragment.this);
                recyclerView.setAdapter(recycleAdapter);
            }
        });

        return root;
    }

    /**
     * sbloccoDispositivoFragment hides the nav view when it opens, so showing it here restores it
     * on return.
     */
    public void onResume() {
        super.onResume();
        ((HomePage_Activity) getActivity()).showNavView(true);
    }


    @Override
    public void sendFragmentToOpen(boolean showVolantino, Fragment fragment, boolean isNeedLogin, boolean isJakala, String url) {

        if (!isNeedLogin) {

            openFragment(fragment, url);
        } else {

            if (Costanti.staticBeans.userLoggato == null) {
                showLoginDialog(fragment, url);
            } else {

                if (isJakala) {
                    handleLoyaltyAccess(url);
                } else {
                    if (showVolantino) {
                        openFragment(fragment, url);
                    } else {
                        // This branch ignores both the given fragment and its url.
                        Engine.startFragment(getActivity(), new sbloccoDispositivoFragment(), null);
                    }
                }
            }
        }
    }

    /**
     * The url argument is not used; the web address comes from
     * Engine.generateUrlForJakalaNoRedirect().
     */
    private void handleLoyaltyAccess(String url) {
        if (Costanti.staticBeans.userLoggato.notHaveLoyalty()) {
            Engine.startFragment(getActivity(), new LoyaltyIntroFragment(), null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("url_web", Engine.generateUrlForJakalaNoRedirect());
            Engine.startFragment(getActivity(), new WebJakalaFragment(), bundle);
        }
    }

    private void openFragment(Fragment fragment, String url) {
        Bundle bundle = new Bundle();
        // The same fixed keys go to every target opened this way. Whatever the entry,
        // showVolantino is false and the title is "Punti vendita", and url_web may be an empty
        // string.
        bundle.putBoolean("showVolantino", false);
        bundle.putBoolean("choicePV", false);
        bundle.putString("Titolo", "Punti vendita");
        bundle.putString("url_web", url);
        Engine.startFragment(getActivity(), fragment, bundle);
    }

    private void showLoginDialog(Fragment fragment, String url) {
        // The requested fragment and url are not used here, so this code does not open the target
        // after login.
        Alert.AlertComunicazione(getActivity(), "Login necessario", "Opzione disponibile solo per utenti registrati", "Accedi",
                new Alert.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        LoginDialog modalBottomSheet = LoginDialog.newInstance();
                        modalBottomSheet.setStyle(BottomSheetDialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialog);
                        modalBottomSheet.show(getActivity().getSupportFragmentManager(), "LoginDialog");
                        modalBottomSheet.setOnDismissListener(di -> {});
                    }

                    // Declining the prompt does nothing.
                    @Override
                    public void onError(String result) {}
                });
    }
}
