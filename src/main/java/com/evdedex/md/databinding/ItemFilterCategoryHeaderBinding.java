/*
 * Binds the item_filter_category_header layout to typed fields. inflate builds the tree and passes
 * the root to bind, which finds three required descendants and wraps them with the root. The
 * fields are final and set once in the private constructor, so inflate and bind are the only way
 * to get an instance.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class ItemFilterCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleFiltra;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final View view10;

  private ItemFilterCategoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleFiltra, @NonNull TextView textView73, @NonNull View view10) {
    this.rootView = rootView;
    this.recycleFiltra = recycleFiltra;
    this.textView73 = textView73;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching is done by hand
    // afterwards. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_filter_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCategoryHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported.
      id = R.id.recycle_filtra;
      RecyclerView recycleFiltra = ViewBindings.findChildViewById(rootView, id);
      if (recycleFiltra == null) {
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

      return new ItemFilterCategoryHeaderBinding((ConstraintLayout) rootView, recycleFiltra,
          textView73, view10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if textView73 is absent, the break leaves id at R.id.textView73, and the exception
    // names that resource; view10 is not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
