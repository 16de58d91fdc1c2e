/*
 * Gives typed access to the views of the layout_item_scontrino_giocato layout: one guideline and
 * three text views, found below the root by ID. Both inflate overloads end in bind, which either
 * returns a binding with every field set or throws, so callers never need to test the fields for
 * null. The child IDs and types match those in LayoutItemScontrinoDaGiocareBinding, with
 * textView160 as the only extra view.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class LayoutItemScontrinoGiocatoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing. It is bound like any
   * other child, and its absence fails bind just the same.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final TextView textView157;

  @NonNull
  public final TextView textView159;

  @NonNull
  public final TextView textView160;

  private LayoutItemScontrinoGiocatoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline8, @NonNull TextView textView157, @NonNull TextView textView159,
      @NonNull TextView textView160) {
    this.rootView = rootView;
    this.guideline8 = guideline8;
    this.textView157 = textView157;
    this.textView159 = textView159;
    this.textView160 = textView160;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemScontrinoGiocatoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemScontrinoGiocatoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params of the root. The view joins the parent
    // through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_scontrino_giocato, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemScontrinoGiocatoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving that view's ID in id for the
    // error below. For example, if textView159 and textView160 are both missing, only textView159
    // is named.
    missingId: {
      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.textView157;
      TextView textView157 = ViewBindings.findChildViewById(rootView, id);
      if (textView157 == null) {
        break missingId;
      }

      id = R.id.textView159;
      TextView textView159 = ViewBindings.findChildViewById(rootView, id);
      if (textView159 == null) {
        break missingId;
      }

      id = R.id.textView160;
      TextView textView160 = ViewBindings.findChildViewById(rootView, id);
      if (textView160 == null) {
        break missingId;
      }

      return new LayoutItemScontrinoGiocatoBinding((ConstraintLayout) rootView, guideline8,
          textView157, textView159, textView160);
    }
    // getResourceName gives the ID in package:type/entry form, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
