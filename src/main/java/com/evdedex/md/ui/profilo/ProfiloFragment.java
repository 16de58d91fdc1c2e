/*
 * Builds the profile screen: it shows the user's name, or a guest label, and wires each row to an
 * action. Those actions are edit profile, favourite store, favourite categories, delete account
 * and logout. Every check reads the process-wide user state in Costanti.staticBeans, where
 * userOspite and userLoggato tell a guest from a logged-in user. Navigation goes through the host
 * activity's NavController, so the fragment must be hosted by HomePage_Actiity or the casts in the
 * click handlers throw ClassCastException.
 */
package com.evdedex.md.ui.profilo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evdedex.md.Activity.Login.Login_Activity;
import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Beans.itemPuntoVendita;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;

public class ProfiloFragment extends Fragment {

    private ProfiloViewModel profiloViewModel;
    private TextView NomeUtente;
    private LinearLayout ModificaProfilo;
    private LinearLayout PuntoVenditaPreferito;
    private LinearLayout CategoriePreferite;
    private LinearLayout Logout;
    private TextView eliminaAccount;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The view model is obtained but nothing in this fragment reads from it.
        profiloViewModel =
                ViewModelProviders.of(this).get(ProfiloViewModel.class);
        View root = inflater.inflate(R.layout.fragment_profilo, container, false);

        NomeUtente = (TextView) root.findViewById(R.id.textView9);
        ModificaProfilo = (LinearLayout) root.findViewById(R.id.ln_i_miei_dati);
        PuntoVenditaPreferito = (LinearLayout) root.findViewById(R.id.ln_pv_preferito);
        CategoriePreferite = (LinearLayout) root.findViewById(R.id.ln_categorie);
        eliminaAccount = (TextView) root.findViewById(R.id.textView127);

        Logout = (LinearLayout) root.findViewById(R.id.ln_logout);

        // Logout clears the saved token and the in-memory user, then opens the login screen
        // without history, so Back cannot return to this profile.
        Logout.setOnClickListener(v -> {
            Engine.getPrefMan().saveString(Costanti.Variables.Pref_Token, null);
            Costanti.staticBeans.userLoggato = null;
            Engine.StartActivityNoHistory(getActivity(), Login_Activity.class);
        });

        // A guest takes precedence over a logged-in user; if neither is set, the name view keeps
        // whatever text the layout gives it.
        if (Costanti.staticBeans.userOspite != null){
            NomeUtente.setText("Utente ospite");
        }
        else if (Costanti.staticBeans.userLoggato != null){
            NomeUtente.setText(Costanti.staticBeans.userLoggato.getNome() +" "+Costanti.staticBeans.userLoggato.getCognome());
        }

        ModificaProfilo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For guests the tap is ignored, so only non-guests can reach the profile editor.
                if (Costanti.staticBeans.userOspite == null){
                    ((HomePage_Actiity) getActivity()).getNavController().navigate(R.id.modProfFragment);
                }
            }
        });
        PuntoVenditaPreferito.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartDettaglioPuntoVendita();
            }
        });

        CategoriePreferite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The categories screen needs userLoggato, because CategorieFragment reads the
                // user's categories as soon as it builds its view.
                if (Costanti.staticBeans.userLoggato != null){
                    ((HomePage_Actiity) getActivity()).getNavController().navigate(R.id.categorieFragment);
                }
            }
        });

        // Account deletion is handled by a web page shown inside the app's web fragment, with an
        // extra flag marking it as the deletion flow.
        eliminaAccount.setOnClickListener(v -> {
            Bundle b = new Bundle();
            b.putString("url_web", "https://webstore.example/module/contactAppForm/Cancellazione");
            b.putBoolean("eliminaAccount", true);
            ((HomePage_Actiity) getActivity()).getNavController().navigate(R.id.webFragment, b);
        });

        return root;
    }

    /**
     * Opens the detail of the user's favourite store, with the volantino flag false, when Engine
     * finds one; otherwise it opens the store list in choose mode with the title "Punti vendita".
     */
    public void StartDettaglioPuntoVendita(){
        itemPuntoVendita pv = Engine.findPvPreferitoUtente();
        if (pv != null){
            Bundle b =new Bundle();
            b.putSerializable("locale", pv);
            b.putBoolean("volantino", false);
            ((HomePage_Actiity) getActivity()).getNavController().navigate(R.id.dettaglioPuntoVenditaFragment, b);
        }
        else{
            // No favourite store yet: open the store list to pick one
            Bundle b =new Bundle();
            b.putBoolean("showVolantino", false);
            b.putBoolean("choicePV" , true);
            b.putString("Titolo", "Punti vendita");
            ((HomePage_Actiity)getActivity()).getNavController().navigate(R.id.puntoVenditaFragment, b);
        }
    }

}
