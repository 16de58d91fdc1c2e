/*
 * Wraps the layout_partecipa_concorso layout. Beyond the root it holds three ConstraintLayout
 * containers, two guidelines, three image views and eight text views. The flow matches the other
 * bindings: inflate builds the tree, bind checks and collects every child, and the constructor
 * stores them in final fields. Sixteen views are required, so each call to bind repeats all
 * sixteen lookups.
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

public final class LayoutPartecipaConcorsoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by ID, distinct from rootView. Changing its visibility affects
   * only its own subtree.
   */
  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imageView126;

  @NonNull
  public final ImageView imageView128;

  @NonNull
  public final ImageView imageView94;

  /**
   * bind requires both lsEmpty and lsNotEmpty, so removing either from the layout makes every bind
   * throw.
   */
  @NonNull
  public final ConstraintLayout lsEmpty;

  @NonNull
  public final ConstraintLayout lsNotEmpty;

  @NonNull
  public final TextView textView142;

  @NonNull
  public final TextView textView146;

  @NonNull
  public final TextView textView147;

  @NonNull
  public final TextView textView148;

  @NonNull
  public final TextView textView149;

  @NonNull
  public final TextView textView150;

  @NonNull
  public final TextView textView152;

  @NonNull
  public final TextView textView153;

  /**
   * Takes views already found and checked by bind. Because it is private, no other code can build
   * a binding with arbitrary or null views.
   */
  private LayoutPartecipaConcorsoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout8, @NonNull Guideline guideline10,
      @NonNull Guideline guideline9, @NonNull ImageView imageView126,
      @NonNull ImageView imageView128, @NonNull ImageView imageView94,
      @NonNull ConstraintLayout lsEmpty, @NonNull ConstraintLayout lsNotEmpty,
      @NonNull TextView textView142, @NonNull TextView textView146, @NonNull TextView textView147,
      @NonNull TextView textView148, @NonNull TextView textView149, @NonNull TextView textView150,
      @NonNull TextView textView152, @NonNull TextView textView153) {
    this.rootView = rootView;
    this.constraintLayout8 = constraintLayout8;
    this.guideline10 = guideline10;
    this.guideline9 = guideline9;
    this.imageView126 = imageView126;
    this.imageView128 = imageView128;
    this.imageView94 = imageView94;
    this.lsEmpty = lsEmpty;
    this.lsNotEmpty = lsNotEmpty;
    this.textView142 = textView142;
    this.textView146 = textView146;
    this.textView147 = textView147;
    this.textView148 = textView148;
    this.textView149 = textView149;
    this.textView150 = textView150;
    this.textView152 = textView152;
    this.textView153 = textView153;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartecipaConcorsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartecipaConcorsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps one path for both cases:
    // the same root goes to bind whether or not it was attached. A null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_partecipa_concorso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartecipaConcorsoBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress. For example, if only textView150 is missing, the
    // first thirteen lookups succeed, the fourteenth breaks out, and id still holds
    // R.id.textView150 for the message.
    missingId: {
      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.imageView126;
      ImageView imageView126 = ViewBindings.findChildViewById(rootView, id);
      if (imageView126 == null) {
        break missingId;
      }

      id = R.id.imageView128;
      ImageView imageView128 = ViewBindings.findChildViewById(rootView, id);
      if (imageView128 == null) {
        break missingId;
      }

      id = R.id.imageView94;
      ImageView imageView94 = ViewBindings.findChildViewById(rootView, id);
      if (imageView94 == null) {
        break missingId;
      }

      // The resource IDs use underscores (ls_empty, ls_not_empty) while the fields use camel case,
      // so searching the layout for lsEmpty finds nothing.
      id = R.id.ls_empty;
      ConstraintLayout lsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lsEmpty == null) {
        break missingId;
      }

      id = R.id.ls_not_empty;
      ConstraintLayout lsNotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lsNotEmpty == null) {
        break missingId;
      }

      id = R.id.textView142;
      TextView textView142 = ViewBindings.findChildViewById(rootView, id);
      if (textView142 == null) {
        break missingId;
      }

      id = R.id.textView146;
      TextView textView146 = ViewBindings.findChildViewById(rootView, id);
      if (textView146 == null) {
        break missingId;
      }

      id = R.id.textView147;
      TextView textView147 = ViewBindings.findChildViewById(rootView, id);
      if (textView147 == null) {
        break missingId;
      }

      id = R.id.textView148;
      TextView textView148 = ViewBindings.findChildViewById(rootView, id);
      if (textView148 == null) {
        break missingId;
      }

      id = R.id.textView149;
      TextView textView149 = ViewBindings.findChildViewById(rootView, id);
      if (textView149 == null) {
        break missingId;
      }

      id = R.id.textView150;
      TextView textView150 = ViewBindings.findChildViewById(rootView, id);
      if (textView150 == null) {
        break missingId;
      }

      id = R.id.textView152;
      TextView textView152 = ViewBindings.findChildViewById(rootView, id);
      if (textView152 == null) {
        break missingId;
      }

      id = R.id.textView153;
      TextView textView153 = ViewBindings.findChildViewById(rootView, id);
      if (textView153 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // a type, so a swap among the TextView or ImageView arguments would still compile.
      return new LayoutPartecipaConcorsoBinding((ConstraintLayout) rootView, constraintLayout8,
          guideline10, guideline9, imageView126, imageView128, imageView94, lsEmpty, lsNotEmpty,
          textView142, textView146, textView147, textView148, textView149, textView150, textView152,
          textView153);
    }
    // Reached only after a break, so the message carries the full resource name of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
