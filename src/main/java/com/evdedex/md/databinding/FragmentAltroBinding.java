/*
 * Gives typed access to the fragment_altro layout: a RecyclerView named recycle and two TextViews
 * under a ConstraintLayout root. The inflate overloads inflate the layout and pass it to bind.
 * bind checks each child in turn and builds the instance only when all three are present.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class FragmentAltroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView92;

  private FragmentAltroBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recycle,
      @NonNull TextView textView, @NonNull TextView textView92) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.textView = textView;
    this.textView92 = textView92;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAltroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAltroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the code attaches with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_altro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAltroBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block at a null result carries the failing ID
    // to the error below. For example, a missing textView92 is reported only if recycle and
    // textView were both found.
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
        break missingId;
      }

      // The root cast runs after the lookups, so a root of the wrong type fails only after all
      // three children were found.
      return new FragmentAltroBinding((ConstraintLayout) rootView, recycle, textView, textView92);
    }
    // The numeric ID is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
