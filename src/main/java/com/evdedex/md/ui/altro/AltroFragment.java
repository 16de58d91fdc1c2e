/*
 * Shows the "other" menu screen: a list of destinations plus the app version string, with taps
 * routed to the navigation controller. The list comes from the ViewModel's LiveData, and each time
 * it emits, a new adapter is built with this fragment as its listener. Of the listener methods,
 * only sendFragmentToOpen does anything. Destinations that need a registered user open only when
 * one is logged in. Otherwise an alert offers the login sheet, and navigation happens after that
 * sheet closes with a successful login.
 */
package com.evdedex.md.ui.altro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Adapter.AdapterListener;
import com.evdedex.md.Adapter.RecycleAdapter;
import com.evdedex.md.Beans.itemFilterFiltroCategoria;
import com.evdedex.md.Beans.itemGiftCardUtente;
import com.evdedex.md.Beans.itemListaSpesa;
import com.evdedex.md.Beans.itemProdotto;
import com.evdedex.md.Beans.itemPuntoVendita;
import com.evdedex.md.Beans.itemPushNotification;
import com.evdedex.md.Beans.newItemCategoriaPresta;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;
import com.evdedex.md.ui.bottomsheetLogin.LoginDialog;

public class AltroFragment extends Fragment implements AdapterListener {

    Bundle savedInstanceState;
    private AltroViewModel altroViewModel;
    TextView Versione;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    RecycleAdapter RecycleAdapter;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Scoping the ViewModel to this fragment keeps the list across view re-creation, so its
        // constructor builds the list once per fragment scope.
        altroViewModel = ViewModelProviders.of(this).get(AltroViewModel.class);
        View root = inflater.inflate(R.layout.fragment_altro, container, false);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycle);
        Versione = root.findViewById(R.id.textView92);
        layoutManager = new LinearLayoutManager(com.evdedex.md.Manager.Engine.getContext());
        this.savedInstanceState=savedInstanceState;
        Versione.setText(com.evdedex.md.Manager.Engine.getVersion());

        recyclerView.setLayoutManager(layoutManager);

        // Lets RecyclerView skip re-measuring itself when items change, since the list is only
        // ever replaced as a whole.
        recyclerView.setHasFixedSize(true);

        // Observing with the view lifecycle removes the observer when the view is destroyed. When
        // the view is re-created, the current list is delivered again and a fresh adapter is
        // attached.
        altroViewModel.getArrayListElement().observe(getViewLifecycleOwner(), itemsArray -> {
            // Passing this as the listener is what routes item taps back to sendFragmentToOpen;
            // the other arguments are fixed values.
            RecycleAdapter = new RecycleAdapter(itemsArray,getActivity(),getFragmentManager(),null,"", "",false,this);
            recyclerView.setAdapter(RecycleAdapter);
        });

        return root;
    }

    /**
     * This and the other empty callbacks exist only to satisfy AdapterListener; taps of those
     * kinds have no effect on this screen.
     */
    @Override
    public void onGiftCardSelected(itemGiftCardUtente item) {

    }

    @Override
    public void onListaSelected(itemListaSpesa item) {

    }

    @Override
    public void onListaSelected(itemPushNotification item) {

    }

    @Override
    public void onListaSelected(newItemCategoriaPresta item) {

    }

    /**
     * Picks one of three paths: open directly, open because a user is logged in, or ask for login
     * first and open only if it succeeds. Every path casts the host to HomePage_Actiity, so this
     * fragment must live in that activity.
     */
    @Override
    public void sendFragmentToOpen(int idFragment, boolean isNeedAccessRegistered) {
        if (isNeedAccessRegistered){
            // A non-null static userLoggato is the only login test; LoginDialog sets it after a
            // successful response.
            if(Costanti.staticBeans.userLoggato!=null){
                // All three paths build the same bundle, so every destination receives the same
                // keys and values, whatever idFragment is.
                Bundle config = new Bundle();
                config.putBoolean("showVolantino", false);
                config.putBoolean("choicePV", false);
                config.putString("Titolo", "Punti vendita");
                config.putString("url_web", "https://travel.example");
                ((HomePage_Actiity) getActivity()).getNavController().navigate(idFragment, config);
            }else {
                // Only the alert's success callback opens the login sheet; its error callback
                // leaves the user on this screen with nothing opened.
                Alert.AlertComunicazione(getActivity(), "Login necessario", "Opzione disponibile solo per utenti registrati", "Accedi", new Alert.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        final LoginDialog loginDialog = LoginDialog.newInstance();
                        loginDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialog);
                        loginDialog.show(getActivity().getSupportFragmentManager(), "LoginDialog");
                        // The listener can be attached after show() because LoginDialog reads it
                        // only at dismissal. Closing the sheet via the register or password links
                        // also fires it, but isLoggato() is then false, so nothing opens.
                        loginDialog.setOnDismissListener(dialog -> {
                            if (loginDialog.isLoggato()){
                                Bundle config = new Bundle();
                                config.putBoolean("showVolantino", false);
                                config.putBoolean("choicePV", false);
                                config.putString("Titolo", "Punti vendita");
                                config.putString("url_web", "https://travel.example");
                                ((HomePage_Actiity) getActivity()).getNavController().navigate(idFragment, config);
                            }
                        });
                    }

                    @Override
                    public void onError(String result) {


                    }
                });
            }
        }else{
            // Destinations that don't need registration skip every login check.
            Bundle config = new Bundle();
            config.putBoolean("showVolantino", false);
            config.putBoolean("choicePV", false);
            config.putString("Titolo", "Punti vendita");
            config.putString("url_web", "https://travel.example");
            ((HomePage_Actiity) getActivity()).getNavController().navigate(idFragment, config);
        }


    }

    @Override
    public void onProdottoAdd(itemProdotto item) {

    }

    @Override
    public void onSceltaEffettuata(itemFilterFiltroCategoria item) {

    }

    @Override
    public void onListaSelected(int position) {

    }

    @Override
    public void onLocaleSelected(itemPuntoVendita item) {

    }
}
