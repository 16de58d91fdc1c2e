/*
 * Lists the user's push notifications and reacts when one is tapped. The view model loads the
 * list, and the host activity's spinner stays visible until the observed list arrives. The
 * fragment then hides the spinner and builds a new adapter, passing itself as the listener. A tap
 * lands in onListaSelected, which either shows a dialog for plain-link notifications or navigates
 * by type. In both branches an unread notification is reported through sendReadPush, which logs an
 * analytics event and sends the read command to the server.
 */
package com.evdedex.md.ui.notifiche;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Adapter.AdapterListener;
import com.evdedex.md.Adapter.RecycleAdapter;
import com.evdedex.md.BaseActivity;
import com.evdedex.md.Beans.itemFilterFiltroCategoria;
import com.evdedex.md.Beans.itemGiftCardUtente;
import com.evdedex.md.Beans.itemListaSpesa;
import com.evdedex.md.Beans.itemProdotto;
import com.evdedex.md.Beans.itemPuntoVendita;
import com.evdedex.md.Beans.itemPushNotficationTipologia;
import com.evdedex.md.Beans.itemPushNotification;
import com.evdedex.md.Beans.newItemCategoriaPresta;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.Manager.FirebaseEvent;
import com.evdedex.md.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NotificheFragment extends Fragment implements AdapterListener {


    private NotificheViewModel newsViewModel;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter RecycleAdapter;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the view model to this fragment. The list its
        // constructor loads is therefore kept across view recreation for as long as the fragment
        // lives.
        newsViewModel = ViewModelProviders.of(this).get(NotificheViewModel.class);
        View root = inflater.inflate(R.layout.fragment_notifiche, container, false);

        recyclerView = root.findViewById(R.id.recycle_news);
        layoutManager = new LinearLayoutManager(Engine.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        ((HomePage_Actiity)getActivity()).getSpinner().setVisibility(View.VISIBLE);

        // Observing with the view lifecycle owner stops updates once the view is destroyed. Each
        // delivered list replaces the adapter outright instead of updating the old one.
        newsViewModel.getArrayListPush().observe(getViewLifecycleOwner(), new Observer<ArrayList<itemPushNotification>>() {
            @Override
            public void onChanged(@Nullable ArrayList<itemPushNotification> notificationItems) {
                ((HomePage_Actiity)getActivity()).getSpinner().setVisibility(View.GONE);
                // The null, empty-string and false arguments are passed exactly as shown. This
                // fragment is the AdapterListener that receives the taps.
                RecycleAdapter= new RecycleAdapter(notificationItems,getActivity(),getFragmentManager(),null,"","",false,NotificheFragment.this);
                recyclerView.setAdapter(RecycleAdapter);
            }
        });

        return root;
    }

    @Override
    public void onListaSelected(itemPushNotification item) {
        if(item!=null){


            // Plain-link notifications open a dialog that shows the title and a single Chiudi
            // button. Because cancelable is false, only a button closes it.
            if(item.getTipologia().equals(itemPushNotficationTipologia.Tipologia_LinkNormale)){
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                        .content(item.getTitle())
                        .cancelable(false)
                        .contentColor(getActivity().getResources().getColor(R.color.cl_nero))
                        .positiveColor(getActivity().getResources().getColor(R.color.cl_nero))
                        .positiveText("Chiudi")
                        .onPositive((dialog, which) -> dialog.dismiss());
                // With a non-empty link, the positive button opens the in-app web screen with the
                // link under "url_web", and Chiudi moves to the negative button. A null or empty
                // link keeps the single-button dialog.
                if(item.getLink()!=null && !item.getLink().equals("")){
                    builder.positiveText("Scopri di più");
                    builder.onPositive((dialog, which) -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("url_web",item.getLink());
                        ((HomePage_Actiity) getActivity()).getNavController().navigate(R.id.webFragment,bundle);
                    });
                    builder.negativeText("Chiudi");
                    builder.onNegative((dialog, which) -> dialog.dismiss());
                }
                builder.show();
                // Only unread notifications are reported, so reopening one that is already read
                // sends no request. The report is sent right after the dialog is shown and does
                // not wait for a button press.
                if(!item.isLetta()){
                    sendReadPush(item);
                }

            }
            else{
                if(!item.isLetta()){
                    sendReadPush(item);
                }
                // The type checks are independent if statements. A type matching none of the
                // constants is still reported as read above, but navigates nowhere.
                if(item.getTipologia().equals(itemPushNotficationTipologia.Tipologia_Gift)){
                    ((HomePage_Actiity)getActivity()).getNavController().navigate(R.id.giftCardFragment);
                }
                if(item.getTipologia().equals(itemPushNotficationTipologia.Tipologia_Volantino)){
                    ((HomePage_Actiity)getActivity()).getNavController().navigate(R.id.navigation_volantino);
                }
                if(item.getTipologia().equals(itemPushNotficationTipologia.Tipologia_Ricetta)){
                    ((HomePage_Actiity)getActivity()).getNavController().navigate(R.id.navigation_ricette);
                }
                if(item.getTipologia().equals(itemPushNotficationTipologia.Tipologia_ListaSpesa)){
                    ((HomePage_Actiity)getActivity()).getNavController().navigate(R.id.navigation_listaspesa);
                }
                // A direct link goes to the system with ACTION_VIEW, so whichever app handles the
                // URI opens it, not the in-app web screen.
                if(item.getTipologia().equals(itemPushNotficationTipologia.Tipologia_LinkDiretto)){
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink()));
                    startActivity(i);
                }
            }

        }
    }

    /**
     * Reports a notification as read. It first logs the analytics event with "Archivio" as the
     * opening source, then sends the read command with the notification id and the logged user's
     * token in the query string. The params map stays empty and both callbacks ignore the
     * response. The local item's read flag is not changed here, so the list keeps showing the old
     * state until it is loaded again.
     */
    private void sendReadPush(itemPushNotification item) {
        LogLetturaNotifica(item.getId(),item.getTipologia(),"Archivio");
        Map<String, String> params = new HashMap<>();


        CallManager.Push(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String result) {

            }
        }, Engine.getContext(), params, String.format("https://catalogo-app.example/web/user/pushing.aspx?cmd=push_letta&idpush=%s&token=%s",item.getId(), Costanti.staticBeans.userLoggato.getToken()));

    }

    /**
     * These AdapterListener callbacks are required by the interface but do nothing here. Only the
     * itemPushNotification overload reacts to taps on this screen.
     */
    @Override
    public void sendFragmentToOpen(int i, boolean b) {

    }

    @Override
    public void onListaSelected(int i) {

    }

    @Override
    public void onListaSelected(newItemCategoriaPresta item) {

    }

    @Override
    public void onGiftCardSelected(itemGiftCardUtente item) {

    }

    @Override
    public void onListaSelected(itemListaSpesa item) {

    }

    @Override
    public void onLocaleSelected(itemPuntoVendita item) {

    }

    @Override
    public void onProdottoAdd(itemProdotto item) {

    }

    @Override
    public void onSceltaEffettuata(itemFilterFiltroCategoria item) {

    }

    /**
     * Sends a "NotifichePush" analytics event whose bundle holds the notification id, its type and
     * the opening source as strings.
     */
    public void LogLetturaNotifica(String IdNotifica,String TipoNotifica,String Apertura){
        Bundle notifica = new Bundle();
        notifica.putString("idNotifica", IdNotifica);
        notifica.putString("TipoNotifica", TipoNotifica);
        notifica.putString("Apertura", Apertura);

        FirebaseEvent.sendEventFirebase("NotifichePush",notifica);

    }

}
