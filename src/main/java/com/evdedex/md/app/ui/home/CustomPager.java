/*
 * A ViewPager that measures itself with its width spec for both dimensions, so the pager's height
 * always matches the width it is given.
 */
package com.evdedex.md.app.ui.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CustomPager extends ViewPager {

    public CustomPager(Context context) {
        super(context);
    }

    public CustomPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows the width spec, making the pager square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
