/*
 * Holds typed references to the root and three children of the fragment_web_fingroove layout. The
 * inflate overloads inflate that layout and hand its root to bind. bind looks up
 * constraintLayout6, imageView118 and webview in that order and builds the instance only if all
 * are found. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class FragmentWebFingrooveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView imageView118;

  @NonNull
  public final FrameLayout webview;

  private FragmentWebFingrooveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ImageView imageView118,
      @NonNull FrameLayout webview) {
    this.rootView = rootView;
    this.constraintLayout6 = constraintLayout6;
    this.imageView118 = imageView118;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebFingrooveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebFingrooveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so bind always receives the inflated root. A
    // true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_web_fingroove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebFingrooveBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view, and the lines
    // after the labelled block build the message from it.
    missingId: {
      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.imageView118;
      ImageView imageView118 = ViewBindings.findChildViewById(rootView, id);
      if (imageView118 == null) {
        break missingId;
      }

      id = R.id.webview;
      FrameLayout webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only once every child was found. A root of another
      // type raises ClassCastException instead of the missing-view error.
      return new FragmentWebFingrooveBinding((ConstraintLayout) rootView, constraintLayout6,
          imageView118, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
