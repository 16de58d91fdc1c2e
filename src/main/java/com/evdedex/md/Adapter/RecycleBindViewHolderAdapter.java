/*
 * Static binders that fill RecyclerView view holders for many row kinds: gift-card transactions,
 * services, web-store and flyer products, trips, notifications, news, stores, shopping lists, gift
 * cards, category filters, donations, categories, menu entries and contests. Each method reads the
 * item at the given position of the backing list, writes text and images into the holder's views,
 * and attaches click listeners. Those listeners navigate through the HomePage_Actiity nav
 * controller, call back an AdapterListener, or change shared state such as
 * Costanti.arrayList.elencoListaSpesa or a selection list the caller owns. The filter binders nest
 * a new RecycleAdapter inside the row, so lists of categories and filters are drawn as a tree.
 */
package com.evdedex.md.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdedex.md.Activity.Main.HomePage_Actiity;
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
import com.evdedex.md.Dialog.filtriCategoriaDialog;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;
import com.evdedex.md.ui.listaspesa.dettaglio.DettaglioListaSpesaFragment;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Holds no state of its own; every method is static and works only on the holder, list and
 * callbacks passed in.
 */
public class RecycleBindViewHolderAdapter {
    /**
     * Binds one gift-card transaction row: the store name, the amount and the date.
     */
    public static void populateItemRowsTransazioni(final RecycleViewHolderAdapter.TransazioniMyViewHolder holder, final int position, final ArrayList<itemGiftCardTransazione> arrayList){

        if(arrayList.get(position)!=null) {
            // The transaction stores a store code; it is resolved to a known store so the row can
            // show its name, and the raw code is shown when no store matches.
            itemPuntoVendita itemPunvo = Engine.findPuntoVendita(arrayList.get(position).getNegozio());
            if(itemPunvo!=null){
                holder.NomeProdotto.setText(itemPunvo.getNome());
            }else{
                holder.NomeProdotto.setText(arrayList.get(position).getNegozio());
            }
            // The amount is stored in cents as a string and divided by 100: "1250" becomes 12.50,
            // formatted with two decimals in the default locale (a comma under an Italian locale)
            // plus the euro sign. A non-numeric amount makes parseDouble throw
            // NumberFormatException.
            holder.Prezzo.setText(String.format("%.2f", Double.parseDouble(arrayList.get(position).getImporto())/100)+" \u20ac");
            holder.data.setText(arrayList.get(position).getData());
        }
    }

    public static void populateItemRowsServiziPV(final RecycleViewHolderAdapter.ServiziPvMyViewHolder holder, final int position, final ArrayList<itemServiziPuntoVendita> arrayList){

        if(arrayList.get(position)!=null) {
            // Only these three tags are replaced, each with a space, so "Bar<br/>Caffè" shows as
            // "Bar Caffè"; any other markup stays as literal text.
            holder.NomeProdotto.setText(arrayList.get(position).getNome().replace("<br/>", " ").replace("<u>", " ").replace("</u>", " "));
            Engine.LoadImageWithPicassoNotCrop(arrayList.get(position).getImmagine(), holder.imgProdotto);
        }
    }

