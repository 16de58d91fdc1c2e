/*
 * Binds the layout_storico_donazioni tree: a ConstraintLayout root, a nested ConstraintLayout,
 * three images, three text views and the RecyclerView listDonazioni. inflate creates the tree and
 * passes it to bind. bind resolves the eight children in declaration order and either builds an
 * instance holding all of them or throws, naming the first ID not found. The class only exposes
 * listDonazioni; its adapter and layout manager are set nowhere in this class.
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

/**
 * A view Bindings class for the layout {@code layout_storico_donazioni}.
 */
public final class LayoutStoricoDonazioniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code constraintLayout3} of the layout {@code layout_storico_donazioni}.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * The {@code imageView64} of the layout {@code layout_storico_donazioni}.
   */
  @NonNull
  public final ImageView imageView64;

  /**
   * The {@code imageView73} of the layout {@code layout_storico_donazioni}.
   */
  @NonNull
  public final ImageView imageView73;

  /**
   * The {@code imageView74} of the layout {@code layout_storico_donazioni}.
   */
  @NonNull
  public final ImageView imageView74;

  /**
   * The {@code listDonazioni} of the layout {@code layout_storico_donazioni}.
   */
  @NonNull
  public final RecyclerView listDonazioni;

  /**
   * The {@code textView87} of the layout {@code layout_storico_donazioni}.
   */
  @NonNull
  public final TextView textView87;

  /**
   * The {@code textView88} of the layout {@code layout_storico_donazioni}.
   */
  @NonNull
  public final TextView textView88;

  /**
   * The {@code textView89} of the layout {@code layout_storico_donazioni}.
   */
  @NonNull
  public final TextView textView89;

  private LayoutStoricoDonazioniBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView imageView64,
      @NonNull ImageView imageView73, @NonNull ImageView imageView74,
      @NonNull RecyclerView listDonazioni, @NonNull TextView textView87,
      @NonNull TextView textView88, @NonNull TextView textView89) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.imageView64 = imageView64;
    this.imageView73 = imageView73;
    this.imageView74 = imageView74;
    this.listDonazioni = listDonazioni;
    this.textView87 = textView87;
    this.textView88 = textView88;
    this.textView89 = textView89;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoricoDonazioniBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoricoDonazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself; attaching is
    // done below by addView instead.
    View root = inflater.inflate(R.layout.layout_storico_donazioni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoricoDonazioniBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failure path after it can still read the last
    // ID tried.
    int id;
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.imageView64;
      ImageView imageView64 = ViewBindings.findChildViewById(rootView, id);
      if (imageView64 == null) {
        break missingId;
      }

      id = R.id.imageView73;
      ImageView imageView73 = ViewBindings.findChildViewById(rootView, id);
      if (imageView73 == null) {
        break missingId;
      }

      id = R.id.imageView74;
      ImageView imageView74 = ViewBindings.findChildViewById(rootView, id);
      if (imageView74 == null) {
        break missingId;
      }

      // findChildViewById searches every descendant of rootView, not just direct children, but
      // never rootView itself, so this list may sit inside constraintLayout3 or anywhere else
      // below the root.
      id = R.id.list_donazioni;
      RecyclerView listDonazioni = ViewBindings.findChildViewById(rootView, id);
      if (listDonazioni == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView textView87 = ViewBindings.findChildViewById(rootView, id);
      if (textView87 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a root of another type
      // would raise ClassCastException here, after all lookups had succeeded.
      return new LayoutStoricoDonazioniBinding((ConstraintLayout) rootView, constraintLayout3,
          imageView64, imageView73, imageView74, listDonazioni, textView87, textView88, textView89);
    }
    // Maps the numeric ID back to its package:type/entry name for the message; this call throws
    // Resources.NotFoundException itself if the ID does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised when the view tree lacks a required ID, for example a view removed from
    // layout_storico_donazioni while this class still expects it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
