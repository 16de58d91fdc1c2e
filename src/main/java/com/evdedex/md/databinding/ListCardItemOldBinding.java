/*
 * Binds the list_card_item_old layout to typed final fields. inflate creates the tree and passes
 * its root to bind. bind resolves seven required children by id in a fixed order and then calls
 * the private constructor. The root must be a LinearLayout and doubles as linearListCardItem. A
 * missing child stops binding with a NullPointerException naming its resource id, so a half-filled
 * holder is never returned. This binding also holds a RecyclerView, and it leaves that view's
 * adapter and layout manager for the caller to set.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class ListCardItemOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerListContent;

  @NonNull
  public final ImageView imageView28;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout linearListCardItem;

  /**
   * Only the reference is bound; no adapter or layout manager is attached here, and the caller
   * must supply both before the list can show items.
   */
  @NonNull
  public final RecyclerView recycleTransazioni;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  private ListCardItemOldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerListContent, @NonNull ImageView imageView28,
      @NonNull LinearLayout linearListCardItem, @NonNull RecyclerView recycleTransazioni,
      @NonNull TextView textView49, @NonNull TextView textView52, @NonNull TextView textView53,
      @NonNull TextView textView54) {
    this.rootView = rootView;
    this.containerListContent = containerListContent;
    this.imageView28 = imageView28;
    this.linearListCardItem = linearListCardItem;
    this.recycleTransazioni = recycleTransazioni;
    this.textView49 = textView49;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView54 = textView54;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCardItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCardItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_card_item_old, parent, false);
    // When attachToParent is true, the root is appended to parent's children after inflation has
    // already applied parent's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCardItemOldBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.container_list_content;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id. The generic result is cast on assignment, so a view with this id but another class
      // throws ClassCastException rather than breaking out.
      LinearLayout containerListContent = ViewBindings.findChildViewById(rootView, id);
      if (containerListContent == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      LinearLayout linearListCardItem = (LinearLayout) rootView;

      id = R.id.recycle_transazioni;
      RecyclerView recycleTransazioni = ViewBindings.findChildViewById(rootView, id);
      if (recycleTransazioni == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null as the
      // annotations require.
      return new ListCardItemOldBinding((LinearLayout) rootView, containerListContent, imageView28,
          linearListCardItem, recycleTransazioni, textView49, textView52, textView53, textView54);
    }
    // Example: if textView52 and textView54 are both absent, id still holds R.id.textView52,
    // because the block is left at the first failed check, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
