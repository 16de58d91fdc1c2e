/*
 * Exposes the views of layout_storico_giocate, whose ConstraintLayout root holds one image, three
 * text views and two RecyclerViews, rlDaGiocare and rlGiocate. inflate builds the tree, and bind
 * finds each child by ID in a fixed order. bind constructs the instance only once all six children
 * are found. Every field is final and set once in the constructor, so a binding refers to the same
 * view objects for its whole life.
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
 * A view Bindings class for the layout {@code layout_storico_giocate}.
 */
public final class LayoutStoricoGiocateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code imageView95} of the layout {@code layout_storico_giocate}.
   */
  @NonNull
  public final ImageView imageView95;

  /**
   * The {@code rlDaGiocare} of the layout {@code layout_storico_giocate}.
   */
  @NonNull
  public final RecyclerView rlDaGiocare;

  /**
   * The {@code rlGiocate} of the layout {@code layout_storico_giocate}.
   */
  @NonNull
  public final RecyclerView rlGiocate;

  /**
   * The {@code textView151} of the layout {@code layout_storico_giocate}.
   */
  @NonNull
  public final TextView textView151;

  /**
   * The {@code textView156} of the layout {@code layout_storico_giocate}.
   */
  @NonNull
  public final TextView textView156;

  /**
   * The {@code textView158} of the layout {@code layout_storico_giocate}.
   */
  @NonNull
  public final TextView textView158;

  /**
   * Receives views already checked for null by bind and does no checks of its own.
   */
  private LayoutStoricoGiocateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView95, @NonNull RecyclerView rlDaGiocare,
      @NonNull RecyclerView rlGiocate, @NonNull TextView textView151, @NonNull TextView textView156,
      @NonNull TextView textView158) {
    this.rootView = rootView;
    this.imageView95 = imageView95;
    this.rlDaGiocare = rlDaGiocare;
    this.rlGiocate = rlGiocate;
    this.textView151 = textView151;
    this.textView156 = textView156;
    this.textView158 = textView158;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, typed as ConstraintLayout rather than View.
    return rootView;
  }

  @NonNull
  public static LayoutStoricoGiocateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoricoGiocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_storico_giocate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoricoGiocateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, so if several views are missing only the
      // first in this order is reported; with rl_da_giocare and textView158 both absent, the
      // exception names rl_da_giocare.
      id = R.id.imageView95;
      ImageView imageView95 = ViewBindings.findChildViewById(rootView, id);
      if (imageView95 == null) {
        break missingId;
      }

      id = R.id.rl_da_giocare;
      RecyclerView rlDaGiocare = ViewBindings.findChildViewById(rootView, id);
      if (rlDaGiocare == null) {
        break missingId;
      }

      id = R.id.rl_giocate;
      RecyclerView rlGiocate = ViewBindings.findChildViewById(rootView, id);
      if (rlGiocate == null) {
        break missingId;
      }

      id = R.id.textView151;
      TextView textView151 = ViewBindings.findChildViewById(rootView, id);
      if (textView151 == null) {
        break missingId;
      }

      id = R.id.textView156;
      TextView textView156 = ViewBindings.findChildViewById(rootView, id);
      if (textView156 == null) {
        break missingId;
      }

      id = R.id.textView158;
      TextView textView158 = ViewBindings.findChildViewById(rootView, id);
      if (textView158 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new LayoutStoricoGiocateBinding((ConstraintLayout) rootView, imageView95, rlDaGiocare,
          rlGiocate, textView151, textView156, textView158);
    }
    // Each step sets id before searching, so here id is the ID whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
