/*
 * Holds typed references to the item_ad_prodotto_lista_spesa layout: its ConstraintLayout root and
 * five children, plus rlItem, which is the root itself. The inflate overloads inflate that layout
 * and pass the root to bind. bind looks up imageView19, imageView20, nomeProdotto, prezzo and
 * textView69 in order and builds the instance when all are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

public final class ItemAdProdottoListaSpesaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final TextView nomeProdotto;

  @NonNull
  public final TextView prezzo;

  /**
   * Holds the root view, not a child. bind fills it by casting the root, so rlItem and getRoot()
   * always return the same object.
   */
  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final TextView textView69;

  private ItemAdProdottoListaSpesaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView19, @NonNull ImageView imageView20,
      @NonNull TextView nomeProdotto, @NonNull TextView prezzo, @NonNull ConstraintLayout rlItem,
      @NonNull TextView textView69) {
    this.rootView = rootView;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.nomeProdotto = nomeProdotto;
    this.prezzo = prezzo;
    this.rlItem = rlItem;
    this.textView69 = textView69;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdProdottoListaSpesaBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with a null parent and left detached, without container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdProdottoListaSpesaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the item's own root. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_ad_prodotto_lista_spesa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdProdottoListaSpesaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. The
    // message after the block is built from it.
    missingId: {
      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.nomeProdotto;
      TextView nomeProdotto = ViewBindings.findChildViewById(rootView, id);
      if (nomeProdotto == null) {
        break missingId;
      }

      id = R.id.prezzo;
      TextView prezzo = ViewBindings.findChildViewById(rootView, id);
      if (prezzo == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById does not match the root itself, so this field comes from
      // casting the root. Because the cast sits between the prezzo and textView69 lookups, a root
      // that is not a ConstraintLayout fails with ClassCastException only after the first four
      // children were found.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      // By this point rootView has already been cast once for rlItem, so this second cast cannot
      // fail.
      return new ItemAdProdottoListaSpesaBinding((ConstraintLayout) rootView, imageView19,
          imageView20, nomeProdotto, prezzo, rlItem, textView69);
    }
    // getResourceName gives the id's full resource name, for example one of the form
    // package:id/textView69.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
