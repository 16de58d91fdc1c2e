/*
 * Entry screen for special offers. It observes OfferteSpecialiViewModel and switches between a
 * full layout with a paging carousel and an empty-state layout. Both start hidden while the
 * activity spinner is shown, and each LiveData value hides the spinner and reveals one of them.
 * The vediOfferte view opens DettaglioOffertaSpeciale with the loaded item. When no user is logged
 * in, it first shows LoginDialog and continues only if the dialog reports a login when dismissed.
 */
package com.evdedex.md.app.ui.offerteSpeciali;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Adapter.Pager.PagerOfferteSpecialiAdapter;
import com.evdedex.md.app.Beans.OffertaSpecialeItem;
import com.evdedex.md.app.ui.bottomsheetLogin.LoginDialog;
import com.evdedex.md.app.ui.home.CustomPager;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.viewpagerindicator.CirclePageIndicator;

public class OfferteSpecialiFragment extends Fragment {

    private OfferteSpecialiViewModel offerteSpecialiViewModel;
    ImageView back;
    TextView Title;
    TextView Descrizione;
    CustomPager viewPager;
    ConstraintLayout offerteEmpty, offerteFull;
    TextView vaiHome;
    /**
     * Last value delivered by the observer: null until loading finishes or when there is no offer.
     * It is what gets passed to the detail screen.
     */
    OffertaSpecialeItem item;
    ConstraintLayout vediOfferte;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((HomePage_Activity) getActivity()).showNavView(false);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the request
        // started in its constructor runs once per fragment and survives configuration changes.
        offerteSpecialiViewModel = ViewModelProviders.of(this).get(OfferteSpecialiViewModel.class);
        View view = inflater.inflate(R.layout.offerte_speciali_layout, container, false);
        back = view.findViewById(R.id.imageView101);
        Title = view.findViewById(R.id.textView113);
        Descrizione = view.findViewById(R.id.textView114);
        viewPager = view.findViewById(R.id.viewPager);
        offerteEmpty = view.findViewById(R.id.offerteempty);
        offerteFull = view.findViewById(R.id.offerte);
        vaiHome = view.findViewById(R.id.textView123);
        vediOfferte = view.findViewById(R.id.vediofferta);

        // With clipToPadding off, the 150 px side padding lets neighbouring pages show at the
        // edges, 20 px apart. An offscreen limit of 3 keeps up to three pages on each side alive.
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(20);
        viewPager.setPadding(150, 8, 150, 8);
        viewPager.setOffscreenPageLimit(3);

        CirclePageIndicator indicator = view.findViewById(R.id.indicator2);
        indicator.setFillColor(Engine.getContext().getResources().getColor(R.color.cl_blu));
        indicator.setPageColor(Engine.getContext().getResources().getColor(R.color.cl_bg_volantino));
        back.setOnClickListener(view1 -> {
            getActivity().onBackPressed();
        });
        // The empty-state link reuses the back button's click handling.
        vaiHome.setOnClickListener(view1 -> {
            back.performClick();
        });


        // Both panels start hidden so that nothing but the spinner shows until the first LiveData
        // value arrives.
        offerteEmpty.setVisibility(View.GONE);
        offerteFull.setVisibility(View.GONE);
        ((HomePage_Activity) getActivity()).addBrithness(2);
        ((HomePage_Activity) getActivity()).showSpinner(true);
        // Observing with the view lifecycle owner ties the observer to this view, so a re-created
        // view registers a new observer and gets the latest value again.
        offerteSpecialiViewModel.getOffertaSpecialeItemMutableLiveData().observe(getViewLifecycleOwner(), item -> {
            this.item = item;
            ((HomePage_Activity) getActivity()).showSpinner(false);
            if (item != null) {
                offerteFull.setVisibility(View.VISIBLE);
                offerteEmpty.setVisibility(View.GONE);
                Title.setText(item.getTitolo());
                Descrizione.setText(item.getDescrizione());
                // A new adapter is built on every non-null value, and the indicator is re-bound to
                // the pager each time.
                viewPager.setAdapter(new PagerOfferteSpecialiAdapter(getActivity(), Engine.getContext(), this.item));
                indicator.setViewPager(viewPager);
            } else {
                offerteEmpty.setVisibility(View.VISIBLE);
                offerteFull.setVisibility(View.GONE);
                Title.setText("Offerte speciali");
                Descrizione.setText("Scopri le offerte dedicate a te vai in un negozio MD e usa il coupon per usufruire dell'offerta");
            }
        });


        vediOfferte.setOnClickListener(view1 -> {
            // The login check runs at tap time, so logging in elsewhere before tapping skips the
            // dialog.
            if (Costanti.staticBeans.userLoggato != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("item", item);
                Engine.startFragment(getActivity(), new DettaglioOffertaSpeciale(), bundle);
            } else {
                final LoginDialog dialog = LoginDialog.newInstance();
                dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialog);
                dialog.show(getActivity().getSupportFragmentManager(), "LoginDialog");
                // The listener is attached after show(). Navigation happens only if isLoggato() is
                // true on dismissal; otherwise nothing happens, and the next tap shows the dialog
                // again.
                dialog.setOnDismissListener(dialogInterface -> {
                    if (dialog.isLoggato()) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("item", item);
                        Engine.startFragment(getActivity(), new DettaglioOffertaSpeciale(), bundle);
                    }
                });
            }
        });


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomePage_Activity) getActivity()).showNavView(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((HomePage_Activity) getActivity()).showNavView(true);
    }
}
