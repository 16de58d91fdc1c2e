/*
 * Binds layout_fragment_scanner to typed fields. bind locates the barcode child and wraps it via
 * ContentScannerBinding.bind, aliases the root as constraisntLayout, then finds two ImageViews and
 * a TextView. It creates the holder only when all are present. Both inflate overloads inflate the
 * layout and route its root through bind, so every instance comes from bind. The field set and
 * lookup order match LayoutFragmentGoodifyBinding; only the inflated layout differs.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class LayoutFragmentScannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding over the barcode child, not the child view itself.
     */
    @NonNull
    public final ContentScannerBinding barcode;

    @NonNull
    public final ConstraintLayout constraisntLayout;

    @NonNull
    public final ImageView imageView29;

    @NonNull
    public final ImageView imageView55;

    @NonNull
    public final TextView textView22;

    private LayoutFragmentScannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ContentScannerBinding barcode, @NonNull ConstraintLayout constraisntLayout,
            @NonNull ImageView imageView29, @NonNull ImageView imageView55,
            @NonNull TextView textView22) {
        this.rootView = rootView;
        this.barcode = barcode;
        this.constraisntLayout = constraisntLayout;
        this.imageView29 = imageView29;
        this.imageView55 = imageView55;
        this.textView22 = textView22;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout parameters only, and addView below does the attaching. So
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_fragment_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentScannerBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds the one to report.
        int id;
        missingId: {
            View barcode;
            id = R.id.barcode;
            barcode = ViewBindings.findChildViewById(rootView, id);
            if (barcode == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups. So
            // ContentScannerBinding.bind runs even if imageView29, imageView55 or textView22 later
            // turn out to be missing.
            ContentScannerBinding binding_barcode = ContentScannerBinding.bind(barcode);
            ConstraintLayout constraisntLayout = (ConstraintLayout) rootView;

            id = R.id.imageView29;
            ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
            if (imageView29 == null) {
                break missingId;
            }

            id = R.id.imageView55;
            ImageView imageView55 = ViewBindings.findChildViewById(rootView, id);
            if (imageView55 == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView textView22 = ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            // All lookups succeeded; the root fills both rootView and constraisntLayout.
            return new LayoutFragmentScannerBinding((ConstraintLayout) rootView, binding_barcode,
                    constraisntLayout, imageView29, imageView55, textView22);
        }
        // For example, with textView22 absent, id equals R.id.textView22 and its resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
