/*
 * View holder classes for the app's RecyclerView adapters, grouped as static nested classes of one
 * holder class. Each constructor looks up its row's child views once by resource id and keeps them
 * in package-private fields, which code in the same package can set during binding without
 * searching the view tree again. Several holders look up the same ids (rl_item, ctrl_concorso,
 * textView73 and others), so their row layouts share those names. findViewById returns null when
 * an id is missing from the inflated layout, and a view of the wrong type fails with
 * ClassCastException at the assignment.
 */
package com.evdedex.md.app.Adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.mohammedalaa.seekbar.DoubleValueSeekBarView;

public class RecycleViewHolderAdapter {

    /**
     * Looks up textView35 and imageView25, the same ids that FiltriListaSpesaMyViewHolder uses for
     * its nome and immagine fields.
     */
    public static class ServiziPvMyViewHolder extends RecyclerView.ViewHolder {
        TextView NomeProdotto;
        ImageView flag;
        ImageView imgProdotto;

        public ServiziPvMyViewHolder(View v) {
            super(v);
            NomeProdotto = v.findViewById(R.id.textView35);
            imgProdotto = v.findViewById(R.id.imageView25);
        }
    }

    /**
     * Looks up textView56 and imageView23, exactly as CategorieMyViewHolder does, so the two fit
     * the same row layout.
     */
    public static class ServiziMyViewHolder extends RecyclerView.ViewHolder {
        TextView NomeProdotto;

        ImageView imgProdotto;

        public ServiziMyViewHolder(View v) {
            super(v);
            NomeProdotto = v.findViewById(R.id.textView56);
            imgProdotto = v.findViewById(R.id.imageView23);
        }
    }

    /**
     * Holds nine views: rlItem is the row root found by rl_item, plus the text views for name,
     * prices and flyer label, two product images, a delete icon and a label text.
     */
    public static class DettaglioListaMyViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout rlItem;
        TextView TitoloLocale;
        TextView Prezzo;
        TextView prezzobarrato;
        TextView Volantino;
        ImageView imgProdotto;

        ImageView imgProdottoFound;
        ImageView deleteProdotto;
        TextView labelOfferta;

        public DettaglioListaMyViewHolder(View v) {
            super(v);
            rlItem = v.findViewById(R.id.rl_item);
            TitoloLocale = v.findViewById(R.id.nomeProdotto);
            Volantino = v.findViewById(R.id.textView68);
            Prezzo = v.findViewById(R.id.prezzo);
            prezzobarrato = v.findViewById(R.id.prezzobarrato);
            imgProdottoFound = v.findViewById(R.id.imageView86);
            imgProdotto = v.findViewById(R.id.imageView19);
            deleteProdotto = v.findViewById(R.id.imageView76);
            labelOfferta = v.findViewById(R.id.textView135);
            // OR-ing adds the strike-through flag while keeping the flags already set on the
            // paint. This is done once here because the holder is reused across binds, so the
            // crossed-out style persists for every row shown.
            prezzobarrato.setPaintFlags(prezzobarrato.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }

    }

    /**
     * Shares nomeProdotto, prezzo, prezzobarrato, textView68 and imageView19 with
     * DettaglioListaMyViewHolder, and also looks up detail price, brand, an add icon and
     * relativeLayout11.
     */
    public static class DettaglioListaSpesaProdottiMyViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout rl_item;
        TextView TitoloLocale;
        TextView Prezzo;
        TextView prezzobarrato;
        TextView Volantino;

        TextView prezzodettaglio;
        TextView brand;


        TextView labelOfferta;
        ImageView add;
        RelativeLayout relativeLayout11;

        ImageView imgProdotto;

