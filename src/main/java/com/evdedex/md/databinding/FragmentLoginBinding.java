/*
 * Holds typed references to the views of the fragment_login layout, built the same way as the home
 * binding. inflate reads R.layout.fragment_login and hands its root to bind, which looks up each
 * required child by id and throws a NullPointerException naming the first one that is absent.
 * Unlike the home binding, the container field is the root itself, so it and getRoot return the
 * same ConstraintLayout.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evdedex.md.app.Manager.Fonts.CustomEditText;

/**
 * Both container and getRoot expose the root view, so either can be used to reach it.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView158;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView infoTitle;

  /**
   * inputLayoutPassword and inputUsername are typed as the app's CustomEditText, so callers can
   * use that class's methods without casting.
   */
  @NonNull
  public final CustomEditText inputLayoutPassword;

  @NonNull
  public final CustomEditText inputUsername;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlMiddle;

  @NonNull
  public final TextView textView215;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView txtAccedi;

  @NonNull
  public final TextView txtPassForget;

  @NonNull
  public final TextView txtRegistrati;

  /**
   * Private; bind passes the same object as both of the first two parameters.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView,
      @NonNull ImageView imageView158, @NonNull ImageView imageView41, @NonNull TextView info,
      @NonNull TextView infoTitle, @NonNull CustomEditText inputLayoutPassword,
      @NonNull CustomEditText inputUsername, @NonNull ProgressBar progressBar3,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlMiddle,
      @NonNull TextView textView215, @NonNull TextView textView85, @NonNull TextView txtAccedi,
      @NonNull TextView txtPassForget, @NonNull TextView txtRegistrati) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.imageView158 = imageView158;
    this.imageView41 = imageView41;
    this.info = info;
    this.infoTitle = infoTitle;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputUsername = inputUsername;
    this.progressBar3 = progressBar3;
    this.rlBottom = rlBottom;
    this.rlMiddle = rlMiddle;
    this.textView215 = textView215;
    this.textView85 = textView85;
    this.txtAccedi = txtAccedi;
    this.txtPassForget = txtPassForget;
    this.txtRegistrati = txtRegistrati;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent,
    // which is what bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // parent must be non-null when attachToParent is true, and the view is added before bind
    // checks any child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The root is not searched for by id: it is cast directly and stored as container. A root of
      // another class therefore throws ClassCastException before any lookup runs, and the first id
      // that can be reported missing is R.id.imageView.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView158;
      ImageView imageView158 = ViewBindings.findChildViewById(rootView, id);
      if (imageView158 == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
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

      // The id reads input_layout_Password, yet the view under it must be a CustomEditText; a view
      // of another class fails at this assignment with ClassCastException.
      id = R.id.input_layout_Password;
      CustomEditText inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.input_username;
      CustomEditText inputUsername = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.textView215;
      TextView textView215 = ViewBindings.findChildViewById(rootView, id);
      if (textView215 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.txt_accedi;
      TextView txtAccedi = ViewBindings.findChildViewById(rootView, id);
      if (txtAccedi == null) {
        break missingId;
      }

      id = R.id.txt_pass_forget;
      TextView txtPassForget = ViewBindings.findChildViewById(rootView, id);
      if (txtPassForget == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds every field is non-null.
      id = R.id.txt_registrati;
      TextView txtRegistrati = ViewBindings.findChildViewById(rootView, id);
      if (txtRegistrati == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as container, so the two fields always
      // refer to the same view.
      return new FragmentLoginBinding((ConstraintLayout) rootView, container, imageView,
          imageView158, imageView41, info, infoTitle, inputLayoutPassword, inputUsername,
          progressBar3, rlBottom, rlMiddle, textView215, textView85, txtAccedi, txtPassForget,
          txtRegistrati);
    }
    // id holds whichever lookup broke out of the block, for example R.id.txt_accedi if that view
    // were absent. getResourceName renders it as a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
