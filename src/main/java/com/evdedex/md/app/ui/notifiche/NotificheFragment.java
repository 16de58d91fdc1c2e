/*
 * Lists the logged-in user's push notifications. The host must be HomePage_Activity, because the
 * fragment casts to it to hide the navigation view and toggle the spinner. The fragment observes
 * the view model's list and error LiveData: a list replaces the adapter and stops the spinner, and
 * an error shows an alert. It registers itself with the adapter as AdapterListener. Tapping an
 * item reports it as seen to the server. Only after a successful reply is the local item marked
 * read and the activity asked to open the notification. arrayPush and RecycleAdapter hold the
 * state shared between the observers and that network callback.
 */
package com.evdedex.md.app.ui.notifiche;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Adapter.AdapterListener;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.itemPushNotification;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.FirebaseEvent;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotificheFragment extends Fragment implements AdapterListener {

    private NotificheViewModel newsViewModel;
    private ImageView btBack;

    private RecyclerView.Adapter RecycleAdapter;

    /**
     * Holds the same list instance handed to the current adapter, so updateItemById edits the rows
     * that are on screen.
     */
    ArrayList<itemPushNotification> arrayPush = new ArrayList<>();

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        newsViewModel =
                ViewModelProviders.of(this).get(NotificheViewModel.class);
        View root = inflater.inflate(R.layout.fragment_notifiche, container, false);

        btBack = root.findViewById(R.id.imageView143);
        recyclerView = root.findViewById(R.id.recycle_news);

        layoutManager = new LinearLayoutManager(Engine.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        ((HomePage_Activity) getActivity()).showNavView(false);
        ((HomePage_Activity) getActivity()).showSpinner(true);

        // These observers serve only until onResume, which runs right after and replaces them.
        newsViewModel.getArrayListPush().observe(getViewLifecycleOwner(), arrayNews ->
        {
            arrayPush = arrayNews;
            ((HomePage_Activity) getActivity()).showSpinner(false);
            RecycleAdapter = new RecycleAdapter(arrayPush, getActivity(), getFragmentManager(), null, "", "", false, this);
            recyclerView.setAdapter(RecycleAdapter);
        });

        newsViewModel.getErrore().observe(getViewLifecycleOwner(), errore ->
        {
            ((HomePage_Activity) getActivity()).showSpinner(false);
            // This observer does not clear the error, so a stored error would be shown again to a
            // new observer.
            Alert.AlertComunicazione(getActivity(), "Errore visualizzazione Push", errore, "OK");
        });

        btBack.setOnClickListener(view ->
        {
            getActivity().onBackPressed();
        });

        return root;
    }

    /**
     * Because onResume follows onCreateView, the observers registered here are the ones that
     * normally stay active.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Observers on the view lifecycle owner are replaced here. A newly added observer
        // receives the latest stored value right away.
        newsViewModel.getArrayListPush().removeObservers(getViewLifecycleOwner());
        newsViewModel.getErrore().removeObservers(getViewLifecycleOwner());
        newsViewModel.getArrayListPush().observe(getViewLifecycleOwner(), arrayNews ->
        {
            arrayPush = arrayNews;
            ((HomePage_Activity) getActivity()).showSpinner(false);
            RecycleAdapter = new RecycleAdapter(arrayNews, getActivity(), getFragmentManager(), null, "", "", false, this);
            recyclerView.setAdapter(RecycleAdapter);
        });

        newsViewModel.getErrore().observe(getViewLifecycleOwner(), errore ->
        {
            if(errore != null){
                // Clearing the error means a later resume does not repeat the same alert. The null
                // that this dispatches is skipped by the check above.
                newsViewModel.getErrore().setValue(null);
                ((HomePage_Activity) getActivity()).showSpinner(false);
                Alert.AlertComunicazione(getActivity(), "Errore visualizzazione Push", errore, "OK");
            }
        });
    }

    @Override
    public void onListaSelected(itemPushNotification push) {
        if(push != null){
            sendReadPush(push);
        }
    }

    /**
     * Searches the list linearly, marks the first item whose id matches as read, and refreshes
     * only that row. For example, id "42" found at index 3 calls setLetta(true) on that item and
     * then notifyItemChanged(3). A null id, a null list or no match changes nothing.
     */
    public void updateItemById(String itemId, List<itemPushNotification> items, RecyclerView.Adapter myAdapter) {
        if (itemId != null && items != null) {
            for (int i = 0; i < items.size(); i++) {
                itemPushNotification item = items.get(i);
                if (itemId.equals(item.getId())) {
                    // Modifica le proprietà necessarie dell'elemento trovato
                    item.setLetta(true);
                    // Notifica al tuo adattatore che c'è stato un cambiamento in questo elemento specifico
                    myAdapter.notifyItemChanged(i);
                    break; // Esci dal ciclo una volta che l'elemento è stato trovato e modificato
                }
            }
        }
    }

    /**
     * The analytics event is logged before the request, whatever its outcome. The PUT body is
     * {"id_notification": id, "is_seen": true}, sent with the API headers to the push-history URL
     * of the logged-in customer. On error, neither the local update nor the navigation happens.
     */
    private void sendReadPush(itemPushNotification push){
        FirebaseEvent.logPushOpenedEvent();
        HashMap<String, Object> parametri = new HashMap<>();
        parametri.put("id_notification", push.getId());
        parametri.put("is_seen", true);
        CallManager.MethodPutJsonCustomBodyHeader(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // Reads arrayPush and RecycleAdapter as they are when the reply arrives, not as
                // they were at the time of the tap.
                updateItemById(push.getId(), arrayPush, RecycleAdapter);
                ((HomePage_Activity) getActivity()).startNotifica(getActivity(),push.getTipologia(),push.getTitle(),push.getLink());
            }

            @Override
            public void onError(String result) {
            }
        }, Engine.getContext(), parametri,ParametriBodyApi.getParametriHeaders(), Engine.getStoricoPush(Costanti.staticBeans.userLoggato.getIdcustomer()));
    }
}