        public DettaglioListaSpesaProdottiMyViewHolder(View v) {
            super(v);
            TitoloLocale = v.findViewById(R.id.nomeProdotto);
            relativeLayout11 = v.findViewById(R.id.relativeLayout11);
            add = v.findViewById(R.id.imageView43);
            Volantino = v.findViewById(R.id.textView68);
            rl_item = v.findViewById(R.id.rl_item);
            Prezzo = v.findViewById(R.id.prezzo);
            prezzobarrato = v.findViewById(R.id.prezzobarrato);

            prezzodettaglio = v.findViewById(R.id.textView75);
            brand = v.findViewById(R.id.textView76);

            imgProdotto = v.findViewById(R.id.imageView19);
            // Same strike-through setup as in DettaglioListaMyViewHolder, applied to this row's
            // prezzobarrato.
            prezzobarrato.setPaintFlags(prezzobarrato.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Here textView33 goes to NomeProdotto, while ProdottiViaggiMyViewHolder assigns the same id
     * to descrizione and uses textView71 for the name.
     */
    public static class ProdottiVolantinoMyViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout rl_item;
        TextView NomeProdotto;
        TextView Prezzo;
        TextView PrezzoBarrato;
        TextView PrezzoDettaglio;

        TextView volantino;
        TextView brand;
        ImageView imgProdotto;

        public ProdottiVolantinoMyViewHolder(View v) {
            super(v);
            brand = v.findViewById(R.id.textView78);
            PrezzoDettaglio = v.findViewById(R.id.textView77);
            NomeProdotto = v.findViewById(R.id.textView33);
            Prezzo = v.findViewById(R.id.textView32);
            PrezzoBarrato = v.findViewById(R.id.textView70);
            volantino = v.findViewById(R.id.textView67);
            imgProdotto = v.findViewById(R.id.imageView23);
            rl_item = v.findViewById(R.id.rl_item);
            // Sets the strike-through on PrezzoBarrato once at construction, like the other price
            // rows.
            PrezzoBarrato.setPaintFlags(PrezzoBarrato.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Its root rl_item is typed RelativeLayout, unlike the ConstraintLayout roots elsewhere, so
     * its layout must use a RelativeLayout under that id. The other ids (item_image, item_brand,
     * item_title, item_price) are not shared with other holders.
     */
    public static class ProdottoWebStoreMyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_item;
        TextView NomeProdotto;
        TextView MarcaProdotto;
        TextView Prezzo;

        ImageView imgProdotto;

        public ProdottoWebStoreMyViewHolder(View v) {
            super(v);
            rl_item = v.findViewById(R.id.rl_item);
            imgProdotto = v.findViewById(R.id.item_image);
            MarcaProdotto = v.findViewById(R.id.item_brand);
            NomeProdotto = v.findViewById(R.id.item_title);
            Prezzo = v.findViewById(R.id.item_price);
        }
    }

    /**
     * Looks up textView32 for Prezzo and imageView23 for the image, the same ids as
     * ProdottiVolantinoMyViewHolder; no strike-through is set here.
     */
    public static class ProdottiViaggiMyViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout rl_item;
        TextView NomeProdotto;
        TextView Prezzo;
        TextView descrizione;

        ImageView imgProdotto;

        public ProdottiViaggiMyViewHolder(View v) {
            super(v);
            descrizione = v.findViewById(R.id.textView33);
            Prezzo = v.findViewById(R.id.textView32);
            NomeProdotto = v.findViewById(R.id.textView71);
            imgProdotto = v.findViewById(R.id.imageView23);
            rl_item = v.findViewById(R.id.rl_item);
        }
    }

    /**
     * Its title id label_pv_pref is also used by LocaliMyViewHolder for TitoloLocale.
     */
    public static class AltroMyViewHolder extends RecyclerView.ViewHolder {
        TextView Titolo;

        ConstraintLayout rl_item_altro;

        ImageView immagine;

        public AltroMyViewHolder(View v) {
            super(v);
            immagine = v.findViewById(R.id.imageView8);
            Titolo = v.findViewById(R.id.label_pv_pref);
            rl_item_altro = v.findViewById(R.id.rl_item);
        }
    }

    /**
     * Keeps the root under the field name rl_item_locale_list, though the id looked up is rl_item.
     */
    public static class GiftCardMyViewHolder extends RecyclerView.ViewHolder {
        TextView numeroCard;

        ConstraintLayout rl_item_locale_list;

        ImageView imgGift;

        public GiftCardMyViewHolder(View v) {
            super(v);
            numeroCard = v.findViewById(R.id.textView61);
            imgGift = v.findViewById(R.id.imageView36);
            rl_item_locale_list = v.findViewById(R.id.rl_item);
        }
    }


    /**
     * Package-private, unlike the other holders, so only classes in this package can refer to it.
     */
    static class TransazioniMyViewHolder extends RecyclerView.ViewHolder {
        TextView NomeProdotto;
        TextView Prezzo;
        TextView data;

        public TransazioniMyViewHolder(View v) {
            super(v);
            NomeProdotto = v.findViewById(R.id.textView53);
            Prezzo = v.findViewById(R.id.textView49);
            data = v.findViewById(R.id.textView52);
        }
    }

    /**
     * Keeps the name, street and distance text views plus the rl_item root.
     */
    public static class LocaliMyViewHolder extends RecyclerView.ViewHolder {
        TextView TitoloLocale;
        TextView IndirizzoStrada;
        TextView Metri;

        ConstraintLayout rl_item_locale_list;

        public LocaliMyViewHolder(View v) {
            super(v);
            TitoloLocale = v.findViewById(R.id.label_pv_pref);
            IndirizzoStrada = v.findViewById(R.id.nome_locale);
            Metri = v.findViewById(R.id.distanza);
            rl_item_locale_list = v.findViewById(R.id.rl_item);
        }
    }

    /**
     * Besides the list name and product count text, keeps three icon views, img_share, img_edit
     * and img_delete, looked up by their own ids.
     */
    public static class ListaSpesaMyViewHolder extends RecyclerView.ViewHolder {
        TextView TitoloLocale;
        ImageView img_edit;
        ImageView img_delete;
        ImageView img_share;
        TextView quantityProdotti;

        ConstraintLayout itemRl;

        public ListaSpesaMyViewHolder(View v) {
            super(v);
            TitoloLocale = v.findViewById(R.id.nome_lista_spesa);
            quantityProdotti = v.findViewById(R.id.textView30);
            itemRl = v.findViewById(R.id.rl_item);
            img_share = v.findViewById(R.id.img_share);
            img_edit = v.findViewById(R.id.img_edit);
            img_delete = v.findViewById(R.id.img_delete);
        }
    }

    /**
     * Four text views for the receipt number, name, date and amount, each under its own id, plus
     * the rl_item root.
     */
    public static class DonazioniMyViewHolder extends RecyclerView.ViewHolder {
        TextView nScontrino;
        TextView nomeDonazione;
        TextView importoDonazione;
        TextView dataDonazione;

        ConstraintLayout rl_item_altro;

        public DonazioniMyViewHolder(View v) {
            super(v);
            nScontrino = v.findViewById(R.id.n_scontrino);
            nomeDonazione = v.findViewById(R.id.nome_donazione);
            dataDonazione = v.findViewById(R.id.data_donazione);
            importoDonazione = v.findViewById(R.id.importo_donato);
            rl_item_altro = v.findViewById(R.id.rl_item);
        }
    }

    /**
     * Title text, image and rl_item root, with ids not used by any other holder except rl_item.
     */
    public static class NewsEventiMyViewHolder extends RecyclerView.ViewHolder {
        TextView Titolo;

        ConstraintLayout rl_Item;

        ImageView imgNews;

        public NewsEventiMyViewHolder(View v) {
            super(v);
            Titolo = v.findViewById(R.id.textView38);
            rl_Item = v.findViewById(R.id.rl_item);
            imgNews = v.findViewById(R.id.imageView27);
        }
    }

    /**
     * Two text views and the rl_item root; no image view is looked up.
     */
    public static class NotificheMyViewHolder extends RecyclerView.ViewHolder {
        TextView Titolo;
        TextView sottotitolo;

        ConstraintLayout rl_Item;


        public NotificheMyViewHolder(View v) {
            super(v);
            Titolo = v.findViewById(R.id.textView79);
            sottotitolo = v.findViewById(R.id.textView81);
            rl_Item = v.findViewById(R.id.rl_item);
        }
    }

    public static class CategorieMyViewHolder extends RecyclerView.ViewHolder {
        TextView NomeProdotto;

        ImageView imgProdotto;

        public CategorieMyViewHolder(View v) {
            super(v);
            NomeProdotto = v.findViewById(R.id.textView56);
            imgProdotto = v.findViewById(R.id.imageView23);
        }
    }

    /**
     * Its root comes from ctrl_concorso rather than rl_item, as in both Scontini holders.
     */
    public static class ConcorsoMyViewHolder extends RecyclerView.ViewHolder {
        TextView Titolo;
        TextView sottotitolo;
        ImageView immagine;

        ConstraintLayout rl_item;


        public ConcorsoMyViewHolder(View v) {
            super(v);
            immagine = v.findViewById(R.id.imageView89);
            Titolo = v.findViewById(R.id.textView107);
            sottotitolo = v.findViewById(R.id.textView106);
            rl_item = v.findViewById(R.id.ctrl_concorso);

        }
    }

    /**
     * Uses textView157 and textView159 for title and description, exactly as
     * ScontiniGiaGiocatiMyViewHolder does.
     */
    public static class ScontiniDaGiocareMyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView descrizione;
        ConstraintLayout rl_item;

        public ScontiniDaGiocareMyViewHolder(View v) {
            super(v);
            rl_item = v.findViewById(R.id.ctrl_concorso);
            title = v.findViewById(R.id.textView157);
            descrizione = v.findViewById(R.id.textView159);

        }
    }

    /**
     * Same three views as ScontiniDaGiocareMyViewHolder, plus textView160 for the extra vittoria
     * text.
     */
    public static class ScontiniGiaGiocatiMyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView descrizione;
        TextView vittoria;
        ConstraintLayout rl_item;

        public ScontiniGiaGiocatiMyViewHolder(View v) {
            super(v);
            rl_item = v.findViewById(R.id.ctrl_concorso);
            title = v.findViewById(R.id.textView157);
            descrizione = v.findViewById(R.id.textView159);
            vittoria = v.findViewById(R.id.textView160);

        }
    }

