// Stand-in for ru.nikartm.support.ImageBadgeView (ImageBadgeView library, not served): an
// ImageView that draws a badge with a counter in one of its corners.
package ru.nikartm.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageBadgeView extends AppCompatImageView {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeValue, maxBadgeValue = 99, badgePosition = 1, badgePadding;
    private boolean ovalAfterFirst, showCounter = true;
    private Drawable badgeBackground;

    public ImageBadgeView(Context context) {
        this(context, null);
    }

    public ImageBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public ImageBadgeView setBadgeValue(int value) { badgeValue = value; invalidate(); return this; }

    public ImageBadgeView setMaxBadgeValue(int value) { maxBadgeValue = value; invalidate(); return this; }

    public ImageBadgeView setBadgeOvalAfterFirst(boolean oval) { ovalAfterFirst = oval; invalidate(); return this; }

    public ImageBadgeView setShowCounter(boolean show) { showCounter = show; invalidate(); return this; }

    public ImageBadgeView setBadgeBackground(Drawable drawable) { badgeBackground = drawable; invalidate(); return this; }

    /** 0 top left, 1 top right, 2 bottom left, 3 bottom right. */
    public ImageBadgeView setBadgePosition(int position) { badgePosition = position; invalidate(); return this; }

    /** A Typeface style: NORMAL, BOLD, ITALIC or BOLD_ITALIC. */
    public ImageBadgeView setBadgeTextStyle(int style) { textPaint.setTypeface(Typeface.defaultFromStyle(style)); invalidate(); return this; }

    /** In sp. */
    public ImageBadgeView setBadgeTextSize(float size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        invalidate();
        return this;
    }

    /** In dp. */
    public ImageBadgeView setBadgePadding(int padding) {
        badgePadding = Math.round(padding * getResources().getDisplayMetrics().density);
        invalidate();
        return this;
    }

    public int getBadgeValue() { return badgeValue; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeValue <= 0) {
            return;
        }
        String text = showCounter ? (badgeValue > maxBadgeValue ? maxBadgeValue + "+" : String.valueOf(badgeValue)) : "";
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int height = Math.round(fm.descent - fm.ascent) + 2 * badgePadding;
        int width = Math.max(height, Math.round(textPaint.measureText(text)) + 2 * badgePadding);
        if (!ovalAfterFirst) {
            height = width;
        }
        int left = badgePosition % 2 == 1 ? getWidth() - width : 0;
        int top = badgePosition >= 2 ? getHeight() - height : 0;
        Rect bounds = new Rect(left, top, left + width, top + height);
        if (badgeBackground != null) {
            badgeBackground.setBounds(bounds);
            badgeBackground.draw(canvas);
        }
        canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
