/*
 * Holds the views of the layout_item_scontrino_da_giocare layout. inflate builds the tree and
 * hands it to bind, which finds the guideline and the two text views by ID and passes them, with
 * the root, to the private constructor. A missing child stops bind with a NullPointerException
 * naming that child, so no instance exists with a null field.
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

public final class LayoutItemScontrinoDaGiocareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final TextView textView157;

  @NonNull
  public final TextView textView159;

  private LayoutItemScontrinoDaGiocareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline8, @NonNull TextView textView157, @NonNull TextView textView159) {
    this.rootView = rootView;
    this.guideline8 = guideline8;
    this.textView157 = textView157;
    this.textView159 = textView159;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemScontrinoDaGiocareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemScontrinoDaGiocareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater. A true attachToParent with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_item_scontrino_da_giocare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemScontrinoDaGiocareBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it holds the ID of the first of guideline8,
    // textView157 and textView159, in that order, that is missing.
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

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException, after all three children have been found.
      return new LayoutItemScontrinoDaGiocareBinding((ConstraintLayout) rootView, guideline8,
          textView157, textView159);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
