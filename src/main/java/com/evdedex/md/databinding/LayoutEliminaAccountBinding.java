/*
 * View binding for the layout_elimina_account layout, exposing its back ImageView, the
 * btEliminaAccount TextView, a multiline EditText and a label. inflate builds the layout and
 * passes the root to bind, which looks up the four child views by id in a fixed order and throws
 * if any is absent, so a returned binding always has every field set.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class LayoutEliminaAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView btEliminaAccount;

  @NonNull
  public final EditText editTextTextMultiLine;

  @NonNull
  public final TextView label;

  private LayoutEliminaAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btBack, @NonNull TextView btEliminaAccount,
      @NonNull EditText editTextTextMultiLine, @NonNull TextView label) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btEliminaAccount = btEliminaAccount;
    this.editTextTextMultiLine = editTextTextMultiLine;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEliminaAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEliminaAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards lets the parent give
    // layout parameters without the inflater attaching the view itself.
    View root = inflater.inflate(R.layout.layout_elimina_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEliminaAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btBack, btEliminaAccount, editTextTextMultiLine, label; the first
    // null jumps out of the block with id still holding that view's id, so when several views are
    // absent the exception names only the first of them.
    missingId: {
      id = R.id.btBack;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btEliminaAccount;
      TextView btEliminaAccount = ViewBindings.findChildViewById(rootView, id);
      if (btEliminaAccount == null) {
        break missingId;
      }

      id = R.id.editTextTextMultiLine;
      EditText editTextTextMultiLine = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextMultiLine == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root is cast to ConstraintLayout, which
      // throws for any other root type.
      return new LayoutEliminaAccountBinding((ConstraintLayout) rootView, btBack, btEliminaAccount,
          editTextTextMultiLine, label);
    }
    // getResourceName turns the numeric id into its full resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
