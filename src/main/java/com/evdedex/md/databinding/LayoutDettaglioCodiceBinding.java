/*
 * Binds seven child views of R.layout.layout_dettaglio_codice, two ImageViews and five TextViews,
 * to public final fields. Both inflate overloads inflate the layout, add it to a parent only on
 * request, and pass the root to bind. bind checks each id in order and builds the binding only if
 * all seven are present, and otherwise throws a NullPointerException that names the first missing
 * id.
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

public final class LayoutDettaglioCodiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView106;

  /**
   * R.id.imgBarcode and the textView124 to textView126 ids are also required by
   * LayoutDettaglioBinding; bind checks only that ids exist under the root it is given, not which
   * layout file produced that root.
   */
  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final TextView textView124;

  @NonNull
  public final TextView textView125;

  @NonNull
  public final TextView textView126;

  @NonNull
  public final TextView textView128;

  @NonNull
  public final TextView textView129;

  private LayoutDettaglioCodiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView106, @NonNull ImageView imgBarcode,
      @NonNull TextView textView124, @NonNull TextView textView125, @NonNull TextView textView126,
      @NonNull TextView textView128, @NonNull TextView textView129) {
    this.rootView = rootView;
    this.imageView106 = imageView106;
    this.imgBarcode = imgBarcode;
    this.textView124 = textView124;
    this.textView125 = textView125;
    this.textView126 = textView126;
    this.textView128 = textView128;
    this.textView129 = textView129;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDettaglioCodiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached, and the caller must
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDettaglioCodiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dettaglio_codice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDettaglioCodiceBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups stop at the first null, so a root that lacks only textView129 runs six successful
    // searches before failing on the seventh.
    missingId: {
      id = R.id.imageView106;
      ImageView imageView106 = ViewBindings.findChildViewById(rootView, id);
      if (imageView106 == null) {
        break missingId;
      }

      id = R.id.imgBarcode;
      ImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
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

      id = R.id.textView128;
      TextView textView128 = ViewBindings.findChildViewById(rootView, id);
      if (textView128 == null) {
        break missingId;
      }

      id = R.id.textView129;
      TextView textView129 = ViewBindings.findChildViewById(rootView, id);
      if (textView129 == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the message below.
      return new LayoutDettaglioCodiceBinding((ConstraintLayout) rootView, imageView106, imgBarcode,
          textView124, textView125, textView126, textView128, textView129);
    }
    // Turns the numeric id into its full resource name, for example one ending in :id/textView128,
    // so the error points at the view to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
