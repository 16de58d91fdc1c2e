/*
 * Feeds a ViewPager with one image page per itemViaggiImmagine, loading each full image with
 * Picasso through Engine into an inflated item_focus_slider layout. Pages have no click handling
 * and no titles. instantiateItem returns the page view as its own key, so isViewFromObject
 * compares by identity and destroyItem removes that view from the container.
 */
package com.evdedex.md.app.Adapter.Pager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.evdedex.md.R;
import com.evdedex.md.app.Beans.itemViaggiImmagine;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;

public class ViaggiFocusPagerAdapter extends PagerAdapter {

    private Context mContext;
    private Activity act;
    /**
     * The caller's list is kept as passed, so changes to it change getCount, but a ViewPager only
     * sees them after notifyDataSetChanged.
     */
    private ArrayList<itemViaggiImmagine> arrayFocus;


    public ViaggiFocusPagerAdapter(Activity activity, Context context, ArrayList<itemViaggiImmagine> arrayFocus) {
        this.act = activity;
        mContext = context;
        this.arrayFocus = arrayFocus;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        itemViaggiImmagine item=arrayFocus.get(position);
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_focus_slider, container, false);
        ImageView img=(ImageView) itemView.findViewById(R.id.imageView4);
        Engine.LoadImageWithPicasso(item.getFullImage(),img);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return arrayFocus.size();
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
