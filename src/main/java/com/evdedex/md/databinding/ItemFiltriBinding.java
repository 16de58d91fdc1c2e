/*
 * Binds the item_filtri layout: two ImageViews and a TextView are found by id under the root, and
 * rlItem is the root itself. inflate builds the tree and passes the root to bind. bind returns a
 * holder with final fields, and getRoot returns the same ConstraintLayout as rlItem.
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

public final class ItemFiltriBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView26;

  /**
   * Always the same object as the root, because bind takes it from rootView and does not search
   * for it.
   */
  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final TextView textView35;

  private ItemFiltriBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView25,
      @NonNull ImageView imageView26, @NonNull ConstraintLayout rlItem,
      @NonNull TextView textView35) {
    this.rootView = rootView;
    this.imageView25 = imageView25;
    this.imageView26 = imageView26;
    this.rlItem = rlItem;
    this.textView35 = textView35;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiltriBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root stays detached and no layout params from a container
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFiltriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the root itself; adding it to the parent is
    // done by hand. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_filtri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFiltriBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      // rlItem is the root view, so it is cast here and not searched among the descendants.
      // Because it is the root, it can never be missing and sets no id for the error.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      return new ItemFiltriBinding((ConstraintLayout) rootView, imageView25, imageView26, rlItem,
          textView35);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if imageView25 is absent, the message names imageView25, and imageView26 and
    // textView35 are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
