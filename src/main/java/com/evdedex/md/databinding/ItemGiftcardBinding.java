/*
 * Binds the item_giftcard layout: one ImageView and two TextViews are found by id under the root,
 * and rlItem is the root itself. inflate builds the tree and passes the root to bind. bind returns
 * a holder with final fields whose getRoot and rlItem point to the same ConstraintLayout.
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

public final class ItemGiftcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView36;

  /**
   * The same object as the root: bind casts rootView instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView61;

  private ItemGiftcardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView36,
      @NonNull ConstraintLayout rlItem, @NonNull TextView textView59,
      @NonNull TextView textView61) {
    this.rootView = rootView;
    this.imageView36 = imageView36;
    this.rlItem = rlItem;
    this.textView59 = textView59;
    this.textView61 = textView61;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the root itself; the parent, if asked for,
    // gets it through addView. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_giftcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftcardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.imageView36;
      ImageView imageView36 = ViewBindings.findChildViewById(rootView, id);
      if (imageView36 == null) {
        break missingId;
      }

      // Taken from the root by cast, so it can never be absent and is never searched among the
      // descendants.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      // rootView is cast twice, once as the root and once through rlItem, and both refer to the
      // same view; the layout's top element must be a ConstraintLayout.
      return new ItemGiftcardBinding((ConstraintLayout) rootView, imageView36, rlItem, textView59,
          textView61);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if imageView36 is absent, the error names imageView36, and no TextView is searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
