/*
 * Binds the nine child views of R.layout.layout_dettaglio, including a ProgressBar and a
 * RelativeLayout, to public final fields. Either inflate overload inflates the layout with
 * attachToRoot false, adds it to the parent with addView only when asked, and passes the root to
 * bind. bind looks up each id in turn and constructs the object only when all nine are found;
 * otherwise it throws a NullPointerException naming the first id that was missing.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class LayoutDettaglioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView106;

  @NonNull
  public final ImageView imageView107;

  @NonNull
  public final ImageView imgBarcode;

  /**
   * Typed ProgressBar, so the view under R.id.pbLoader must be a ProgressBar or a subclass; any
   * other class fails in bind with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RelativeLayout rlBarcode;

  @NonNull
  public final TextView textView124;

  @NonNull
  public final TextView textView125;

  @NonNull
  public final TextView textView126;

  @NonNull
  public final TextView textView73;

  private LayoutDettaglioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView106, @NonNull ImageView imageView107,
      @NonNull ImageView imgBarcode, @NonNull ProgressBar pbLoader,
      @NonNull RelativeLayout rlBarcode, @NonNull TextView textView124,
      @NonNull TextView textView125, @NonNull TextView textView126, @NonNull TextView textView73) {
    this.rootView = rootView;
    this.imageView106 = imageView106;
    this.imageView107 = imageView107;
    this.imgBarcode = imgBarcode;
    this.pbLoader = pbLoader;
    this.rlBarcode = rlBarcode;
    this.textView124 = textView124;
    this.textView125 = textView125;
    this.textView126 = textView126;
    this.textView73 = textView73;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDettaglioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDettaglioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides LayoutParams for the root here; if attachToParent is
    // true and parent is null, addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_dettaglio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDettaglioBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Checks run in field order, from imageView106 to textView73, so if both imgBarcode and
    // textView124 are absent, the message names imgBarcode.
    missingId: {
      id = R.id.imageView106;
      ImageView imageView106 = ViewBindings.findChildViewById(rootView, id);
      if (imageView106 == null) {
        break missingId;
      }

      id = R.id.imageView107;
      ImageView imageView107 = ViewBindings.findChildViewById(rootView, id);
      if (imageView107 == null) {
        break missingId;
      }

      id = R.id.imgBarcode;
      ImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.rlBarcode;
      RelativeLayout rlBarcode = ViewBindings.findChildViewById(rootView, id);
      if (rlBarcode == null) {
        break missingId;
      }

      id = R.id.textView124;
      TextView textView124 = ViewBindings.findChildViewById(rootView, id);
      if (textView124 == null) {
        break missingId;
      }

      id = R.id.textView125;
      TextView textView125 = ViewBindings.findChildViewById(rootView, id);
      if (textView125 == null) {
        break missingId;
      }

      id = R.id.textView126;
      TextView textView126 = ViewBindings.findChildViewById(rootView, id);
      if (textView126 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root itself must also be a
      // ConstraintLayout or this cast throws.
      return new LayoutDettaglioBinding((ConstraintLayout) rootView, imageView106, imageView107,
          imgBarcode, pbLoader, rlBarcode, textView124, textView125, textView126, textView73);
    }
    // The message uses the full resource name, for example one ending in :id/rlBarcode, rather
    // than the numeric id held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
