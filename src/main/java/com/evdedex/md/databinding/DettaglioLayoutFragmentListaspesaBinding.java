/*
 * Gives typed access to the views of the dettaglio_layout_fragment_listaspesa layout. The inflate
 * overloads create the tree and hand it to bind. bind looks up eleven children by ID in a fixed
 * order and uses the root itself as constraisntLayout. Construction is all or nothing: one absent
 * child, or a root of the wrong type, stops bind before the private constructor runs. Unlike the
 * add-product binding, autoCompleteTextView here is only a TextView, and footerButton is a
 * LinearLayout container.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

public final class DettaglioLayoutFragmentListaspesaBinding implements ViewBinding {
  /**
   * Returned by getRoot, and it is the same instance as constraisntLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain TextView, so EditText-only methods are not reachable through this field
   * without a cast.
   */
  @NonNull
  public final TextView autoCompleteTextView;

  /**
   * Comes from casting the root, not from an ID lookup, so bind never checks it for presence.
   */
  @NonNull
  public final ConstraintLayout constraisntLayout;

  @NonNull
  public final LinearLayout footerButton;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView60;

  @NonNull
  public final RecyclerView recycleListaSpesa;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView98;

  private DettaglioLayoutFragmentListaspesaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoCompleteTextView, @NonNull ConstraintLayout constraisntLayout,
      @NonNull LinearLayout footerButton, @NonNull ImageView imageView17,
      @NonNull ImageView imageView18, @NonNull ImageView imageView60,
      @NonNull RecyclerView recycleListaSpesa, @NonNull RelativeLayout relativeLayout7,
      @NonNull TextView textView100, @NonNull TextView textView101, @NonNull TextView textView22,
      @NonNull TextView textView98) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.constraisntLayout = constraisntLayout;
    this.footerButton = footerButton;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView60 = imageView60;
    this.recycleListaSpesa = recycleListaSpesa;
    this.relativeLayout7 = relativeLayout7;
    this.textView100 = textView100;
    this.textView101 = textView101;
    this.textView22 = textView22;
    this.textView98 = textView98;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DettaglioLayoutFragmentListaspesaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DettaglioLayoutFragmentListaspesaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent is used only for layout parameters; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dettaglio_layout_fragment_listaspesa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DettaglioLayoutFragmentListaspesaBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the current lookup when the block is left. For example, if both
    // textView101 and textView22 are absent, only textView101 is named, because it is checked
    // first.
    missingId: {
      id = R.id.autoCompleteTextView;
      TextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, which comes before any
      // later child lookup.
      ConstraintLayout constraisntLayout = (ConstraintLayout) rootView;

      id = R.id.footer_button;
      LinearLayout footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView60;
      ImageView imageView60 = ViewBindings.findChildViewById(rootView, id);
      if (imageView60 == null) {
        break missingId;
      }

      id = R.id.recycle_lista_spesa;
      RecyclerView recycleListaSpesa = ViewBindings.findChildViewById(rootView, id);
      if (recycleListaSpesa == null) {
        break missingId;
      }

      id = R.id.relativeLayout7;
      RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      id = R.id.textView100;
      TextView textView100 = ViewBindings.findChildViewById(rootView, id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textView101;
      TextView textView101 = ViewBindings.findChildViewById(rootView, id);
      if (textView101 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = ViewBindings.findChildViewById(rootView, id);
      if (textView98 == null) {
        break missingId;
      }

      return new DettaglioLayoutFragmentListaspesaBinding((ConstraintLayout) rootView,
          autoCompleteTextView, constraisntLayout, footerButton, imageView17, imageView18,
          imageView60, recycleListaSpesa, relativeLayout7, textView100, textView101, textView22,
          textView98);
    }
    // The numeric ID is turned into its resource name so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
