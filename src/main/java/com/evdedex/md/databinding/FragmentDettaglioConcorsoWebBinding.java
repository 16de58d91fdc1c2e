/*
 * Gives typed access to the fragment_dettaglio_concorso_web layout: one required child, webview,
 * under a ConstraintLayout root. The inflate overloads inflate the layout and pass it to bind,
 * which creates the binding or throws.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class FragmentDettaglioConcorsoWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a FrameLayout, so only FrameLayout and ViewGroup methods are reachable on it
   * without a cast.
   */
  @NonNull
  public final FrameLayout webview;

  private FragmentDettaglioConcorsoWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDettaglioConcorsoWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDettaglioConcorsoWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fragment_dettaglio_concorso_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDettaglioConcorsoWebBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the block is left with id set to webview, and that ID is what the exception
    // reports.
    missingId: {
      id = R.id.webview;
      FrameLayout webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentDettaglioConcorsoWebBinding((ConstraintLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
