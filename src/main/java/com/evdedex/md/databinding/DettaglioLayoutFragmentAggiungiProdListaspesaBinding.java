/*
 * Gives typed access to the views of the dettaglio_layout_fragment_aggiungi_prod_listaspesa
 * layout. Both inflate overloads build the view tree and pass it to bind. bind resolves every
 * required child by ID and is the only caller of the private constructor. If the root is not a
 * ConstraintLayout, or any required child is absent, no instance is produced. The fields are
 * final, so each binding stays tied to the tree it was built from.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class DettaglioLayoutFragmentAggiungiProdListaspesaBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and it is the same object that bind stores in constraisntLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText autoCompleteTextView;

  /**
   * Filled with the root view itself rather than a looked-up child, so it can never be the view
   * reported as missing.
   */
  @NonNull
  public final ConstraintLayout constraisntLayout;

  @NonNull
  public final ImageView imageView61;

  @NonNull
  public final ImageView imageView62;

  @NonNull
  public final RecyclerView recycleListaSpesa;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView textView99;

  private DettaglioLayoutFragmentAggiungiProdListaspesaBinding(
      @NonNull ConstraintLayout rootView, @NonNull EditText autoCompleteTextView,
      @NonNull ConstraintLayout constraisntLayout, @NonNull ImageView imageView61,
      @NonNull ImageView imageView62, @NonNull RecyclerView recycleListaSpesa,
      @NonNull RelativeLayout relativeLayout7, @NonNull TextView textView82,
      @NonNull TextView textView99) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.constraisntLayout = constraisntLayout;
    this.imageView61 = imageView61;
    this.imageView62 = imageView62;
    this.recycleListaSpesa = recycleListaSpesa;
    this.relativeLayout7 = relativeLayout7;
    this.textView82 = textView82;
    this.textView99 = textView99;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DettaglioLayoutFragmentAggiungiProdListaspesaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DettaglioLayoutFragmentAggiungiProdListaspesaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dettaglio_layout_fragment_aggiungi_prod_listaspesa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DettaglioLayoutFragmentAggiungiProdListaspesaBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup and leaves this labelled block on a null
    // result, so the code after the block knows which ID failed; only the first missing view in
    // this order is reported.
    missingId: {
      id = R.id.autoCompleteTextView;
      EditText autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException instead of the
      // missing-view error.
      ConstraintLayout constraisntLayout = (ConstraintLayout) rootView;

      id = R.id.imageView61;
      ImageView imageView61 = ViewBindings.findChildViewById(rootView, id);
      if (imageView61 == null) {
        break missingId;
      }

      id = R.id.imageView62;
      ImageView imageView62 = ViewBindings.findChildViewById(rootView, id);
      if (imageView62 == null) {
        break missingId;
      }

      id = R.id.recycle_lista_spesa;
      RecyclerView recycleListaSpesa = ViewBindings.findChildViewById(rootView, id);
      if (recycleListaSpesa == null) {
        break missingId;
      }

      id = R.id.relativeLayout7;
      RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = ViewBindings.findChildViewById(rootView, id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      return new DettaglioLayoutFragmentAggiungiProdListaspesaBinding((ConstraintLayout) rootView,
          autoCompleteTextView, constraisntLayout, imageView61, imageView62, recycleListaSpesa,
          relativeLayout7, textView82, textView99);
    }
    // getResourceName converts the numeric ID into its full resource name, so the message names
    // the absent view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
