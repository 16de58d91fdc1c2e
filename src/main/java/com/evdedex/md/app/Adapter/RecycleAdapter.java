/*
 * Fills one RecyclerView whose rows can be any of many bean classes. It picks the layout and
 * holder from the runtime class of the list's first element and, for some classes, from the string
 * set with setType. getItemViewType only tells price filter headers apart from other filter
 * headers; every other class gets the price value, which its branch ignores. onBindViewHolder
 * tests the class of the row at each position. It then passes the holder, the position, the whole
 * list and whatever that class needs (activity, listener, store id, fragment manager, location,
 * this adapter) to static methods of RecycleBindViewHolderAdapter.
 */
package com.evdedex.md.app.Adapter;

import android.app.Activity;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Beans.ItemConcorso;
import com.evdedex.md.app.Beans.StoreLocator.Tags;
import com.evdedex.md.app.Beans.StoreLocator.itemStore;
import com.evdedex.md.app.Beans.itemAltro;
import com.evdedex.md.app.Beans.itemCategorie;
import com.evdedex.md.app.Beans.itemDonazione;
import com.evdedex.md.app.Beans.itemEvento;
import com.evdedex.md.app.Beans.itemFilterFiltroCategoria;
import com.evdedex.md.app.Beans.itemFiltroCategoria;
import com.evdedex.md.app.Beans.itemGiftCardTransazione;
import com.evdedex.md.app.Beans.itemGiftCardUtente;
import com.evdedex.md.app.Beans.itemListaSpesa;
import com.evdedex.md.app.Beans.itemProdotto;
import com.evdedex.md.app.Beans.itemPushNotification;
import com.evdedex.md.app.Beans.itemScontrino;
import com.evdedex.md.app.Beans.itemViaggi;
import com.evdedex.md.app.Beans.newItemCategoriaPresta;
import com.evdedex.md.app.Beans.newItemProdottoCategoriaPrestashop;
import com.evdedex.md.app.ui.listaspesa.dettaglio.DettaglioListaSpesaFragment;

import java.util.ArrayList;

