/*
 * Supplies a ViewPager with image-only pages built from a list of itemViaggiImmagine entries.
 * instantiateItem inflates R.layout.item_focus_slider and hands the entry's full image URL and the
 * ImageView to Engine.LoadImageWithPicasso. It then attaches the page and returns it as its own
 * key; isViewFromObject compares by identity, and destroyItem removes that same view. The pages
 * have no click handling and no titles.
 */
package com.evdedex.md.Adapter.Pager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evdedex.md.Beans.itemViaggiImmagine;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;

import java.util.ArrayList;

public class ViaggiFocusPagerAdapter extends PagerAdapter {

    private ArrayList<itemViaggiImmagine> arrayFocus;
    private Activity act;
    private Context mContext;

    /**
     * Holds the list by reference, so getCount follows later changes to it.
     */
    public ViaggiFocusPagerAdapter (Activity act, Context c, ArrayList<itemViaggiImmagine> viaggi){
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
        final itemViaggiImmagine item = arrayFocus.get(position);

        ImageView immagine;

        Context context = mContext;
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.item_focus_slider, container, false);

        immagine = layout.findViewById(R.id.imageView4);
            Engine.LoadImageWithPicasso(item.getFullImage(), immagine);

        // Needed because the layout was inflated without attaching it to the container.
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
