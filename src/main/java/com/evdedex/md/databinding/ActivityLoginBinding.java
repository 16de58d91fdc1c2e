/*
 * Turns the login screen layout into a set of typed view references, so callers reach each widget
 * through a field instead of looking it up by ID. A caller either inflates the layout with
 * inflate, which hands the new view tree to bind, or passes an existing tree straight to bind.
 * bind looks up every required child in a fixed order and builds the binding only when all of them
 * exist. Otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

/**
 * Every field is final and set once in the private constructor, so a binding always points at the
 * same views for its whole life. It stores references to the views themselves, so reading a field
 * gives the live widget in the current tree.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageView70;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final EditText inputLayoutPassword;

  @NonNull
  public final EditText inputUsername;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlMiddle;

  @NonNull
  public final TextView textView132;

  @NonNull
  public final TextView txtAccedi;

  @NonNull
  public final TextView txtOspite;

  @NonNull
  public final TextView txtPassForget;

  @NonNull
  public final TextView txtRegistrati;

  /**
   * Private, so the only way to get an instance is bind, which passes each argument only after
   * checking it is non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView,
      @NonNull ImageView imageView41, @NonNull ImageView imageView70, @NonNull TextView info,
      @NonNull TextView infoTitle, @NonNull EditText inputLayoutPassword,
      @NonNull EditText inputUsername, @NonNull ProgressBar progressBar3,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlMiddle,
      @NonNull TextView textView132, @NonNull TextView txtAccedi, @NonNull TextView txtOspite,
      @NonNull TextView txtPassForget, @NonNull TextView txtRegistrati) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.imageView41 = imageView41;
    this.imageView70 = imageView70;
    this.info = info;
    this.infoTitle = infoTitle;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputUsername = inputUsername;
    this.progressBar3 = progressBar3;
    this.rlBottom = rlBottom;
    this.rlMiddle = rlMiddle;
    this.textView132 = textView132;
    this.txtAccedi = txtAccedi;
    this.txtOspite = txtOspite;
    this.txtPassForget = txtPassForget;
    this.txtRegistrati = txtRegistrati;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any parent, and the
    // caller is left to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so that layout parameters match that parent's type, but it does
    // not attach. The explicit addView below attaches instead, so attaching stays under the
    // caller's flag.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is the container, so it is cast rather than looked up. A root that is not
      // a ConstraintLayout fails here with a ClassCastException, before any child lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is set before each lookup, so when a lookup returns null and the block is left, id
      // still holds the ID that failed. The lookups run in a fixed order, so if several views are
      // missing, only the first one in this order is reported.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.imageView70;
      ImageView imageView70 = ViewBindings.findChildViewById(rootView, id);
      if (imageView70 == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.input_layout_Password;
      EditText inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.input_username;
      EditText inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_middle;
      RelativeLayout rlMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rlMiddle == null) {
        break missingId;
      }

      id = R.id.textView132;
      TextView textView132 = ViewBindings.findChildViewById(rootView, id);
      if (textView132 == null) {
        break missingId;
      }

      id = R.id.txt_accedi;
      TextView txtAccedi = ViewBindings.findChildViewById(rootView, id);
      if (txtAccedi == null) {
        break missingId;
      }

      id = R.id.txt_ospite;
      TextView txtOspite = ViewBindings.findChildViewById(rootView, id);
      if (txtOspite == null) {
        break missingId;
      }

      id = R.id.txt_pass_forget;
      TextView txtPassForget = ViewBindings.findChildViewById(rootView, id);
      if (txtPassForget == null) {
        break missingId;
      }

      id = R.id.txt_registrati;
      TextView txtRegistrati = ViewBindings.findChildViewById(rootView, id);
      if (txtRegistrati == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups succeeded.
      return new ActivityLoginBinding((ConstraintLayout) rootView, container, imageView,
          imageView41, imageView70, info, infoTitle, inputLayoutPassword, inputUsername,
          progressBar3, rlBottom, rlMiddle, textView132, txtAccedi, txtOspite, txtPassForget,
          txtRegistrati);
    }
    // getResourceName returns the name in package:type/entry form. For example, if imageView is
    // found but imageView41 is not, id still holds R.id.imageView41, and the message ends with a
    // name whose entry part is imageView41.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
