package com.evdedex.md.ui.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose height is measured with its width spec, so a pager 300px wide under an exact
 * spec is 300px tall.
 */
public class CustomPager extends ViewPager {
    private Boolean mAnimStarted=false;

    public CustomPager(Context context) {
        super(context);
    }

    public CustomPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the height follows the width spec, so the pager is measured as a square
        heightMeasureSpec = widthMeasureSpec;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }



}