    /**
     * Adds a DoubleValueSeekBarView from the com.mohammedalaa.seekbar library, found by
     * double_range_seekbar, to the label, two images and nested RecyclerView that all three filter
     * holders share.
     */
    public static class FiltriCategoriaPrestashopMyViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        ImageView image;
        ImageView check;
        DoubleValueSeekBarView seekBar;
        RecyclerView recyclerView;

        public FiltriCategoriaPrestashopMyViewHolder(View v) {
            super(v);
            label = v.findViewById(R.id.textView73);
            image = v.findViewById(R.id.imageView78);
            check = v.findViewById(R.id.imageView79);
            recyclerView = v.findViewById(R.id.recycle_filtra);
            seekBar = v.findViewById(R.id.double_range_seekbar);
        }
    }

    /**
     * Identical lookups to FiltriCategoriaPrestashopMyViewHolder minus the seek bar.
     */
    public static class FiltriCateSelectPresMyViewHolder extends RecyclerView.ViewHolder {

        TextView label;
        ImageView image;
        ImageView check;
        RecyclerView recyclerView;

        public FiltriCateSelectPresMyViewHolder(View v) {
            super(v);
            label = v.findViewById(R.id.textView73);
            image = v.findViewById(R.id.imageView78);
            check = v.findViewById(R.id.imageView79);
            recyclerView = v.findViewById(R.id.recycle_filtra);
        }
    }

    /**
     * Same four lookups as FiltriCateSelectPresMyViewHolder, including the nested recycle_filtra
     * list.
     */
    public static class FiltriProdottiCategoriePrestashopMyViewHolder extends RecyclerView.ViewHolder {

        TextView label;
        ImageView image;
        ImageView check;
        RecyclerView recyclerView;

        public FiltriProdottiCategoriePrestashopMyViewHolder(View v) {
            super(v);
            label = v.findViewById(R.id.textView73);
            image = v.findViewById(R.id.imageView78);
            check = v.findViewById(R.id.imageView79);
            recyclerView = v.findViewById(R.id.recycle_filtra);
        }
    }

    /**
     * Uses imageView26 for flag, which the other holders here never look up.
     */
    public static class FiltriListaSpesaMyViewHolder extends RecyclerView.ViewHolder {


        ImageView immagine;
        TextView nome;
        ImageView flag;
        ConstraintLayout RLItem;


        public FiltriListaSpesaMyViewHolder(View v) {
            super(v);

            RLItem = v.findViewById(R.id.rl_item);
            immagine = v.findViewById(R.id.imageView25);
            nome = v.findViewById(R.id.textView35);
            flag = v.findViewById(R.id.imageView26);
        }
    }
}
