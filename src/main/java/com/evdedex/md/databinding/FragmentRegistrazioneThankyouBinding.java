/*
 * Holds typed references to the views of the fragment_registrazione_thankyou layout so that
 * callers reach them without searching again. Both inflate overloads inflate that layout and pass
 * its root to bind. bind looks up each required child by id in a fixed order and builds the
 * instance. If a child is missing, the build stops with a NullPointerException that names the
 * missing id. All fields are final and set once by the private constructor, so an instance can
 * exist only with all its views present.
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

public final class FragmentRegistrazioneThankyouBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root here and into container, so both fields
   * hold one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  /**
   * This field is not found by id. bind casts the root view itself into it, so it and getRoot
   * always refer to the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView133;

  @NonNull
  public final TextView textView172;

  @NonNull
  public final TextView textView173;

  @NonNull
  public final TextView textView174;

  @NonNull
  public final TextView textView176;

  @NonNull
  public final TextView textView221;

  private FragmentRegistrazioneThankyouBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ConstraintLayout container,
      @NonNull ImageView imageView133, @NonNull TextView textView172,
      @NonNull TextView textView173, @NonNull TextView textView174, @NonNull TextView textView176,
      @NonNull TextView textView221) {
    this.rootView = rootView;
    this.constraintLayout10 = constraintLayout10;
    this.container = container;
    this.imageView133 = imageView133;
    this.textView172 = textView172;
    this.textView173 = textView173;
    this.textView174 = textView174;
    this.textView176 = textView176;
    this.textView221 = textView221;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrazioneThankyouBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is attached
    // nowhere. The caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrazioneThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for the root.
    // Attachment is always false here and done by addView below, which means bind receives the
    // layout root rather than the parent. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_registrazione_thankyou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrazioneThankyouBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. When a null check breaks out of this labelled
    // block, id still names the view that was missing, and the code after the block reports it.
    // Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, so this view is taken from the root directly. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout, but only after
      // constraintLayout10 has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imageView133;
      ImageView imageView133 = ViewBindings.findChildViewById(rootView, id);
      if (imageView133 == null) {
        break missingId;
      }

      id = R.id.textView172;
      TextView textView172 = ViewBindings.findChildViewById(rootView, id);
      if (textView172 == null) {
        break missingId;
      }

      id = R.id.textView173;
      TextView textView173 = ViewBindings.findChildViewById(rootView, id);
      if (textView173 == null) {
        break missingId;
      }

      id = R.id.textView174;
      TextView textView174 = ViewBindings.findChildViewById(rootView, id);
      if (textView174 == null) {
        break missingId;
      }

      id = R.id.textView176;
      TextView textView176 = ViewBindings.findChildViewById(rootView, id);
      if (textView176 == null) {
        break missingId;
      }

      id = R.id.textView221;
      TextView textView221 = ViewBindings.findChildViewById(rootView, id);
      if (textView221 == null) {
        break missingId;
      }

      return new FragmentRegistrazioneThankyouBinding((ConstraintLayout) rootView,
          constraintLayout10, container, imageView133, textView172, textView173, textView174,
          textView176, textView221);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, for example a name of the form package:id/textView173.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
