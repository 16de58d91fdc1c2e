/*
 * Binds the 28 child views of R.layout.layout_cambio_password to public final fields, so callers
 * reach them without their own findViewById calls. Both inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the root to bind. bind looks up every child id in a
 * fixed order and calls the private constructor only after all lookups succeed, so an instance
 * never exists with a view missing. The first failed lookup ends bind with a NullPointerException
 * naming that id. getRoot returns the same root that bind received.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutCambioPasswordBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its ConstraintLayout type is why bind casts the root
   * before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkPwd1;

  @NonNull
  public final ImageView checkPwd2;

  @NonNull
  public final ImageView checkPwd3;

  @NonNull
  public final ImageView checkPwd4;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView136;

  @NonNull
  public final ImageView imageView149;

  @NonNull
  public final ImageView imageView150;

  /**
   * Each TextInputLayout is looked up separately from its EditText below; bind checks only that
   * both ids exist under the root, not that one sits inside the other.
   */
  @NonNull
  public final TextInputLayout inputLayoutNuovaConfermaPassword;

  @NonNull
  public final TextInputLayout inputLayoutNuovaPassword;

  @NonNull
  public final TextInputLayout inputLayoutVecchiaPassword;

  @NonNull
  public final EditText inputNuovaConfermaPassword;

  @NonNull
  public final EditText inputNuovaPassword;

  @NonNull
  public final EditText inputVecchiaPassword;

  @NonNull
  public final LinearLayout ln1;

  @NonNull
  public final LinearLayout ln2;

  @NonNull
  public final LinearLayout ln3;

  @NonNull
  public final LinearLayout ln4;

  @NonNull
  public final RelativeLayout rlpwdNuova;

  @NonNull
  public final RelativeLayout rlpwdNuovaConferma;

  @NonNull
  public final RelativeLayout rlpwdVecchia;

  @NonNull
  public final TextView textView162;

  /**
   * Field names drop the underscores of their ids, so textView1621 is bound to R.id.textView162_1
   * and textView1624 to R.id.textView162_4; search the layout by the id, not by the field name.
   */
  @NonNull
  public final TextView textView1621;

  @NonNull
  public final TextView textView1622;

  @NonNull
  public final TextView textView1624;

  @NonNull
  public final TextView textView179;

  @NonNull
  public final TextView textView181;

  @NonNull
  public final TextView textView211;

  private LayoutCambioPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkPwd1, @NonNull ImageView checkPwd2, @NonNull ImageView checkPwd3,
      @NonNull ImageView checkPwd4, @NonNull View divider, @NonNull ImageView imageView136,
      @NonNull ImageView imageView149, @NonNull ImageView imageView150,
      @NonNull TextInputLayout inputLayoutNuovaConfermaPassword,
      @NonNull TextInputLayout inputLayoutNuovaPassword,
      @NonNull TextInputLayout inputLayoutVecchiaPassword,
      @NonNull EditText inputNuovaConfermaPassword, @NonNull EditText inputNuovaPassword,
      @NonNull EditText inputVecchiaPassword, @NonNull LinearLayout ln1, @NonNull LinearLayout ln2,
      @NonNull LinearLayout ln3, @NonNull LinearLayout ln4, @NonNull RelativeLayout rlpwdNuova,
      @NonNull RelativeLayout rlpwdNuovaConferma, @NonNull RelativeLayout rlpwdVecchia,
      @NonNull TextView textView162, @NonNull TextView textView1621, @NonNull TextView textView1622,
      @NonNull TextView textView1624, @NonNull TextView textView179, @NonNull TextView textView181,
      @NonNull TextView textView211) {
    this.rootView = rootView;
    this.checkPwd1 = checkPwd1;
    this.checkPwd2 = checkPwd2;
    this.checkPwd3 = checkPwd3;
    this.checkPwd4 = checkPwd4;
    this.divider = divider;
    this.imageView136 = imageView136;
    this.imageView149 = imageView149;
    this.imageView150 = imageView150;
    this.inputLayoutNuovaConfermaPassword = inputLayoutNuovaConfermaPassword;
    this.inputLayoutNuovaPassword = inputLayoutNuovaPassword;
    this.inputLayoutVecchiaPassword = inputLayoutVecchiaPassword;
    this.inputNuovaConfermaPassword = inputNuovaConfermaPassword;
    this.inputNuovaPassword = inputNuovaPassword;
    this.inputVecchiaPassword = inputVecchiaPassword;
    this.ln1 = ln1;
    this.ln2 = ln2;
    this.ln3 = ln3;
    this.ln4 = ln4;
    this.rlpwdNuova = rlpwdNuova;
    this.rlpwdNuovaConferma = rlpwdNuovaConferma;
    this.rlpwdVecchia = rlpwdVecchia;
    this.textView162 = textView162;
    this.textView1621 = textView1621;
    this.textView1622 = textView1622;
    this.textView1624 = textView1624;
    this.textView179 = textView179;
    this.textView181 = textView181;
    this.textView211 = textView211;
  }

  /**
   * Returns the exact view given to bind; for a binding made by inflate, this is the inflated
   * root, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams for the root, and nothing
   * attaches it; the caller must add getRoot() to a view tree.
   */
  @NonNull
  public static LayoutCambioPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because attachToRoot is fixed at false, a given parent only supplies LayoutParams for the root
   * during inflation, and attaching is done by addView. With attachToParent true, parent must be
   * non-null, since addView is called on it directly.
   */
  @NonNull
  public static LayoutCambioPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cambio_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child view throws only once the root is already
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCambioPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The labeled block is a single exit for failures: each step assigns id before searching, so a
    // null result breaks to the throw below with id naming the view not found, while passing every
    // check reaches the return.
    missingId: {
      id = R.id.check_pwd_1;
      // findChildViewById takes its return type from the variable, so a view that exists under
      // this id but is not an ImageView fails with ClassCastException here, not with the
      // missing-view message.
      ImageView checkPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (checkPwd1 == null) {
        break missingId;
      }

      id = R.id.check_pwd_2;
      ImageView checkPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (checkPwd2 == null) {
        break missingId;
      }

      id = R.id.check_pwd_3;
      ImageView checkPwd3 = ViewBindings.findChildViewById(rootView, id);
      if (checkPwd3 == null) {
        break missingId;
      }

      id = R.id.check_pwd_4;
      ImageView checkPwd4 = ViewBindings.findChildViewById(rootView, id);
      if (checkPwd4 == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as plain View, so a view of any class under R.id.divider is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView136;
      ImageView imageView136 = ViewBindings.findChildViewById(rootView, id);
      if (imageView136 == null) {
        break missingId;
      }

      id = R.id.imageView149;
      ImageView imageView149 = ViewBindings.findChildViewById(rootView, id);
      if (imageView149 == null) {
        break missingId;
      }

      id = R.id.imageView150;
      ImageView imageView150 = ViewBindings.findChildViewById(rootView, id);
      if (imageView150 == null) {
        break missingId;
      }

      id = R.id.input_layout_Nuova_Conferma_Password;
      TextInputLayout inputLayoutNuovaConfermaPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNuovaConfermaPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_Nuova_Password;
      TextInputLayout inputLayoutNuovaPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNuovaPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_Vecchia_Password;
      TextInputLayout inputLayoutVecchiaPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutVecchiaPassword == null) {
        break missingId;
      }

      id = R.id.input_Nuova_Conferma_Password;
      EditText inputNuovaConfermaPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputNuovaConfermaPassword == null) {
        break missingId;
      }

      id = R.id.input_Nuova_Password;
      EditText inputNuovaPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputNuovaPassword == null) {
        break missingId;
      }

      id = R.id.input_Vecchia_Password;
      EditText inputVecchiaPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputVecchiaPassword == null) {
        break missingId;
      }

      id = R.id.ln_1;
      LinearLayout ln1 = ViewBindings.findChildViewById(rootView, id);
      if (ln1 == null) {
        break missingId;
      }

      id = R.id.ln_2;
      LinearLayout ln2 = ViewBindings.findChildViewById(rootView, id);
      if (ln2 == null) {
        break missingId;
      }

      id = R.id.ln_3;
      LinearLayout ln3 = ViewBindings.findChildViewById(rootView, id);
      if (ln3 == null) {
        break missingId;
      }

      id = R.id.ln_4;
      LinearLayout ln4 = ViewBindings.findChildViewById(rootView, id);
      if (ln4 == null) {
        break missingId;
      }

      id = R.id.rlpwd_nuova;
      RelativeLayout rlpwdNuova = ViewBindings.findChildViewById(rootView, id);
      if (rlpwdNuova == null) {
        break missingId;
      }

      id = R.id.rlpwd_nuova_conferma;
      RelativeLayout rlpwdNuovaConferma = ViewBindings.findChildViewById(rootView, id);
      if (rlpwdNuovaConferma == null) {
        break missingId;
      }

      id = R.id.rlpwd_vecchia;
      RelativeLayout rlpwdVecchia = ViewBindings.findChildViewById(rootView, id);
      if (rlpwdVecchia == null) {
        break missingId;
      }

      id = R.id.textView162;
      TextView textView162 = ViewBindings.findChildViewById(rootView, id);
      if (textView162 == null) {
        break missingId;
      }

      id = R.id.textView162_1;
      TextView textView1621 = ViewBindings.findChildViewById(rootView, id);
      if (textView1621 == null) {
        break missingId;
      }

      id = R.id.textView162_2;
      TextView textView1622 = ViewBindings.findChildViewById(rootView, id);
      if (textView1622 == null) {
        break missingId;
      }

      id = R.id.textView162_4;
      TextView textView1624 = ViewBindings.findChildViewById(rootView, id);
      if (textView1624 == null) {
        break missingId;
      }

      id = R.id.textView179;
      TextView textView179 = ViewBindings.findChildViewById(rootView, id);
      if (textView179 == null) {
        break missingId;
      }

      id = R.id.textView181;
      TextView textView181 = ViewBindings.findChildViewById(rootView, id);
      if (textView181 == null) {
        break missingId;
      }

      id = R.id.textView211;
      TextView textView211 = ViewBindings.findChildViewById(rootView, id);
      if (textView211 == null) {
        break missingId;
      }

      // The cast runs only after all 28 lookups succeed; a root of any other class passes every
      // check above and then throws ClassCastException here.
      return new LayoutCambioPasswordBinding((ConstraintLayout) rootView, checkPwd1, checkPwd2,
          checkPwd3, checkPwd4, divider, imageView136, imageView149, imageView150,
          inputLayoutNuovaConfermaPassword, inputLayoutNuovaPassword, inputLayoutVecchiaPassword,
          inputNuovaConfermaPassword, inputNuovaPassword, inputVecchiaPassword, ln1, ln2, ln3, ln4,
          rlpwdNuova, rlpwdNuovaConferma, rlpwdVecchia, textView162, textView1621, textView1622,
          textView1624, textView179, textView181, textView211);
    }
    // getResourceName returns the qualified form package:type/entry, so a missing check_pwd_2
    // gives a message ending in :id/check_pwd_2. When several views are missing, the check order
    // decides which one is named; check_pwd_1 would be reported before divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
