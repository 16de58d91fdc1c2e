/*
 * Static helpers that fill the view holders declared in RecycleViewHolderAdapter, one method per
 * kind of row, for a RecyclerView adapter. Each method reads the entry at the given position,
 * writes its fields into the holder's views and installs click handlers. The handlers either hand
 * the entry or its position to an AdapterListener, open a fragment through Engine.startFragment,
 * or call RecycleExtMethodAdapter. Shared state lives outside the class: the global shopping lists
 * in Costanti.arrayList.elencoListaSpesa, and selection lists owned by the caller that the
 * handlers change in place. The filter methods cast the listener to filtriCategoriaDialog and give
 * each row a new nested RecycleAdapter, so a category tree is drawn as lists inside lists.
 */
package com.evdedex.md.app.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.evdedex.md.app.Dialog.filtriCategoriaDialog;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.FirebaseEvent;
import com.evdedex.md.app.ui.html.WebFragment;
import com.evdedex.md.app.ui.listaspesa.dettaglio.DettaglioListaSpesaFragment;
import com.evdedex.md.app.ui.listaspesa.ListaSpesaViewModel;
import com.evdedex.md.app.ui.viaggi.dettaglio.DettaglioViaggiItemFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.gson.Gson;
import com.mohammedalaa.seekbar.DoubleValueSeekBarView;
import com.mohammedalaa.seekbar.OnDoubleValueSeekBarChangeListener;

import java.util.ArrayList;

/**
 * Holds no state; every method is static and works only on the holder, list and callbacks passed
 * in, so a caller binds a row by calling the method that matches its view-holder type.
 */
public class RecycleBindViewHolderAdapter {

    /**
     * Binds a gift-card transaction row with the store name, the amount and the date. A null entry
     * leaves the holder as it was.
     */
    public static void populateItemRowsTransazioni(RecycleViewHolderAdapter.TransazioniMyViewHolder holder, final int position, ArrayList<itemGiftCardTransazione> arrayList) {


        if (arrayList.get(position)!=null) {


            // The transaction holds a store code; when Engine.findPuntoVendita resolves it to a
            // store, that store's name is shown, otherwise the raw code is shown.
            itemStore itemStore = Engine.findPuntoVendita(arrayList.get(position).getNegozio());
            if (itemStore != null) {
                holder.NomeProdotto.setText(itemStore.getName());
            }else{
                holder.NomeProdotto.setText(arrayList.get(position).getNegozio());

            }
            // The amount string is parsed and divided by 100, then printed with two decimals in
            // the default locale, so "1250" becomes 12.50 (with a comma under an Italian locale)
            // followed by the euro sign.
            holder.Prezzo.setText(String.format("%.2f", Double.parseDouble(arrayList.get(position).getImporto()) / 100) +" €");
            // The date string must contain a space: the part after the first space is appended as
            // the time after the converted date. Without a space, indexing the split result fails.
            holder.data.setText(Engine.ConversionData(arrayList.get(position).getData(),"dd/MM/yyyy HH:mm:ss") +" "+arrayList.get(position).getData().split(" ")[1]);


    }
}

    /**
     * Binds a store-service row. HTML break and underline tags are replaced with spaces instead of
     * being rendered, so the name stays on one line.
     */
    public static void populateItemRowsServiziPV(RecycleViewHolderAdapter.ServiziPvMyViewHolder holder, final int position, ArrayList<Tags> arrayList) {


        if (arrayList.get(position)!=null) {
            holder.NomeProdotto.setText(arrayList.get(position).getName().replace("<br/>"," ").replace("<u>"," ").replace("</u>"," "));
            Engine.LoadImageWithPicassoNotCropServizi(arrayList.get(position).getImmagine(), holder.imgProdotto);

        }
    }

