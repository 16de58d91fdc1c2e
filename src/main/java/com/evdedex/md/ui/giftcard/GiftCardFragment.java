/*
 * Lists the logged-in user's gift cards and lets the user scan a new card, buy one on the web
 * store, or open a card's detail. The list comes from the LiveData of GiftCardViewModel, and the
 * observer switches between an empty-state layout and the RecyclerView. As the adapter's
 * AdapterListener, the fragment receives taps on list items. Navigation goes through the
 * NavController of the host, which each navigation here casts getActivity() to HomePage_Actiity to
 * reach.
 */
package com.evdedex.md.ui.giftcard;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.Activity.GiftCard.ScannerGiftCardActivity;
import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Adapter.AdapterListener;
import com.evdedex.md.Beans.itemFilterFiltroCategoria;
import com.evdedex.md.Beans.itemGiftCardUtente;
import com.evdedex.md.Beans.itemListaSpesa;
import com.evdedex.md.Beans.itemProdotto;
import com.evdedex.md.Beans.itemPuntoVendita;
import com.evdedex.md.Beans.itemPushNotification;
import com.evdedex.md.Beans.newItemCategoriaPresta;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.ArrayList;

public class GiftCardFragment extends Fragment implements AdapterListener {

    private GiftCardViewModel giftCardViewModel;

    private RecyclerView recyclerView;
    private androidx.recyclerview.widget.RecyclerView.Adapter RecycleAdapter;
    private View root;
    private ConstraintLayout Rl_NoItem;
    private ConstraintLayout ElencoItem;
    private ImageView AggiungiListaImg;
    private TextView AggiungiListaTesto;
    private androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;
    private TextView AcquistaGiftCard;
    private ImageView Close_empty,Close_no_Empty;

    public static GiftCardFragment newInstance() {
        return new GiftCardFragment();
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Scoped to this fragment, so the list is read once per ViewModel and kept across
        // configuration changes.
        giftCardViewModel =
                ViewModelProviders.of(this).get(GiftCardViewModel.class);
        root = inflater.inflate(R.layout.layout_fragment_giftcard, container, false);


        Rl_NoItem =  root.findViewById(R.id.rl_no_liste);
        ElencoItem =  root.findViewById(R.id.elenco_liste);
        AggiungiListaImg = root.findViewById(R.id.imageView17);
        AggiungiListaTesto = root.findViewById(R.id.textView40);
        recyclerView = root.findViewById(R.id.recycle_gift);
        AcquistaGiftCard =  root.findViewById(R.id.textView21);
        Close_empty = root.findViewById(R.id.imageView54);
        Close_no_Empty = root.findViewById(R.id.imageView56);


        // setHasFixedSize tells RecyclerView that its own size does not change with the adapter's
        // contents, so it can skip a full relayout on item changes.
        layoutManager = new LinearLayoutManager(Engine.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // The list layout is shown until the observer runs; it switches to the empty layout only
        // when the published list is empty.
        Rl_NoItem.setVisibility(View.GONE);
        ElencoItem.setVisibility(View.VISIBLE);

        // Observing with the view lifecycle owner stops updates once the view is destroyed and
        // avoids stacking observers when the view is recreated. The list must be non-null, since
        // isEmpty is called on it.
        giftCardViewModel.getArrayListMutableLiveData().observe(getViewLifecycleOwner(), new Observer<ArrayList<itemGiftCardUtente>>() {
            @Override
            public void onChanged(ArrayList<itemGiftCardUtente> itemListaSpesas) {

                if (itemListaSpesas.isEmpty()) {
                    Rl_NoItem.setVisibility(View.VISIBLE);
                    ElencoItem.setVisibility(View.GONE);
                } else {
                    Rl_NoItem.setVisibility(View.GONE);
                    ElencoItem.setVisibility(View.VISIBLE);
                    // A new adapter is built on every change, with this fragment as listener so
                    // onGiftCardSelected receives taps.
                    RecycleAdapter = new com.evdedex.md.Adapter.RecycleAdapter(itemListaSpesas, getActivity(), getFragmentManager(), null, "", "", false , GiftCardFragment.this);
                    recyclerView.setAdapter(RecycleAdapter);
                }
            }
        });


        AcquistaGiftCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // The key url_web is the same literal as ARG_PARAM1 in
                // DettaglioConcorsoWebFragment, which reads its starting URL from it.
                b.putString("url_web", "https://webstore.example/module/giftcard/choicegiftcard");
         /*
         L'indirizzo su cui punta il navigate deve essere registrato all'interno del file nav_graph
         per poter essere trasformato in cosatante java e riconsciuto dal NavController
         */
                ((HomePage_Actiity)getActivity()).getNavController().navigate(R.id.webFragment, b);

            }
        });

        AggiungiListaTesto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The image button below follows the same flow. With camera permission, the ZXing
                // scan opens ScannerGiftCardActivity, launched from the activity, so the result
                // returns to the activity. Without it, permission is requested with code 2 and no
                // scan starts.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Permission is already available, start camera preview
                    IntentIntegrator integrator = new IntentIntegrator(getActivity());
                    integrator.setCaptureActivity(ScannerGiftCardActivity.class);
                    integrator.initiateScan();
                } else {
                    // Permission is missing and must be requested.
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.CAMERA},
                            2);
                }

            }
        });

        AggiungiListaImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Permission is already available, start camera preview
                    IntentIntegrator integrator = new IntentIntegrator(getActivity());
                    integrator.setCaptureActivity(ScannerGiftCardActivity.class);

                     integrator.initiateScan();
                } else {
                    // Permission is missing and must be requested.
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.CAMERA},
                            2);
                }
            }


        });

        // There is one close button per layout, and both leave the screen through the activity's
        // back handling.
        Close_no_Empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             getActivity().onBackPressed();
            }
        });

        Close_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return root;
    }


    @Override
    public void onSceltaEffettuata(itemFilterFiltroCategoria itemFilterFiltroCategoria) {

    }

    @Override
    public void sendFragmentToOpen(int fragmentNumber, boolean b) {

    }

    @Override
    public void onListaSelected(newItemCategoriaPresta itemLista) {

    }

    /**
     * This is the only listener callback that acts here. The tapped card is passed to the detail
     * destination as a Serializable under the key gift.
     */
    @Override
    public void onGiftCardSelected(itemGiftCardUtente itemLista) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("gift",itemLista);
        ((HomePage_Actiity)getActivity()).getNavController().navigate(R.id.dettaglioFGiftFragment, bundle);

    }

    @Override
    public void onListaSelected(itemListaSpesa itemLista) {

    }

    @Override
    public void onListaSelected(int Position) {

    }

    @Override
    public void onLocaleSelected(itemPuntoVendita itemPuntoVendita) {

    }

    @Override
    public void onProdottoAdd(itemProdotto itemProdotto) {

    }

    @Override
    public void onListaSelected(itemPushNotification itemLista) {

    }
}
