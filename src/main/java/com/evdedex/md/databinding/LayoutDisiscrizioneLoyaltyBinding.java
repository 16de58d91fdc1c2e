/*
 * Binds six child views of R.layout.layout_disiscrizione_loyalty, one ImageView and five
 * TextViews, to public final fields. inflate inflates the layout, optionally adds it to a parent,
 * and hands the root to bind. bind finds each child by id and constructs the binding only once all
 * six are found; the first missing one ends the call with a NullPointerException naming its id.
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

public final class LayoutDisiscrizioneLoyaltyBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its ConstraintLayout type; bind casts the incoming root to this
   * type only after all lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView136;

  @NonNull
  public final TextView textView179;

  @NonNull
  public final TextView textView180;

  @NonNull
  public final TextView textView181;

  @NonNull
  public final TextView textView212;

  @NonNull
  public final TextView textView213;

  private LayoutDisiscrizioneLoyaltyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView136, @NonNull TextView textView179, @NonNull TextView textView180,
      @NonNull TextView textView181, @NonNull TextView textView212, @NonNull TextView textView213) {
    this.rootView = rootView;
    this.imageView136 = imageView136;
    this.textView179 = textView179;
    this.textView180 = textView180;
    this.textView181 = textView181;
    this.textView212 = textView212;
    this.textView213 = textView213;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDisiscrizioneLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so a non-null parent only shapes the root's
   * LayoutParams; attaching happens through addView and needs a non-null parent.
   */
  @NonNull
  public static LayoutDisiscrizioneLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_disiscrizione_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the six ids with matching classes and whose root is a
   * ConstraintLayout. imageView136, textView179 and textView181 are also required by
   * LayoutCambioPasswordBinding, so finding those ids alone does not tell which layout was
   * inflated.
   */
  @NonNull
  public static LayoutDisiscrizioneLoyaltyBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The first failing check decides the reported id; if textView180 and textView213 are both
    // absent, textView180 is named because it is checked third.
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

      id = R.id.textView212;
      TextView textView212 = ViewBindings.findChildViewById(rootView, id);
      if (textView212 == null) {
        break missingId;
      }

      id = R.id.textView213;
      TextView textView213 = ViewBindings.findChildViewById(rootView, id);
      if (textView213 == null) {
        break missingId;
      }

      // Reached only after all six lookups have returned non-null views, so no field of the new
      // binding is null.
      return new LayoutDisiscrizioneLoyaltyBinding((ConstraintLayout) rootView, imageView136,
          textView179, textView180, textView181, textView212, textView213);
    }
    // getResourceName yields the qualified name, for example one ending in :id/textView212, which
    // the exception message appends to its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
