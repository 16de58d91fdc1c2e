/*
 * Binds the item_focus_slider_new layout, whose only required child is one ImageView. inflate
 * builds the tree and passes the root to bind, which finds the image and stores it with the root
 * in a holder with final fields.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class ItemFocusSliderNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView4;

  private ItemFocusSliderNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView4) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFocusSliderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusSliderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root itself comes back; the parent gets it through
    // addView. attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_focus_slider_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFocusSliderNewBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; a missing view throws right away.
    int id = R.id.imageView4;
    ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
    if (imageView4 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast needs a ConstraintLayout as the layout's top element, or it throws
    // ClassCastException.
    return new ItemFocusSliderNewBinding((ConstraintLayout) rootView, imageView4);
  }
}
