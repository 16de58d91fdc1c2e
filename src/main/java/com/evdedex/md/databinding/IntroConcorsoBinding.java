/*
 * Holds typed references to the root of the intro_concorso layout and five of its children: two
 * ImageViews and three TextViews. The inflate overloads inflate that layout and pass the root to
 * bind. bind finds imageView91, imageView97, textView110, textView115 and textView138 in that
 * order. It builds the instance only when all are present and otherwise throws a
 * NullPointerException naming the first one missing. No field aliases the root, so the
 * ConstraintLayout root is reachable only through getRoot.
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

public final class IntroConcorsoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView91;

  @NonNull
  public final ImageView imageView97;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView138;

  private IntroConcorsoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView91,
      @NonNull ImageView imageView97, @NonNull TextView textView110,
      @NonNull TextView textView115, @NonNull TextView textView138) {
    this.rootView = rootView;
    this.imageView91 = imageView91;
    this.imageView97 = imageView97;
    this.textView110 = textView110;
    this.textView115 = textView115;
    this.textView138 = textView138;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroConcorsoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The returned root has no parent-derived
    // layout parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroConcorsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root is always the layout's own root. Attaching
    // happens only through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.intro_concorso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroConcorsoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching. A break out of this labelled block therefore
    // leaves id naming the missing view. With a layout lacking textView115, for instance, the
    // first three lookups succeed and the message names textView115.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants only, so each of these ids
      // must be on a child, not on the root view.
      id = R.id.imageView91;
      ImageView imageView91 = ViewBindings.findChildViewById(rootView, id);
      if (imageView91 == null) {
        break missingId;
      }

      id = R.id.imageView97;
      ImageView imageView97 = ViewBindings.findChildViewById(rootView, id);
      if (imageView97 == null) {
        break missingId;
      }

      id = R.id.textView110;
      TextView textView110 = ViewBindings.findChildViewById(rootView, id);
      if (textView110 == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textView138;
      TextView textView138 = ViewBindings.findChildViewById(rootView, id);
      if (textView138 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after every lookup has succeeded. A root of
      // another type throws ClassCastException here.
      return new IntroConcorsoBinding((ConstraintLayout) rootView, imageView91, imageView97,
          textView110, textView115, textView138);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
