/*
 * Binds layout_fragment_into_loyalty, exposing fourteen children as non-null final fields: five
 * ImageViews, a LinearLayout, seven TextViews and a plain View. inflate inflates the layout and
 * passes its root to bind. bind probes each id in the order the fields are declared and constructs
 * the holder only when all fourteen are present. No field aliases the root, so getRoot is the only
 * way to reach it. The first id that resolves to nothing ends binding with a NullPointerException
 * naming that resource, and later ids are not checked.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class LayoutFragmentIntoLoyaltyBinding implements ViewBinding {
    /**
     * The root returned by getRoot. bind casts it to ConstraintLayout only when constructing,
     * after every lookup has succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icoLoyalty;

    @NonNull
    public final ImageView imageView142;

    @NonNull
    public final ImageView imageView1421;

    @NonNull
    public final ImageView imageView1422;

    @NonNull
    public final ImageView imageView1423;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final TextView textView182;

    @NonNull
    public final TextView textView183;

    @NonNull
    public final TextView textView184;

    @NonNull
    public final TextView textView1841;

    @NonNull
    public final TextView textView1842;

    @NonNull
    public final TextView textView1843;

    @NonNull
    public final TextView textView186;

    /**
     * Typed as plain View, so any view class carrying the id view14 satisfies bind without a cast
     * failure.
     */
    @NonNull
    public final View view14;

    private LayoutFragmentIntoLoyaltyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icoLoyalty, @NonNull ImageView imageView142,
            @NonNull ImageView imageView1421, @NonNull ImageView imageView1422,
            @NonNull ImageView imageView1423, @NonNull LinearLayout linearLayout4,
            @NonNull TextView textView182, @NonNull TextView textView183,
            @NonNull TextView textView184, @NonNull TextView textView1841,
            @NonNull TextView textView1842, @NonNull TextView textView1843,
            @NonNull TextView textView186, @NonNull View view14) {
        this.rootView = rootView;
        this.icoLoyalty = icoLoyalty;
        this.imageView142 = imageView142;
        this.imageView1421 = imageView1421;
        this.imageView1422 = imageView1422;
        this.imageView1423 = imageView1423;
        this.linearLayout4 = linearLayout4;
        this.textView182 = textView182;
        this.textView183 = textView183;
        this.textView184 = textView184;
        this.textView1841 = textView1841;
        this.textView1842 = textView1842;
        this.textView1843 = textView1843;
        this.textView186 = textView186;
        this.view14 = view14;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentIntoLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): nothing is attached and no parent layout
        // parameters apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentIntoLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters, and attaching is done by addView below.
        // So a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_fragment_into_loyalty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentIntoLoyaltyBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds the one to report.
        int id;
        missingId: {
            // Lookups run top to bottom. If icoLoyalty and textView186 are both absent, only
            // ico_loyalty is reported, because the block is left at the first failure.
            id = R.id.ico_loyalty;
            ImageView icoLoyalty = ViewBindings.findChildViewById(rootView, id);
            if (icoLoyalty == null) {
                break missingId;
            }

            id = R.id.imageView142;
            ImageView imageView142 = ViewBindings.findChildViewById(rootView, id);
            if (imageView142 == null) {
                break missingId;
            }

            id = R.id.imageView1421;
            ImageView imageView1421 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1421 == null) {
                break missingId;
            }

            id = R.id.imageView1422;
            ImageView imageView1422 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1422 == null) {
                break missingId;
            }

            id = R.id.imageView1423;
            ImageView imageView1423 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1423 == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.textView182;
            TextView textView182 = ViewBindings.findChildViewById(rootView, id);
            if (textView182 == null) {
                break missingId;
            }

            id = R.id.textView183;
            TextView textView183 = ViewBindings.findChildViewById(rootView, id);
            if (textView183 == null) {
                break missingId;
            }

            id = R.id.textView184;
            TextView textView184 = ViewBindings.findChildViewById(rootView, id);
            if (textView184 == null) {
                break missingId;
            }

            id = R.id.textView1841;
            TextView textView1841 = ViewBindings.findChildViewById(rootView, id);
            if (textView1841 == null) {
                break missingId;
            }

            id = R.id.textView1842;
            TextView textView1842 = ViewBindings.findChildViewById(rootView, id);
            if (textView1842 == null) {
                break missingId;
            }

            id = R.id.textView1843;
            TextView textView1843 = ViewBindings.findChildViewById(rootView, id);
            if (textView1843 == null) {
                break missingId;
            }

            id = R.id.textView186;
            TextView textView186 = ViewBindings.findChildViewById(rootView, id);
            if (textView186 == null) {
                break missingId;
            }

            id = R.id.view14;
            // Last lookup. If only view14 is missing, the thirteen earlier views were found but
            // are dropped when the exception is thrown.
            View view14 = ViewBindings.findChildViewById(rootView, id);
            if (view14 == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens here, after all lookups. So a wrongly typed
            // root surfaces as a ClassCastException only when every child exists.
            return new LayoutFragmentIntoLoyaltyBinding((ConstraintLayout) rootView, icoLoyalty,
                    imageView142, imageView1421, imageView1422, imageView1423, linearLayout4,
                    textView182, textView183, textView184, textView1841, textView1842, textView1843,
                    textView186, view14);
        }
        // id holds the failing lookup's value, because each check assigns it just before calling
        // findChildViewById.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
