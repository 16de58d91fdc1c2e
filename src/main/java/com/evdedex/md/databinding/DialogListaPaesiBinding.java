/*
 * Gives typed access to the list in the dialog_lista_paesi layout, whose root must be a
 * LinearLayout. The inflate overloads inflate the layout and pass the result to bind. bind fails
 * unless the listPaesi child can be found.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class DialogListaPaesiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listPaesi;

  private DialogListaPaesiBinding(@NonNull LinearLayout rootView, @NonNull ListView listPaesi) {
    this.rootView = rootView;
    this.listPaesi = listPaesi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListaPaesiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListaPaesiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters here; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.dialog_lista_paesi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListaPaesiBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the code leaves this block with id still set to listPaesi, and
    // its resource name goes into the exception.
    missingId: {
      id = R.id.listPaesi;
      ListView listPaesi = ViewBindings.findChildViewById(rootView, id);
      if (listPaesi == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the inflated root is not a LinearLayout.
      return new DialogListaPaesiBinding((LinearLayout) rootView, listPaesi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
