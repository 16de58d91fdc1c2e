/*
 * Binds the views of the list_card_item_larger_header layout to typed final fields so callers
 * avoid repeated id lookups. Either inflate overload builds the tree and hands its root to bind.
 * bind finds each required child by id, throws a NullPointerException naming the first absent one,
 * and otherwise builds the holder. The root must be a LinearLayout, and it also serves as
 * linearListCardItem. Fields are set once in the private constructor, so a holder always points
 * into a single inflated tree.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class ListCardItemLargerHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is what callers add to a parent or set as
   * content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView containerListContent;

  @NonNull
  public final FrameLayout frameListCardItem;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout linearListCardItem;

  @NonNull
  public final TextView textListCardTitle;

  @NonNull
  public final TextView textView;

  private ListCardItemLargerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView containerListContent, @NonNull FrameLayout frameListCardItem,
      @NonNull LinearLayout linearListCardItem, @NonNull TextView textListCardTitle,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.containerListContent = containerListContent;
    this.frameListCardItem = frameListCardItem;
    this.linearListCardItem = linearListCardItem;
    this.textListCardTitle = textListCardTitle;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCardItemLargerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCardItemLargerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent without
    // attaching the view; the tree joins parent only through the addView below, and only when
    // asked.
    View root = inflater.inflate(R.layout.list_card_item_larger_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCardItemLargerHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.container_list_content;
      ScrollView containerListContent = ViewBindings.findChildViewById(rootView, id);
      if (containerListContent == null) {
        break missingId;
      }

      id = R.id.frame_list_card_item;
      FrameLayout frameListCardItem = ViewBindings.findChildViewById(rootView, id);
      if (frameListCardItem == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, before the remaining ids are
      // checked.
      LinearLayout linearListCardItem = (LinearLayout) rootView;

      id = R.id.text_list_card_title;
      TextView textListCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textListCardTitle == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ListCardItemLargerHeaderBinding((LinearLayout) rootView, containerListContent,
          frameListCardItem, linearListCardItem, textListCardTitle, textView);
    }
    // getResourceName turns the int id into its package:type/entry form, so an absent text_view
    // gives a message ending in id/text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
