/*
 * Binds the layout_parlaci_di_te layout to two image views and three text views, so code can set
 * their content directly. inflate creates the view tree from the layout and passes its root to
 * bind. bind also accepts a root inflated by other code, and finds each required child by ID
 * before calling the private constructor. Any child that is not found ends bind with a
 * NullPointerException instead of a binding.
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

public final class LayoutParlaciDiTeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView136;

  @NonNull
  public final ImageView imageView138;

  @NonNull
  public final TextView textView179;

  @NonNull
  public final TextView textView180;

  @NonNull
  public final TextView textView181;

  private LayoutParlaciDiTeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView136, @NonNull ImageView imageView138,
      @NonNull TextView textView179, @NonNull TextView textView180, @NonNull TextView textView181) {
    this.rootView = rootView;
    this.imageView136 = imageView136;
    this.imageView138 = imageView138;
    this.textView179 = textView179;
    this.textView180 = textView180;
    this.textView181 = textView181;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParlaciDiTeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and attachToParent false. The caller must add the result
    // to a container before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParlaciDiTeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_parlaci_di_te, parent, false);
    if (attachToParent) {
      // This is the only place the root is put into the parent, after inflation with attachToRoot
      // false. inflate then binds the same root, whether attached or not.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParlaciDiTeBinding bind(@NonNull View rootView) {
    int id;
    // The block label lets any failed lookup jump straight past the block, while a full run
    // returns from inside it. So the statements after the block run only on failure.
    missingId: {
      id = R.id.imageView136;
      ImageView imageView136 = ViewBindings.findChildViewById(rootView, id);
      if (imageView136 == null) {
        break missingId;
      }

      id = R.id.imageView138;
      ImageView imageView138 = ViewBindings.findChildViewById(rootView, id);
      if (imageView138 == null) {
        break missingId;
      }

      id = R.id.textView179;
      TextView textView179 = ViewBindings.findChildViewById(rootView, id);
      if (textView179 == null) {
        break missingId;
      }

      id = R.id.textView180;
      TextView textView180 = ViewBindings.findChildViewById(rootView, id);
      if (textView180 == null) {
        break missingId;
      }

      id = R.id.textView181;
      TextView textView181 = ViewBindings.findChildViewById(rootView, id);
      if (textView181 == null) {
        break missingId;
      }

      // All five children were found, but the cast of the root can still throw ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new LayoutParlaciDiTeBinding((ConstraintLayout) rootView, imageView136, imageView138,
          textView179, textView180, textView181);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
