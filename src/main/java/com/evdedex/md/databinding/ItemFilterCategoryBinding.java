/*
 * Binds the item_filter_category layout to typed fields. Both inflate overloads build the view
 * tree from that layout and hand its root to bind. bind looks up five required descendants by id
 * and stores them with the root in a holder whose fields are all final. Callers may also call bind
 * directly on a root they inflated themselves. getRoot returns the ConstraintLayout that callers
 * add to a list or screen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class ItemFilterCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView78;

  @NonNull
  public final ImageView imageView79;

  @NonNull
  public final RecyclerView recycleFiltra;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final View view10;

  private ItemFilterCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView78, @NonNull ImageView imageView79,
      @NonNull RecyclerView recycleFiltra, @NonNull TextView textView73, @NonNull View view10) {
    this.rootView = rootView;
    this.imageView78 = imageView78;
    this.imageView79 = imageView79;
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
  public static ItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built for the root, so the root is left detached
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root and not the parent;
    // the parent is still passed so that layout params are built for the root. Calling with
    // attachToParent true and a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.imageView78;
      ImageView imageView78 = ViewBindings.findChildViewById(rootView, id);
      if (imageView78 == null) {
        break missingId;
      }

      id = R.id.imageView79;
      ImageView imageView79 = ViewBindings.findChildViewById(rootView, id);
      if (imageView79 == null) {
        break missingId;
      }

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

      // Reached only when all five lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout; any other type throws ClassCastException.
      return new ItemFilterCategoryBinding((ConstraintLayout) rootView, imageView78, imageView79,
          recycleFiltra, textView73, view10);
    }
    // Example: if imageView79 is absent, id still holds R.id.imageView79, so the message carries
    // its full resource name; recycle_filtra and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
