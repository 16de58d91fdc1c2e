/*
 * Wraps one inflated copy of the layout_item_lista_donazioni layout and holds its required child
 * views in final fields, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind, so every instance has passed the same check that all required children exist. The
 * root is always a ConstraintLayout, returned by getRoot, and rlItem points at that same view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class LayoutItemListaDonazioniBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dataDonazione;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView65;

  @NonNull
  public final TextView importoDonato;

  @NonNull
  public final TextView nScontrino;

  @NonNull
  public final TextView nomeDonazione;

  /**
   * The same object as rootView, because bind assigns the root to it instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final View view9;

  private LayoutItemListaDonazioniBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dataDonazione, @NonNull Guideline guideline,
      @NonNull ImageView imageView65, @NonNull TextView importoDonato,
      @NonNull TextView nScontrino, @NonNull TextView nomeDonazione,
      @NonNull ConstraintLayout rlItem, @NonNull View view9) {
    this.rootView = rootView;
    this.dataDonazione = dataDonazione;
    this.guideline = guideline;
    this.imageView65 = imageView65;
    this.importoDonato = importoDonato;
    this.nScontrino = nScontrino;
    this.nomeDonazione = nomeDonazione;
    this.rlItem = rlItem;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemListaDonazioniBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemListaDonazioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and addView below does the attaching. The parent must be non-null when attachToParent
    // is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_lista_donazioni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemListaDonazioniBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // required view that was not found. If several are missing, only the earliest in this order is
    // reported.
    missingId: {
      id = R.id.data_donazione;
      TextView dataDonazione = ViewBindings.findChildViewById(rootView, id);
      if (dataDonazione == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView65;
      ImageView imageView65 = ViewBindings.findChildViewById(rootView, id);
      if (imageView65 == null) {
        break missingId;
      }

      id = R.id.importo_donato;
      TextView importoDonato = ViewBindings.findChildViewById(rootView, id);
      if (importoDonato == null) {
        break missingId;
      }

      id = R.id.n_scontrino;
      TextView nScontrino = ViewBindings.findChildViewById(rootView, id);
      if (nScontrino == null) {
        break missingId;
      }

      id = R.id.nome_donazione;
      TextView nomeDonazione = ViewBindings.findChildViewById(rootView, id);
      if (nomeDonazione == null) {
        break missingId;
      }

      // rlItem needs no lookup because it is the root itself, so it has no missing-ID check. If
      // the root is not a ConstraintLayout, this cast throws ClassCastException before view9 is
      // searched.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      return new LayoutItemListaDonazioniBinding((ConstraintLayout) rootView, dataDonazione,
          guideline, imageView65, importoDonato, nScontrino, nomeDonazione, rlItem, view9);
    }
    // Reached only through a break, this turns the numeric ID into its resource name so the
    // exception text says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
