/*
 * Shows the user's current special offer, or an empty-state panel when there is none. The view
 * model fetches the offer once. Until it arrives, both panels are hidden and the host spinner
 * shows. The observer then fills the title, the description and a paging carousel of the offer's
 * products with a dot indicator. It also keeps the offer in item, so the vediOfferta button can
 * pass it to the coupon detail screen. Bottom navigation is hidden on create and on every resume,
 * and shown again on destroy.
 */
package com.evdedex.md.ui.offerteSpeciali;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Adapter.Pager.PagerOfferteSpecialiAdapter;
import com.evdedex.md.Beans.OffertaSpecialeItem;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;
import com.evdedex.md.ui.home.CustomPager;
import com.viewpagerindicator.CirclePageIndicator;

public class OfferteSpecialiFragment extends Fragment {

    private OfferteSpecialiViewModel offerteSpecialiViewModel;

    ImageView back;
    TextView Title;
    TextView Descrizione;
    TextView vediOfferta;
    CustomPager viewPager;
    ConstraintLayout offerteEmpty;
    ConstraintLayout offerteFull;
    TextView vaiHome;

    OffertaSpecialeItem item;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((HomePage_Actiity)getActivity()).getNavView().setVisibility(View.GONE);
        offerteSpecialiViewModel =
                ViewModelProviders.of(this).get(OfferteSpecialiViewModel.class);
        View root = inflater.inflate(R.layout.offerte_speciali_layout, container, false);


        back=root.findViewById(R.id.imageView101);
        Title=root.findViewById(R.id.textView113);
        Descrizione=root.findViewById(R.id.textView114);
        viewPager=root.findViewById(R.id.viewPager);
        offerteEmpty=root.findViewById(R.id.offerteempty);
        offerteFull=root.findViewById(R.id.offerte);
        vaiHome=root.findViewById(R.id.textView123);
        vediOfferta=root.findViewById(R.id.textView115);


        // Turning off clipping to padding, with horizontal padding of 150, leaves room at both
        // edges where neighbouring pages can show. Pages are 20 apart, and up to three off-screen
        // pages are kept.
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(20);
        viewPager.setPadding(150,8,150,8);
        viewPager.setOffscreenPageLimit(3);

        CirclePageIndicator indicator = root.findViewById(R.id.indicator2);
        indicator.setFillColor(Engine.getContext().getResources().getColor(R.color.cl_blu));
        indicator.setPageColor(Engine.getContext().getResources().getColor(R.color.cl_bg_volantino));


        back.setOnClickListener(view -> getActivity().onBackPressed());

        // The empty panel's home link triggers the back button's own handler, so both return to
        // the previous screen.
        vaiHome.setOnClickListener(view -> {
            back.performClick();
        });

        // Both panels start hidden, so neither the empty message nor an offer appears before the
        // first result.
        offerteEmpty.setVisibility(View.GONE);
        offerteFull.setVisibility(View.GONE);

        ((HomePage_Actiity)getActivity()).addBrithness(2);
        ((HomePage_Actiity)getActivity()).getSpinner().setVisibility(View.VISIBLE);



        offerteSpecialiViewModel.getOffertaSpecialeItemMutableLiveData().observe(getViewLifecycleOwner(), new Observer<OffertaSpecialeItem>() {
            @Override
            public void onChanged(@Nullable OffertaSpecialeItem offertaSpeciale) {
                // The latest result, which may be null, is stored for the vediOfferta click below.
                item=offertaSpeciale;
                ((HomePage_Actiity)getActivity()).getSpinner().setVisibility(View.GONE);
                if(offertaSpeciale!=null){
                    offerteFull.setVisibility(View.VISIBLE);
                    offerteEmpty.setVisibility(View.GONE);
                    Title.setText(offertaSpeciale.getTitolo());
                    Descrizione.setText(offertaSpeciale.getDescrizione());
                    viewPager.setAdapter(new PagerOfferteSpecialiAdapter(getActivity(),Engine.getContext(), offertaSpeciale.getProdotti()));
                    indicator.setViewPager(viewPager);
                }
                else{
                    // A null value switches to the empty panel with fixed text. The view model
                    // publishes null for a missing reply, for an offer id of -1 and for a failed
                    // call.
                    offerteEmpty.setVisibility(View.VISIBLE);
                    offerteFull.setVisibility(View.GONE);
                    Title.setText("Offerte speciali");
                    Descrizione.setText("Scopri le offerte dedicate a te vai in un\n" +
                            "negozio MD e usa il coupon per usufruire\n" +
                            "dell'offerta");
                }
            }
        });

        // The offer is passed under the "item" key, which is the key DettaglioOffertaSpeciale
        // reads and casts to OffertaSpecialeItem.
        vediOfferta.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("item",item);
            ((HomePage_Actiity)getActivity()).getNavController().navigate(R.id.dettaglioOffertaSpeciale,bundle);
        });

        return root;
    }

    /**
     * Hides the bottom navigation again on every resume. Returning from the coupon detail screen
     * runs that screen's onDestroy, which makes it visible.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onResume() {
        super.onResume();
        ((HomePage_Actiity)getActivity()).getNavView().setVisibility(View.GONE);
    }

    /**
     * Restores the bottom navigation that onCreateView and onResume hide.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((HomePage_Actiity)getActivity()).getNavView().setVisibility(View.VISIBLE);
    }
}
