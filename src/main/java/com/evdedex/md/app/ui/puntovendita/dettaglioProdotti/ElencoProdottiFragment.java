/*
 * Shows a store's flyer products in a two-column grid and lets the user narrow them by category.
 * onCreateView reads the validity text and store id from the arguments and hands them to
 * ElencoProdottiViewModel. It then observes that ViewModel's two LiveData values. Each product
 * list that arrives is reordered by the logged user's preferred categories, kept in prodotti and
 * shown through a new RecycleAdapter. The filter icon opens filterVolantinoDialog, and when the
 * dialog closes, filterList rebuilds the shown list from prodotti.
 */
package com.evdedex.md.app.ui.puntovendita.dettaglioProdotti;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.Beans.Categorie;
import com.evdedex.md.app.Beans.itemProdotto;
import com.evdedex.md.app.Dialog.filterVolantinoDialog;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;

public class ElencoProdottiFragment extends Fragment {

    ElencoProdottiViewModel mElencoProdottiViewModel;
    String date;
    String Id;
    private ArrayList<String> elencoFiltriSelezionati= new ArrayList<>();
    View root;
    private RecycleAdapter RecycleAdapter;
    private ImageView imgFilter;
    private ProgressBar spinner;
    private RecyclerView recyclerView;
    /**
     * Full ordered list from the last emission; filterList always works from this, not from what
     * the adapter shows, so clearing the filters brings every product back.
     */
    private ArrayList<itemProdotto> prodotti;
    TextView ValiditàDate;
    TextView listEmpty;
    private ImageView Close;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        mElencoProdottiViewModel = ViewModelProviders.of(this).get(ElencoProdottiViewModel.class);
        // The activity is handed over before any load starts, so error popups raised by the
        // ViewModel have an activity to attach to.
        mElencoProdottiViewModel.setAct(getActivity());

        root = inflater.inflate(R.layout.fragment_elenco_prodotti, container, false);
        ValiditàDate = root.findViewById(R.id.textView28);
        imgFilter=root.findViewById(R.id.imageView22);
        recyclerView=root.findViewById(R.id.recycle_prodotti);
        listEmpty = root.findViewById(R.id.textView60);
        spinner=root.findViewById(R.id.progressBar6);
        Close = root.findViewById(R.id.imageView53);
        date=getArguments().getString("validita");
        Id=getArguments().getString("idPuntoVendita");

        recyclerView.setLayoutManager(new GridLayoutManager(Engine.getContext(),2));
        recyclerView.setHasFixedSize(true);
        // The list and the empty label both start hidden, so only the progress bar shows until the
        // first product list arrives.
        listEmpty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        mElencoProdottiViewModel.setValiditàVolantino(date);
        // This may publish at once from the cache or later after a network request; either way the
        // observer below receives it.
        mElencoProdottiViewModel.setMutableLiveArrayProdotti(Id);

        mElencoProdottiViewModel.getMutableLiveData().observe(getViewLifecycleOwner(), validita -> {
        ValiditàDate.setText(validita);

        });

        mElencoProdottiViewModel.getArrayProdotti().observe(getViewLifecycleOwner(), list -> {
            // update UI
            prodotti= OrderListWithPreferences(list);
            spinner.setVisibility(View.GONE);
            if(prodotti.isEmpty())
            {
                listEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            else
            {
                listEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                RecycleAdapter=new RecycleAdapter(prodotti,getActivity(),getFragmentManager(),null,Engine.findPvById(Id).getName(),Engine.findPvById(Id).getUser_properties().getCodicemd(),false,null);
                RecycleAdapter.setType("Volantino");
                recyclerView.setAdapter(RecycleAdapter);}


        });


        imgFilter.setOnClickListener(v -> {
            // The dialog opens only once a non-empty list has loaded, so filterList never runs
            // before the adapter exists.
            if(prodotti != null && !prodotti.isEmpty())
            {
                filterVolantinoDialog elencoFiltri=new filterVolantinoDialog();
                elencoFiltri.setArrayFiltri(elencoFiltriSelezionati);
                elencoFiltri.show(getFragmentManager(),"elencoFiltriDialog");
                elencoFiltri.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.genericRoundedDialog);

                elencoFiltri.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        elencoFiltriSelezionati =elencoFiltri.getArrayFiltri();
                        filterList(elencoFiltriSelezionati);
                    }
                });

            }

        });

        Close.setOnClickListener(v -> getActivity().onBackPressed());
        return root;
    }

    /**
     * Keeps products whose category id equals any selected id, in prodotti order. Example: the
     * selection "3" over products of categories 3, 5 and 3 shows the first and third products. An
     * empty selection gives the adapter the whole prodotti list again.
     */
    public void filterList(ArrayList<String> elencoFiltriSelezionati) {

        ArrayList<itemProdotto> newFilteredList=new ArrayList<>();
        if(elencoFiltriSelezionati.isEmpty())
        {
            RecycleAdapter.filterList(prodotti);
        }
        else
        {
            if(prodotti!=null)
            {
                for (itemProdotto p : prodotti) {
                    for(String s : elencoFiltriSelezionati)
                    {
                        if(p.getCategoria().getIdCategoria().equals(s))
                            newFilteredList.add(p);
                    }

                }

                RecycleAdapter.filterList(newFilteredList);
            }

        }

    }
    /**
     * Guests get the list unchanged, and so do a screen without a logged user and a user with null
     * or empty categories. Otherwise products of preferred
     * categories come first, grouped in preference order, followed by the rest in their original
     * order.
     */
    public ArrayList<itemProdotto> OrderListWithPreferences(ArrayList<itemProdotto> list)
    {
        ArrayList<itemProdotto> result = new ArrayList<itemProdotto>();

        // A guest session is checked first and gets back the caller's own list object, unsorted.
        if(Costanti.staticBeans.userOspite!=null)
            return list;

        if(Costanti.staticBeans.userLoggato==null || Costanti.staticBeans.userLoggato.getCategorie()==null)
            return list;

        if(Costanti.staticBeans.userLoggato.getCategorie().isEmpty())
            return list;

        // There is one pass per preferred category, in the user's order, so products of the first
        // category come first. Example: preferences B, A over a1(A), b1(B), c1(C), a2(A) give b1,
        // a1, a2 here, and c1 is appended below.
        for (Categorie c : Costanti.staticBeans.userLoggato.getCategorie())
        {
            for(itemProdotto itemProd : list)
            {
                // Items are matched by EAN, so when several items share an EAN only the first one
                // found is placed.
                if(!FindElement(itemProd.getEan(),result)){
                    if( itemProd.getCategoria().getIdCategoria().equals(c.getCodice()))
                        result.add(itemProd);
                }

            }

        }
        // The second pass is skipped when every item already sits in a preferred category.
        // Otherwise it appends the rest in their original order, again skipping EANs already
        // present.
        if(result.size()!=list.size())
        {
            for(itemProdotto itemProd : list)
            {
                if(!FindElement(itemProd.getEan(),result)){
                    result.add(itemProd);
                }
            }
        }
        return result;


    }

    /**
     * Linear scan of resultList comparing EANs with equals, so each call costs time in proportion
     * to the result size.
     */
    public boolean FindElement(String eanItemProdotto, ArrayList<itemProdotto> resultList)
    {
        for(itemProdotto itemP : resultList)
            if(itemP.getEan().equals(eanItemProdotto))
                return true;

        return false;
    }

}
