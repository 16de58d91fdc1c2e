/*
 * Binds the item_funzionamento_concorso layout, which has ten required ImageViews and two required
 * TextViews under a ConstraintLayout root. inflate builds the tree from the layout and gives the
 * root to bind. bind looks up the twelve views one by one, in the order the fields are declared.
 * It builds a holder whose final fields match the constructor's parameters position by position,
 * and getRoot returns the root. The first missing view stops binding with a NullPointerException
 * that names it.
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

public final class ItemFunzionamentoConcorsoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are declared in text order of their names, so imageView108 to imageView125 come before
   * imageView92, imageView96 and imageView98; bind and the constructor follow the same order.
   */
  @NonNull
  public final ImageView imageView108;

  @NonNull
  public final ImageView imageView111;

  @NonNull
  public final ImageView imageView112;

  @NonNull
  public final ImageView imageView120;

  @NonNull
  public final ImageView imageView123;

  @NonNull
  public final ImageView imageView124;

  @NonNull
  public final ImageView imageView125;

  @NonNull
  public final ImageView imageView92;

  @NonNull
  public final ImageView imageView96;

  @NonNull
  public final ImageView imageView98;

  @NonNull
  public final TextView textView141;

  @NonNull
  public final TextView textView155;

  /**
   * All twelve parameters share only two types, so a swapped argument still compiles. Argument
   * order must match this list exactly, or fields would hold the wrong views.
   */
  private ItemFunzionamentoConcorsoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView108, @NonNull ImageView imageView111,
      @NonNull ImageView imageView112, @NonNull ImageView imageView120,
      @NonNull ImageView imageView123, @NonNull ImageView imageView124,
      @NonNull ImageView imageView125, @NonNull ImageView imageView92,
      @NonNull ImageView imageView96, @NonNull ImageView imageView98,
      @NonNull TextView textView141, @NonNull TextView textView155) {
    this.rootView = rootView;
    this.imageView108 = imageView108;
    this.imageView111 = imageView111;
    this.imageView112 = imageView112;
    this.imageView120 = imageView120;
    this.imageView123 = imageView123;
    this.imageView124 = imageView124;
    this.imageView125 = imageView125;
    this.imageView92 = imageView92;
    this.imageView96 = imageView96;
    this.imageView98 = imageView98;
    this.textView141 = textView141;
    this.textView155 = textView155;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunzionamentoConcorsoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; no container layout params are made for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunzionamentoConcorsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root for bind; attaching is
    // done by hand below. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_funzionamento_concorso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunzionamentoConcorsoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id names exactly the view
      // that was not found.
      id = R.id.imageView108;
      ImageView imageView108 = ViewBindings.findChildViewById(rootView, id);
      if (imageView108 == null) {
        break missingId;
      }

      id = R.id.imageView111;
      ImageView imageView111 = ViewBindings.findChildViewById(rootView, id);
      if (imageView111 == null) {
        break missingId;
      }

      id = R.id.imageView112;
      ImageView imageView112 = ViewBindings.findChildViewById(rootView, id);
      if (imageView112 == null) {
        break missingId;
      }

      id = R.id.imageView120;
      ImageView imageView120 = ViewBindings.findChildViewById(rootView, id);
      if (imageView120 == null) {
        break missingId;
      }

      id = R.id.imageView123;
      ImageView imageView123 = ViewBindings.findChildViewById(rootView, id);
      if (imageView123 == null) {
        break missingId;
      }

      id = R.id.imageView124;
      ImageView imageView124 = ViewBindings.findChildViewById(rootView, id);
      if (imageView124 == null) {
        break missingId;
      }

      id = R.id.imageView125;
      ImageView imageView125 = ViewBindings.findChildViewById(rootView, id);
      if (imageView125 == null) {
        break missingId;
      }

      // Checked after imageView125 because of text order, not numeric order. If both imageView92
      // and imageView108 are absent, only imageView108 is reported, since it is searched first.
      id = R.id.imageView92;
      ImageView imageView92 = ViewBindings.findChildViewById(rootView, id);
      if (imageView92 == null) {
        break missingId;
      }

      id = R.id.imageView96;
      ImageView imageView96 = ViewBindings.findChildViewById(rootView, id);
      if (imageView96 == null) {
        break missingId;
      }

      id = R.id.imageView98;
      ImageView imageView98 = ViewBindings.findChildViewById(rootView, id);
      if (imageView98 == null) {
        break missingId;
      }

      id = R.id.textView141;
      TextView textView141 = ViewBindings.findChildViewById(rootView, id);
      if (textView141 == null) {
        break missingId;
      }

      id = R.id.textView155;
      TextView textView155 = ViewBindings.findChildViewById(rootView, id);
      if (textView155 == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeed. The argument order matches the constructor's
      // parameter list, and the cast assumes a ConstraintLayout root.
      return new ItemFunzionamentoConcorsoBinding((ConstraintLayout) rootView, imageView108,
          imageView111, imageView112, imageView120, imageView123, imageView124, imageView125,
          imageView92, imageView96, imageView98, textView141, textView155);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only textView155 is absent, the eleven earlier lookups succeed, the last one
    // breaks, and the message names textView155.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
