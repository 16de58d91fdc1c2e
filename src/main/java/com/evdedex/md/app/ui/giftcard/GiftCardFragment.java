/*
 * Shows the logged-in user's gift cards from the user bean in Costanti.staticBeans as a list, or
 * an empty-state panel when there are none, and starts a barcode scan to add a card. onCreateView
 * inflates the layout, calls showNavView(false) on HomePage_Activity, picks the visible panel and
 * wires the clicks. Both add controls go through startCameraToReadCard, which asks for the camera
 * permission first when it is missing. A row selection arrives at onGiftCardSelected, which opens
 * DettaglioGiftFragment with the row position. Of the GiftCardViewModel created here, only the
 * error stream is observed.
 */
package com.evdedex.md.app.ui.giftcard;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.GiftCard.ScannerGiftCardActivity;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Adapter.AdapterListener;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.ui.giftcard.dettaglio.DettaglioGiftFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.zxing.integration.android.IntentIntegrator;

public class GiftCardFragment extends Fragment implements AdapterListener {

    private GiftCardViewModel giftCardViewModel;
    /**
     * Rl_NoItem is the empty-state panel and ElencoItem the list panel; the branch below leaves
     * exactly one of them visible.
     */
    private ConstraintLayout Rl_NoItem, ElencoItem;
    private TextView AggiungiListaTesto;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter RecycleAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private View root;
    private ImageView AggiungiListaImg,Close_empty,Close_no_Empty;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
         // Scoped to this fragment, so each new fragment instance gets its own view model, whose
         // constructor already starts the card-list request.
         giftCardViewModel = ViewModelProviders.of(this).get(GiftCardViewModel.class);
        root = Engine.getLayoutInflater().inflate(R.layout.layout_fragment_giftcard, null, false);
        Rl_NoItem = (ConstraintLayout) root.findViewById(R.id.rl_no_liste);
        ElencoItem = (ConstraintLayout) root.findViewById(R.id.elenco_liste);
        AggiungiListaImg = root.findViewById(R.id.imageView17);
        AggiungiListaTesto = (TextView) root.findViewById(R.id.textView40);
        recyclerView = root.findViewById(R.id.recycle_gift);
        Close_empty = root.findViewById(R.id.imageView54);
        Close_no_Empty = root.findViewById(R.id.imageView56);

        ((HomePage_Activity)getActivity()).showNavView(false);

        layoutManager = new LinearLayoutManager(Engine.getContext());
        LinearLayoutManager ll = ((LinearLayoutManager) layoutManager);
        recyclerView.setLayoutManager(ll);
        recyclerView.setHasFixedSize(true);

        Rl_NoItem.setVisibility(View.GONE);
        ElencoItem.setVisibility(View.VISIBLE);

        // A null or empty gift list shows the empty panel, and the adapter is built only when
        // there is at least one card; both branches override the visibility set just above.
        if (Costanti.staticBeans.userLoggato.getGift() != null && !Costanti.staticBeans.userLoggato.getGift().isEmpty())
        {
            Rl_NoItem.setVisibility(View.GONE);
            ElencoItem.setVisibility(View.VISIBLE);
            // The last argument passes this fragment as the AdapterListener.
            RecycleAdapter = new RecycleAdapter(Costanti.staticBeans.userLoggato.getGift(), getActivity(), getFragmentManager(), null,"","",false,this);
            recyclerView.setAdapter(RecycleAdapter);
        } else {
            Rl_NoItem.setVisibility(View.VISIBLE);
            ElencoItem.setVisibility(View.GONE);
        }
        // An error only hides the spinner, then is reset to null so it is not handled again; the
        // null that this reset delivers back is skipped by the check.
        giftCardViewModel.getErrore().observe(getViewLifecycleOwner(), new Observer<String>() {
              @Override
              public void onChanged(@Nullable String errore) {
                if (errore != null) {
                    ((HomePage_Activity) getActivity()).showSpinner(false);

                  giftCardViewModel.getErrore().setValue(null);
                }
              }
        });
        AggiungiListaTesto.setOnClickListener(v ->
        {
            startCameraToReadCard();
        });
        AggiungiListaImg.setOnClickListener(v ->
        {
            startCameraToReadCard();
        });

        Close_no_Empty.setOnClickListener(v -> getActivity().onBackPressed());
        Close_empty.setOnClickListener(v -> getActivity().onBackPressed());


        return root;
    }


    /**
     * When the camera permission is granted, opens the ZXing scanner with ScannerGiftCardActivity
     * as its capture screen; because the integrator is built on the activity, the scan result goes
     * to the activity's onActivityResult. Otherwise it only requests the permission with request
     * code 2 and starts no scan. The static barcode request code on HomePage_Activity is set to 0
     * before either branch.
     */
    public void startCameraToReadCard()
    {
            HomePage_Activity.setRequestCodeBarcode(0);
            if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED)
            {
                IntentIntegrator integrator = new IntentIntegrator(getActivity()).
                        setCaptureActivity(ScannerGiftCardActivity.class);
                integrator.initiateScan();
            }
            else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 2);
            }
    }

    public static GiftCardFragment newInstance() {
        return new GiftCardFragment();
    }


    /**
     * Stores the position as an Integer under "gift"; DettaglioGiftFragment reads it back and
     * indexes the same userLoggato gift list, so that list must not change in between. For
     * example, selecting the third row passes 2.
     */
    @Override
    public void onGiftCardSelected(int pos) {
        Bundle b = new Bundle();
        b.putSerializable("gift",pos);
        Engine.startFragment(getActivity(),new DettaglioGiftFragment(),b);
    }
}
