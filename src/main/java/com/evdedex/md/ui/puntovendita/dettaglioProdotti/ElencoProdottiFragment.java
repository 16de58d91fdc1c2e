/*
 * Shows the flyer products of one store in a two-column grid. onCreateView reads the store id and
 * validity text from the arguments, passes them to ElencoProdottiViewModel and observes its two
 * LiveData values. The text goes straight to a label. Each product list is reordered by the logged
 * user's preferred categories, kept in prodotti, and shown through a new RecycleAdapter. The
 * filter icon opens a category dialog whose selection, read back on dismiss, narrows what the
 * adapter shows without changing prodotti, so clearing all filters brings back the ordered list.
 */
package com.evdedex.md.ui.puntovendita.dettaglioProdotti;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.Adapter.RecycleAdapter;
import com.evdedex.md.Beans.itemCategorie;
import com.evdedex.md.Beans.itemProdotto;
import com.evdedex.md.Dialog.filterVolantinoDialog;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;

import java.util.ArrayList;

public class ElencoProdottiFragment extends Fragment
{
    ElencoProdottiViewModel mElencoProdottiViewModel;
    TextView ValiditàDate,listEmpty;
    String date;
    View root;
    private RecyclerView recyclerView;
    private RecycleAdapter RecycleAdapter;
    private ArrayList<itemProdotto> prodotti;
    private ProgressBar spinner;
    private ImageView Close,imgFilter;
    ArrayList<String> elencoFiltriSelezionati=new ArrayList<>();
    String id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // ViewModelProviders.of(this) scopes the view model to this fragment so it survives
        // configuration changes; setAct runs again each time so alerts use the current activity.
        mElencoProdottiViewModel = ViewModelProviders.of(this).get(ElencoProdottiViewModel.class);
        mElencoProdottiViewModel.setAct(getActivity());
        root= inflater.inflate(R.layout.fragment_elenco_prodotti, container, false);
        ValiditàDate=root.findViewById(R.id.textView28);
        imgFilter=root.findViewById(R.id.imageView22);
        recyclerView=root.findViewById(R.id.recycle_prodotti);
        listEmpty=root.findViewById(R.id.textView60);
        spinner=root.findViewById(R.id.progressBar6);

        Close=root.findViewById(R.id.imageView53);

        // The fragment must be created with an arguments bundle holding "validita" and
        // "idPuntoVendita"; id is the store code used to load products and later to look up the
        // store for the adapter.
        date=getArguments().getString("validita");
        id=getArguments().getString("idPuntoVendita");

        GridLayoutManager manager = new GridLayoutManager(Engine.getContext(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);

        // Only the spinner shows until the first product list arrives.
        listEmpty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        // These set LiveData values before any observer is attached; LiveData delivers the latest
        // value once an observer becomes active, so a value set here, including a cached product
        // list, still reaches the observers below.
        mElencoProdottiViewModel.setValiditàVolantino(date);
        mElencoProdottiViewModel.setMutableLiveArrayProdotti(id);

        mElencoProdottiViewModel.getMutableLiveData().observe(getViewLifecycleOwner(), new Observer<String>()
        {
            @Override
            public void onChanged(@Nullable String s)
            {
                ValiditàDate.setText(s);
            }
        });

        mElencoProdottiViewModel.getArrayProdotti().observe(getViewLifecycleOwner(), new Observer<ArrayList<itemProdotto>>() {
            @Override
            public void onChanged(ArrayList<itemProdotto> s)
            {
                // Every emission rebuilds prodotti and the adapter; an empty list shows the empty
                // message instead of the grid.
                prodotti=OrderListWithPreferences(s);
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
                    // Engine.findPvById(id) supplies the store name and store id passed to the
                    // adapter.
                    RecycleAdapter = new RecycleAdapter(prodotti,getActivity(),getFragmentManager(),null, Engine.findPvById(id).getNome(),Engine.findPvById(id).getIdPv(),false,null);
                    RecycleAdapter.setType("Volantino");
                    recyclerView.setAdapter(RecycleAdapter);
                }
            }
        });

        imgFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The dialog opens only after a non-empty list has been shown, so RecycleAdapter
                // already exists when filterList runs on dismiss.
                if(prodotti!=null&&!prodotti.isEmpty())
                {
                    filterVolantinoDialog dialog = new filterVolantinoDialog();
                    // The dialog starts from the current selection; on dismiss the list read back
                    // replaces it and is applied at once.
                    dialog.setArrayFiltri(elencoFiltriSelezionati);
                    dialog.show(getFragmentManager(),"elencoFiltriDialog");
                    dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.genericRoundedDialog);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface)
                        {
                            elencoFiltriSelezionati=dialog.getArrayFiltri();
                            filterList(elencoFiltriSelezionati);
                        }
                    });
                }
            }
        });
        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                getActivity().onBackPressed();
            }
        });
        return root;
    }

    /**
     * Applies a category filter to the adapter. An empty selection gives back the full ordered
     * list; otherwise a product is kept when its category id equals a selected id, in the order of
     * prodotti. Example: prodotti a1(A), b1(B), c1(C) with selection [C, A] gives a1, c1. The
     * inner loop variable id is a category id and hides the store id field.
     */
    public void filterList(ArrayList<String> arrayList)
    {
        ArrayList<itemProdotto>arr=new ArrayList<>();
        if(arrayList.isEmpty())
        {
            RecycleAdapter.filterList(prodotti);
        }
        else
        {
            if(prodotti!=null)
            {
                for(itemProdotto p:prodotti)
                {
                    for(String id:arrayList)
                    {
                        if(p.getCategoria().getIdCategoria().equals(id))
                        {
                            arr.add(p);
                        }
                    }
                }
                RecycleAdapter.filterList(arr);
            }
        }
    }

    /**
     * Puts products of the user's categories first, in the order of those categories, then appends
     * the rest in their original order. Example: categories [B, A] and products a1, b1, a2 give
     * b1, a1, a2. Guests, users with a null or empty category list, and a screen with neither a
     * guest nor a logged user get the input unchanged.
     */
    public ArrayList<itemProdotto> OrderListWithPreferences(ArrayList<itemProdotto> prodotti)
    {
        //logged to get the preference
        ArrayList<itemProdotto> temp=new ArrayList<>();
        if(Costanti.staticBeans.userOspite!=null || Costanti.staticBeans.userLoggato==null)
        {
            return prodotti;
        }
        else if(Costanti.staticBeans.userLoggato!=null)
        {
            if(Costanti.staticBeans.userLoggato.getCategorie()!=null)
            {
                if(Costanti.staticBeans.userLoggato.getCategorie().isEmpty())
                {
                    return prodotti;
                }
                else
                {
                    // Categories form the outer loop, so the first preferred category's products
                    // come first, each category's products keeping their input order.
                    for(itemCategorie c:Costanti.staticBeans.userLoggato.getCategorie())
                    {
                        for(itemProdotto p:prodotti)
                        {
                            // The EAN check keeps a product from being placed twice, for example
                            // when a category id appears twice in the preferences.
                            if(!FindElement(p.getEan(),temp))
                            {
                                if(p.getCategoria().getIdCategoria().equals(c.getIdCategoria()))
                                {
                                    temp.add(p);
                                }
                            }
                        }
                    }
                    // If the first pass placed every product the second is skipped; otherwise
                    // products outside the preferred categories are appended in input order. Since
                    // matching is by EAN, two input products with the same EAN yield only the
                    // first.
                    if(temp.size()!=prodotti.size())
                    {
                        for(itemProdotto p:prodotti)
                        {
                            if(!FindElement(p.getEan(),temp))
                            {
                                temp.add(p);
                            }
                        }
                    }
                }
            }
            else
            {
                // A logged user whose category list is null gets the input unchanged.
                return prodotti;
            }
        }
        return temp;
    }

    /**
     * Linear scan comparing EANs with equals; it runs once per product in each pass, so ordering
     * costs products times placed products.
     */
    public boolean FindElement(String ean,ArrayList<itemProdotto> temp)
    {
        for(itemProdotto p:temp)
        {
            if(p.getEan().equals(ean))
            {
                return true;
            }
        }
        return false;
    }
}
