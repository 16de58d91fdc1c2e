/*
 * Shows one of the logged-in user's gift cards: its image and number right away from the stored
 * user bean, then balance, expiry and transactions once the view model's detail request answers.
 * The card is chosen by the list position passed under "gift", and its id drives the detail
 * request, the barcode screen and the delete call. The activity spinner is shown before the detail
 * request and hidden by the detail or the error observer. Deleting asks for confirmation, sends an
 * HTTP DELETE and, on success, refreshes the token and user data before opening HomeFragment.
 */
package com.evdedex.md.app.ui.giftcard.dettaglio;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.EnumEsito;
import com.evdedex.md.app.Beans.Esito;
import com.evdedex.md.app.Beans.itemGiftCard;
import com.evdedex.md.app.Beans.itemGiftCardUtente;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.Method;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.app.Manager.SharedApi;
import com.evdedex.md.app.ui.giftcard.GiftCardViewModel;
import com.evdedex.md.app.ui.home.HomeFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DettaglioGiftFragment extends Fragment  {

    /**
     * Scoped to this fragment; creating it also starts the card-list request, whose result this
     * screen does not observe.
     */
    private GiftCardViewModel dettagliogiftCardViewModel;
    private ImageView immagine, barcode, Close;
    private TextView numeroCard, residuo, DeleteGift, labelMovimenti, scadenzaTessera;
    private RecyclerView recyclerView;
    private View view;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
       view = Engine.getLayoutInflater().inflate(R.layout.fragment_gift_dettaglio,null);
       dettagliogiftCardViewModel = ViewModelProviders.of(this).get(GiftCardViewModel.class);

       immagine = view.findViewById(R.id.imageView30);
       numeroCard = view.findViewById(R.id.textView133);
       residuo = view.findViewById(R.id.textView49);
       recyclerView = view.findViewById(R.id.recycle_transazioni);
       DeleteGift = view.findViewById(R.id.textView11);
       labelMovimenti = view.findViewById(R.id.textView54);
       Close = view.findViewById(R.id.imageView57);
       barcode = view.findViewById(R.id.imageView100);
       scadenzaTessera = view.findViewById(R.id.textView53);

       layoutManager = new LinearLayoutManager(Engine.getContext());
       recyclerView.setNestedScrollingEnabled(false);
       recyclerView.setLayoutManager(layoutManager);
       recyclerView.setHasFixedSize(true);

       // Placeholder until the detail or error observer replaces it.
       labelMovimenti.setText("Sto caricando i movimenti...");

       // Reads back the Integer stored by GiftCardFragment.onGiftCardSelected; a missing argument
       // bundle or key throws here, and the position must still be valid in userLoggato's gift
       // list or the get below throws.
       int pos = (Integer) getArguments().getSerializable("gift");

       itemGiftCardUtente dettaglioGift = Costanti.staticBeans.userLoggato.getGift().get(pos);
       ((HomePage_Activity)getActivity()).showSpinner(true);
       // Starts the detail request with the card id; the spinner shown just above is hidden by one
       // of the two observers below.
       dettagliogiftCardViewModel.getGiftCard(dettaglioGift.getId());


       // Looks up a mipmap named "gift" plus the card's getTaglio value, so a value of 50 gives
       // gift50; getIdentifier returns 0 when no such resource exists.
       immagine.setImageResource(Engine.getContext().getResources().getIdentifier("gift"+dettaglioGift.getTaglio(), "mipmap", Engine.getContext()
               .getPackageName()));
       numeroCard.setText("Card n° "+dettaglioGift.getId());
       // Called once per posted detail. getGiftCard posts only a parsed card, never null, so the
       // value is used without a check.
       dettagliogiftCardViewModel.getDettaglioCardMutableLiveData().observe(getViewLifecycleOwner(), new Observer<itemGiftCard>() {
           @Override
           public void onChanged(@Nullable itemGiftCard dettaglioItemTessera) {
               ((HomePage_Activity)getActivity()).showSpinner(false);

               // The balance arrives as a string in cents and is shown with two decimals, for
               // example "2550" shows as "25,50 €". A non-numeric value throws.
               residuo.setText(String.format("%.2f", Integer.parseInt(dettaglioItemTessera.getSaldo())/100.0)+" €");
               scadenzaTessera.setText(Method.convertiData(dettaglioItemTessera.getData_fine(),"dd/MM/yyyy hh:mm:ss", " dd MMM yyyy"));
               // A null or empty transaction list leaves the recycler without an adapter and shows
               // the empty label instead.
               if (dettaglioItemTessera.getArrayListGiftTransazione() != null && !dettaglioItemTessera.getArrayListGiftTransazione().isEmpty())
               {
                   labelMovimenti.setText("Movimenti");
                   RecycleAdapter adapter = new RecycleAdapter(dettaglioItemTessera.getArrayListGiftTransazione(), getActivity(), getActivity().getSupportFragmentManager(), null,null,null,false,null);
                   recyclerView.setAdapter(adapter);
               } else {
                   labelMovimenti.setText("Nessun movimento da mostrare");
               }
           }
       });
        // On error only the label changes and the spinner hides; balance and expiry keep their
        // layout text. Resetting errore to null stops the same error from being handled twice, and
        // the null call this causes is skipped.
        dettagliogiftCardViewModel.getErrore().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String errore) {
                if (errore != null) {
                    ((HomePage_Activity) getActivity()).showSpinner(false);

                    labelMovimenti.setText("Nessun movimento da mostrare");
                    dettagliogiftCardViewModel.getErrore().setValue(null);
                }
            }
        });

       // The card id is the value BarcodeGiftCard encodes as a Code 39 barcode.
       barcode.setOnClickListener(v -> {
           Bundle b = new Bundle();
           b.putString("barcode", dettaglioGift.getId());
           Engine.startFragment(getActivity(),new BarcodeGiftCard(),b);
       });

       // Only the alert's onSuccess callback acts, showing the spinner and sending the delete;
       // onError does nothing.
       DeleteGift.setOnClickListener(v ->
               Alert.AlertComunicazione(getActivity(),"Eliminazione GiftCard", "Sei sicuro di voler eliminare la giftCard da questo account?", "Si, elimina", "Annulla", new Alert.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        ((HomePage_Activity)getActivity()).showSpinner(true);
                        deleteGiftCardFromUtente(getActivity(),dettaglioGift.getId());
                    }

                    @Override
                    public void onError(String result) {

                    }
                }));
       Close.setOnClickListener(v -> getActivity().onBackPressed());

        return view;
    }

    /**
     * Sends an HTTP DELETE with an empty body map to the customer's gift-card URL plus "/" plus
     * id, the same path the detail request reads. Every callback uses the activity passed in
     * rather than getActivity(), and the casts need it to be a HomePage_Activity. A transport
     * error hides the spinner and hands the text to Method.checkErrorMessage.
     */
    public void deleteGiftCardFromUtente(Activity activity, String id)
    {
        CallManager.MethodDeleteJsonCustomBodyHeader(new BaseActivity.VolleyCallback()
        {
            @Override
            public void onSuccess(String result) {

                Esito esito;
                try {
                    esito = new Esito(new JSONObject(result));
                    // An OK or non-OK result hides the spinner; an unparsable response leaves
                    // it visible.
                    if (EnumEsito.OK.equals(esito.getEsito())) {

                        ((HomePage_Activity)activity).showSpinner(false);
                        // When this message's onSuccess callback fires, three steps run nested in
                        // order: refresh the token with the stored refresh token, reload the user
                        // through refreshUserAndRedirect, then open HomeFragment with no
                        // arguments. The chain continues only from the onSuccess bodies.
                        Alert.AlertComunicazione(activity,"",esito.getMessaggio(),"Chiudi", new Alert.VolleyCallback()
                        {
                            @Override
                            public void onSuccess(String result)
                            {
                                SharedApi.refreshToken(activity,"", Costanti.staticBeans.refreshToken, new BaseActivity.VolleyCallback() {
                                    @Override
                                    public void onSuccess(String result)
                                    {
                                        Method.refreshUserAndRedirect(activity, new BaseActivity.VolleyCallback() {
                                            @Override
                                            public void onSuccess(String result) {
                                                Engine.startFragment(activity,new HomeFragment(),null);
                                            }
                                        });

                                    }
                                });
                            }

                            @Override
                            public void onError(String result) {

                            }
                        });
                    } else {
                        ((HomePage_Activity)activity).showSpinner(false);
                        // A non-OK outcome only shows the server message; the screen stays as it
                        // is.
                        Alert.AlertComunicazione(activity,"",esito.getMessaggio(),"Chiudi", new Alert.VolleyCallback()
                        {
                            @Override
                            public void onSuccess(String result) {

                            }

                            @Override
                            public void onError(String result) {

                            }
                        });
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String result) {
                ((HomePage_Activity)activity).showSpinner(false);
                Method.checkErrorMessage(activity, result);
            }
        }, Engine.getContext(), new HashMap(), ParametriBodyApi.getParametriHeaders(),Engine.urlForGiftCard(Costanti.staticBeans.userLoggato.getIdcustomer())+"/"+id);
    }

}
