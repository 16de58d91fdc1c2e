/*
 * Binds the item_focus_slider layout to typed fields. A nested ConstraintLayout ctr, one ImageView
 * and two TextViews are found by id under the root. inflate builds the tree and calls bind on its
 * root. bind stores the root and the four found views in a holder with final fields, and getRoot
 * exposes the root. Any absent view ends binding with a NullPointerException that names it.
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

public final class ItemFocusSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root, found by id, unlike the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout ctr;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView109;

  private ItemFocusSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctr, @NonNull ImageView imageView4,
      @NonNull TextView textView108, @NonNull TextView textView109) {
    this.rootView = rootView;
    this.ctr = ctr;
    this.imageView4 = imageView4;
    this.textView108 = textView108;
    this.textView109 = textView109;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFocusSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that inflate returns the inflated root, which bind needs;
    // attaching is a separate step. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_focus_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFocusSliderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.ctr;
      // Searched among the root's descendants like the other views; if no view has this id,
      // binding fails here.
      ConstraintLayout ctr = ViewBindings.findChildViewById(rootView, id);
      if (ctr == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = ViewBindings.findChildViewById(rootView, id);
      if (textView108 == null) {
        break missingId;
      }

      id = R.id.textView109;
      TextView textView109 = ViewBindings.findChildViewById(rootView, id);
      if (textView109 == null) {
        break missingId;
      }

      // Requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemFocusSliderBinding((ConstraintLayout) rootView, ctr, imageView4, textView108,
          textView109);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with textView108 absent, id still holds R.id.textView108 after the break, so that
    // name appears in the message and textView109 is not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
