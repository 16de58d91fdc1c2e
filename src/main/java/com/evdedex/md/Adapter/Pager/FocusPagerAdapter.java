/*
 * Builds the pages of a ViewPager slider from a list of itemHome entries, one image per page. The
 * pager asks getCount for the list size, calls instantiateItem to inflate and attach a page, and
 * later calls destroyItem to detach it. The inflated layout itself serves as the page key, which
 * isViewFromObject matches by identity. Tapping an image whose web URL is not empty opens
 * R.id.webFragment through the hosting activity's NavController, passing the URL under "url_web".
 */
package com.evdedex.md.Adapter.Pager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Beans.itemHome;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;

import java.util.ArrayList;

public class FocusPagerAdapter extends PagerAdapter {

    private ArrayList<itemHome> arrayFocus;
    private Activity act;
    private Context mContext;

    /**
     * Keeps the given list by reference, so getCount follows later changes to it; the activity
     * must be a HomePage_Actiity for the tap navigation to work.
     */
    public FocusPagerAdapter (Activity act, Context c, ArrayList<itemHome> viaggi){
        this.act = act;
        this.mContext = c;
        this.arrayFocus = viaggi;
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
        final itemHome item = arrayFocus.get(position);

        ImageView immagine;

        Context context = mContext;
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.item_focus_slider_new, container, false);

        immagine = layout.findViewById(R.id.imageView4);
        Engine.LoadImageWithPicasso_2(item.getUrlImmagineMobile(), immagine);

        // Reads the URL from the list when the tap happens, not from the captured item; an empty
        // string makes the tap do nothing.
        immagine.setOnClickListener(view -> {
            if (!arrayFocus.get(position).getUrlWeb().equals("")){
                Bundle bundle = new Bundle();
                bundle.putString("url_web", arrayFocus.get(position).getUrlWeb());
                ((HomePage_Actiity) act).getNavController().navigate(R.id.webFragment, bundle);
            }
        });

        // The layout was inflated with attachToRoot false, so it is attached here once, and
        // destroyItem removes this same view.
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
