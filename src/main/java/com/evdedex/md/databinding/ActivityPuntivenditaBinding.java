/*
 * Binds the views of the activity_puntivendita layout into typed, non-null fields. Callers either
 * inflate the layout or pass an existing tree to bind, and bind either returns a complete binding
 * or throws naming the first missing id. Unlike a lookup-only binding, the container field is the
 * root itself, so it is never searched for.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class ActivityPuntivenditaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as a plain EditText, so the layout view with this id may be any EditText subclass.
   */
  @NonNull
  public final EditText customEditText;

  @NonNull
  public final TextView fontRobotoReg;

  @NonNull
  public final ImageView imageView50;

  @NonNull
  public final TextView labelTitolo;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView recycle;

  private ActivityPuntivenditaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EditText customEditText,
      @NonNull TextView fontRobotoReg, @NonNull ImageView imageView50,
      @NonNull TextView labelTitolo, @NonNull ProgressBar progressBar2,
      @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.container = container;
    this.customEditText = customEditText;
    this.fontRobotoReg = fontRobotoReg;
    this.imageView50 = imageView50;
    this.labelTitolo = labelTitolo;
    this.progressBar2 = progressBar2;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuntivenditaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuntivenditaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens by hand below, which requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_puntivendita, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPuntivenditaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out and is reported by id.
    int id;
    missingId: {
      // The root is cast and reused as container rather than looked up by id. This cast runs
      // before any lookup, so a root that is not a ConstraintLayout fails with ClassCastException
      // even when every child id is present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The remaining six views are looked up in order, and the first one missing decides which id
      // the exception reports.
      id = R.id.customEditText;
      EditText customEditText = ViewBindings.findChildViewById(rootView, id);
      if (customEditText == null) {
        break missingId;
      }

      id = R.id.font_Roboto_Reg;
      TextView fontRobotoReg = ViewBindings.findChildViewById(rootView, id);
      if (fontRobotoReg == null) {
        break missingId;
      }

      id = R.id.imageView50;
      ImageView imageView50 = ViewBindings.findChildViewById(rootView, id);
      if (imageView50 == null) {
        break missingId;
      }

      id = R.id.label_titolo;
      TextView labelTitolo = ViewBindings.findChildViewById(rootView, id);
      if (labelTitolo == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // rootView and container refer to the same object, so getRoot() and container are
      // interchangeable.
      return new ActivityPuntivenditaBinding((ConstraintLayout) rootView, container, customEditText,
          fontRobotoReg, imageView50, labelTitolo, progressBar2, recycle);
    }
    // Reached only through a break. id holds the failed id, and getResourceName yields its
    // package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
