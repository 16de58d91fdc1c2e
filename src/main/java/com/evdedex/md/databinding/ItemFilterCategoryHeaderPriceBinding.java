/*
 * Binds the item_filter_category_header_price layout, which holds a DoubleValueSeekBarView, a
 * TextView and a plain View. inflate turns the layout into a view tree and passes its root to
 * bind. bind finds each required child by id and returns a holder with final fields that keeps the
 * root for getRoot. An absent child stops binding with a NullPointerException that names its
 * resource.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;
import com.mohammedalaa.seekbar.DoubleValueSeekBarView;

public final class ItemFilterCategoryHeaderPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DoubleValueSeekBarView doubleRangeSeekbar;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final View view10;

  private ItemFilterCategoryHeaderPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoubleValueSeekBarView doubleRangeSeekbar, @NonNull TextView textView73,
      @NonNull View view10) {
    this.rootView = rootView;
    this.doubleRangeSeekbar = doubleRangeSeekbar;
    this.textView73 = textView73;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCategoryHeaderPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is known, so no layout params are derived for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCategoryHeaderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root, not the parent, must come back from inflate, so attachToRoot stays false and
    // attaching happens in the next step. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.item_filter_category_header_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCategoryHeaderPriceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.double_range_seekbar;
      // The result is assigned straight to the custom seek bar type, so a view of another type
      // under this id would fail with ClassCastException.
      DoubleValueSeekBarView doubleRangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (doubleRangeSeekbar == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new ItemFilterCategoryHeaderPriceBinding((ConstraintLayout) rootView,
          doubleRangeSeekbar, textView73, view10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if double_range_seekbar is the absent view, the message names it, and textView73
    // and view10 are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
