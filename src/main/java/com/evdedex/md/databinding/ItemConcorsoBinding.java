/*
 * Holds typed references to the item_concorso layout: its ConstraintLayout root, exposed also as
 * ctrlConcorso, and four children. The inflate overloads inflate that layout and pass the root to
 * bind. bind first takes ctrlConcorso from the root, then finds imageView89, imageView90,
 * textView106 and textView107 in order. It throws a NullPointerException naming the first of them
 * that is missing.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemConcorsoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is the root view itself, so it and getRoot() always return the same object.
   */
  @NonNull
  public final ConstraintLayout ctrlConcorso;

  /**
   * Typed as ShapeableImageView, so the view with this id must be that class or the lookup's
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imageView89;

  @NonNull
  public final ImageView imageView90;

  @NonNull
  public final TextView textView106;

  @NonNull
  public final TextView textView107;

  private ItemConcorsoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctrlConcorso, @NonNull ShapeableImageView imageView89,
      @NonNull ImageView imageView90, @NonNull TextView textView106,
      @NonNull TextView textView107) {
    this.rootView = rootView;
    this.ctrlConcorso = ctrlConcorso;
    this.imageView89 = imageView89;
    this.imageView90 = imageView90;
    this.textView106 = textView106;
    this.textView107 = textView107;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConcorsoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root comes back detached and without
    // container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConcorsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the item's own root. addView below requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_concorso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConcorsoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any lookup. A root that is not a ConstraintLayout therefore
      // throws ClassCastException before any child is searched. It cannot break out of the block,
      // so id is always assigned before the first possible break.
      ConstraintLayout ctrlConcorso = (ConstraintLayout) rootView;

      // Each lookup records its id first, so after a break, id names the missing view and the
      // message after the block reports it.
      id = R.id.imageView89;
      ShapeableImageView imageView89 = ViewBindings.findChildViewById(rootView, id);
      if (imageView89 == null) {
        break missingId;
      }

      id = R.id.imageView90;
      ImageView imageView90 = ViewBindings.findChildViewById(rootView, id);
      if (imageView90 == null) {
        break missingId;
      }

      id = R.id.textView106;
      TextView textView106 = ViewBindings.findChildViewById(rootView, id);
      if (textView106 == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      // rootView was already cast for ctrlConcorso, so this second cast cannot fail once that cast
      // has succeeded.
      return new ItemConcorsoBinding((ConstraintLayout) rootView, ctrlConcorso, imageView89,
          imageView90, textView106, textView107);
    }
    // getResourceName turns the numeric id into a readable full name, for example one of the form
    // package:id/textView106.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
