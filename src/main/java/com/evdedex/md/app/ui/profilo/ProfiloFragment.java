/*
 * Builds the profile menu: it fills in the logged-in user's full name, decides which
 * loyalty-related rows are visible, and wires each row either to open another fragment through
 * Engine.startFragment or to log out. Visibility depends on two flags read from the logged-in
 * user. With no logged-in user both flags stay false, which shows the loyalty sign-up image and
 * hides the card row, the extra-info box and the divider. The preferred-store row opens that
 * store's detail when one is found and otherwise falls back to a store picker.
 */
package com.evdedex.md.app.ui.profilo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Beans.StoreLocator.itemStore;
import com.evdedex.md.app.Manager.Method;
import com.evdedex.md.app.ui.Loyalty.LoyaltyIntroFragment;
import com.evdedex.md.app.ui.html.WebJakalaFragment;
import com.evdedex.md.app.ui.profilo.categorie.CategorieFragment;
import com.evdedex.md.app.ui.profilo.modificaProfilo.AltreInformazioniProfiloFragment;
import com.evdedex.md.app.ui.profilo.modificaProfilo.ModProfFragment;
import com.evdedex.md.app.ui.puntovendita.PuntoVenditaFragment;
import com.evdedex.md.app.ui.puntovendita.dettaglio.DettaglioPuntoVenditaFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

public class ProfiloFragment extends Fragment {

    private TextView eliminaAccount, NomeUtente;
    private LinearLayout Logout,PuntoVenditaPreferito,ModificaProfilo,CategoriePreferite;
    private LinearLayout ln_buona_spesa_card;

    private ImageView imgIscrizioneLoyalty;
    private ConstraintLayout ctrAltreInfo;
    private View divider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_profilo, container, false);

        ((HomePage_Activity)getActivity()).showNavView(false);

        NomeUtente=root.findViewById(R.id.textView9);
        ln_buona_spesa_card = root.findViewById(R.id.ln_buona_spesa_card);
        divider = root.findViewById(R.id.view81);
        ModificaProfilo=root.findViewById(R.id.ln_i_miei_dati);
        PuntoVenditaPreferito=root.findViewById(R.id.ln_pv_preferito);
        CategoriePreferite=root.findViewById(R.id.ln_categorie);
        eliminaAccount=root.findViewById(R.id.textView127);
        Logout=root.findViewById(R.id.ln_logout);

        imgIscrizioneLoyalty=root.findViewById(R.id.imageView144);
        ctrAltreInfo=root.findViewById(R.id.ctr_completaProfilo);

        // Logout goes through Method.doLogoutInner with the hosting activity.
        Logout.setOnClickListener(view -> Method.doLogoutInner(getActivity()));


        // These locals receive the negated results of userLoggato.notHaveLoyalty() and
        // notHaveAllFields(), so notHaveLoyalty ends up true when that method returns false; the
        // checks below read the locals as they stand.
        boolean notHaveLoyalty = false;
        boolean notHaveAllFields=false;

        if(Costanti.staticBeans.userLoggato!=null) {
            notHaveLoyalty = !Costanti.staticBeans.userLoggato.notHaveLoyalty();
            notHaveAllFields = !Costanti.staticBeans.userLoggato.notHaveAllFields();
            NomeUtente.setText(String.format("%s %s",Costanti.staticBeans.userLoggato.getNome(),Costanti.staticBeans.userLoggato.getCognome()));
        }



        // Three mutually exclusive layouts follow. First flag false: only the loyalty sign-up
        // image shows. First true and second false: the extra-info box, divider and card row show.
        // Both true: the divider and card row show, without the extra-info box.
        if (!notHaveLoyalty){

            imgIscrizioneLoyalty.setVisibility(View.VISIBLE);
            ctrAltreInfo.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            ln_buona_spesa_card.setVisibility(View.GONE);

        } else if(!notHaveAllFields){
            imgIscrizioneLoyalty.setVisibility(View.GONE);
            ctrAltreInfo.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            ln_buona_spesa_card.setVisibility(View.VISIBLE);

        } else {
            imgIscrizioneLoyalty.setVisibility(View.GONE);
            ctrAltreInfo.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
            ln_buona_spesa_card.setVisibility(View.VISIBLE);

        }
        // The card row opens a web fragment, passing the URL from
        // Engine.generateUrlForJakalaNoRedirect under the "url_web" key, which that fragment
        // reads.
        ln_buona_spesa_card.setOnClickListener(view -> {
            Bundle args = new Bundle();
            args.putString("url_web", Engine.generateUrlForJakalaNoRedirect());
            Engine.startFragment(getActivity(), new WebJakalaFragment(), args);
        });

        ctrAltreInfo.setOnClickListener(view ->{
            Engine.startFragment(getActivity(), new AltreInformazioniProfiloFragment(), null);
        });

        imgIscrizioneLoyalty.setOnClickListener(view ->{
            Engine.startFragment(getActivity(), new LoyaltyIntroFragment(), null);
        });

        ModificaProfilo.setOnClickListener(view -> Engine.startFragment(getActivity(), new ModProfFragment(), null));

        PuntoVenditaPreferito.setOnClickListener(view -> StartDettaglioPuntoVendita());
        CategoriePreferite.setOnClickListener(view -> Engine.startFragment(getActivity(), new CategorieFragment(), null));

        eliminaAccount.setOnClickListener(view -> Engine.startFragment(getActivity(), new DeleteProfiloFragment(), null));


        return root;
    }

    /**
     * Looks up the user's preferred store through Engine.NewfindPvPreferitoUtente. If one is
     * found, it goes as a Serializable under "locale" with "volantino" false to the detail
     * fragment. Otherwise the store list opens titled "Punti vendita", with "choicePV" true and
     * "showVolantino" false, so the user can pick a store.
     */
    public void StartDettaglioPuntoVendita(){

        itemStore item = Engine.NewfindPvPreferitoUtente();

        Bundle args = new Bundle();
        if (item!=null) {
            args.putSerializable("locale", item);
            args.putBoolean("volantino",false);
            Engine.startFragment(getActivity(), new DettaglioPuntoVenditaFragment(), args);
        } else {
            args.putBoolean("showVolantino",false);
            args.putBoolean("choicePV", true);
            args.putString("Titolo", "Punti vendita");
            Engine.startFragment(getActivity(), new PuntoVenditaFragment(), args);
        }

    }
}
