/*
 * Shows the detail screen for one gift card held by the logged-in user: its image, number, balance
 * and transaction list, plus buttons to open its barcode, remove it or close the screen.
 * onCreateView reads the card from the fragment arguments and asks the view model to load its
 * values. It fills in the balance and the list each time the observed data emits. Removal sends a
 * "remove" command with the barcode and the user token through CallManager. On success it drops
 * the card from the shared logged-in user's gift list, located by findGiftCard, and navigates
 * back.
 */
package com.evdedex.md.ui.giftcard.dettaglio;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Adapter.RecycleAdapter;
import com.evdedex.md.BaseActivity;
import com.evdedex.md.Beans.itemGiftCard;
import com.evdedex.md.Beans.itemGiftCardUtente;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;

import java.util.HashMap;
import java.util.Map;

public class DettaglioGiftFragment extends Fragment {

    private DettaglioGiftViewModel dettagliogiftCardViewModel;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter RecycleAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private ProgressBar spinner;
    private ImageView Close;
    private ImageView immagine;
    private ImageView barcode;
    private TextView numeroCard;
    private TextView residuo;
    private TextView DeleteGift;
    private View view;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        view = Engine.getLayoutInflater().inflate(R.layout.fragment_gift_dettaglio, null);

        dettagliogiftCardViewModel = ViewModelProviders.of(this).get(DettaglioGiftViewModel.class);

        immagine = view.findViewById(R.id.imageView30);
        numeroCard = view.findViewById(R.id.textView53);
        residuo= view.findViewById(R.id.textView49);
        recyclerView = view.findViewById(R.id.recycle_transazioni);
        DeleteGift=view.findViewById(R.id.textView11);
        spinner = view.findViewById(R.id.progressBar7);
        Close= view.findViewById(R.id.imageView57);
        barcode = view.findViewById(R.id.imageView100);
        layoutManager= new LinearLayoutManager(Engine.getContext());
        spinner.setVisibility(View.GONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The "gift" argument must be present and hold an itemGiftCardUtente; every handler below
        // captures this same instance.
        final itemGiftCardUtente gift= (itemGiftCardUtente) getArguments().getSerializable("gift");
        // Picks a mipmap by building its name from the card value, so a value of 50 looks up
        // "gift50"; getIdentifier returns 0 when no such resource exists.
        immagine.setImageResource(Engine.getContext().getResources().getIdentifier("gift"+gift.getValue(), "mipmap", Engine.getContext().getPackageName()));

        numeroCard.setText("Card n° "+gift.getBarcode());
        dettagliogiftCardViewModel.caricaValoriGiftCard(getActivity(),gift.getBarcode());

        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        dettagliogiftCardViewModel.getMutableDataGiftCard().observe(getViewLifecycleOwner(), new Observer<itemGiftCard>() {
            @Override
            public void onChanged(itemGiftCard giftCard) {
                // The balance arrives as a string of cents, so "2550" becomes 25.5 and shows as
                // "25.50€". The decimal separator follows the default locale.
                residuo.setText(String.format("%.2f",Double.parseDouble(giftCard.getSaldo())/100)+"€");
                // A new adapter is built on every emission, so the list always reflects the latest
                // loaded transactions.
                RecycleAdapter=new RecycleAdapter(giftCard.getArrayListGiftTransazione(),getActivity(),getFragmentManager(),null,"","",false,null);
                recyclerView.setAdapter(RecycleAdapter);
            }
        });

        // Requires the host activity to be HomePage_Actiity, whose nav controller opens the
        // barcode destination with this card's barcode.
        barcode.setOnClickListener(v -> {
            Bundle bundle =new Bundle();
            bundle.putString("barcode",gift.getBarcode());
            ((HomePage_Actiity)getActivity()).getNavController().navigate(R.id.barcodeGiftCard,bundle);
        });

        DeleteGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner stays visible until the remove call reports success or error.
                spinner.setVisibility(View.VISIBLE);
                associaGiftUtente(getActivity(),gift.getBarcode());
            }
        });

        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        return view;
    }

    /**
     * Sends the remove request for the barcode with the logged-in user's token, then updates the
     * local gift list to match.
     */
    public void associaGiftUtente(Activity activity, String barcode) {
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "remove");
        params.put("barcode", barcode);
        params.put("token", Costanti.staticBeans.userLoggato.getToken());

        CallManager.getGiftCard(activity, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                spinner.setVisibility(View.GONE);
                // Returns -1 when the card is already absent from the list, and the removal is
                // then skipped.
                int value=  findGiftCard(barcode);
                if (value!=-1)
                    Costanti.staticBeans.userLoggato.getGift().remove(value);

                // The response may arrive after the fragment is detached, when getActivity returns
                // null, so it goes back only while still attached.
                Activity current = getActivity();
                if (current != null)
                    current.onBackPressed();
            }

            @Override
            public void onError(String result) {
                // On error only the spinner is hidden, and the card stays in the local list.
                spinner.setVisibility(View.GONE);
            }
        }, Engine.getContext(), params, "https://giftservice.example/web/gift/gift.aspx?");
    }

    /**
     * Scans the logged-in user's gifts in order and returns the first index whose barcode matches
     * exactly. It returns -1 when nothing matches or the list is empty.
     */
    public int findGiftCard(String barcode){
        for(int i=0;i<Costanti.staticBeans.userLoggato.getGift().size();i++){
            if(Costanti.staticBeans.userLoggato.getGift().get(i).getBarcode().equals(barcode)  )
                return i;
        }
        return -1;
    }
}
