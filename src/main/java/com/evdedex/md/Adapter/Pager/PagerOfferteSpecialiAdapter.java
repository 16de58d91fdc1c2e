/*
 * Shows special-offer products in a ViewPager, one page per OffertaSpecialeProdotti entry, with an
 * image, the brand, a description, and the original price struck through beside the offer price.
 * The pager calls instantiateItem to inflate, fill and attach a page, and uses the returned layout
 * as the page key that isViewFromObject matches by identity. destroyItem detaches that view again.
 * Prices arrive as strings and are reformatted to two decimals when they parse as numbers.
 */
package com.evdedex.md.Adapter.Pager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evdedex.md.Beans.OffertaSpecialeProdotti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;

import java.util.ArrayList;
import java.util.List;

public class PagerOfferteSpecialiAdapter extends PagerAdapter {
    private ArrayList<OffertaSpecialeProdotti> arrayFocus;
    private Activity act;
    private Context mContext;

    /**
     * Keeps the given list by reference; getCount reads its current size.
     */
    public PagerOfferteSpecialiAdapter(Activity act, Context c, List<OffertaSpecialeProdotti> prodotti){
        this.act = act;
        this.mContext = c;
        this.arrayFocus = (ArrayList<OffertaSpecialeProdotti>) prodotti;
    }

    @Override
    public int getCount() {
        return arrayFocus.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final OffertaSpecialeProdotti item = arrayFocus.get(position);

        ImageView immagine;
        //Marca
        TextView MarcaProd;
        //Descrizione
        TextView Descrizione;
        //Quantità
        TextView Quantita;
        //PrezzoProdotto
        TextView Prezzo;
        //PrezzoScontato
        TextView PrezzoScontato;

        Context context = mContext;
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.item_offerta_speciale_laout, container, false);

       immagine = layout.findViewById(R.id.imageView103);
        MarcaProd = layout.findViewById(R.id.textView116);
        Quantita = layout.findViewById(R.id.textView117);
        Descrizione = layout.findViewById(R.id.textView120);
        Prezzo = layout.findViewById(R.id.textView118);
        PrezzoScontato = layout.findViewById(R.id.textView119);

        Engine.LoadImageWithPicassoNews(item.getImmagine(), immagine);

        MarcaProd.setText(item.getMarca());
        // The Quantita view gets the product description, and the Descrizione view is set blank.
        Quantita.setText(item.getDescrizione());
        Descrizione.setText("");

        // ORs in the strike-through flag so that any paint flags already on the view are kept.
        Prezzo.setPaintFlags(Prezzo.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        try {
            // Commas become dots before parsing, so "12,5" parses to 12.5 and prints as "12.50 €",
            // using the default locale's decimal separator; an empty original price leaves this
            // label blank.
            Prezzo.setText(!item.getPrezzoIniziale().isEmpty() ?String.format("%.2f", Double.parseDouble(item.getPrezzoIniziale().replace(",", "."))) + " €":"");
            PrezzoScontato.setText(String.format("%.2f", Double.parseDouble(item.getPrezzoOfferta().replace(",", "."))) + " €");
        }catch (NumberFormatException e){
            Prezzo.setText(item.getPrezzoIniziale() + " €");
            PrezzoScontato.setText(item.getPrezzoOfferta() + " €");
        }

        container.addView(layout);

        return layout;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
