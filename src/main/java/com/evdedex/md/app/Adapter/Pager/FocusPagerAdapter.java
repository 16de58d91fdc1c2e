/*
 * Feeds a ViewPager with one image page per itemHome in the list given at construction.
 * instantiateItem inflates a page, loads the item's mobile image into it and returns the page view
 * itself as the page key. isViewFromObject matches that key by identity, and destroyItem removes
 * the same view. Tapping an image whose web URL is not empty opens WebFragment through goToWeb.
 */
package com.evdedex.md.app.Adapter.Pager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.evdedex.md.R;
import com.evdedex.md.app.Beans.itemHome;
import com.evdedex.md.app.ui.html.WebFragment;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;

public class FocusPagerAdapter extends PagerAdapter {

    private Context mContext;
    private Activity act;
    private ArrayList<itemHome> arrayFocus;


    public FocusPagerAdapter(Activity activity, Context context, ArrayList<itemHome> arrayFocus) {
        this.act = activity;
        mContext = context;
        this.arrayFocus = arrayFocus;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        itemHome item=arrayFocus.get(position);
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_focus_slider_new, container, false);
        ImageView img=(ImageView) itemView.findViewById(R.id.imageView4);

        Engine.loadAndResizeImageCentralCrop(item.getUrlImmagineMobile(),
                img,
                Engine.getContext(),
                R.mipmap.assistenza_logomd);

        // The list is read again when the tap happens, so the URL used is whatever sits at this
        // position at that moment. An empty URL makes the tap do nothing.
        img.setOnClickListener(v -> {
            if(!arrayFocus.get(position).getUrlWeb().equals("")){
                goToWeb(arrayFocus.get(position).getUrlWeb());
            }
        });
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


    /**
     * Puts the URL in the argument bundle under the key "url_web" and lets Engine.startFragment
     * show WebFragment from the stored Activity.
     */
    private void goToWeb(String urlweb){
        Bundle bundle=new Bundle();
        bundle.putString("url_web",urlweb);
        Engine.startFragment(act, new WebFragment(), bundle);
    }
}
