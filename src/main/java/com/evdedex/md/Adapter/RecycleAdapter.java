/*
 * Serves many different list screens from one RecyclerView adapter. onCreateViewHolder picks a
 * layout and view holder from the class of the first element in arrayList. onBindViewHolder checks
 * each row's element class and hands the row to the matching static populate method of
 * RecycleBindViewHolderAdapter, together with whichever of the stored store values, listener,
 * categories, location and fragment that row type needs. Product lists are split further by the
 * Type string set through setType. filterList swaps the backing list and asks for a full rebind.
 */
package com.evdedex.md.Adapter;

import android.app.Activity;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.Beans.ItemConcorso;
import com.evdedex.md.Beans.itemAltro;
import com.evdedex.md.Beans.itemCategorie;
import com.evdedex.md.Beans.itemDonazione;
import com.evdedex.md.Beans.itemEvento;
import com.evdedex.md.Beans.itemFilterFiltroCategoria;
import com.evdedex.md.Beans.itemFiltroCategoria;
import com.evdedex.md.Beans.itemGiftCardTransazione;
import com.evdedex.md.Beans.itemGiftCardUtente;
import com.evdedex.md.Beans.itemListaSpesa;
import com.evdedex.md.Beans.itemProdotto;
import com.evdedex.md.Beans.itemPuntoVendita;
import com.evdedex.md.Beans.itemPushNotification;
import com.evdedex.md.Beans.itemServizi;
import com.evdedex.md.Beans.itemServiziPuntoVendita;
import com.evdedex.md.Beans.itemViaggi;
import com.evdedex.md.Beans.newItemCategoriaPresta;
import com.evdedex.md.Beans.newItemProdottoCategoriaPrestashop;
import com.evdedex.md.R;
import com.evdedex.md.ui.listaspesa.dettaglio.DettaglioListaSpesaFragment;

import java.util.ArrayList;

