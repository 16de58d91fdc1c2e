/*
 * Gives typed access to the dialog_scelta_sesso layout: a title, a RadioGroup and three
 * RadioButtons under a LinearLayout root. The inflate overloads inflate the layout and pass it to
 * bind. bind resolves each child in declaration order and builds the instance only when all five
 * are found. It stores references only, so which button is checked, and any listeners, are left to
 * callers through radioGroupSesso and the button fields.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class DialogSceltaSessoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroupSesso;

  @NonNull
  public final RadioButton rbFemmina;

  @NonNull
  public final RadioButton rbMaschio;

  @NonNull
  public final RadioButton rbNonRispondo;

  @NonNull
  public final TextView txtTitolo;

  private DialogSceltaSessoBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroupSesso, @NonNull RadioButton rbFemmina,
      @NonNull RadioButton rbMaschio, @NonNull RadioButton rbNonRispondo,
      @NonNull TextView txtTitolo) {
    this.rootView = rootView;
    this.radioGroupSesso = radioGroupSesso;
    this.rbFemmina = rbFemmina;
    this.rbMaschio = rbMaschio;
    this.rbNonRispondo = rbNonRispondo;
    this.txtTitolo = txtTitolo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSceltaSessoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSceltaSessoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is a separate addView call, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_scelta_sesso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSceltaSessoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and id tracks the current one, so if the group and a button are both
    // absent, the group is reported.
    missingId: {
      id = R.id.radioGroupSesso;
      RadioGroup radioGroupSesso = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSesso == null) {
        break missingId;
      }

      // Each button is searched from the root rather than from radioGroupSesso, so the lookup does
      // not depend on how deeply the button is nested.
      id = R.id.rbFemmina;
      RadioButton rbFemmina = ViewBindings.findChildViewById(rootView, id);
      if (rbFemmina == null) {
        break missingId;
      }

      id = R.id.rbMaschio;
      RadioButton rbMaschio = ViewBindings.findChildViewById(rootView, id);
      if (rbMaschio == null) {
        break missingId;
      }

      id = R.id.rbNonRispondo;
      RadioButton rbNonRispondo = ViewBindings.findChildViewById(rootView, id);
      if (rbNonRispondo == null) {
        break missingId;
      }

      id = R.id.txtTitolo;
      TextView txtTitolo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitolo == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new DialogSceltaSessoBinding((LinearLayout) rootView, radioGroupSesso, rbFemmina,
          rbMaschio, rbNonRispondo, txtTitolo);
    }
    // The failing ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
