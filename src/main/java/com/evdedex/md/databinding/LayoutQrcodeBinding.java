package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

/**
 * A view Bindings class for the layout {@code layout_qrcode}.
 */
public final class LayoutQrcodeBinding implements ViewBinding {
  /**
   * Binding for layout_qrcode. Every field is non-null because bind() throws as soon as one of the
   * required views is not found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code constraintLayout11} of the layout {@code layout_qrcode}.
   */
  @NonNull
  public final ConstraintLayout constraintLayout11;

  /**
   * The {@code constraintLayout12} of the layout {@code layout_qrcode}.
   */
  @NonNull
  public final ConstraintLayout constraintLayout12;

  /**
   * The {@code guideline12} of the layout {@code layout_qrcode}.
   */
  @NonNull
  public final Guideline guideline12;

  /**
   * The {@code imageView137} of the layout {@code layout_qrcode}.
   */
  @NonNull
  public final ImageView imageView137;

  /**
   * The {@code imageView139} of the layout {@code layout_qrcode}.
   */
  @NonNull
  public final ImageView imageView139;

  /**
   * The {@code imageView88} of the layout {@code layout_qrcode}.
   */
  @NonNull
  public final ImageView imageView88;

  /**
   * The {@code imageView93} of the layout {@code layout_qrcode}.
   */
  @NonNull
  public final ImageView imageView93;

  /**
   * The {@code progressBar10} of the layout {@code layout_qrcode}.
   */
  @NonNull
  public final ProgressBar progressBar10;

  /**
   * The {@code textView143} of the layout {@code layout_qrcode}.
   */
  @NonNull
  public final TextView textView143;

  /**
   * The {@code textView144} of the layout {@code layout_qrcode}.
   */
  @NonNull
  public final TextView textView144;

  /**
   * The {@code textView145} of the layout {@code layout_qrcode}.
   */
  @NonNull
  public final TextView textView145;

  /**
   * The {@code textView175} of the layout {@code layout_qrcode}.
   */
  @NonNull
  public final TextView textView175;

  /**
   * The {@code textView177} of the layout {@code layout_qrcode}.
   */
  @NonNull
  public final TextView textView177;

  /**
   * The {@code textView178} of the layout {@code layout_qrcode}.
   */
  @NonNull
  public final TextView textView178;

  /**
   * Private so that instances come only from bind(), which has already checked every view against
   * null.
   */
  private LayoutQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout11, @NonNull ConstraintLayout constraintLayout12,
      @NonNull Guideline guideline12, @NonNull ImageView imageView137,
      @NonNull ImageView imageView139, @NonNull ImageView imageView88,
      @NonNull ImageView imageView93, @NonNull ProgressBar progressBar10,
      @NonNull TextView textView143, @NonNull TextView textView144, @NonNull TextView textView145,
      @NonNull TextView textView175, @NonNull TextView textView177, @NonNull TextView textView178) {
    this.rootView = rootView;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout12 = constraintLayout12;
    this.guideline12 = guideline12;
    this.imageView137 = imageView137;
    this.imageView139 = imageView139;
    this.imageView88 = imageView88;
    this.imageView93 = imageView93;
    this.progressBar10 = progressBar10;
    this.textView143 = textView143;
    this.textView144 = textView144;
    this.textView145 = textView145;
    this.textView175 = textView175;
    this.textView177 = textView177;
    this.textView178 = textView178;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent throws a NullPointerException at
   * parent.addView.
   */
  @NonNull
  public static LayoutQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that parent only supplies LayoutParams. Adding the root is
    // left to the explicit addView below, so bind() always receives the layout root itself.
    View root = inflater.inflate(R.layout.layout_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and fails on the first one that is
   * missing. rootView must be the layout's ConstraintLayout root, or the cast at the end throws a
   * ClassCastException.
   */
  @NonNull
  public static LayoutQrcodeBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // A break from this labeled block skips the return and falls through to the exception below. A
    // successful run never leaves the block except by returning.
    missingId: {
      // The order of these lookups decides which ID is reported when several views are missing.
      // Only the first missing one is named.
      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.imageView137;
      ImageView imageView137 = ViewBindings.findChildViewById(rootView, id);
      if (imageView137 == null) {
        break missingId;
      }

      id = R.id.imageView139;
      ImageView imageView139 = ViewBindings.findChildViewById(rootView, id);
      if (imageView139 == null) {
        break missingId;
      }

      id = R.id.imageView88;
      ImageView imageView88 = ViewBindings.findChildViewById(rootView, id);
      if (imageView88 == null) {
        break missingId;
      }

      id = R.id.imageView93;
      ImageView imageView93 = ViewBindings.findChildViewById(rootView, id);
      if (imageView93 == null) {
        break missingId;
      }

      id = R.id.progressBar10;
      ProgressBar progressBar10 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar10 == null) {
        break missingId;
      }

      id = R.id.textView143;
      TextView textView143 = ViewBindings.findChildViewById(rootView, id);
      if (textView143 == null) {
        break missingId;
      }

      id = R.id.textView144;
      TextView textView144 = ViewBindings.findChildViewById(rootView, id);
      if (textView144 == null) {
        break missingId;
      }

      id = R.id.textView145;
      TextView textView145 = ViewBindings.findChildViewById(rootView, id);
      if (textView145 == null) {
        break missingId;
      }

      id = R.id.textView175;
      TextView textView175 = ViewBindings.findChildViewById(rootView, id);
      if (textView175 == null) {
        break missingId;
      }

      id = R.id.textView177;
      TextView textView177 = ViewBindings.findChildViewById(rootView, id);
      if (textView177 == null) {
        break missingId;
      }

      id = R.id.textView178;
      TextView textView178 = ViewBindings.findChildViewById(rootView, id);
      if (textView178 == null) {
        break missingId;
      }

      // The cast is done only after every lookup has succeeded, so a wrong root type surfaces here
      // rather than as a missing ID.
      return new LayoutQrcodeBinding((ConstraintLayout) rootView, constraintLayout11,
          constraintLayout12, guideline12, imageView137, imageView139, imageView88, imageView93,
          progressBar10, textView143, textView144, textView145, textView175, textView177,
          textView178);
    }
    // Turns the numeric ID into its resource name for the message, for example
    // "com.evdedex.md:id/textView178". This fails in turn if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a null field, so callers
    // never see a half-bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
