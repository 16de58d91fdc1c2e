/*
 * Shows the shopping lists kept in the static Costanti.arrayList.elencoListaSpesa, switching
 * between an empty-state layout and a RecyclerView. ListaSpesaViewModel supplies the list, and the
 * observer copies it into that static field before redrawing. A dialog appends a new list, saves
 * the whole collection through Engine and redraws. Through AdapterListener, tapping a list opens
 * its detail screen only when Engine.findPvPreferitoUtente returns a value; otherwise an alert
 * leads to puntoVenditaFragment.
 */
package com.evdedex.md.ui.listaspesa;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Adapter.AdapterListener;
import com.evdedex.md.Adapter.RecycleAdapter;
import com.evdedex.md.Beans.itemFilterFiltroCategoria;
import com.evdedex.md.Beans.itemGiftCardUtente;
import com.evdedex.md.Beans.itemListaSpesa;
import com.evdedex.md.Beans.itemProdotto;
import com.evdedex.md.Beans.itemPuntoVendita;
import com.evdedex.md.Beans.itemPushNotification;
import com.evdedex.md.Beans.newItemCategoriaPresta;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;

import java.util.Random;

public class ListaSpesaFragment extends Fragment implements AdapterListener {

    private ListaSpesaViewModel listaSpesaViewModel;
    /**
     * Only one of these two containers is visible at a time; InitLayout chooses which.
     */
    private ConstraintLayout Rl_NoItem,ElencoItem;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecycleAdapter RecycleAdapter;
    private ImageView AggiungiListaImg;
    private TextView AggiungiListaTesto;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listaSpesaViewModel = ViewModelProviders.of(this).get(ListaSpesaViewModel.class);

        View root = inflater.inflate(R.layout.layout_fragment_listaspesa, container, false);
        Rl_NoItem = root.findViewById(R.id.rl_no_liste);
        ElencoItem = root.findViewById(R.id.elenco_liste);
        AggiungiListaImg = root.findViewById(R.id.imageView17);
        AggiungiListaTesto = root.findViewById(R.id.textView21);


        recyclerView = root.findViewById(R.id.recycle_lista);
        layoutManager = new LinearLayoutManager(Engine.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that changes to its items do not change its own size.
        recyclerView.setHasFixedSize(true);


        // The emitted list is stored in the static field before InitLayout runs, because both
        // InitLayout and the dialog read and append to that field.
        listaSpesaViewModel.getArrayListMutableLiveData().observe(getViewLifecycleOwner(), elencoListaSpesa -> {
            Costanti.arrayList.elencoListaSpesa = elencoListaSpesa;
            InitLayout();
        });


        // The image and the text both open the same create dialog.
        AggiungiListaTesto.setOnClickListener(view ->popUpCreaLista(getActivity()));
        AggiungiListaImg.setOnClickListener(view -> popUpCreaLista(getActivity()));

        return root;
    }

    public void popUpCreaLista(Activity activity)
    {
        final MaterialDialog dialog;
        dialog = new MaterialDialog.Builder(activity)
                .customView(R.layout.layout_popup_add_lista, false)
                .build();
        final View view = dialog.getCustomView();
        final EditText edt_nomeLista = view.findViewById(R.id.customEditText2);
        final TextView confermaBtn = view.findViewById(R.id.font_Roboto_Bold6);
        final TextView AnnullaBtn = view.findViewById(R.id.font_Roboto_Bold5);

        confermaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty name shows an error and keeps the dialog open. The text is not trimmed,
                // so a name made only of spaces is accepted.
                if(edt_nomeLista.getText().toString().isEmpty())
                {
                    edt_nomeLista.setError("Inserisci nome");
                }else {

                    itemListaSpesa lista;
                    // The id comes from a fresh Random and can be any int, negative included.
                    lista = new itemListaSpesa(new Random().nextInt(),edt_nomeLista.getText().toString());
                    Costanti.arrayList.elencoListaSpesa.add(lista);
                    // The whole collection is saved under "lista_spesa" before the screen is
                    // redrawn and the dialog is closed.
                    Engine.SaveListeFileSistem("lista_spesa", Costanti.arrayList.elencoListaSpesa);
                    InitLayout();
                    dialog.dismiss();
                }

            }
        });

        AnnullaBtn.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Needs elencoListaSpesa to be non-null. For a non-empty list it builds a new adapter each
     * time in "DettaglioLista" mode, with this fragment as listener.
     */
    public void InitLayout()
    {
        if(Costanti.arrayList.elencoListaSpesa.isEmpty())
        {
            Rl_NoItem.setVisibility(View.VISIBLE);
            ElencoItem.setVisibility(View.GONE);

        }else {


            Rl_NoItem.setVisibility(View.GONE);
            ElencoItem.setVisibility(View.VISIBLE);

            RecycleAdapter = new RecycleAdapter(Costanti.arrayList.elencoListaSpesa, getActivity(), getFragmentManager(), null, "", "", false, this);
            RecycleAdapter.setType("DettaglioLista");
            recyclerView.setAdapter(RecycleAdapter);


        }

    }

    /**
     * Of the listener callbacks below, only onProdottoAdd and onListaSelected(itemListaSpesa) do
     * anything; the rest are empty.
     */
    @Override
    public void onLocaleSelected(itemPuntoVendita prodotto) {

    }

    @Override
    public void onProdottoAdd(itemProdotto prodotto) {

        InitLayout();

    }

    @Override
    public void onListaSelected(int listaSpesa) {

    }

    @Override
    public void onListaSelected(itemListaSpesa listaSpesa) {
        // Without a preferred point of sale the list cannot be opened. The alert's OK leads to the
        // point-of-sale screen in choosing mode.
        if(Engine.findPvPreferitoUtente() == null)
        {
            Alert.AlertComunicazione(getActivity(),"Selezionare un punto vendita","Per visualizzare i prodotti associati alla lista della spesa, ed i relativi prezzi è necessario impostare un punto vendita preferito", "OK", new Alert.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    // The flags ask that screen to hide the flyer and to let the user pick a point
                    // of sale.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("showVolantino",false);
                    bundle.putBoolean("choicePV",true);
                    bundle.putString("Titolo","Punti vendita");
                    ((HomePage_Actiity) getActivity()).getNavController().navigate(R.id.puntoVenditaFragment,bundle);
                }

                @Override
                public void onError(String error) {

                }
            });
        }else{
            // The tapped list is passed as a Serializable under "lista" to the detail screen.
            Bundle bundle = new Bundle();
            bundle.putSerializable("lista",listaSpesa);
            ((HomePage_Actiity) getActivity()).getNavController().navigate(R.id.dettaglioListaSpesaFragment,bundle);
        }
    }

    @Override
    public void onListaSelected(itemPushNotification listaSpesa) {

    }

    @Override
    public void onGiftCardSelected(itemGiftCardUtente giftCardUtente) {

    }

    @Override
    public void onListaSelected(newItemCategoriaPresta Categoria) {

    }

    @Override
    public void onSceltaEffettuata(itemFilterFiltroCategoria itemFiltro) {

    }

    @Override
    public void sendFragmentToOpen(int whatFragment, boolean isRecallPuntoVendita) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws each time the fragment resumes, so the current contents of the static list are
        // shown.
        InitLayout();
    }
}
