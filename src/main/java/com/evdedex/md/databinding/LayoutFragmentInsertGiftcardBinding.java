/*
 * Binds layout_fragment_insert_giftcard to final fields for an ImageView, a TextInputLayout with
 * its CustomEditText, a ProgressBar and three TextViews. The inflate overloads inflate the layout
 * and delegate to bind. bind casts the root to ConstraintLayout, then looks up seven children by
 * id in declaration order and builds the holder only if all are found. A missing child stops the
 * lookups and raises a NullPointerException carrying that child's resource name. A caller
 * therefore gets either a fully populated binding or an exception.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;
import com.evdedex.md.app.Manager.Fonts.CustomEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutFragmentInsertGiftcardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Alias of rootView, produced by a cast in bind; it is never looked up by id.
     */
    @NonNull
    public final ConstraintLayout constraisntLayout;

    @NonNull
    public final ImageView imageView58;

    @NonNull
    public final TextInputLayout inputLayoutNumeroCard;

    /**
     * Typed as CustomEditText, so the view with id input_numero_card must be that class. Otherwise
     * the assignment from findChildViewById in bind fails with a ClassCastException.
     */
    @NonNull
    public final CustomEditText inputNumeroCard;

    @NonNull
    public final ProgressBar progressBar4;

    @NonNull
    public final TextView textView45;

    @NonNull
    public final TextView textView46;

    @NonNull
    public final TextView txtAggiungi;

    private LayoutFragmentInsertGiftcardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraisntLayout, @NonNull ImageView imageView58,
            @NonNull TextInputLayout inputLayoutNumeroCard,
            @NonNull CustomEditText inputNumeroCard, @NonNull ProgressBar progressBar4,
            @NonNull TextView textView45, @NonNull TextView textView46,
            @NonNull TextView txtAggiungi) {
        this.rootView = rootView;
        this.constraisntLayout = constraisntLayout;
        this.imageView58 = imageView58;
        this.inputLayoutNumeroCard = inputLayoutNumeroCard;
        this.inputNumeroCard = inputNumeroCard;
        this.progressBar4 = progressBar4;
        this.textView45 = textView45;
        this.textView46 = textView46;
        this.txtAggiungi = txtAggiungi;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentInsertGiftcardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root stays detached and gets no parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentInsertGiftcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching happens in the next step, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_fragment_insert_giftcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentInsertGiftcardBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds the one to report.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a ConstraintLayout fails
            // with a ClassCastException rather than the missing-view error.
            ConstraintLayout constraisntLayout = (ConstraintLayout) rootView;

            id = R.id.imageView58;
            ImageView imageView58 = ViewBindings.findChildViewById(rootView, id);
            if (imageView58 == null) {
                break missingId;
            }

            id = R.id.input_layout_NumeroCard;
            TextInputLayout inputLayoutNumeroCard = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutNumeroCard == null) {
                break missingId;
            }

            id = R.id.input_numero_card;
            CustomEditText inputNumeroCard = ViewBindings.findChildViewById(rootView, id);
            if (inputNumeroCard == null) {
                break missingId;
            }

            id = R.id.progressBar4;
            ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar4 == null) {
                break missingId;
            }

            id = R.id.textView45;
            TextView textView45 = ViewBindings.findChildViewById(rootView, id);
            if (textView45 == null) {
                break missingId;
            }

            id = R.id.textView46;
            TextView textView46 = ViewBindings.findChildViewById(rootView, id);
            if (textView46 == null) {
                break missingId;
            }

            id = R.id.txt_aggiungi;
            TextView txtAggiungi = ViewBindings.findChildViewById(rootView, id);
            if (txtAggiungi == null) {
                break missingId;
            }

            // Only reached after all seven lookups returned views; the root is passed twice, once
            // as rootView and once as constraisntLayout.
            return new LayoutFragmentInsertGiftcardBinding((ConstraintLayout) rootView,
                    constraisntLayout, imageView58, inputLayoutNumeroCard, inputNumeroCard,
                    progressBar4, textView45, textView46, txtAggiungi);
        }
        // id still names the lookup that broke out, for example R.id.progressBar4 if the
        // ProgressBar is absent. getResourceName turns it into its package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
