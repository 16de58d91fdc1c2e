/*
 * Exposes the views of the layout_popup_add_lista layout: one CustomEditText, four text views and
 * two plain views under a ConstraintLayout root. inflate turns the layout into a view tree and
 * hands its root to bind. bind finds every child by ID and throws a NullPointerException naming
 * the first one it cannot find; otherwise it returns a binding whose fields are all set.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;
import com.evdedex.md.app.Manager.Fonts.CustomEditText;

public final class LayoutPopupAddListaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CustomEditText, so the element with this ID in the layout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomEditText customEditText2;

  @NonNull
  public final TextView fontRobotoBold5;

  @NonNull
  public final TextView fontRobotoBold6;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  /**
   * view2 and view3 are bound as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private LayoutPopupAddListaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText customEditText2, @NonNull TextView fontRobotoBold5,
      @NonNull TextView fontRobotoBold6, @NonNull TextView textView23, @NonNull TextView textView24,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.customEditText2 = customEditText2;
    this.fontRobotoBold5 = fontRobotoBold5;
    this.fontRobotoBold6 = fontRobotoBold6;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupAddListaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupAddListaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is left to
    // addView, so the same root reaches bind in both cases.
    View root = inflater.inflate(R.layout.layout_popup_add_lista, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupAddListaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from customEditText2 down to view3, and id is updated before each one, so the
    // error below names the first view in this order that is missing.
    missingId: {
      id = R.id.customEditText2;
      CustomEditText customEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (customEditText2 == null) {
        break missingId;
      }

      // The ID is font_Roboto_Bold5 in the layout, while the field name drops the underscores.
      id = R.id.font_Roboto_Bold5;
      TextView fontRobotoBold5 = ViewBindings.findChildViewById(rootView, id);
      if (fontRobotoBold5 == null) {
        break missingId;
      }

      id = R.id.font_Roboto_Bold6;
      TextView fontRobotoBold6 = ViewBindings.findChildViewById(rootView, id);
      if (fontRobotoBold6 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new LayoutPopupAddListaBinding((ConstraintLayout) rootView, customEditText2,
          fontRobotoBold5, fontRobotoBold6, textView23, textView24, view2, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
