/*
 * Gives typed access to the views of the elenco_concorso layout. The inflate overloads inflate the
 * layout and pass the tree to bind. bind looks up seven children, including two ConstraintLayout
 * containers, constantiEmpty and constantiList, and a RecyclerView. It hands them to the private
 * constructor only if every lookup succeeds. The binding itself never changes visibility, adapters
 * or content; callers do that through the public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class ElencoConcorsoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both this container and constantiList are required, so the layout must always contain both,
   * whichever one a caller chooses to show.
   */
  @NonNull
  public final ConstraintLayout constantiEmpty;

  @NonNull
  public final ConstraintLayout constantiList;

  @NonNull
  public final ImageView imageView87;

  /**
   * Holds the RecyclerView found under rerycle_list_concorso; assigning its adapter and layout
   * manager is left to callers.
   */
  @NonNull
  public final RecyclerView rerycleListConcorso;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView105;

  private ElencoConcorsoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constantiEmpty, @NonNull ConstraintLayout constantiList,
      @NonNull ImageView imageView87, @NonNull RecyclerView rerycleListConcorso,
      @NonNull TextView textView102, @NonNull TextView textView104, @NonNull TextView textView105) {
    this.rootView = rootView;
    this.constantiEmpty = constantiEmpty;
    this.constantiList = constantiList;
    this.imageView87 = imageView87;
    this.rerycleListConcorso = rerycleListConcorso;
    this.textView102 = textView102;
    this.textView104 = textView104;
    this.textView105 = textView105;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElencoConcorsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElencoConcorsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent here; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.elenco_concorso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElencoConcorsoBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides the error: if constanti_list and textView105 are both
    // absent, the message names constanti_list, because id is updated before each lookup and the
    // block is left at the first null.
    missingId: {
      id = R.id.constanti_empty;
      ConstraintLayout constantiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (constantiEmpty == null) {
        break missingId;
      }

      id = R.id.constanti_list;
      ConstraintLayout constantiList = ViewBindings.findChildViewById(rootView, id);
      if (constantiList == null) {
        break missingId;
      }

      id = R.id.imageView87;
      ImageView imageView87 = ViewBindings.findChildViewById(rootView, id);
      if (imageView87 == null) {
        break missingId;
      }

      id = R.id.rerycle_list_concorso;
      RecyclerView rerycleListConcorso = ViewBindings.findChildViewById(rootView, id);
      if (rerycleListConcorso == null) {
        break missingId;
      }

      id = R.id.textView102;
      TextView textView102 = ViewBindings.findChildViewById(rootView, id);
      if (textView102 == null) {
        break missingId;
      }

      id = R.id.textView104;
      TextView textView104 = ViewBindings.findChildViewById(rootView, id);
      if (textView104 == null) {
        break missingId;
      }

      id = R.id.textView105;
      TextView textView105 = ViewBindings.findChildViewById(rootView, id);
      if (textView105 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException only once every child has been found.
      return new ElencoConcorsoBinding((ConstraintLayout) rootView, constantiEmpty, constantiList,
          imageView87, rerycleListConcorso, textView102, textView104, textView105);
    }
    // The ID that failed is turned into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
