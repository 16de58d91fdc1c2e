/*
 * Binds list_card_item, whose root is a LinearLayout holding a nested LinearLayout container, a
 * FrameLayout and a title TextView. bind finds the three children by ID and reuses the root itself
 * as linearListCardItem. It then either builds the instance or throws for the first missing ID.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

/**
 * A view Bindings class for the layout {@code list_card_item}.
 */
public final class ListCardItemBinding implements ViewBinding {
  /**
   * Same object as linearListCardItem; both are set from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The {@code containerListContent} of the layout {@code list_card_item}.
   */
  @NonNull
  public final LinearLayout containerListContent;

  /**
   * The {@code frameListCardItem} of the layout {@code list_card_item}.
   */
  @NonNull
  public final FrameLayout frameListCardItem;

  /**
   * The {@code linearListCardItem} of the layout {@code list_card_item}.
   */
  @NonNull
  public final LinearLayout linearListCardItem;

  /**
   * The {@code textListCardTitle} of the layout {@code list_card_item}.
   */
  @NonNull
  public final TextView textListCardTitle;

  private ListCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerListContent, @NonNull FrameLayout frameListCardItem,
      @NonNull LinearLayout linearListCardItem, @NonNull TextView textListCardTitle) {
    this.rootView = rootView;
    this.containerListContent = containerListContent;
    this.frameListCardItem = frameListCardItem;
    this.linearListCardItem = linearListCardItem;
    this.textListCardTitle = textListCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root of this layout is a LinearLayout, so the casts in bind succeed for views inflated
    // from list_card_item.
    View root = inflater.inflate(R.layout.list_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so with two views missing the exception names the earlier one,
      // for example container_list_content before text_list_card_title.
      id = R.id.container_list_content;
      LinearLayout containerListContent = ViewBindings.findChildViewById(rootView, id);
      if (containerListContent == null) {
        break missingId;
      }

      id = R.id.frame_list_card_item;
      FrameLayout frameListCardItem = ViewBindings.findChildViewById(rootView, id);
      if (frameListCardItem == null) {
        break missingId;
      }

      // The root itself is this view, and findChildViewById searches only below rootView, so the
      // root is cast directly rather than looked up; no null check or id update happens here.
      LinearLayout linearListCardItem = (LinearLayout) rootView;

      id = R.id.text_list_card_title;
      TextView textListCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textListCardTitle == null) {
        break missingId;
      }

      return new ListCardItemBinding((LinearLayout) rootView, containerListContent,
          frameListCardItem, linearListCardItem, textListCardTitle);
    }
    // Because the root step never breaks, id here is always one of the three looked-up IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
