/*
 * Binds layout_intro_goodify to eight typed child references: four ImageViews, a LinearLayout and
 * three TextViews. The inflate overloads produce the view tree and pass it to bind. bind's labeled
 * block tries each id in turn and returns a new holder only after the last lookup succeeds.
 * Leaving the block early reaches the error path, which throws a NullPointerException naming the
 * resource held in id. The root is cast to ConstraintLayout only when the holder is created.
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

public final class LayoutIntroGoodifyBinding implements ViewBinding {
    /**
     * Returned by getRoot; the cast in bind requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView63;

    @NonNull
    public final ImageView imageView68;

    @NonNull
    public final ImageView imageView69;

    @NonNull
    public final ImageView imageView71;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textView83;

    @NonNull
    public final TextView textView84;

    @NonNull
    public final TextView textView86;

    private LayoutIntroGoodifyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView63, @NonNull ImageView imageView68,
            @NonNull ImageView imageView69, @NonNull ImageView imageView71,
            @NonNull LinearLayout linearLayout, @NonNull TextView textView83,
            @NonNull TextView textView84, @NonNull TextView textView86) {
        this.rootView = rootView;
        this.imageView63 = imageView63;
        this.imageView68 = imageView68;
        this.imageView69 = imageView69;
        this.imageView71 = imageView71;
        this.linearLayout = linearLayout;
        this.textView83 = textView83;
        this.textView84 = textView84;
        this.textView86 = textView86;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIntroGoodifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIntroGoodifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters; attaching is done by addView below, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_intro_goodify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIntroGoodifyBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds the one to report.
        int id;
        missingId: {
            // Order matters only for reporting. If imageView63 and textView86 are both missing,
            // imageView63 is the one named.
            id = R.id.imageView63;
            ImageView imageView63 = ViewBindings.findChildViewById(rootView, id);
            if (imageView63 == null) {
                break missingId;
            }

            id = R.id.imageView68;
            ImageView imageView68 = ViewBindings.findChildViewById(rootView, id);
            if (imageView68 == null) {
                break missingId;
            }

            id = R.id.imageView69;
            ImageView imageView69 = ViewBindings.findChildViewById(rootView, id);
            if (imageView69 == null) {
                break missingId;
            }

            id = R.id.imageView71;
            ImageView imageView71 = ViewBindings.findChildViewById(rootView, id);
            if (imageView71 == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.textView83;
            TextView textView83 = ViewBindings.findChildViewById(rootView, id);
            if (textView83 == null) {
                break missingId;
            }

            id = R.id.textView84;
            TextView textView84 = ViewBindings.findChildViewById(rootView, id);
            if (textView84 == null) {
                break missingId;
            }

            id = R.id.textView86;
            TextView textView86 = ViewBindings.findChildViewById(rootView, id);
            if (textView86 == null) {
                break missingId;
            }

            // Reached after all eight lookups returned views; a root that is not a
            // ConstraintLayout fails here with a ClassCastException.
            return new LayoutIntroGoodifyBinding((ConstraintLayout) rootView, imageView63, imageView68,
                    imageView69, imageView71, linearLayout, textView83, textView84, textView86);
        }
        // id still carries the last assigned lookup, which is the one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