    /**
     * Binds a selectable service icon; itemList is a list owned by the caller that holds the
     * selected service ids as strings, and this method both reads and changes it.
     */
    public static void populateItemRowsServizi(final Activity act, RecycleViewHolderAdapter.ServiziMyViewHolder holder, final int position, final ArrayList<itemServizi> arrayList,final ArrayList<String> itemList){

        if(arrayList.get(position)!=null) {
            holder.NomeProdotto.setText(Html.fromHtml(arrayList.get(position).getNome()));
            Engine.LoadImageWithPicassoNotCrop(arrayList.get(position).getImmagine(),holder.imgProdotto);

            // Ids are compared in their string form (""+id), so itemList must hold strings such as
            // "12", not numbers. The border is set in both branches so a reused holder never keeps
            // the previous row's look.
            if(itemList.contains(""+arrayList.get(position).getId())){
                holder.imgProdotto.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.bg_circular_border_grey_active));
            }else{
                holder.imgProdotto.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.bg_circular_border_blu));
            }

            // A tap toggles membership in itemList and swaps the border to match; the caller sees
            // the new selection through the shared list, with no callback.
            holder.imgProdotto.setOnClickListener(v -> {
                if(itemList.contains(""+arrayList.get(position).getId())) {
                    holder.imgProdotto.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.bg_circular_border_blu));
                    itemList.remove(""+arrayList.get(position).getId());

                }else{
                    holder.imgProdotto.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.bg_circular_border_grey_active));
                    itemList.add(""+arrayList.get(position).getId());
                }
            });
        }
    }

    public static void populateItemRowsProdottiWebStore(final Activity act, final RecycleViewHolderAdapter.ProdottoWebStoreMyViewHolder holder, final int position, final ArrayList<newItemProdottoCategoriaPrestashop> arrayList){

        if(arrayList.get(position)!=null) {
            Engine.LoadImageWithPicassoNotCrop(arrayList.get(position).getUrlImmagine(),holder.imgProdotto);
            holder.MarcaProdotto.setText(arrayList.get(position).getMarca());
            holder.NomeProdotto.setText(arrayList.get(position).getNome());

            // Two decimals in the default locale, then any comma is turned into a dot, so 12.5
            // shows as "12.50 €" under either an Italian or an English locale.
            holder.Prezzo.setText(String.format("%.2f",arrayList.get(position).getPricetaxincluded()).replace(",",".")+" \u20ac");
        }
        // This click handler is attached even when the item at this position is null; a tap on
        // such a row does nothing.
        holder.rl_item.setOnClickListener(v -> {
            if(arrayList.get(position)==null) return;
            Bundle bundle = new Bundle();
            // The product link is handed to the web fragment under the "url_web" key; act must be
            // a HomePage_Actiity or the cast throws.
            bundle.putSerializable("url_web",arrayList.get(position).getLinkproduct());
            ((HomePage_Actiity)act).getNavController().navigate(R.id.webFragment,bundle);

        });
    }

    /**
     * Binds a flyer product; a tap adds it to a shopping list, and nomeLista and idProdotto are
     * forwarded unchanged to the helpers that do the adding.
     */
    public static void populateItemRowsProdottiVolantino(final Activity act, final RecycleViewHolderAdapter.ProdottiVolantinoMyViewHolder holder, final int position, final ArrayList<itemProdotto> arrayList, final FragmentManager fm,final String nomeLista,final String idProdotto){

        if(arrayList.get(position)!=null) {
            // An empty brand hides the brand view rather than showing a blank line.
            if(arrayList.get(position).getBrand().equals("")){
                holder.brand.setVisibility(View.GONE);
            }else{
                holder.brand.setText(arrayList.get(position).getBrand());
            }

            // The unit price line reads like "( 3.20 € al kg )", built from the unit price and the
            // unit of measure.
            holder.PrezzoDettaglio.setText("( "+arrayList.get(position).getUmPrice() + " \u20ac al " + arrayList.get(position).getUm() + " )");
            holder.NomeProdotto.setText(arrayList.get(position).getNome());
            // The discounted price is shown when it is non-zero, otherwise the full price,
            // followed by the selling text in brackets: discounted 1.99 and full 2.49 give "€ 1.99
            // (...)".
            holder.Prezzo.setText("\u20ac "+ (arrayList.get(position).getScontato()!=0 ? arrayList.get(position).getScontato() : arrayList.get(position).getPrezzo()) + " (" + arrayList.get(position).getSelling() + " )");
            Engine.LoadImageWithPicassoNotCrop(arrayList.get(position).getImageThumb(), holder.imgProdotto);
           holder.volantino .setVisibility(View.GONE);
            // The struck-through full price is hidden when there is no discount (0.00) or when the
            // discount equals the full price, so it appears only for a real reduction, such as
            // 2.49 next to 1.99.
            if(arrayList.get(position).getScontato()==0.00){
                holder.PrezzoBarrato.setVisibility(View.GONE);
            }else if(arrayList.get(position).getScontato()==arrayList.get(position).getPrezzo()){
                holder.PrezzoBarrato.setVisibility(View.GONE);
            }else{
                holder.PrezzoBarrato.setText("\u20ac "+ arrayList.get(position).getPrezzo());
            }
        }
        holder.rl_item.setOnClickListener(v -> {
            // Where the product goes depends on how many shopping lists exist: with none, a popup
            // creates a list; with exactly one, the product goes straight into list 0; with more,
            // a dialog lets the user choose.
            if (Costanti.arrayList.elencoListaSpesa.isEmpty()) {
                RecycleExtMethodAdapter.popUpCreaLista(act, arrayList.get(position),nomeLista,idProdotto);
            } else if (Costanti.arrayList.elencoListaSpesa.size() == 1) {
                RecycleExtMethodAdapter.aggiungiProdotto(0, position, arrayList,nomeLista,idProdotto);
            } else {
                RecycleExtMethodAdapter.StartDialogListaSpesa(position, fm, nomeLista, idProdotto,arrayList);
            }
        });
    }

    /**
     * Binds a trip row and opens its detail page on tap.
     */
    public static void populateItemRowsProdottiViaggi(final Activity act, final RecycleViewHolderAdapter.ProdottiViaggiMyViewHolder holder, final int position, final ArrayList<itemViaggi> arrayList){

        if(arrayList.get(position)!=null) {
            // Uses the full image of the first media entry, so an empty media list throws
            // IndexOutOfBoundsException.
            Engine.LoadImageWithPicasso(arrayList.get(position).getUrlMedia().get(0).getFullImage(), holder.imgProdotto);
            // Hyphens are removed from the short description and the name before they are shown.
            holder.descrizione.setText(arrayList.get(position).getShortDescription().replace("-", ""));
            holder.NomeProdotto.setText(arrayList.get(position).getNome().replace("-",""));
            if(arrayList.get(position).getPrice()!=null) {
                // A comma decimal is converted to a dot before parsing: "499,9" becomes 499.9 and
                // shows as "da 499,90 €" under an Italian locale. A null price shows only the euro
                // sign.
                holder.Prezzo.setText("da " + String.format("%.2f", Double.parseDouble(arrayList.get(position).getPrice().replace(",", "."))) + " \u20ac");
            }else{
                holder.Prezzo.setText("\u20ac");
            }
        }
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The whole trip item is passed to the detail fragment under "prodotto";
                // putSerializable needs itemViaggi to be Serializable.
                bundle.putSerializable("prodotto",arrayList.get(position));
                ((HomePage_Actiity)act).getNavController().navigate(R.id.dettaglioViaggiItemFragment, bundle);
            }
        });
    }

    /**
     * Binds a push-notification row: the converted date as the title and the notification title as
     * the subtitle.
     */
    public static void populateItemRowsNotifiche(final Activity act, final RecycleViewHolderAdapter.NotificheMyViewHolder viewHolder, final int position, final ArrayList<itemPushNotification> arrayList, final AdapterListener listener){

        if(arrayList.get(position)!=null) {
            viewHolder.Titolo.setText(Engine.ConversionData(arrayList.get(position).getData()));
            viewHolder.sottotitolo.setText(arrayList.get(position).getTitle());

            // Unread notifications use the bold font and read ones the regular font; both branches
            // are set because holders are reused.
            if(!arrayList.get(position).isLetta()){
                viewHolder.sottotitolo.setTypeface(Engine.getFont_PoppinsBold());
            }else{
                viewHolder.sottotitolo.setTypeface(Engine.getFont_PoppinsRegular());
            }

            viewHolder.rl_Item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is painted white before the listener is told, giving instant
                    // feedback; the item's read flag is not changed here.
                    viewHolder.rl_Item.setBackgroundColor(act.getResources().getColor(R.color.cl_bianco));
                    listener.onListaSelected(arrayList.get(position));
                }
            });

        }
    }
    /**
     * Binds a news or event row whose tap opens its link in the web fragment under "url_web".
     */
    public static void populateItemRowsNewsEventi(final Activity act, final RecycleViewHolderAdapter.NewsEventiMyViewHolder holder, final int position, final ArrayList<itemEvento> arrayList){

        if(arrayList.get(position)!=null) {
            holder.Titolo.setText(arrayList.get(position).getTitolo());
            Engine.LoadImageWithPicassoNews(arrayList.get(position).getImmagine(), holder.imgNews);

            holder.rl_Item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle =new Bundle();
                    bundle.putString("url_web", arrayList.get(position).getLink());
                    ((HomePage_Actiity)act).getNavController().navigate(R.id.webFragment,bundle);
                }
            });
        }
    }

    /**
     * Binds a store row; mLastLocation may be null when no position is known yet.
     */
    public static void populateItemRowsLocali(final Activity act, RecycleViewHolderAdapter.LocaliMyViewHolder holder, final int position, final ArrayList<itemPuntoVendita> arrayList, final AdapterListener listener, final Location mLastLocation){

        if(arrayList.get(position)!=null) {
            holder.TitoloLocale.setText(arrayList.get(position).getNome());
            holder.IndirizzoStrada.setText(arrayList.get(position).getDescrizione());
            // The distance from the last known location is shown only when a location exists;
            // otherwise the distance view is hidden.
            if(mLastLocation!=null) {
                holder.Metri.setText(Engine.getDistanceFromTwoPoint(arrayList.get(position), mLastLocation));
            }else{
                holder.Metri.setVisibility(View.GONE);
            }
            holder.rl_item_locale_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A NullPointerException raised while the listener is called is caught and
                    // printed instead of crashing the tap.
                    try {
                        listener.onLocaleSelected(arrayList.get(position));
                    }catch (NullPointerException ex){
                        ex.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * Binds a shopping-list row with its name, its product count and edit, delete, share and open
     * actions.
     */
    public static void populateItemRowsListaSpesa(final Activity act, RecycleViewHolderAdapter.ListaSpesaMyViewHolder holder, final int position, final ArrayList<itemListaSpesa> arrayList, final AdapterListener listener, final RecycleAdapter Parentadapter){

        if(arrayList.get(position)!=null) {
            holder.TitoloLocale.setText(arrayList.get(position).getNomeListaSpesa());
            // The count is the size of the list's product list, turned into text by concatenation.
            holder.quantityProdotti.setText(arrayList.get(position).getProdottoArrayList().size()+"");

            // The rename popup gets the position and the parent adapter so it can refresh the rows
            // after the name changes.
            holder.img_edit.setOnClickListener(v -> RecycleExtMethodAdapter.popUpModificaLista(act,position,"Modifica nome lista",Parentadapter));

            holder.img_delete.setOnClickListener(v -> {
                // Deletion works on the global list in Costanti by position, then saves the whole
                // remaining list as JSON under "arrayListaspesa" so it survives restarts, then
                // refreshes the parent adapter.
                Costanti.arrayList.elencoListaSpesa.remove(position);
                String listaspesa =new Gson().toJson(Costanti.arrayList.elencoListaSpesa);
                Engine.getPrefMan().saveString("arrayListaspesa",listaspesa);

                Parentadapter.notifyDataSetChanged();
                // Once the last list is deleted, onProdottoAdd(null) is sent so the listener can
                // react to there being no lists left.
                if(Costanti.arrayList.elencoListaSpesa.isEmpty()){
                    listener.onProdottoAdd(null);
                }
            });

            holder.img_share.setOnClickListener(v -> {

                // The shared text starts with "Nome Lista : <name>" and a blank line, then adds
                // one line per product, each starting with a space.
                String shareBody="Nome Lista : "+Costanti.arrayList.elencoListaSpesa.get(position).getNomeListaSpesa()+"\n\n";

                for(itemProdotto itemP: Costanti.arrayList.elencoListaSpesa.get(position).getProdottoArrayList()){
                    shareBody= shareBody +" "+itemP.getNome()+"\n";
                }

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                shareIntent.setType("text/plain");
                // The system chooser is opened with no title, and the text is sent as plain text.
                act.startActivity(Intent.createChooser(shareIntent, null));

            });

            // Tapping the row body hands the list item to the listener.
            holder.itemRl.setOnClickListener(v -> listener.onListaSelected(arrayList.get(position)));
        }
    }

    /**
     * Binds a gift card: its barcode number and an image chosen by its value.
     */
    public static void populateItemRowsGiftCard(RecycleViewHolderAdapter.GiftCardMyViewHolder holder, final int position, final ArrayList<itemGiftCardUtente> arrayList, final AdapterListener listener){

        if(arrayList.get(position)!=null) {
            holder.numeroCard.setText(arrayList.get(position).getBarcode());
            // The image is looked up by resource name: value 25 gives the mipmap named "gift25".
            // getIdentifier returns 0 when no resource has that name.
            holder.imgGift.setImageResource(Engine.getContext().getResources().getIdentifier("gift"+arrayList.get(position).getValue(),"mipmap",Engine.getContext().getPackageName()));

            // A tap hands the gift card item to the listener.
            holder.rl_item_locale_list.setOnClickListener(v -> listener.onGiftCardSelected(arrayList.get(position)));
        }
    }

    /**
     * Binds one category in a tree of web-store categories: the label is indented by levelRecycle,
     * a tick marks the current category, and an arrow marks categories that have children.
     */
    public static void populateItemRowsFiltriProdCatPres(final Activity act, final String idCategoria, final RecycleViewHolderAdapter.FiltriProdottiCategoriePrestashopMyViewHolder holder, final int position, final ArrayList<newItemCategoriaPresta> arrayList, final AdapterListener listener, final int levelRecycle, final FragmentManager fm){

        // getStringName builds the label from the name and the depth, so labels at deeper levels
        // differ from top-level ones.
        holder.label.setText(RecycleExtMethodAdapter.getStringName(arrayList.get(position).getName(),levelRecycle));

        // The tick compares the category name with idCategoria, so the caller must pass a category
        // name in that parameter.
        if (arrayList.get(position).getName().equals(idCategoria)) {
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.check.setVisibility(View.GONE);
        }

        // An arrow is shown only when there are children; a leaf hides the image entirely.
        if (!arrayList.get(position).getChildren().isEmpty()) {
            holder.image.setImageDrawable(act.getResources().getDrawable(R.mipmap.arrow_right_ico));
        } else {
            holder.image.setVisibility(View.GONE);
        }
        // A tap on the label hands the category to the listener.
        holder.label.setOnClickListener(v -> listener.onListaSelected(arrayList.get(position)));

        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(Engine.getContext());

        holder.recyclerView.setLayoutManager(horizontalLayoutManagaer);
        holder.recyclerView.setHasFixedSize(true);
        // The children get their own adapter inside this row, one level deeper: levelRecycle 0
        // passes "2", and 2 passes "4". No filter list and single selection are passed, so the
        // same tree shape repeats at each depth.
        RecycleAdapter Madapter = new RecycleAdapter(arrayList.get(position).getChildren(), act,fm,null,idCategoria,(levelRecycle+2)+"",false,listener);
        holder.recyclerView.setAdapter(Madapter);

    }

    /**
     * Binds one filter value inside the filter dialog; listener must be a filtriCategoriaDialog,
     * because its selection state is read and changed through casts.
     */
    public static void populateItemRowsFiltriCateSelectPres(RecycleViewHolderAdapter.FiltriCateSelectPresMyViewHolder holder, final int position, final ArrayList<itemFilterFiltroCategoria> arrayList, final AdapterListener listener, final int levelRecycle, final boolean multipleSelection, final RecycleAdapter Parentadapter){

        // The label shows the value and its count, such as "Rosso (12)", indented by level.
        holder.label.setText(RecycleExtMethodAdapter.getStringName((arrayList.get(position).getLabel()+" ("+arrayList.get(position).getMagnitude()+")"),levelRecycle));

        // In multi-select mode the tick reflects whether the value is in the dialog's selection
        // list, and it is hidden when that list has not been created yet. In single-select mode
        // findSingleChoice decides.
        if(multipleSelection){
            if(((filtriCategoriaDialog)listener).getArraySelezione()!=null) {
                if (((filtriCategoriaDialog) listener).verifyPresences(arrayList.get(position))) {
                    holder.check.setVisibility(View.VISIBLE);
                } else {
                    holder.check.setVisibility(View.GONE);
                }
            }else{
                holder.check.setVisibility(View.GONE);
            }

        }else{
            if(((filtriCategoriaDialog)listener).findSingleChoice(arrayList.get(position))){
                holder.check.setVisibility(View.VISIBLE);
            }else{
                holder.check.setVisibility(View.GONE);
            }
        }



        holder.label.setOnClickListener(v -> {

            // In multi-select mode the tap flips the tick locally and leaves updating the
            // selection to onSceltaEffettuata.
            if(multipleSelection){

                if(holder.check.getVisibility()==View.GONE){
                    holder.check.setVisibility(View.VISIBLE);
                }else{
                    holder.check.setVisibility(View.GONE);
                }
                listener.onSceltaEffettuata(arrayList.get(position));
            }else{

                // In single-select mode, verifyIfCatChoice decides whether this value belongs to a
                // group where one choice replaces another. Tapping the current choice clears it,
                // and tapping another value replaces the earlier choice of the same type.
                if(((filtriCategoriaDialog)listener).verifyIfCatChoice(arrayList.get(position))){
                    if(((filtriCategoriaDialog)listener).findSingleChoice(arrayList.get(position))){
                        // The selection list is created lazily on first use, because it may still
                        // be null when the dialog opens.
                        if(((filtriCategoriaDialog)listener).getArraySelezione()==null){
                            ((filtriCategoriaDialog)listener).setArraySelezione(new ArrayList<>());
                        }
                        ((filtriCategoriaDialog)listener).getArraySelezione().remove(arrayList.get(position));
                        // Deselecting hides the tick and reports the value through
                        // onSceltaEffettuata.
                        holder.check.setVisibility(View.GONE);
                        listener.onSceltaEffettuata(arrayList.get(position));
                    }else{
                        if(((filtriCategoriaDialog)listener).getArraySelezione()==null){
                            ((filtriCategoriaDialog)listener).setArraySelezione(new ArrayList<>());
                        }
                        ((filtriCategoriaDialog)listener).removeElement(arrayList.get(position).getType());
                        ((filtriCategoriaDialog)listener).getArraySelezione().add(arrayList.get(position));

                        // removeElement may have cleared another row's choice, so the parent
                        // adapter is refreshed to redraw every tick instead of only this one.
                        Parentadapter.notifyDataSetChanged();
                    }
                }else{
                    // Values outside such groups are simply added and ticked, with no callback and
                    // no refresh.
                    if(((filtriCategoriaDialog)listener).getArraySelezione()==null){
                        ((filtriCategoriaDialog)listener).setArraySelezione(new ArrayList<>());
                    }
                    ((filtriCategoriaDialog)listener).getArraySelezione().add(arrayList.get(position));
                    holder.check.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Binds one filter group: the group label, plus a nested list of its values.
     */
    public static void populateItemRowsFiltriCategoria(final Activity act, final RecycleViewHolderAdapter.FiltriCategoriaPrestashopMyViewHolder holder, final String nomeFiltro, final int position, final ArrayList<itemFiltroCategoria> arrayList, final ArrayList<itemFilterFiltroCategoria> filterFiltroCategoriaArrayList, final AdapterListener listener, final int levelRecycle, final FragmentManager fm, final RecycleAdapter RecyclerparentAdapter){

        holder.label.setText(RecycleExtMethodAdapter.getStringName((arrayList.get(position).getLabel()),levelRecycle));

        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(Engine.getContext());

        holder.recyclerView.setLayoutManager(horizontalLayoutManagaer);
        holder.recyclerView.setHasFixedSize(true);
        // The nested adapter receives the group's values, the dialog's current selections,
        // nomeFiltro and the next level (levelRecycle+2). Its selection mode comes from the
        // group's isMultipleSelectionAllowed flag, which decides how the value rows above behave.
        RecycleAdapter Madapter = new RecycleAdapter(arrayList.get(position).getFilters(), act,fm,filterFiltroCategoriaArrayList,nomeFiltro,(levelRecycle+2)+"",arrayList.get(position).isMultipleSelectionAllowed(),listener);
        holder.recyclerView.setAdapter(Madapter);
    }

    /**
     * Binds a donation row with its receipt number, association name, date and amount.
     */
    public static void populateItemRowsDonazioni(final Activity act, final RecycleViewHolderAdapter.DonazioniMyViewHolder holder, final int position, final ArrayList<itemDonazione> arrayList){

        if(arrayList.get(position)!=null) {
            holder.nScontrino.setText("Scontrino n: "+arrayList.get(position).getId_transazione());
            // An empty association name falls back to the generic label "Donazione".
            holder.nomeDonazione.setText(arrayList.get(position).getGoodify_associationName().isEmpty() ? "Donazione":arrayList.get(position).getGoodify_associationName());
            // When the donation date cannot be formatted (correctFormatData returns null), the
            // QR-lock date is used instead, and the chosen date is then formatted for display.
            holder.dataDonazione.setText(Engine.correctFormatData(Engine.correctFormatData(arrayList.get(position).getGoodify_date_donation())==null ? arrayList.get(position).getDate_qrlocked_locked():arrayList.get(position).getGoodify_date_donation()));
            // An empty donated amount is shown as "€ 1,00".
            holder.importoDonazione.setText("\u20ac "+(arrayList.get(position).getGoodify_donatedAmount().isEmpty() ? "1,00":arrayList.get(position).getGoodify_donatedAmount()));

            holder.rl_item_altro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }


    /**
     * Binds a product that can be added to a shopping list; a tap hands the product to
     * onProdottoAdd.
     */
    public static void populateItemRowsDettaglioListaSpesaProdotti(final Activity act, final RecycleViewHolderAdapter.DettaglioListaSpesaProdottiMyViewHolder holder, final int position, final ArrayList<itemProdotto> arrayList, final AdapterListener listener){

        if(arrayList.get(position)!=null) {

            if(arrayList.get(position).getBrand().equals("")){
                holder.brand.setVisibility(View.GONE);
            }else{
                holder.brand.setText(arrayList.get(position).getBrand());
            }

            holder.prezzodettaglio.setText("( "+arrayList.get(position).getUmPrice() + " \u20ac al " + arrayList.get(position).getUm() + " )");

            // The flyer badge is shown only when the volantino flag equals 1.
            if(arrayList.get(position).getVolantino()==1){
                holder.Volantino.setVisibility(View.VISIBLE);
            }else{
                holder.Volantino.setVisibility(View.GONE);
            }
            holder.TitoloLocale.setText(arrayList.get(position).getNome());
            // As with flyer products, a non-zero discounted price is shown in place of the full
            // price, with the selling text in brackets.
            holder.Prezzo.setText("\u20ac "+ (arrayList.get(position).getScontato()!=0 ? arrayList.get(position).getScontato() : arrayList.get(position).getPrezzo()) + " ( " + arrayList.get(position).getSelling() + " )");
            // The struck-through price appears only when the discount is non-zero and differs from
            // the full price.
            if(arrayList.get(position).getScontato()==0.00){
                holder.prezzobarrato.setVisibility(View.GONE);
            }else if(arrayList.get(position).getScontato()==arrayList.get(position).getPrezzo()){
                holder.prezzobarrato.setVisibility(View.GONE);
            }else{
                holder.prezzobarrato.setText("\u20ac "+ arrayList.get(position).getPrezzo());
            }

            Engine.LoadImageWithPicassoNotCrop(arrayList.get(position).getImageThumb(), holder.imgProdotto);
            holder.rl_item.setOnClickListener(v -> listener.onProdottoAdd(arrayList.get(position)));
        }
    }

    /**
     * Binds a product inside an open shopping list; enabled controls whether it can be deleted,
     * and frg owns the changes to the list.
     */
    public static void populateItemRowsDettaglioListaSpesa(final Activity act, final RecycleViewHolderAdapter.DettaglioListaMyViewHolder holder, final int position, final ArrayList<itemProdotto> arrayList, final boolean enabled ,final DettaglioListaSpesaFragment frg){

        if(arrayList.get(position)!=null) {
            if(arrayList.get(position).getVolantino()==1){
                holder.Volantino.setVisibility(View.VISIBLE);
            }else{
                holder.Volantino.setVisibility(View.GONE);
            }
            holder.TitoloLocale.setText(arrayList.get(position).getNome());

            // A selling text equal to the literal string "null" is left out of the bracket suffix;
            // a null selling value leaves the price text unset here.
            if(arrayList.get(position).getSelling()!=null) {
                holder.Prezzo.setText("\u20ac " + arrayList.get(position).getPrezzo() + ((arrayList.get(position).getSelling().equals("null")) ? "":" ( " + arrayList.get(position).getSelling() + " )"));
            }
            if(arrayList.get(position).getScontato()==0.00){
                holder.prezzobarrato.setVisibility(View.GONE);
            }else if(arrayList.get(position).getScontato()==arrayList.get(position).getPrezzo()){
                holder.prezzobarrato.setVisibility(View.GONE);
            }else{
                holder.prezzobarrato.setText("\u20ac "+ arrayList.get(position).getPrezzo());
            }

            if(arrayList.get(position).getSelling()!=null) {
                // When a selling value is present, this overwrites the price text set above. A
                // non-zero discounted price is shown instead of the full one.
                holder.Prezzo.setText("\u20ac " + (arrayList.get(position).getScontato()!=0 ? arrayList.get(position).getScontato() : arrayList.get(position).getPrezzo()) + " (" + arrayList.get(position).getSelling() + " )");
            }

            Engine.LoadImageWithPicassoNotCrop(arrayList.get(position).getImageThumb(), holder.imgProdotto);
            // The delete button shows only when editing is enabled.
            if(enabled) {
                holder.deleteProdotto.setVisibility(View.VISIBLE);
            }else{
                holder.deleteProdotto.setVisibility(View.GONE);
            }

            // Marking a product as found dims the row to 40% opacity and shows the complete icon
            // at once; the fragment then updates the item by position.
            holder.imgProdottoFound.setOnClickListener(v -> {
                holder.rlItem.setAlpha((float) 0.4);
                holder.imgProdottoFound.setImageDrawable(act.getResources().getDrawable(R.mipmap.complete_ico));
                frg.modifyItem(position);
            });

            // Deletion is delegated to the fragment by position.
            holder.deleteProdotto.setOnClickListener(v -> frg.deleteItem(position));
            // The found state is redrawn from prodottoTrovato on every bind, with full opacity and
            // the plain marker when the flag is not 1, so reused holders never carry over another
            // row's dimming.
            if (arrayList.get(position).getProdottoTrovato() == 1) {
                holder.rlItem.setAlpha((float) 0.4);
                holder.imgProdottoFound.setImageDrawable(act.getResources().getDrawable(R.mipmap.complete_ico));

            } else {
                holder.rlItem.setAlpha(1.0f);
                holder.imgProdottoFound.setImageDrawable(act.getResources().getDrawable(R.drawable.bg_radius_stroke_blu));
            }
        }
    }
    /**
     * Binds a selectable category icon, with at most three selections kept as id strings in
     * itemList.
     */
    public static void populateItemRowsCategorie(final Activity act, final RecycleViewHolderAdapter.CategorieMyViewHolder holder, final int position, final ArrayList<itemCategorie> arrayList, final ArrayList<String> itemList){

        if(arrayList.get(position)!=null) {
            holder.NomeProdotto.setText(arrayList.get(position).getDescrizioneCategoria());
            // The image address is a fixed base followed by the category id and ".png".
            Engine.LoadImageWithPicassoNotCrop("https://catalog.example/shared/imagecat/"+arrayList.get(position).getIdCategoria()+".png",holder.imgProdotto);

            // Membership uses the id's string form, and the border is set in both branches for
            // reused holders.
            if(itemList.contains(""+arrayList.get(position).getIdCategoria())){
                holder.imgProdotto.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.bg_circular_border_grey_active));
            }else{
                holder.imgProdotto.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.bg_circular_border_blu));
            }

            holder.imgProdotto.setOnClickListener(v -> {

                // Deselecting is always allowed; selecting is refused with an error popup once
                // three ids are held. With "4", "7" and "9" selected, tapping a fourth category
                // shows the error and leaves itemList unchanged.
                if(itemList.contains(""+arrayList.get(position).getIdCategoria())) {
                    holder.imgProdotto.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.bg_circular_border_blu));
                    itemList.remove(""+arrayList.get(position).getIdCategoria());
                }else{
                    if(itemList.size()==3){
                        Alert.PopUP_Errore(act,"Possibile aggiungere solo tre categorie");
                    }else {
                        holder.imgProdotto.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.bg_circular_border_grey_active));
                        itemList.add("" + arrayList.get(position).getIdCategoria());
                    }
                }
            });
        }
    }

    /**
     * Binds an entry of the "other" menu, which opens a fragment chosen by the item.
     */
    public static void populateItemRowsAltro(final Activity act, RecycleViewHolderAdapter.AltroMyViewHolder holder, final int position, final ArrayList<itemAltro> arrayList, final AdapterListener listener){

        if(arrayList.get(position)!=null) {
            // Only the entry named exactly "Offerte speciali" gets bold red text; every other
            // entry is reset to regular black, because holders are reused.
            if(arrayList.get(position).getNome().equals("Offerte speciali")){
                holder.Titolo.setTypeface(Engine.getFont_PoppinsBold());
                holder.Titolo.setTextColor(act.getResources().getColor(R.color.cl_rosso));
            }else{
                holder.Titolo.setTypeface(Engine.getFont_PoppinsRegular());
                holder.Titolo.setTextColor(act.getResources().getColor(R.color.cl_nero));
            }
            holder.Titolo.setText(arrayList.get(position).getNome());
            // getImmagine holds a drawable resource id, which is resolved here.
            holder.immagine.setImageDrawable(act.getResources().getDrawable(arrayList.get(position).getImmagine()));

            // A tap sends the fragment to open and whether login is required, so the listener can
            // ask the user to log in before navigating.
            holder.rl_item_altro.setOnClickListener(v -> listener.sendFragmentToOpen(arrayList.get(position).getFragmentToOpen(),arrayList.get(position).isLoginObbligatorio()));

        }
    }

    /**
     * Binds a contest row with its title, description and image.
     */
    public static void populateItemRowsConcorso(final Activity act, RecycleViewHolderAdapter.ConcorsoMyViewHolder holder, final int position, final ArrayList<ItemConcorso> arrayList, final AdapterListener listener){

        if(arrayList.get(position)!=null) {
            holder.Titolo.setText(arrayList.get(position).getTitolo());
            holder.sottotitolo.setText(arrayList.get(position).getDescrizione());
            Engine.LoadImageWithPicasso(arrayList.get(position).getUrlImmagine(), holder.immagine);
            // Unlike the other rows, this passes the row position to onListaSelected instead of
            // the item.
            holder.rl_item.setOnClickListener(v -> listener.onListaSelected(position));
        }
    }
}
