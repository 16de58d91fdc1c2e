/*
 * Shows the user's shopping lists and lets them create and open lists. onCreateView binds the
 * views and observes the view model's live data. Each value it delivers is stored in the static
 * Costanti.arrayList.elencoListaSpesa, which InitLayout, popUpCreaLista and onListaSelected all
 * work on, and the layout is redrawn. A new list is appended to that shared list, saved through
 * Engine under "lista_spesa", logged, and the layout rebuilt. Opening a list needs a favourite
 * store; without one, an alert leads to the store picker.
 */
package com.evdedex.md.app.ui.listaspesa;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdedex.md.R;
import com.evdedex.md.app.Adapter.AdapterListener;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.Beans.itemListaSpesa;
import com.evdedex.md.app.Beans.itemProdotto;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.FirebaseEvent;
import com.evdedex.md.app.ui.listaspesa.dettaglio.DettaglioListaSpesaFragment;
import com.evdedex.md.app.ui.puntovendita.PuntoVenditaFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.Random;

/**
 * Registered as the adapter's listener, so row taps arrive in onListaSelected and list changes in
 * onProdottoAdd.
 */
public class ListaSpesaFragment extends Fragment implements AdapterListener {
    private ListaSpesaViewModel listaSpesaViewModel;
    /**
     * InitLayout shows exactly one of these two: the empty-state panel or the list container.
     */
    private ConstraintLayout Rl_NoItem, ElencoItem;
    private ImageView AggiungiListaImg;
    private TextView AggiungiListaTesto;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Replaced by a new adapter on every InitLayout call that finds lists.
     */
    private RecycleAdapter RecycleAdapter;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Scoped to this fragment, so it survives configuration changes; its constructor loads the
        // lists.
        listaSpesaViewModel = ViewModelProviders.of(this).get(ListaSpesaViewModel.class);
        View root = inflater.inflate(R.layout.layout_fragment_listaspesa, container, false);

        Rl_NoItem = root.findViewById(R.id.rl_no_liste);
        ElencoItem = root.findViewById(R.id.elenco_liste);
        AggiungiListaImg = root.findViewById(R.id.imageView17);
        AggiungiListaTesto = root.findViewById(R.id.textView21);
        recyclerView = root.findViewById(R.id.recycle_lista);
        layoutManager = new LinearLayoutManager(Engine.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Tied to the view lifecycle, so the observer is removed with the view; LiveData also
        // delivers its current value when the view starts, which draws the first layout.
        listaSpesaViewModel.getArrayListMutableLiveData().observe(getViewLifecycleOwner(), elencoListaSpesa -> {
            // From here on the fragment reads the static field, not the live data.
            Costanti.arrayList.elencoListaSpesa = elencoListaSpesa;
            InitLayout();
        });

        AggiungiListaTesto.setOnClickListener(v -> popUpCreaLista(getActivity()));
        AggiungiListaImg.setOnClickListener(v -> popUpCreaLista(getActivity()));

        return root;
    }

    /**
     * Builds the create-list dialog; it closes only on cancel or on a successful save.
     */
    public void popUpCreaLista(Activity activity) {

        final MaterialDialog dialog;

        dialog = new MaterialDialog.Builder(activity)
                .customView(R.layout.layout_popup_add_lista, false).build();

        View trailView = dialog.getCustomView();
        final EditText edt_nomeLista = trailView.findViewById(R.id.customEditText2);

        TextView txConferma = trailView.findViewById(R.id.font_Roboto_Bold6);
        TextView txAnnulla = trailView.findViewById(R.id.font_Roboto_Bold5);

        txConferma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A name of only spaces is not empty, so it is accepted.
                if (edt_nomeLista.getText().toString().isEmpty()) {
                    edt_nomeLista.setError("Inserisci nome");

                } else {
                    Random rand = new Random();
                    // rand.nextInt() can return any int, negatives included.
                    itemListaSpesa listItem = new itemListaSpesa(rand.nextInt(), edt_nomeLista.getText().toString());

                    // The live data is not told about this change, so InitLayout is called
                    // directly below.
                    Costanti.arrayList.elencoListaSpesa.add(listItem);

                    Engine.SaveListeFileSistem("lista_spesa", Costanti.arrayList.elencoListaSpesa);

                    // The id is sent as text, e.g. -42 becomes "-42".
                    FirebaseEvent.logListaSpesaEvent("lista_spesa_created", "" + listItem.getId());

                    InitLayout();

                    dialog.dismiss();
                }
            }
        });

        txAnnulla.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * With no lists, the old adapter is left in place but hidden; otherwise a fresh adapter of
     * type "DettaglioLista" is built over the shared list.
     */
    public void InitLayout() {

        if (Costanti.arrayList.elencoListaSpesa.isEmpty()) {
            Rl_NoItem.setVisibility(View.VISIBLE);
            ElencoItem.setVisibility(View.GONE);
        } else {
            Rl_NoItem.setVisibility(View.GONE);
            ElencoItem.setVisibility(View.VISIBLE);

            RecycleAdapter = new RecycleAdapter(Costanti.arrayList.elencoListaSpesa, getActivity(), getFragmentManager(), null, "", "", false, this);
            RecycleAdapter.setType("DettaglioLista");
            recyclerView.setAdapter(RecycleAdapter);
        }
    }

    @Override
    public void onListaSelected(int listaSelezionata) {
        if (Engine.NewfindPvPreferitoUtente() == null) {
            Alert.AlertComunicazione(getActivity(), "Selezionare un punto vendita",
                    "Per visualizzare i prodotti associati alla lista della spesa, ed i relativi prezzi è necessario impostare un punto vendita preferito",
                    "OK", new Alert.VolleyCallback() {
                        @Override
                        public void onSuccess(String result) {
                            // Opens the store picker in choice mode, with the flyer hidden.
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("showVolantino",false);
                            bundle.putBoolean("choicePV",true);
                            bundle.putString("Titolo","Punti vendita");
                            Engine.startFragment(getActivity(), new PuntoVenditaFragment(), bundle);
                        }

                        @Override
                        public void onError(String error) {

                        }
                    });
        } else {
            Bundle bundle = new Bundle();
            // Hands over the list item itself, so itemListaSpesa must be Serializable.
            bundle.putSerializable("lista", Costanti.arrayList.elencoListaSpesa.get(listaSelezionata));
            Engine.startFragment(getActivity(), new DettaglioListaSpesaFragment(), bundle);
        }
    }

    // The list adapter calls this with null once the last list is deleted.
    @Override
    public void onProdottoAdd(itemProdotto prodotto) {
        // The argument is ignored; redrawing shows the empty-state panel once the shared list is
        // empty.
        InitLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds on return from other screens, such as the list detail, so changes to the shared
        // list are shown.
        InitLayout();
    }
}
