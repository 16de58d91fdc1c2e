/*
 * Binds the item_lista_altro layout to typed fields. Five descendants are found by id: a divider
 * View, two ImageViews, a TextView and a RelativeLayout. rlItem is the root itself. inflate builds
 * the tree and calls bind on the root, which returns a holder with final fields. getRoot and
 * rlItem refer to the same ConstraintLayout.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class ItemListaAltroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView labelPvPref;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Not found by id: bind sets it from rootView, so it is identical to the root.
   */
  @NonNull
  public final ConstraintLayout rlItem;

  private ItemListaAltroBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull TextView labelPvPref,
      @NonNull RelativeLayout relativeLayout, @NonNull ConstraintLayout rlItem) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.labelPvPref = labelPvPref;
    this.relativeLayout = relativeLayout;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListaAltroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached and no container layout params are built for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListaAltroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the inflated root and not the parent; attaching happens
    // next, by hand. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_lista_altro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListaAltroBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.label_pv_pref;
      TextView labelPvPref = ViewBindings.findChildViewById(rootView, id);
      if (labelPvPref == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      // The declared type must match the view under this id; a different widget class fails the
      // assignment with ClassCastException instead of counting as missing.
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // After all five lookups have passed, rlItem is taken from the root by cast; it cannot be
      // missing, so it sets no id for the error.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      return new ItemListaAltroBinding((ConstraintLayout) rootView, divider, imageView8, imageView9,
          labelPvPref, relativeLayout, rlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if label_pv_pref is absent, the lookups of divider and both images succeed, the
    // break leaves id at R.id.label_pv_pref, and the message names it; relativeLayout is never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