public class RecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Activity act;
    /**
     * Rows to show. The list should hold a single element class, because holders are chosen from
     * element 0 but rows are cast by their own class at bind time. filterList swaps in a new list
     * by reference.
     */
    ArrayList<?> arrayList;
    /**
     * What this list holds depends on the row class. Tags and itemCategorie rows cast it to a list
     * of Strings; itemFiltroCategoria rows cast it to a list of itemFilterFiltroCategoria. Erased
     * generics mean a wrong content type only fails when an element is read.
     */
    ArrayList<?> categorie;
    FragmentManager F_Manager;
    String StoreLocator;
    /**
     * Kept as text but parsed with Integer.parseInt when the three category and filter row classes
     * bind. For those rows it must be a decimal integer such as "12"; null or non-numeric text
     * throws NumberFormatException.
     */
    String StoreId;
    AdapterListener listener;
    /**
     * Value 0 from getItemViewType, used only for non-price filter header rows; value 1 covers
     * price headers and every other row class.
     */
    private final int VIEW_TYPE_ITEM = 0;

    private final int VIEW_TYPE_PRICE= 1;

    /**
     * Holds the view type of the most recent onCreateViewHolder call and is overwritten on each
     * call.
     */
    int viewType;

    /**
     * Layout variant for Tags, itemProdotto and itemScontrino rows. It must be set before the
     * first views are created; read it through getType, which maps null to an empty string.
     */
    String Type;

    /**
     * Device position passed to store rows; it stays null until setLocation is called.
     */
    Location location;

    /**
     * Cast to DettaglioListaSpesaFragment when binding itemProdotto rows of type "DettaglioLista",
     * so other fragment classes fail there.
     */
    Fragment fragment;

    boolean multiSelection;

    /**
     * Stores the given references as they are. Type, fragment and location have no constructor
     * argument and are supplied later through their setters.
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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Records the requested type before any branch returns; only the itemFiltroCategoria
        // branch reads the parameter itself.
        this.viewType = viewType;

        // With a null or empty list no branch runs and the method falls through to return null.
        if(arrayList != null && !arrayList.isEmpty()) {
            // The first element decides the holder class for every row. A list that starts with
            // itemGiftCardTransazione gets transaction holders for all positions.
            if(arrayList.get(0) instanceof itemGiftCardTransazione){
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_transazione, parent, false);

                return new RecycleViewHolderAdapter.TransazioniMyViewHolder(view);
            }
            else if ( arrayList.get(0) instanceof Tags){

                // Only the exact string "TypeElencoServizi" selects the services layout; any other
                // value, including the empty string from an unset type, selects the point-of-sale
                // services layout.
                if(getType().equals("TypeElencoServizi")) {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_servizi, parent, false);

                    return new RecycleViewHolderAdapter.ServiziMyViewHolder(view);
                }else{
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_servizi_pv, parent, false);

                    return new RecycleViewHolderAdapter.ServiziPvMyViewHolder(view);
                }

            }
            else if ( arrayList.get(0) instanceof newItemProdottoCategoriaPrestashop){

                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_scrollview_dettaglio, parent, false);

                return new RecycleViewHolderAdapter.ProdottoWebStoreMyViewHolder(view);

            }
            else if ( arrayList.get(0) instanceof itemProdotto){
                // Product rows need one of three exact type strings. Any other value, including an
                // unset type, matches no inner branch and ends at the final return null.
                if (getType().equals("Volantino")) {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_prodotto, parent, false);

                    return new RecycleViewHolderAdapter.ProdottiVolantinoMyViewHolder(view);
                }else if(getType().equals("ListaSpesaProd")){

                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_prodotto_lista_spesa_add, parent, false);

                    return new RecycleViewHolderAdapter.DettaglioListaSpesaProdottiMyViewHolder(view);

                }
                else if(getType().equals("DettaglioLista")){

                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_prodotto_lista_spesa, parent, false);

                    return new RecycleViewHolderAdapter.DettaglioListaMyViewHolder(view);

                }
            }
            else if ( arrayList.get(0) instanceof itemViaggi){

                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_prodotto_viaggi, parent, false);

                return new RecycleViewHolderAdapter.ProdottiViaggiMyViewHolder(view);
            }
            else if ( arrayList.get(0) instanceof itemPushNotification){

                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_push, parent, false);

                return new RecycleViewHolderAdapter.NotificheMyViewHolder(view);
            }
            else if ( arrayList.get(0) instanceof itemEvento){

                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_news, parent, false);

                return new RecycleViewHolderAdapter.NewsEventiMyViewHolder(view);
            }
            else if ( arrayList.get(0) instanceof itemStore){

                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_lista_locali, parent, false);

                return new RecycleViewHolderAdapter.LocaliMyViewHolder(view);
            }
            else if ( arrayList.get(0) instanceof itemListaSpesa){

                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_lista_spesa, parent, false);

                return new RecycleViewHolderAdapter.ListaSpesaMyViewHolder(view);
            }
            else if ( arrayList.get(0) instanceof itemGiftCardUtente){

                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_giftcard, parent, false);

                return new RecycleViewHolderAdapter.GiftCardMyViewHolder(view);

            }
            else if ( arrayList.get(0) instanceof newItemCategoriaPresta){

                // Category items and the selectable filter items below share the
                // item_filter_category layout but get different holder classes, which their
                // binders expect.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_filter_category, parent, false);

                return new RecycleViewHolderAdapter.FiltriProdottiCategoriePrestashopMyViewHolder(view);
            }
            else if ( arrayList.get(0) instanceof itemFilterFiltroCategoria){

                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_filter_category, parent, false);

                return new RecycleViewHolderAdapter.FiltriCateSelectPresMyViewHolder(view);
            }
            else if (arrayList.get(0) instanceof itemFiltroCategoria){

                // viewType comes from getItemViewType. A filter whose getType() is "price" returns
                // 1 and gets the price header layout; a type such as "brand" returns 0 and gets
                // the plain header layout. Both use the same holder class.
                if (viewType == VIEW_TYPE_ITEM) {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_filter_category_header, parent, false);

                    return new RecycleViewHolderAdapter.FiltriCategoriaPrestashopMyViewHolder(view);
                } else {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_filter_category_header_price, parent, false);

                    return new RecycleViewHolderAdapter.FiltriCategoriaPrestashopMyViewHolder(view);
                }
            }else if(arrayList.get(0) instanceof itemDonazione){

                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_item_lista_donazioni, parent, false);

                return new RecycleViewHolderAdapter.DonazioniMyViewHolder(view);

            }
            else if(arrayList.get(0) instanceof itemCategorie){

                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_servizi, parent, false);

                return new RecycleViewHolderAdapter.CategorieMyViewHolder(view);

            }else if(arrayList.get(0) instanceof itemAltro){

                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_lista_altro, parent, false);

                return new RecycleViewHolderAdapter.AltroMyViewHolder(view);

            }else if(arrayList.get(0) instanceof ItemConcorso){
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_concorso, parent, false);

                return new RecycleViewHolderAdapter.ConcorsoMyViewHolder(view);

            }else if(arrayList.get(0) instanceof itemScontrino){
                // Receipt rows, like product rows, return null when the type string is neither of
                // the two handled values.
                if (getType().equals("ScontriniDaGiocare")) {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.layout_item_scontrino_da_giocare, parent, false);

                    return new RecycleViewHolderAdapter.ScontiniDaGiocareMyViewHolder(view);
                }else if(getType().equals("ScontriniGiaGiocato")){

                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.layout_item_scontrino_giocato, parent, false);

                    return new RecycleViewHolderAdapter.ScontiniGiaGiocatiMyViewHolder(view);

                }

            }

        }
       // Reached when the list is null or empty, when the first element is of none of the tested
       // classes, or when a type-dependent class has an unmatched type string.
       return null;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // Price detection is per position, unlike layout selection, which uses only element 0.
            if (arrayList != null && arrayList.get(position)!= null && arrayList.get(position) instanceof itemFiltroCategoria) {
                if(((itemFiltroCategoria) arrayList.get(position)).getType().equals("price")) {
                    return VIEW_TYPE_PRICE;
                }else{
                    return VIEW_TYPE_ITEM;
                }
            }
        } catch (IndexOutOfBoundsException | NullPointerException exception) { }
        // Default for every class other than itemFiltroCategoria; their creation branches ignore
        // the view type, so the value has no effect on them.
        return VIEW_TYPE_PRICE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The checks below are separate ifs, not an else-if chain, so each one that matches runs.
        // The unchecked list casts only hold if every element shares the class of element 0.
        if(arrayList.get(position) instanceof itemGiftCardTransazione) {
            RecycleBindViewHolderAdapter.populateItemRowsTransazioni((RecycleViewHolderAdapter.TransazioniMyViewHolder) holder, position, (ArrayList<itemGiftCardTransazione>) arrayList);
        }
        if(arrayList.get(position) instanceof Tags) {
            if(getType().equals("TypeElencoServizi")) {
                // categorie is read here as a list of Strings.
                RecycleBindViewHolderAdapter.populateItemRowsServizi(act,(RecycleViewHolderAdapter.ServiziMyViewHolder) holder, position, (ArrayList<Tags>) arrayList ,(ArrayList<String>) categorie);
            }else{
                RecycleBindViewHolderAdapter.populateItemRowsServiziPV((RecycleViewHolderAdapter.ServiziPvMyViewHolder) holder, position, (ArrayList<Tags>) arrayList);
            }
        }if(arrayList.get(position) instanceof newItemProdottoCategoriaPrestashop) {
            RecycleBindViewHolderAdapter.populateItemRowsProdottiWebStore(act,(RecycleViewHolderAdapter.ProdottoWebStoreMyViewHolder) holder, position, (ArrayList<newItemProdottoCategoriaPrestashop>) arrayList);
         }
        if(arrayList.get(position) instanceof itemViaggi){
            RecycleBindViewHolderAdapter.populateItemRowsProdottiViaggi(act, (RecycleViewHolderAdapter.ProdottiViaggiMyViewHolder) holder, position, (ArrayList<itemViaggi>) arrayList);
        }if(arrayList.get(position) instanceof itemPushNotification) {
            RecycleBindViewHolderAdapter.populateItemRowsNotifiche(act, (RecycleViewHolderAdapter.NotificheMyViewHolder) holder, position, (ArrayList<itemPushNotification>) arrayList,listener);
        }if(arrayList.get(position) instanceof itemEvento){
            RecycleBindViewHolderAdapter.populateItemRowsNewsEventi(act, (RecycleViewHolderAdapter.NewsEventiMyViewHolder) holder, position, (ArrayList<itemEvento>) arrayList);
        }if(arrayList.get(position) instanceof itemStore){
            // getLocation() may be null if setLocation was never called.
            RecycleBindViewHolderAdapter.populateItemRowsLocaliNuovo(act,(RecycleViewHolderAdapter.LocaliMyViewHolder) holder, position, (ArrayList<itemStore>) arrayList, listener,getLocation());
        }if(arrayList.get(position) instanceof itemListaSpesa){
            // The adapter itself is passed so the binder can act on this adapter, as the filter
            // binders below also receive it.
            RecycleBindViewHolderAdapter.populateItemRowsListaSpesa(act, (RecycleViewHolderAdapter.ListaSpesaMyViewHolder) holder, position, (ArrayList<itemListaSpesa>) arrayList, listener,this);
        }if(arrayList.get(position) instanceof itemGiftCardUtente){
            RecycleBindViewHolderAdapter.populateItemRowsGiftCard((RecycleViewHolderAdapter.GiftCardMyViewHolder) holder, position, (ArrayList<itemGiftCardUtente>) arrayList, listener);
        }if(arrayList.get(position) instanceof newItemCategoriaPresta ) {
            // StoreId is parsed on every bind of this row class, so a non-numeric id fails as soon
            // as the first such row is shown.
            RecycleBindViewHolderAdapter.populateItemRowsFiltriProdCatPres(act,StoreLocator,(RecycleViewHolderAdapter.FiltriProdottiCategoriePrestashopMyViewHolder) holder, position, (ArrayList<newItemCategoriaPresta>) arrayList, listener, Integer.parseInt(StoreId), F_Manager);
        }if(arrayList.get(position) instanceof itemFilterFiltroCategoria ) {
            RecycleBindViewHolderAdapter.populateItemRowsFiltriCateSelectPres((RecycleViewHolderAdapter.FiltriCateSelectPresMyViewHolder) holder, position, (ArrayList<itemFilterFiltroCategoria>) arrayList, listener, Integer.parseInt(StoreId),multiSelection,this);
        } if(arrayList.get(position) instanceof itemFiltroCategoria){

            // the holder's own view type tells which layout it was inflated with
            if (holder.getItemViewType() == VIEW_TYPE_ITEM) {
                // categorie is cast to the filter-selection class here, so the caller must pass
                // that list when showing filter headers.
                RecycleBindViewHolderAdapter.populateItemRowsFiltriCategoria(act, (RecycleViewHolderAdapter.FiltriCategoriaPrestashopMyViewHolder) holder,StoreLocator,position, (ArrayList<itemFiltroCategoria>) arrayList, (ArrayList<itemFilterFiltroCategoria>) categorie,listener,Integer.parseInt(StoreId),F_Manager,this);
            } else {
                // A NumberFormatException from parsing StoreId is rethrown wrapped in a
                // RuntimeException, so it still stops binding.
                try {
                    RecycleBindViewHolderAdapter.populateItemRowsFiltriPriceCategoria(act, (RecycleViewHolderAdapter.FiltriCategoriaPrestashopMyViewHolder) holder,StoreLocator,position, (ArrayList<itemFiltroCategoria>) arrayList, (ArrayList<itemFilterFiltroCategoria>) categorie,listener,Integer.parseInt(StoreId),F_Manager,this);
                } catch (NumberFormatException e) {
                    throw new RuntimeException(e);
                }
            }
        }if(arrayList.get(position) instanceof itemDonazione){
            RecycleBindViewHolderAdapter.populateItemRowsDonazioni(act, (RecycleViewHolderAdapter.DonazioniMyViewHolder) holder, position, (ArrayList<itemDonazione>) arrayList);
        }if(arrayList.get(position) instanceof itemProdotto){
            // Product type checks are independent ifs, but a single type string can match at most
            // one of them.
            if (getType().equals("Volantino")) {
                RecycleBindViewHolderAdapter.populateItemRowsProdottiVolantino(act, (RecycleViewHolderAdapter.ProdottiVolantinoMyViewHolder) holder, position, (ArrayList<itemProdotto>) arrayList, F_Manager,StoreLocator,StoreId);
            }
            if (getType().equals("ListaSpesaProd")) {
                RecycleBindViewHolderAdapter.populateItemRowsDettaglioListaSpesaProdotti(act, (RecycleViewHolderAdapter.DettaglioListaSpesaProdottiMyViewHolder) holder, position, (ArrayList<itemProdotto>) arrayList, listener);
            }
            if (getType().equals("DettaglioLista")) {
                // A null fragment passes the cast and is handed on as null; a non-null fragment of
                // another class throws ClassCastException.
                RecycleBindViewHolderAdapter.populateItemRowsDettaglioListaSpesa(act, (RecycleViewHolderAdapter.DettaglioListaMyViewHolder) holder, position, (ArrayList<itemProdotto>) arrayList,multiSelection,(DettaglioListaSpesaFragment)fragment);
            }
        }if(arrayList.get(position) instanceof itemCategorie){
            RecycleBindViewHolderAdapter.populateItemRowsCategorie(act, (RecycleViewHolderAdapter.CategorieMyViewHolder) holder, position, (ArrayList<itemCategorie>) arrayList, (ArrayList<String>) categorie);
        }if(arrayList.get(position) instanceof itemAltro){
            RecycleBindViewHolderAdapter.populateItemRowsAltro(act, (RecycleViewHolderAdapter.AltroMyViewHolder) holder, position, (ArrayList<itemAltro>) arrayList,listener);
        }if(arrayList.get(position) instanceof ItemConcorso){
            RecycleBindViewHolderAdapter.populateItemRowsConcorso(act, (RecycleViewHolderAdapter.ConcorsoMyViewHolder) holder, position, (ArrayList<ItemConcorso>) arrayList,listener);
        }if(arrayList.get(position) instanceof itemScontrino){
            // Receipt rows with any other type string bind nothing.
            if (getType().equals("ScontriniDaGiocare")) {
                RecycleBindViewHolderAdapter.populateItemRowwScontrinoDaGiocare(act,(RecycleViewHolderAdapter.ScontiniDaGiocareMyViewHolder) holder,position, (ArrayList<itemScontrino>) arrayList);
            }
            if (getType().equals("ScontriniGiaGiocato")) {
                RecycleBindViewHolderAdapter.populateItemRowwScontrinoGiocato(act,(RecycleViewHolderAdapter.ScontiniGiaGiocatiMyViewHolder) holder,position, (ArrayList<itemScontrino>) arrayList);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView asks for no holders.
        if (arrayList != null) {
            return arrayList.size();
        }
        else {
            return 0;
        }
    }

    /**
     * Replaces the data by reference and redraws every row. The new list should hold the same
     * element class as the old one, since existing holders were built for the old class.
     */
    public  void filterList(ArrayList<?> filteredList) {
        this.arrayList = filteredList;
        notifyDataSetChanged();
    }

    /**
     * Mapping null to "" lets callers use getType().equals(...) without a null check.
     */
    public String getType() {
        if(Type == null)
            return "";

        return Type;
    }

    /**
     * Call this before the adapter is attached, because layouts are chosen when holders are first
     * created.
     */
    public void setType(String type) {
        Type = type;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Required before binding "DettaglioLista" product rows, whose binder receives this fragment
     * cast to DettaglioListaSpesaFragment.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Affects only store rows bound after the call; rows already shown keep the old value until
     * they are bound again.
     */
    public void setLocation(Location location) {
        this.location = location;
    }

}