public class RecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Handed to Volantino product rows and to newItemCategoriaPresta and itemFiltroCategoria rows;
     * the adapter itself never calls it.
     */
    FragmentManager F_Manager;
    /**
     * Only read for itemProdotto lists, where "Volantino", "ListaSpesaProd" or "DettaglioLista"
     * picks the layout and the binder; it is compared with equals, so case matters.
     */
    String Type;
    String StoreLocator;
    /**
     * Kept as text but parsed with Integer.parseInt each time a newItemCategoriaPresta,
     * itemFilterFiltroCategoria or itemFiltroCategoria row is bound. For those lists it must hold
     * a decimal integer such as "12"; null or non-numeric text throws NumberFormatException.
     */
    String StoreId;
    /**
     * Meant to hold one element class per adapter: the holder type comes from element 0 only,
     * while binding casts each row's holder to the type that matches that row's own element.
     */
    ArrayList<?> arrayList;
    /**
     * Passed on, unchecked, as ArrayList<itemCategorie> to servizi, itemFiltroCategoria and
     * itemCategorie rows; a wrong element type would only surface when those methods read an
     * element.
     */
    ArrayList<?> categorie;

    Activity act;
    AdapterListener listener;
    /**
     * Null until setLocation runs; only itemPuntoVendita rows receive it.
     */
    Location location;
    /**
     * Forwarded only to itemFilterFiltroCategoria and DettaglioLista rows.
     */
    boolean multiSelection;
    /**
     * Cast to DettaglioListaSpesaFragment when DettaglioLista rows bind, so it must be of that
     * class or null.
     */
    Fragment fragment;

    /**
     * Type, location and fragment are not parameters; they stay null until their setters run.
     * StoreId may be null only for list types whose rows never parse it.
     */
    public RecycleAdapter(ArrayList<?> arrayList, Activity act, FragmentManager F_Manager, ArrayList<?> categorie, String StoreLocator, String StoreId, boolean multiSelection, AdapterListener listener) {
        this.act = act;
        this.arrayList = arrayList;
        this.F_Manager = F_Manager;
        this.categorie = categorie;

        this.StoreId = StoreId;
        this.StoreLocator = StoreLocator;
        this.listener = listener;
        this.multiSelection = multiSelection;
    }

    /**
     * viewType is ignored: getItemViewType is not overridden, so every row shares one view type
     * and one holder class, chosen from element 0.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh = null;
        View v;
        // The instanceof tests run in order and the first match wins. vh stays null for an empty
        // or null list, for an element class with no branch, or for an itemProdotto list whose
        // Type matches none of the three names.
        if (arrayList != null && !arrayList.isEmpty()) {
            if (arrayList.get(0) instanceof itemGiftCardTransazione) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transazione, parent, false);
                vh = new RecycleViewHolderAdapter.TransazioniMyViewHolder(v);
            } else if (arrayList.get(0) instanceof itemServiziPuntoVendita) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_servizi_pv, parent, false);
                vh = new RecycleViewHolderAdapter.ServiziPvMyViewHolder(v);
            } else if (arrayList.get(0) instanceof itemServizi) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_servizi, parent, false);
                vh = new RecycleViewHolderAdapter.ServiziMyViewHolder(v);
            } else if (arrayList.get(0) instanceof newItemProdottoCategoriaPrestashop) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scrollview_home, parent, false);
                vh = new RecycleViewHolderAdapter.ProdottoWebStoreMyViewHolder(v);
            } else if (arrayList.get(0) instanceof itemProdotto) {

                // getType() is dereferenced here, so setType must run before an itemProdotto list
                // is shown, or this line throws NullPointerException.
                if (getType().equals("Volantino")) {
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prodotto, parent, false);
                    vh = new RecycleViewHolderAdapter.ProdottiVolantinoMyViewHolder(v);
                } else if (getType().equals("ListaSpesaProd")) {
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prodotto_lista_spesa_add, parent, false);
                    vh = new RecycleViewHolderAdapter.DettaglioListaSpesaProdottiMyViewHolder(v);
                } else if (getType().equals("DettaglioLista")) {
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prodotto_lista_spesa, parent, false);
                    vh = new RecycleViewHolderAdapter.DettaglioListaMyViewHolder(v);
                }

            } else if (arrayList.get(0) instanceof itemViaggi) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prodotto_viaggi, parent, false);
                vh = new RecycleViewHolderAdapter.ProdottiViaggiMyViewHolder(v);
            } else if (arrayList.get(0) instanceof itemPushNotification) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_push, parent, false);
                vh = new RecycleViewHolderAdapter.NotificheMyViewHolder(v);
            } else if (arrayList.get(0) instanceof itemEvento) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
                vh = new RecycleViewHolderAdapter.NewsEventiMyViewHolder(v);
            } else if (arrayList.get(0) instanceof itemPuntoVendita) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lista_locali, parent, false);
                vh = new RecycleViewHolderAdapter.LocaliMyViewHolder(v);
            } else if (arrayList.get(0) instanceof itemListaSpesa) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lista_spesa, parent, false);
                vh = new RecycleViewHolderAdapter.ListaSpesaMyViewHolder(v);
            } else if (arrayList.get(0) instanceof itemGiftCardUtente) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_giftcard, parent, false);
                vh = new RecycleViewHolderAdapter.GiftCardMyViewHolder(v);
            } else if (arrayList.get(0) instanceof newItemCategoriaPresta) {
                // newItemCategoriaPresta and itemFilterFiltroCategoria share the
                // item_filter_category layout but use different holders.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_category, parent, false);
                vh = new RecycleViewHolderAdapter.FiltriProdottiCategoriePrestashopMyViewHolder(v);
            } else if (arrayList.get(0) instanceof itemFilterFiltroCategoria) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_category, parent, false);
                vh = new RecycleViewHolderAdapter.FiltriCateSelectPresMyViewHolder(v);
            } else if (arrayList.get(0) instanceof itemFiltroCategoria) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_category_header, parent, false);
                vh = new RecycleViewHolderAdapter.FiltriCategoriaPrestashopMyViewHolder(v);
            } else if (arrayList.get(0) instanceof itemDonazione) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_lista_donazioni, parent, false);
                vh = new RecycleViewHolderAdapter.DonazioniMyViewHolder(v);
            } else if (arrayList.get(0) instanceof itemCategorie) {
                // Reuses the item_servizi layout, with its own holder class.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_servizi, parent, false);
                vh = new RecycleViewHolderAdapter.CategorieMyViewHolder(v);
            } else if (arrayList.get(0) instanceof itemAltro) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lista_altro, parent, false);
                vh = new RecycleViewHolderAdapter.AltroMyViewHolder(v);
            } else if (arrayList.get(0) instanceof ItemConcorso) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_concorso, parent, false);
                vh = new RecycleViewHolderAdapter.ConcorsoMyViewHolder(v);
            }
        }

        return vh;
    }

    /**
     * Each test below is a separate if rather than else-if, so an element matching several classes
     * would run several binders. Each cast assumes the holder was built for this row's class.
     * Example: in a list whose element 0 is itemEvento and element 2 is itemPuntoVendita, position
     * 2 holds a NewsEventiMyViewHolder, and the cast to LocaliMyViewHolder throws
     * ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (arrayList.get(position) instanceof itemGiftCardTransazione) {
            RecycleBindViewHolderAdapter.populateItemRowsTransazioni((RecycleViewHolderAdapter.TransazioniMyViewHolder) holder, position, (ArrayList<itemGiftCardTransazione>) arrayList);
        }
        if (arrayList.get(position) instanceof itemServiziPuntoVendita) {
            RecycleBindViewHolderAdapter.populateItemRowsServiziPV((RecycleViewHolderAdapter.ServiziPvMyViewHolder) holder, position, (ArrayList<itemServiziPuntoVendita>) arrayList);
        }
        if (arrayList.get(position) instanceof itemServizi) {
            RecycleBindViewHolderAdapter.populateItemRowsServizi(act, (RecycleViewHolderAdapter.ServiziMyViewHolder) holder, position, (ArrayList<itemServizi>) arrayList, (ArrayList<itemCategorie>) categorie);
        }
        if (arrayList.get(position) instanceof newItemProdottoCategoriaPrestashop) {
            RecycleBindViewHolderAdapter.populateItemRowsProdottiWebStore(act, (RecycleViewHolderAdapter.ProdottoWebStoreMyViewHolder) holder, position, (ArrayList<newItemProdottoCategoriaPrestashop>) arrayList);
        }

        if (arrayList.get(position) instanceof itemViaggi) {
            RecycleBindViewHolderAdapter.populateItemRowsProdottiViaggi(act, (RecycleViewHolderAdapter.ProdottiViaggiMyViewHolder) holder, position, (ArrayList<itemViaggi>) arrayList);
        }

        if (arrayList.get(position) instanceof itemPushNotification) {
            RecycleBindViewHolderAdapter.populateItemRowsNotifiche(act, (RecycleViewHolderAdapter.NotificheMyViewHolder) holder, position, (ArrayList<itemPushNotification>) arrayList, listener);
        }

        if (arrayList.get(position) instanceof itemEvento) {
            RecycleBindViewHolderAdapter.populateItemRowsNewsEventi(act, (RecycleViewHolderAdapter.NewsEventiMyViewHolder) holder, position, (ArrayList<itemEvento>) arrayList);
        }

        if (arrayList.get(position) instanceof itemPuntoVendita) {
            // getLocation() is null when setLocation was never called; the populate method
            // receives it as it is.
            RecycleBindViewHolderAdapter.populateItemRowsLocali(act, (RecycleViewHolderAdapter.LocaliMyViewHolder) holder, position, (ArrayList<itemPuntoVendita>) arrayList, listener, getLocation());
        }

        if (arrayList.get(position) instanceof itemListaSpesa) {
            // Passes this adapter itself as well as the listener to the row binder.
            RecycleBindViewHolderAdapter.populateItemRowsListaSpesa(act, (RecycleViewHolderAdapter.ListaSpesaMyViewHolder) holder, position, (ArrayList<itemListaSpesa>) arrayList, listener, this);
        }

        if (arrayList.get(position) instanceof itemGiftCardUtente) {
            RecycleBindViewHolderAdapter.populateItemRowsGiftCard((RecycleViewHolderAdapter.GiftCardMyViewHolder) holder, position, (ArrayList<itemGiftCardUtente>) arrayList, listener);
        }

        if (arrayList.get(position) instanceof newItemCategoriaPresta) {
            // StoreId is parsed again on every bind; for example "12" becomes 12.
            RecycleBindViewHolderAdapter.populateItemRowsFiltriProdCatPres(act, StoreLocator, (RecycleViewHolderAdapter.FiltriProdottiCategoriePrestashopMyViewHolder) holder, position, (ArrayList<newItemCategoriaPresta>) arrayList, listener, Integer.parseInt(StoreId), F_Manager);
        }

        if (arrayList.get(position) instanceof itemFilterFiltroCategoria) {
            RecycleBindViewHolderAdapter.populateItemRowsFiltriCateSelectPres((RecycleViewHolderAdapter.FiltriCateSelectPresMyViewHolder) holder, position, (ArrayList<itemFilterFiltroCategoria>) arrayList, listener, Integer.parseInt(StoreId), multiSelection, this);
        }

        if (arrayList.get(position) instanceof itemFiltroCategoria) {
            RecycleBindViewHolderAdapter.populateItemRowsFiltriCategoria(act,
                    (RecycleViewHolderAdapter.FiltriCategoriaPrestashopMyViewHolder) holder
                    , StoreLocator, position, (ArrayList<itemFiltroCategoria>) arrayList,
                    (ArrayList<itemCategorie>) categorie,
                    listener, Integer.parseInt(StoreId), F_Manager,this);
        }

        if (arrayList.get(position) instanceof itemDonazione) {
            RecycleBindViewHolderAdapter.populateItemRowsDonazioni(act, (RecycleViewHolderAdapter.DonazioniMyViewHolder) holder, position, (ArrayList<itemDonazione>) arrayList);
        }

        if (arrayList.get(position) instanceof itemProdotto) {

            // The three names are distinct, so at most one of these binders runs per row even
            // without else.
            if (getType().equals("Volantino")) {
                RecycleBindViewHolderAdapter.populateItemRowsProdottiVolantino(act, (RecycleViewHolderAdapter.ProdottiVolantinoMyViewHolder) holder, position, (ArrayList<itemProdotto>) arrayList, F_Manager, StoreLocator, StoreId);
            }
            if (getType().equals("ListaSpesaProd")) {
                RecycleBindViewHolderAdapter.populateItemRowsDettaglioListaSpesaProdotti(act, (RecycleViewHolderAdapter.DettaglioListaSpesaProdottiMyViewHolder) holder, position, (ArrayList<itemProdotto>) arrayList, listener);
            }
            if (getType().equals("DettaglioLista")) {
                // A null fragment passes the cast and is forwarded as null.
                RecycleBindViewHolderAdapter.populateItemRowsDettaglioListaSpesa(act, (RecycleViewHolderAdapter.DettaglioListaMyViewHolder) holder, position, (ArrayList<itemProdotto>) arrayList, multiSelection,(DettaglioListaSpesaFragment) fragment);
            }

        }
        if (arrayList.get(position) instanceof itemCategorie) {
            RecycleBindViewHolderAdapter.populateItemRowsCategorie(act, (RecycleViewHolderAdapter.CategorieMyViewHolder) holder, position, (ArrayList<itemCategorie>) arrayList, (ArrayList<itemCategorie>) categorie);
        }

        if (arrayList.get(position) instanceof itemAltro) {
            RecycleBindViewHolderAdapter.populateItemRowsAltro(act, (RecycleViewHolderAdapter.AltroMyViewHolder) holder, position, (ArrayList<itemAltro>) arrayList, listener);
        }

        if (arrayList.get(position) instanceof ItemConcorso) {
            RecycleBindViewHolderAdapter.populateItemRowsConcorso(act, (RecycleViewHolderAdapter.ConcorsoMyViewHolder) holder, position, (ArrayList<ItemConcorso>) arrayList, listener);
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView creates and binds nothing.
        if (arrayList != null) {
            return arrayList.size();
        } else
            return 0;
    }

    /**
     * Stores the given list itself, not a copy, and then rebinds every row. All rows share one
     * view type, so holders built for the old list can be reused for the new one; the new list
     * should therefore hold the same element class.
     */
    public void filterList(ArrayList<?> filteredList) {
        arrayList = filteredList;
        notifyDataSetChanged();
    }

    public Location getLocation() {
        return location;
    }

    /**
     * No notify happens here; only rows bound after this call see the new location.
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Only DettaglioLista product rows read this value, after casting it to
     * DettaglioListaSpesaFragment.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getType() {
        return Type;
    }

    /**
     * For itemProdotto lists, call this before the first holder is created; a value other than the
     * three known names leaves those rows without a holder and without binding.
     */
    public void setType(String type) {
        Type = type;
    }

}
