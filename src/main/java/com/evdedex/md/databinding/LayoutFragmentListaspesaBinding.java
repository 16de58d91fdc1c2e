/*
 * Binds layout_fragment_listaspesa to final fields: the root (also exposed as constraisntLayout),
 * two nested ConstraintLayouts, a RecyclerView, two ImageViews and four TextViews. inflate
 * inflates the layout and delegates to bind, which casts the root and then looks up nine children
 * by id in a fixed order. The holder is built only if every child exists. Otherwise a
 * NullPointerException naming the first missing id is thrown. The class keeps no state beyond
 * these references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class LayoutFragmentListaspesaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, taken from the cast at the start of bind rather than from a lookup.
     */
    @NonNull
    public final ConstraintLayout constraisntLayout;

    /**
     * Found by id under the root. The view with id elenco_liste must be a ConstraintLayout, or the
     * assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout elencoListe;

    @NonNull
    public final ImageView imageView16;

    @NonNull
    public final ImageView imageView17;

    /**
     * The view with id recycle_lista must be a RecyclerView or a subclass, since bind assigns it
     * without an explicit type check.
     */
    @NonNull
    public final RecyclerView recycleLista;

    /**
     * Like elencoListe, this is a nested ConstraintLayout looked up by id, not the root.
     */
    @NonNull
    public final ConstraintLayout rlNoListe;

    @NonNull
    public final TextView textView17;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView textView21;

    @NonNull
    public final TextView textView22;

    private LayoutFragmentListaspesaBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraisntLayout, @NonNull ConstraintLayout elencoListe,
            @NonNull ImageView imageView16, @NonNull ImageView imageView17,
            @NonNull RecyclerView recycleLista, @NonNull ConstraintLayout rlNoListe,
            @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView21,
            @NonNull TextView textView22) {
        this.rootView = rootView;
        this.constraisntLayout = constraisntLayout;
        this.elencoListe = elencoListe;
        this.imageView16 = imageView16;
        this.imageView17 = imageView17;
        this.recycleLista = recycleLista;
        this.rlNoListe = rlNoListe;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView21 = textView21;
        this.textView22 = textView22;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentListaspesaBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentListaspesaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; attaching happens below, so parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.layout_fragment_listaspesa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentListaspesaBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds the one to report.
        int id;
        missingId: {
            // Casting first means a root of another type fails with a ClassCastException before
            // any child is searched.
            ConstraintLayout constraisntLayout = (ConstraintLayout) rootView;

            id = R.id.elenco_liste;
            ConstraintLayout elencoListe = ViewBindings.findChildViewById(rootView, id);
            if (elencoListe == null) {
                break missingId;
            }

            id = R.id.imageView16;
            ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
            if (imageView16 == null) {
                break missingId;
            }

            id = R.id.imageView17;
            ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
            if (imageView17 == null) {
                break missingId;
            }

            id = R.id.recycle_lista;
            RecyclerView recycleLista = ViewBindings.findChildViewById(rootView, id);
            if (recycleLista == null) {
                break missingId;
            }

            // Example: a layout holding every view except rl_no_liste passes the first four
            // lookups, then breaks here with id equal to R.id.rl_no_liste.
            id = R.id.rl_no_liste;
            ConstraintLayout rlNoListe = ViewBindings.findChildViewById(rootView, id);
            if (rlNoListe == null) {
                break missingId;
            }

            id = R.id.textView17;
            TextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.textView18;
            TextView textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.textView21;
            TextView textView21 = ViewBindings.findChildViewById(rootView, id);
            if (textView21 == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView textView22 = ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            // Reached only after all nine lookups found views; the root fills both rootView and
            // constraisntLayout.
            return new LayoutFragmentListaspesaBinding((ConstraintLayout) rootView, constraisntLayout,
                    elencoListe, imageView16, imageView17, recycleLista, rlNoListe, textView17,
                    textView18, textView21, textView22);
        }
        // getResourceName turns the failing id into its resource name, so the message points at
        // the exact missing entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