    /**
     * Binds a selectable service icon. The services list is owned by the caller and holds service
     * ids as strings. Tapping the icon adds or removes the id and switches the border to match.
     */
    public static void populateItemRowsServizi(Activity act, RecycleViewHolderAdapter.ServiziMyViewHolder holder, final int position, ArrayList<Tags> arrayList, ArrayList<String> services) {


        if (arrayList.get(position)!=null) {
            // Unlike the store-service row, this name is rendered as HTML.
            holder.NomeProdotto.setText(Html.fromHtml(arrayList.get(position).getName()));
            Engine.LoadImageWithPicassoNotCrop(arrayList.get(position).getImmagine(), holder.imgProdotto);

           // The id is turned into a string with "" + so that contains and remove compare strings,
           // which is what the services list stores. The grey active border marks a selected id
           // and the blue border an unselected one.
           if(services.contains(""+arrayList.get(position).getId()))
                holder.imgProdotto.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.bg_circular_border_grey_active));
            else
               holder.imgProdotto.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.bg_circular_border_blu));



            // The click reads the list again at tap time instead of using the state at bind time,
            // so each tap flips the current membership.
            holder.imgProdotto.setOnClickListener(view -> {
                if(services.contains(""+arrayList.get(position).getId())) {
                    holder.imgProdotto.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.bg_circular_border_blu));
                    services.remove("" + arrayList.get(position).getId());

                } else
                    {
                    holder.imgProdotto.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.bg_circular_border_grey_active));
                    services.add("" + arrayList.get(position).getId());
                }
            });

        }
    }

    /**
     * Binds a web-store product with image, brand, name and tax-included price. A tap opens
     * WebFragment on the product link.
     */
    public static void populateItemRowsProdottiWebStore(Activity act, RecycleViewHolderAdapter.ProdottoWebStoreMyViewHolder holder, final int position, ArrayList<newItemProdottoCategoriaPrestashop> arrayList) {


        if (arrayList.get(position)!=null) {

            Engine.LoadImageWithPicassoNotCrop(arrayList.get(position).getUrlImmagine(), holder.imgProdotto);
            holder.MarcaProdotto.setText(arrayList.get(position).getMarca());
            holder.NomeProdotto.setText(arrayList.get(position).getNome());
            // The default-locale format may use a comma as decimal separator; replacing it gives a
            // dot, for example 4.50 €.
            holder.Prezzo.setText(String.format("%.2f", arrayList.get(position).getPricetaxincluded()).replace(",",".") +" €");

        }
        // The listener is set even when the item is null; a tap on such a row does nothing.
        holder.rl_item.setOnClickListener(view -> {
            if (arrayList.get(position) == null) return;
            Bundle bundle=new Bundle();
            // The link is passed under the "url_web" key, the same key the other web-opening rows
            // use for WebFragment.
            bundle.putSerializable("url_web",arrayList.get(position).getLinkproduct());
            Engine.startFragment(act,new WebFragment(),bundle);
        });
    }

    /**
     * Binds a flyer product row. A tap adds the product to a shopping list, and how depends on how
     * many global lists exist.
     */
    public static void populateItemRowsProdottiVolantino(Activity act,RecycleViewHolderAdapter.ProdottiVolantinoMyViewHolder holder, final int position, ArrayList<itemProdotto> arrayList,
                                                  FragmentManager fm, String qrCode, String nomeNegozio) {


        if (arrayList.get(position)!=null) {
            // An empty brand hides the brand view rather than showing blank text.
            if (arrayList.get(position).getBrand().equals("")){
                holder.brand.setVisibility(View.GONE);
            } else {
                holder.brand.setText(arrayList.get(position).getBrand());
            }
            // Shows the unit price, for example "( 3.2 € al kg )" when getUmPrice gives 3.2 and
            // getUm gives kg.
            holder.PrezzoDettaglio.setText("( "+arrayList.get(position).getUmPrice()+" €" +" al "+arrayList.get(position).getUm()+" )");
            holder.NomeProdotto.setText(arrayList.get(position).getNome());
            // A non-zero discounted price is shown in place of the full price. With scontato 0 and
            // prezzo 2.5 the text is "€ 2.5 (" followed by the selling value and " )".
            holder.Prezzo.setText("€ " + (arrayList.get(position).getScontato()!=0 ? arrayList.get(position).getScontato() : arrayList.get(position).getPrezzo()) + " (" + arrayList.get(position).getSelling() + " )");
            Engine.LoadImageWithPicassoNotCrop(arrayList.get(position).getImageThumb(), holder.imgProdotto);
            holder.volantino.setVisibility(View.GONE);

            // The struck-through full price is shown only when a discount exists and differs from
            // the full price; a discount equal to the price counts as no discount.
            if (arrayList.get(position).getScontato()!=0 && arrayList.get(position).getScontato() != arrayList.get(position).getPrezzo()) {
                holder.PrezzoBarrato.setText("€ " + arrayList.get(position).getPrezzo());
            } else {
                holder.PrezzoBarrato.setVisibility(View.GONE);
            }


        }
        holder.rl_item.setOnClickListener(view -> {
            // No lists opens a popup to create one with this product. Exactly one list adds the
            // product straight to index 0. Two or more open a dialog to pick the list.
            if (Costanti.arrayList.elencoListaSpesa != null) {
                if (Costanti.arrayList.elencoListaSpesa.isEmpty()) {
                    RecycleExtMethodAdapter.popUpCreaLista(act, arrayList.get(position), qrCode, nomeNegozio);
                }
                else if (Costanti.arrayList.elencoListaSpesa.size() == 1) {
                    RecycleExtMethodAdapter.aggiungiProdotto(0, position, arrayList, qrCode, nomeNegozio);
                }
                else {
                    RecycleExtMethodAdapter.StartDialogListaSpesa(position, fm, qrCode, nomeNegozio, arrayList);
                }
            }
            else {
                // A null global list is first loaded from the saved lists, then the tap is handled
                // again.
                new ListaSpesaViewModel();
                view.performClick();
            }
        });
    }

    /**
     * Binds a travel offer. The first media entry supplies the image, and hyphens are stripped
     * from the description and name.
     */
    public static void populateItemRowsProdottiViaggi(final Activity act, RecycleViewHolderAdapter.ProdottiViaggiMyViewHolder holder, final int position, ArrayList<itemViaggi> arrayList) {

    if (arrayList.get(position)!=null) {

        Engine.LoadImageWithPicasso(arrayList.get(position).getUrlMedia().get(0).getFullImage(), holder.imgProdotto);
        holder.descrizione.setText(arrayList.get(position).getShortDescription().replace("-",""));
        holder.NomeProdotto.setText(arrayList.get(position).getNome().replace("-",""));

        if (arrayList.get(position).getPrice()!=null) {
            // A price such as "89,9" is turned into 89.9 and shown as "da" plus two decimals and
            // the euro sign. With no price only the euro sign appears.
            holder.Prezzo.setText("da " + String.format("%.2f", Double.parseDouble(arrayList.get(position).getPrice().replace(",", "."))) + " €");
        }else {
            holder.Prezzo.setText("€");
        }


    }
        // The handler is set even for a null entry; the whole entry is put in the bundle as a
        // Serializable under "prodotto" for DettaglioViaggiItemFragment.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args=new Bundle();
                args.putSerializable("prodotto", arrayList.get(position));
                Engine.startFragment(act,new DettaglioViaggiItemFragment(),args);
            }
        });
    }

    /**
     * Binds a push notification row: the converted date goes in the title view and the
     * notification title in the subtitle view.
     */
    public static void populateItemRowsNotifiche(final Activity act, RecycleViewHolderAdapter.NotificheMyViewHolder holder, final int position, ArrayList<itemPushNotification> arrayList, AdapterListener listener) {


    if (arrayList.get(position)!=null) {
        holder.Titolo.setText(Engine.ConversionData(arrayList.get(position).getData(),"yyyy-MM-dd HH:mm"));
        holder.sottotitolo.setText(arrayList.get(position).getTitle());

        // Unread notifications get a light yellow background and a bold font; read ones get a
        // white background and a regular font.
        if (arrayList.get(position).isLetta() == false) {
            holder.rl_Item.setBackgroundColor(act.getResources().getColor(R.color.cl_giallo_light));
            holder.sottotitolo.setTypeface(Engine.getFont_PoppinsBold());
        }
        else {
            holder.rl_Item.setBackgroundColor(act.getResources().getColor(R.color.cl_bianco));
            holder.sottotitolo.setTypeface(Engine.getFont_PoppinsRegular());
        }
        holder.rl_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row turns white at once on tap, before the listener gets the notification,
                // so it looks read without waiting for a rebind.
                holder.rl_Item.setBackgroundColor(act.getResources().getColor(R.color.cl_bianco));
                listener.onListaSelected(arrayList.get(position));
            }
        });

    }
}

    /**
     * Binds a news or event row with title and image. A tap opens its link in WebFragment.
     */
    public static void populateItemRowsNewsEventi(final Activity act, RecycleViewHolderAdapter.NewsEventiMyViewHolder holder, final int position, ArrayList<itemEvento> arrayList) {


        if (arrayList.get(position)!=null) {

            holder.Titolo.setText(arrayList.get(position).getTitolo());
            Engine.LoadImageWithPicassoNews(arrayList.get(position).getImmagine(), holder.imgNews);
            holder.rl_Item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putString("url_web", arrayList.get(position).getLink());
                    Engine.startFragment(act, new WebFragment(), bundle);
                }
            });

        }
    }

    /**
     * Binds a store row with name, street and city, and with the distance from the user when a
     * location is known.
     */
    public static void populateItemRowsLocaliNuovo(final Activity act, RecycleViewHolderAdapter.LocaliMyViewHolder holder, final int position, ArrayList<itemStore> arrayList, AdapterListener listener, Location location) {


        if (arrayList.get(position)!=null) {

            holder.TitoloLocale.setText(arrayList.get(position).getName());
            holder.IndirizzoStrada.setText(arrayList.get(position).getIndirizzo()+", "+arrayList.get(position).getAddress().getCity());

            // The distance is shown only for a non-null location whose latitude and longitude are
            // both non-zero; otherwise the distance view is hidden.
            if (location!=null && location.getLatitude()!=0 && location.getLongitude()!=0)
                holder.Metri.setText(Engine.NewgetDistanceFromTwoPoint(arrayList.get(position).getLatitudine(), arrayList.get(position).getLongitudine(),location));
            else
                holder.Metri.setVisibility(View.GONE);

            holder.rl_item_locale_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A NullPointerException thrown while notifying the listener is printed
                    // instead of crashing the tap.
                    try {
                        listener.NewonLocaleSelected(arrayList.get(position));

                    } catch (NullPointerException nie) {
                        nie.printStackTrace();
                    }


                }
            });

        }
    }

    /**
     * Binds a shopping-list row with its name and product count, plus edit, delete, share and open
     * actions.
     */
    public static void populateItemRowsListaSpesa(Activity act, RecycleViewHolderAdapter.ListaSpesaMyViewHolder holder, final int position, ArrayList<itemListaSpesa> arrayList, AdapterListener listener, RecycleAdapter recycleAdapter) {


        if (arrayList.get(position)!=null) {

            holder.TitoloLocale.setText(arrayList.get(position).getNomeListaSpesa());
            holder.quantityProdotti.setText(arrayList.get(position).getProdottoArrayList().size()+"");
            // Renaming goes through a popup that gets the position and the adapter to refresh.
            holder.img_edit.setOnClickListener(view -> {
                RecycleExtMethodAdapter.popUpModificaLista(act,position,"Modifica nome lista", recycleAdapter);
            });

            // The delete and share handlers index the global list
            // Costanti.arrayList.elencoListaSpesa by this row's position, so that list must be in
            // the same order as arrayList.
            holder.img_delete.setOnClickListener(view -> {

                // The removal event is logged first because it reads the id of the entry about to
                // be removed.
                FirebaseEvent.logListaSpesaEvent("lista_spesa_removed",Costanti.arrayList.elencoListaSpesa.get(position).getId()+"");

                Costanti.arrayList.elencoListaSpesa.remove(position);
                // After removal the whole remaining set of lists is written as JSON under the
                // "lista_spesa" preference. That JSON is the saved copy the lists are reloaded
                // from.
                String json = new Gson().toJson(Costanti.arrayList.elencoListaSpesa);
                Engine.getPrefMan().saveString("lista_spesa", json);
                recycleAdapter.notifyDataSetChanged();
                // Once the last list is gone, the listener gets onProdottoAdd(null) so the screen
                // can react to having no lists.
                if (Costanti.arrayList.elencoListaSpesa.isEmpty()){
                    listener.onProdottoAdd(null);
                }

            });

            holder.img_share.setOnClickListener(view -> {

                // Builds plain text from a header with the list name, then one line per product
                // name, and sends it through the system share chooser.
                String appName="Nome Lista : "+Costanti.arrayList.elencoListaSpesa.get(position).getNomeListaSpesa()+"\n\n";
                for(itemProdotto itemProdotto : Costanti.arrayList.elencoListaSpesa.get(position).getProdottoArrayList())
                    appName+= " "+itemProdotto.getNome()+"\n";

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, appName);
                intent.setType("text/plain");

                act.startActivity(Intent.createChooser(intent,null));
            });

            holder.itemRl.setOnClickListener(view -> {

                listener.onListaSelected(position);

            });
        }
    }

    /**
     * Binds a gift card with its id. The image is looked up by resource name in mipmap from "gift"
     * plus the card's denomination, so a value of 50 looks for gift50.
     */
    public static void populateItemRowsGiftCard(RecycleViewHolderAdapter.GiftCardMyViewHolder holder, final int position, ArrayList<itemGiftCardUtente> arrayList, AdapterListener listener) {


        if (arrayList.get(position)!=null) {

            holder.numeroCard.setText(arrayList.get(position).getId());
            holder.imgGift.setImageResource(Engine.getContext().getResources().getIdentifier("gift"+arrayList.get(position).getTaglio(),"mipmap", Engine.getContext().getPackageName()));
            // The listener gets the position, not the card, and must read the card from its own
            // list.
            holder.rl_item_locale_list.setOnClickListener(view -> {

                listener.onGiftCardSelected(position);

            });
        }
    }

    /**
     * Binds one node of a category tree: the label indented by level, a check on the selected
     * node, an arrow when children exist, and a nested list of the children.
     */
    public static void populateItemRowsFiltriProdCatPres(final Activity act, String idCatSelected, RecycleViewHolderAdapter.FiltriProdottiCategoriePrestashopMyViewHolder holder, final int position, ArrayList<newItemCategoriaPresta> arrayList, AdapterListener listener, int level, FragmentManager fragmentManager) {


            holder.label.setText(RecycleExtMethodAdapter.getStringName(arrayList.get(position).getName(),level));

            // The selection is matched by comparing the node's name, not a numeric id, with
            // idCatSelected.
            if (arrayList.get(position).getName().equals(idCatSelected))
                holder.check.setVisibility(View.VISIBLE);
            else
                holder.check.setVisibility(View.GONE);

            if (!arrayList.get(position).getChildren().isEmpty())
                holder.image.setImageDrawable(act.getResources().getDrawable(R.mipmap.arrow_right_ico));
            else
                holder.image.setVisibility(View.GONE);

            holder.label.setOnClickListener(view -> {
                listener.onListaSelected(position);

            });

            LinearLayoutManager lm = new LinearLayoutManager(Engine.getContext());
            holder.recyclerView.setLayoutManager(lm);
            holder.recyclerView.setHasFixedSize(true);

            // Each depth adds 2 to the level passed as a string to the child adapter, so roots use
            // 0, children 2 and grandchildren 4 in getStringName. The same listener and selection
            // run through every depth.
            RecycleAdapter myAdapter = new RecycleAdapter(arrayList.get(position).getChildren(), act, fragmentManager,null,idCatSelected, (level + 2)+"",false,listener);
            holder.recyclerView.setAdapter(myAdapter);



    }

    /**
     * Binds one filter value with its count, for example "Red (12)". The listener must be a
     * filtriCategoriaDialog, because it is cast to that type to read and change the selection.
     */
    public static void populateItemRowsFiltriCateSelectPres(RecycleViewHolderAdapter.FiltriCateSelectPresMyViewHolder holder, final int position, ArrayList<itemFilterFiltroCategoria> arrayList, AdapterListener listener, int level, boolean isMultiSelection, RecycleAdapter adapter) {


        holder.label.setText(RecycleExtMethodAdapter.getStringName(arrayList.get(position).getLabel()+" ("+arrayList.get(position).getMagnitude()+")",level));

        // With multiple selection, the check follows whether the dialog's selection list contains
        // this value. With single selection it follows findSingleChoice.
        if (isMultiSelection){
            //select from List Array
            filtriCategoriaDialog dialog=(filtriCategoriaDialog)listener;
            if (dialog.getArraySelezione()!=null && dialog.verifyPresences(arrayList.get(position)))
                holder.check.setVisibility(View.VISIBLE);
            else
                holder.check.setVisibility(View.GONE);

        } else {
            //check for selected object
            filtriCategoriaDialog dialog=(filtriCategoriaDialog)listener;
            if (dialog.findSingleChoice(arrayList.get(position)))
                holder.check.setVisibility(View.VISIBLE);
            else
                holder.check.setVisibility(View.GONE);
        }

            holder.label.setOnClickListener(view -> {

                // In multi-selection mode the check is flipped on screen here, and the dialog
                // updates its own list through onSceltaEffettuata.
                if (isMultiSelection){
                    if (holder.check.getVisibility() == View.GONE)
                        holder.check.setVisibility(View.VISIBLE);
                    else
                        holder.check.setVisibility(View.GONE);

                    listener.onSceltaEffettuata(arrayList.get(position));

                }else{
                    //single selection
                    filtriCategoriaDialog dialog=(filtriCategoriaDialog)listener;

                    // In single-selection mode there are three cases. Tapping the chosen value
                    // removes it. Tapping another value of a type that already has a choice
                    // replaces that choice. Tapping a type with no choice adds the value.
                    if (dialog.verifyIfCatChoice(arrayList.get(position))){
                        if (dialog.findSingleChoice(arrayList.get(position))){
                            // remove the object
                            if (dialog.getArraySelezione()==null)
                                dialog.setArraySelezione(new ArrayList<>());
                            dialog.getArraySelezione().remove(arrayList.get(position));
                            holder.check.setVisibility(View.GONE);
                            listener.onSceltaEffettuata(arrayList.get(position));
                        }
                        else
                        {
                            // remove all the object from same type and add the object
                            if (dialog.getArraySelezione()==null)
                                dialog.setArraySelezione(new ArrayList<>());
                            // Removing every value of the same type before adding keeps at most
                            // one choice per type. notifyDataSetChanged then clears the check on
                            // the value that was replaced, which this holder cannot reach.
                            dialog.removeElement(arrayList.get(position).getType());
                            dialog.getArraySelezione().add(arrayList.get(position));
                            adapter.notifyDataSetChanged();

                        }

                    }else{
                        // add the object
                        if (dialog.getArraySelezione()==null)
                            dialog.setArraySelezione(new ArrayList<>());
                        dialog.getArraySelezione().add(arrayList.get(position));
                        holder.check.setVisibility(View.VISIBLE);
                    }
                }

            });

    }

    /**
     * Binds a filter group: its label, then a nested list of its values. The group's own flag
     * decides multiple or single selection for those values, and the selection list is shared with
     * the child adapter.
     */
    public static void populateItemRowsFiltriCategoria(final Activity act, RecycleViewHolderAdapter.FiltriCategoriaPrestashopMyViewHolder holder, String type, final int position, ArrayList<itemFiltroCategoria> arrayList, ArrayList<itemFilterFiltroCategoria> arraySelezione, AdapterListener listener, int level, FragmentManager fragmentManager, RecycleAdapter adapter) {


        holder.label.setText(RecycleExtMethodAdapter.getStringName(arrayList.get(position).getLabel(),level));

            LinearLayoutManager lm = new LinearLayoutManager(Engine.getContext());
            holder.recyclerView.setLayoutManager(lm);
            holder.recyclerView.setHasFixedSize(true);
            RecycleAdapter myAdapter = new RecycleAdapter(arrayList.get(position).getFilters(), act, fragmentManager, arraySelezione,type,(level + 2)+"",arrayList.get(position).isMultipleSelectionAllowed(),listener);
            holder.recyclerView.setAdapter(myAdapter);

    }

    /**
     * Binds the price-range group to a two-thumb seek bar. The bar is registered with the filter
     * dialog before the null check, so the dialog holds it even when the group has no properties.
     */
    public static void populateItemRowsFiltriPriceCategoria(final Activity act, RecycleViewHolderAdapter.FiltriCategoriaPrestashopMyViewHolder holder, String type, final int position, ArrayList<itemFiltroCategoria> arrayList, ArrayList<itemFilterFiltroCategoria> arraySelezione, AdapterListener listener, int level, FragmentManager fragmentManager, RecycleAdapter adapter) {

            holder.label.setText(RecycleExtMethodAdapter.getStringName(arrayList.get(position).getLabel(),level));

            DoubleValueSeekBarView seekBar = holder.seekBar;

            filtriCategoriaDialog dialogSeekBar = (filtriCategoriaDialog)listener;

            dialogSeekBar.setSeekbar(seekBar);
            if (arrayList.get(position).getPropertiesFiltroCategoria() == null)
                return;
            // Minimum and maximum are cast to int and so truncated, for example 12.9 becomes 12.
            // The dialog keeps them as the absolute bounds.
            int absoluteMinValue = (int) arrayList.get(position).getPropertiesFiltroCategoria().getMin();
            int absoluteMaxValue = (int) arrayList.get(position).getPropertiesFiltroCategoria().getMax();

            dialogSeekBar.setAbsoluteMinValue(absoluteMinValue);
            dialogSeekBar.setAbsoluteMaxValue(absoluteMaxValue);

            seekBar.setMinValue(absoluteMinValue);
            seekBar.setCurrentMinValue(absoluteMinValue);

            seekBar.setMaxValue(absoluteMaxValue);
            seekBar.setCurrentMaxValue(absoluteMaxValue);

            // A last value of 0 or more is a range the user chose earlier and is restored; a
            // negative last value falls back to the bound just set.
            if (dialogSeekBar.getLastMinValue()>=0)
                seekBar.setCurrentMinValue(dialogSeekBar.getLastMinValue());
            else
                seekBar.setCurrentMinValue(seekBar.getMinValue());


            if (dialogSeekBar.getLastMaxValue()>=0)
                seekBar.setCurrentMaxValue(dialogSeekBar.getLastMaxValue());
            else
                seekBar.setCurrentMaxValue(seekBar.getMaxValue());

            seekBar.setOnRangeSeekBarViewChangeListener(new OnDoubleValueSeekBarChangeListener() {
                @Override
                public void onValueChanged(DoubleValueSeekBarView seekBar, int minValue, int maxValue, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(DoubleValueSeekBarView seekBar, int minValue, int maxValue) {

                }

                // Values are stored only when the drag ends, so intermediate positions during a
                // drag are never saved to the dialog.
                @Override
                public void onStopTrackingTouch(DoubleValueSeekBarView seekBar, int minValue, int maxValue) {
                    dialogSeekBar.setLastMinValue(minValue);
                    dialogSeekBar.setLastMaxValue(maxValue);
                }
            });
    }

    /**
     * Binds a donation row with the receipt number, the association name, the date and the amount.
     */
    public static void populateItemRowsDonazioni(final Activity act, RecycleViewHolderAdapter.DonazioniMyViewHolder holder, final int position, ArrayList<itemDonazione> arrayList) {

        if (arrayList.get(position) != null) {
            holder.nScontrino.setText("Scontrino n: " + arrayList.get(position).getIdTransazione());
            // An empty association name shows "Donazione", and an empty amount shows "€ 1,00".
            holder.nomeDonazione.setText(arrayList.get(position).getGoodifyAssociationName().isEmpty() ? "Donazione" : arrayList.get(position).getGoodifyAssociationName());
            // If formatting the donation date gives null, the locked date is formatted instead;
            // the chosen raw string then goes through correctFormatData again for display.
            holder.dataDonazione.setText(Engine.correctFormatData(Engine.correctFormatData(arrayList.get(position).getGoodifyDateDonation()) == null ? (arrayList.get(position).getDateQrlockedLocked()) : (arrayList.get(position).getGoodifyDateDonation())));
            holder.importoDonazione.setText("€ " + (arrayList.get(position).getGoodifyDonatedAmount().isEmpty() ? "1,00": arrayList.get(position).getGoodifyDonatedAmount()));


            // Only a non-null, non-empty donation URL opens WebFragment; otherwise the tap does
            // nothing.
            holder.rl_item_altro.setOnClickListener(view -> {
                if (arrayList.get(position).getGoodifyUrldonationId()!=null && !arrayList.get(position).getGoodifyUrldonationId().isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url_web", arrayList.get(position).getGoodifyUrldonationId());
                    Engine.startFragment(act, new WebFragment(), bundle);
                }
            });
        }
    }

    /**
     * Binds a product offered for adding to a shopping list. Brand, unit price and discount follow
     * the same rules as the flyer row, and a tap passes the product to onProdottoAdd.
     */
    public static void populateItemRowsDettaglioListaSpesaProdotti(Activity activity, RecycleViewHolderAdapter.DettaglioListaSpesaProdottiMyViewHolder holder, int position, ArrayList<itemProdotto> tutti_prodotti, AdapterListener listenert) {


            if (tutti_prodotti.get(position) != null) {

                if (tutti_prodotti.get(position).getBrand().equals(""))
                    holder.brand.setVisibility(View.GONE);
                else
                    holder.brand.setText(tutti_prodotti.get(position).getBrand());


                holder.prezzodettaglio.setText("( "+tutti_prodotti.get(position).getUmPrice()+" €" +" al "+tutti_prodotti.get(position).getUm()+" )");

                // The flyer badge shows only when getVolantino is exactly 1.
                if (tutti_prodotti.get(position).getVolantino() == 1) {
                    holder.Volantino.setVisibility(View.VISIBLE);
                } else {
                    holder.Volantino.setVisibility(View.GONE);
                }

                holder.TitoloLocale.setText(tutti_prodotti.get(position).getNome());
                holder.Prezzo.setText("€ " + (tutti_prodotti.get(position).getScontato()!=0 ? tutti_prodotti.get(position).getScontato() : tutti_prodotti.get(position).getPrezzo()) + " ( " + tutti_prodotti.get(position).getSelling() + " )");

                if (tutti_prodotti.get(position).getScontato()!=0 && tutti_prodotti.get(position).getScontato() != tutti_prodotti.get(position).getPrezzo()) {
                    holder.prezzobarrato.setText("€ " + tutti_prodotti.get(position).getPrezzo());
                }else {
                    holder.prezzobarrato.setVisibility(View.GONE);
                }


                Engine.LoadImageWithPicassoNotCrop(tutti_prodotti.get(position).getImageThumb(), holder.imgProdotto);

                holder.rl_item.setOnClickListener(view -> {
                    listenert.onProdottoAdd(tutti_prodotti.get(position));
                });


            }

    }

    /**
     * Binds a product inside a shopping list, with found and not-found toggling, an optional
     * delete button and an offer label driven by the validity end date.
     */
    public static void populateItemRowsDettaglioListaSpesa(Activity activity, RecycleViewHolderAdapter.DettaglioListaMyViewHolder holder, int position, ArrayList<itemProdotto> arrayList, boolean deleteActionVisible,DettaglioListaSpesaFragment fragment) {
        
        if (arrayList.get(position)!=null)
        {
            if (arrayList.get(position).getVolantino()==1){
                holder.Volantino.setVisibility(View.VISIBLE);
            } else {
                holder.Volantino.setVisibility(View.GONE);
            }
            
            holder.TitoloLocale.setText(arrayList.get(position).getNome());
          
            // The price is written only when selling is non-null; the literal text "null" leaves
            // out the selling suffix.
            if (arrayList.get(position).getSelling()!=null)
                holder.Prezzo.setText("€ "+ arrayList.get(position).getPrezzo()+(arrayList.get(position).getSelling().equals("null") ? "" : " ( " + arrayList.get(position).getSelling() + " )"));


           Engine.LoadImageWithPicassoNotCrop(arrayList.get(position).getImageThumb(), holder.imgProdotto);


            if (arrayList.get(position).getScontato()!=0 && arrayList.get(position).getScontato() != arrayList.get(position).getPrezzo()) {
                holder.prezzobarrato.setText("€ " + arrayList.get(position).getPrezzo());

            }else
                holder.prezzobarrato.setVisibility(View.GONE);



                // When a discounted price exists (non zero) and differs from the full price it
                // replaces the price text set above, selling suffix included.
                if (arrayList.get(position).getScontato()!=0 && arrayList.get(position).getScontato()!=arrayList.get(position).getPrezzo())
                    holder.Prezzo.setText("€ "+ arrayList.get(position).getScontato());


            // The delete button appears only when the caller asks for it, which lets a screen show
            // the list without edits.
            if (deleteActionVisible){
                holder.deleteProdotto.setVisibility(View.VISIBLE);
            }else
            {
                holder.deleteProdotto.setVisibility(View.GONE);
            }

            holder.imgProdottoFound.setOnClickListener(view -> {
                        // A tap flips the found flag through the fragment. With 0 the row dims to
                        // 0.4 and shows the complete icon, and modifyItem stores 1; with any other
                        // value it goes back to full opacity and stores 0.
                        if (arrayList.get(position).getProdottoTrovato()==0) {
                            //trovato
                            holder.rlItem.setAlpha(0.4f);
                            holder.imgProdottoFound.setImageDrawable(activity.getResources().getDrawable(R.mipmap.complete_ico));
                            fragment.modifyItem(position,1);
                        }
                        else
                        {
                            //non trovato
                            holder.rlItem.setAlpha(1.0f);
                            holder.imgProdottoFound.setImageDrawable(activity.getResources().getDrawable(R.drawable.bg_radius_stroke_blu));
                            fragment.modifyItem(position,0);
                        }
            });
            // Deletion is left to the fragment, which owns the list and its refresh.
            holder.deleteProdotto.setOnClickListener(view -> {  fragment.deleteItem(position); });

           // The alpha is set to 0.4 for found items and back to 1 for others.
           if (arrayList.get(position).getProdottoTrovato() == 1){
                holder.rlItem.setAlpha(0.4f);
                holder.imgProdottoFound.setImageDrawable(activity.getResources().getDrawable(R.mipmap.complete_ico));
           }
           else {
                holder.rlItem.setAlpha(1.0f);
                holder.imgProdottoFound.setImageDrawable(activity.getResources().getDrawable(R.drawable.bg_radius_stroke_blu));
           }

           // This runs after the flyer check, so when Engine.isBefore holds for the validity end
           // date the offer label wins and the flyer badge is hidden.
           if (Engine.isBefore(arrayList.get(position).getDataFineValidita())) {
               holder.Volantino.setVisibility(View.GONE);
               holder.labelOfferta.setVisibility(View.VISIBLE);
           }
           else{
                holder.labelOfferta.setVisibility(View.GONE);
            }




        }
    }

    /**
     * Binds a category icon for the user's choice of categories. selectionCategory is owned by the
     * caller, holds ids as strings and may hold at most three.
     */
    public static void populateItemRowsCategorie(Activity act, RecycleViewHolderAdapter.CategorieMyViewHolder holder, final int position, ArrayList<itemCategorie> arrayList, ArrayList<String> selectionCategory) {


        if (arrayList.get(position)!=null) {


            holder.NomeProdotto.setText(arrayList.get(position).getDescrizioneCategoria());

            // The image URL is built from the category id followed by ".png".
            Engine.LoadImageWithPicassoNotCrop("https://catalog.example/shared/imagecat/"+arrayList.get(position).getIdCategoria()+".png", holder.imgProdotto);


            if(selectionCategory.contains(""+arrayList.get(position).getIdCategoria()))
                holder.imgProdotto.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.bg_circular_border_grey_active));
            else
                holder.imgProdotto.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.bg_circular_border_blu));



            holder.imgProdotto.setOnClickListener(view -> {
                if(selectionCategory.contains(""+arrayList.get(position).getIdCategoria())) {
                    holder.imgProdotto.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.bg_circular_border_blu));
                    selectionCategory.remove(""+arrayList.get(position).getIdCategoria());

                }
                else
                {
                    // With three categories already chosen, tapping an unselected one shows an
                    // error popup and changes nothing. Tapping a selected one always removes it,
                    // even at the limit.
                    if (selectionCategory.size()==3)
                        Alert.PopUP_Errore(act,"Possibile aggiungere solo tre categorie");
                    else
                    {
                        holder.imgProdotto.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.bg_circular_border_grey_active));
                        selectionCategory.add(""+arrayList.get(position).getIdCategoria());

                    }
                }
            });

        }


    }

    /**
     * Binds a menu entry whose icon is a drawable resource id. On tap the entry's access flags,
     * its target fragment and its link go to the listener, which decides what to open.
     */
    public static void populateItemRowsAltro(Activity act, RecycleViewHolderAdapter.AltroMyViewHolder holder, final int position, ArrayList<itemAltro> arrayList, AdapterListener listener) {


        if (arrayList.get(position)!=null) {

            holder.Titolo.setText(arrayList.get(position).getNome());
            holder.immagine.setImageDrawable(act.getResources().getDrawable(arrayList.get(position).getImmagine()));

            holder.rl_item_altro.setOnClickListener(view -> {

             listener.sendFragmentToOpen(arrayList.get(position).isUtenteAbilitato(),arrayList.get(position).getFragmentToOpen(),arrayList.get(position).isLoginObbligatorio(),arrayList.get(position).isLoyaltyObbligatoria(),arrayList.get(position).getLink());

            });

        }
    }

    /**
     * Binds a contest row with title, description and image; a tap passes the position to the
     * listener.
     */
    public static void populateItemRowsConcorso(Activity act, RecycleViewHolderAdapter.ConcorsoMyViewHolder holder, final int position, ArrayList<ItemConcorso> arrayList, AdapterListener listener) {


        if (arrayList.get(position)!=null) {


            holder.Titolo.setText(arrayList.get(position).getTitolo());
            holder.sottotitolo.setText(arrayList.get(position).getDescrizione());

            Engine.LoadImageWithPicasso(arrayList.get(position).getUrlImmagine(), holder.immagine);

            holder.rl_item.setOnClickListener(view -> {
              listener.onListaSelected(position);
            });

        }
    }

    /**
     * Binds a receipt not yet played. The date is read as yyyyMMdd and shown as dd/MM/yyyy. The
     * time must have at least two characters: the first two are the hour and the rest the minutes,
     * so "0930" shows as 09:30.
     */
    public static void populateItemRowwScontrinoDaGiocare(Activity act, RecycleViewHolderAdapter.ScontiniDaGiocareMyViewHolder holder, final int position, ArrayList<itemScontrino> arrayList) {

        if (arrayList.get(position)!=null) {

            holder.title.setText("Scontrino n° " + arrayList.get(position).getTransaction());
            holder.descrizione.setText("del " + Engine.formatCalendar(Engine.getCalendar(arrayList.get(position).getData(),"yyyyMMdd"),"dd/MM/yyyy") + " ore " + arrayList.get(position).getOra().substring(0, 2) + ":" + arrayList.get(position).getOra().substring(2));

        }


    }

    /**
     * Binds a receipt already played, using the same number, date and time as an unplayed receipt
     * plus the result.
     */
    public static void populateItemRowwScontrinoGiocato(Activity act, RecycleViewHolderAdapter.ScontiniGiaGiocatiMyViewHolder holder, final int position, ArrayList<itemScontrino> arrayList) {

        if (arrayList.get(position)!=null) {

            holder.title.setText("Scontrino n° " + arrayList.get(position).getTransaction());
            holder.descrizione.setText("del " + Engine.formatCalendar(Engine.getCalendar(arrayList.get(position).getData(),"yyyyMMdd"),"dd/MM/yyyy") + " ore " + arrayList.get(position).getOra().substring(0, 2) + ":" + arrayList.get(position).getOra().substring(2));


            // A true outcome shows "HAI VINTO" on the green tint; otherwise "NON HAI VINTO" on the
            // red tint.
            if (arrayList.get(position).isOutcome()){
                holder.vittoria.setText("HAI VINTO");
                holder.vittoria.setBackgroundTintList(Engine.getVerde());
            } else {
                holder.vittoria.setText("NON HAI VINTO");
                holder.vittoria.setBackgroundTintList(Engine.getRosso());
            }

        }



    }
}
