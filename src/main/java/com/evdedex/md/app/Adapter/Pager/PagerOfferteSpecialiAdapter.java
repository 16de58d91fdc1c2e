/*
 * Builds one ViewPager page per product of an OffertaSpecialeItem, showing image, brand,
 * description and a struck-through starting price next to the offer price. The constructor takes
 * the product list from the offer, and getCount treats a null list as zero pages. Each page view
 * is its own key, matched by identity and removed in destroyItem. When a product has a webstore
 * code, tapping its image opens DettaglioOffertaWebstoreSpeciale with the product and the offer's
 * title and description.
 */
package com.evdedex.md.app.Adapter.Pager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.evdedex.md.R;
import com.evdedex.md.app.Beans.OffertaSpecialeItem;
import com.evdedex.md.app.Beans.OffertaSpecialeProdotti;
import com.evdedex.md.app.ui.offerteSpeciali.DettaglioOffertaWebstoreSpeciale;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;

public class PagerOfferteSpecialiAdapter extends PagerAdapter {

    private Context mContext;
    private Activity act;
    private ArrayList<OffertaSpecialeProdotti> arrayFocus;
    OffertaSpecialeItem item;


    public PagerOfferteSpecialiAdapter(Activity activity, Context context, OffertaSpecialeItem item) {
        this.act = activity;
        mContext = context;
        this.item=item;
        // The adapter shares the offer's own list, cast to ArrayList.
        arrayFocus = (ArrayList<OffertaSpecialeProdotti>) item.getProdotti();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // This local shadows the item field, so in this method item is the product and this.item
        // is the offer.
        OffertaSpecialeProdotti item=arrayFocus.get(position);
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_offerta_speciale_laout, container, false);
        ImageView image=(ImageView) itemView.findViewById(R.id.imageView103);
        TextView TextMarchio=(TextView)itemView.findViewById(R.id.textView116);
        TextView TextDescrizione=(TextView)itemView.findViewById(R.id.textView117);
        TextView TextFittizio=(TextView)itemView.findViewById(R.id.textView120);
        TextView TextPrezzoIniziale=(TextView)itemView.findViewById(R.id.textView118);
        TextView TextPrezzoOfferta=(TextView)itemView.findViewById(R.id.textView119);

        Engine.LoadImageWithPicasso(item.getImmagine(),image);
        TextMarchio.setText(item.getMarchio());
        TextDescrizione.setText(item.getDescrizione());
        TextFittizio.setText("");
        // ORs in the strike-through flag so the TextView's other paint flags are kept.
        TextPrezzoIniziale.setPaintFlags(TextPrezzoIniziale.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        try {
            // Commas become dots before parsing, so "3,9" parses as 3.9. It then shows as "3.90 €"
            // where the default locale, which String.format uses, has a dot separator. An empty
            // starting price shows nothing.
            String iniziale = !item.getPrezzoIniziale().isEmpty() ? String.format("%.2f", (Double.parseDouble(item.getPrezzoIniziale().replace(",", ".")))) + " €" :"";
            TextPrezzoIniziale.setText(iniziale);
            String offerta = String.format("%.2f", (Double.parseDouble(item.getPrezzoOfferta().replace(",", ".")))) + " €";
            TextPrezzoOfferta.setText(offerta);
        }catch (NumberFormatException ex){
            TextPrezzoIniziale.setText(item.getPrezzoIniziale()+" €");
            TextPrezzoOfferta.setText(item.getPrezzoOfferta()+" €");
        }

        container.addView(itemView);

        // An empty webstore code leaves the image with no click listener.
        if(!item.getCodicewebstore().isEmpty()) {
            image.setOnClickListener(v -> {

                Bundle b=new Bundle();
                b.putSerializable("item",item);
                b.putSerializable("Titolo", this.item.getTitolo());
                b.putSerializable("Descrizione", this.item.getDescrizione());
                Engine.startFragment(act, new DettaglioOffertaWebstoreSpeciale(), b);

            });
        }



        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if(arrayFocus!=null)
            return arrayFocus.size();
        else
            return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }




}
