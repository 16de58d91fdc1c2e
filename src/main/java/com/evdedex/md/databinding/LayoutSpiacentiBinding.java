/*
 * Gives typed access to the views of layout_spiacenti, a ConstraintLayout root holding one image
 * and three text views. Either inflate overload builds the view tree and hands it to bind, which
 * looks up each child by ID and throws if any is absent. A successful instance therefore always
 * holds all four views. bind can also be called directly on a tree inflated elsewhere.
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

/**
 * A view Bindings class for the layout {@code layout_spiacenti}.
 */
public final class LayoutSpiacentiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code imageView136} of the layout {@code layout_spiacenti}.
   */
  @NonNull
  public final ImageView imageView136;

  /**
   * The {@code textView179} of the layout {@code layout_spiacenti}.
   */
  @NonNull
  public final TextView textView179;

  /**
   * The {@code textView180} of the layout {@code layout_spiacenti}.
   */
  @NonNull
  public final TextView textView180;

  /**
   * The {@code textView181} of the layout {@code layout_spiacenti}.
   */
  @NonNull
  public final TextView textView181;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private LayoutSpiacentiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView136,
      @NonNull TextView textView179, @NonNull TextView textView180, @NonNull TextView textView181) {
    this.rootView = rootView;
    this.imageView136 = imageView136;
    this.textView179 = textView179;
    this.textView180 = textView180;
    this.textView181 = textView181;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpiacentiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpiacentiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the inflated root is returned
    // rather than the parent and bind receives the layout itself; a non-null parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.layout_spiacenti, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpiacentiBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block and skips the return; id then still holds the ID
    // that failed, which the code after the block reports.
    missingId: {
      id = R.id.imageView136;
      ImageView imageView136 = ViewBindings.findChildViewById(rootView, id);
      if (imageView136 == null) {
        break missingId;
      }

      id = R.id.textView179;
      TextView textView179 = ViewBindings.findChildViewById(rootView, id);
      if (textView179 == null) {
        break missingId;
      }

      id = R.id.textView180;
      TextView textView180 = ViewBindings.findChildViewById(rootView, id);
      if (textView180 == null) {
        break missingId;
      }

      id = R.id.textView181;
      TextView textView181 = ViewBindings.findChildViewById(rootView, id);
      if (textView181 == null) {
        break missingId;
      }

      return new LayoutSpiacentiBinding((ConstraintLayout) rootView, imageView136, textView179,
          textView180, textView181);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
