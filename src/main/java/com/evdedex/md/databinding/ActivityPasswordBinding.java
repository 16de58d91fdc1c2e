/*
 * Binds the views of the activity_password layout into one object, so callers get typed, non-null
 * references instead of calling findViewById themselves. A caller either inflates the layout
 * through one of the inflate methods or hands an already inflated tree to bind; both paths end in
 * bind. bind looks up each required id in a fixed order and builds the binding only when every
 * view is found. If any view is missing it throws with the resource name of the first missing id,
 * so a binding never holds a null field.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;
import com.evdedex.md.app.Manager.Fonts.CustomEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so bind is the only way to get an instance, and every instance has
 * passed the full id check.
 */
public final class ActivityPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the tree the lookups in bind searched, so
   * every public field below is a descendant of it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView checkPwd1;

  @NonNull
  public final ImageView checkPwd2;

  @NonNull
  public final ImageView checkPwd3;

  @NonNull
  public final ImageView checkPwd4;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imageView48;

  /**
   * These four fields have the app's own CustomEditText type. findChildViewById is generic and
   * infers the type from the assignment in bind, so a layout view of another class fails with
   * ClassCastException there rather than being stored.
   */
  @NonNull
  public final CustomEditText inputCodice;

  @NonNull
  public final CustomEditText inputConfPass;

  @NonNull
  public final CustomEditText inputEmailCd;

  @NonNull
  public final CustomEditText inputIndirizzo;

  /**
   * Each TextInputLayout and the CustomEditText it wraps are separate fields with separate ids.
   * bind checks both, so removing either id from the layout makes bind throw.
   */
  @NonNull
  public final TextInputLayout inputLayoutCodice;

  @NonNull
  public final TextInputLayout inputLayoutConfPass;

  @NonNull
  public final TextInputLayout inputLayoutEmailCd;

  @NonNull
  public final TextInputLayout inputLayoutIndirizzo;

  @NonNull
  public final TextInputLayout inputLayoutPass;

  @NonNull
  public final CustomEditText inputPass;

  @NonNull
  public final LinearLayout ln1;

  @NonNull
  public final LinearLayout ln2;

  @NonNull
  public final LinearLayout ln3;

  @NonNull
  public final LinearLayout ln4;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final TextView textView130;

  @NonNull
  public final TextView textView162;

  @NonNull
  public final TextView textView1621;

  @NonNull
  public final TextView textView1622;

  @NonNull
  public final TextView textView1624;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView66;

  /**
   * Stores the references without checking them, because its only caller, bind, has already
   * rejected nulls.
   */
  private ActivityPasswordBinding(@NonNull ScrollView rootView, @NonNull ImageView checkPwd1,
      @NonNull ImageView checkPwd2, @NonNull ImageView checkPwd3, @NonNull ImageView checkPwd4,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView40,
      @NonNull ImageView imageView48, @NonNull CustomEditText inputCodice,
      @NonNull CustomEditText inputConfPass, @NonNull CustomEditText inputEmailCd,
      @NonNull CustomEditText inputIndirizzo, @NonNull TextInputLayout inputLayoutCodice,
      @NonNull TextInputLayout inputLayoutConfPass, @NonNull TextInputLayout inputLayoutEmailCd,
      @NonNull TextInputLayout inputLayoutIndirizzo, @NonNull TextInputLayout inputLayoutPass,
      @NonNull CustomEditText inputPass, @NonNull LinearLayout ln1, @NonNull LinearLayout ln2,
      @NonNull LinearLayout ln3, @NonNull LinearLayout ln4, @NonNull ProgressBar progressBar3,
      @NonNull TextView textView130, @NonNull TextView textView162, @NonNull TextView textView1621,
      @NonNull TextView textView1622, @NonNull TextView textView1624, @NonNull TextView textView62,
      @NonNull TextView textView63, @NonNull TextView textView64, @NonNull TextView textView65,
      @NonNull TextView textView66) {
    this.rootView = rootView;
    this.checkPwd1 = checkPwd1;
    this.checkPwd2 = checkPwd2;
    this.checkPwd3 = checkPwd3;
    this.checkPwd4 = checkPwd4;
    this.container = container;
    this.imageView40 = imageView40;
    this.imageView48 = imageView48;
    this.inputCodice = inputCodice;
    this.inputConfPass = inputConfPass;
    this.inputEmailCd = inputEmailCd;
    this.inputIndirizzo = inputIndirizzo;
    this.inputLayoutCodice = inputLayoutCodice;
    this.inputLayoutConfPass = inputLayoutConfPass;
    this.inputLayoutEmailCd = inputLayoutEmailCd;
    this.inputLayoutIndirizzo = inputLayoutIndirizzo;
    this.inputLayoutPass = inputLayoutPass;
    this.inputPass = inputPass;
    this.ln1 = ln1;
    this.ln2 = ln2;
    this.ln3 = ln3;
    this.ln4 = ln4;
    this.progressBar3 = progressBar3;
    this.textView130 = textView130;
    this.textView162 = textView162;
    this.textView1621 = textView1621;
    this.textView1622 = textView1622;
    this.textView1624 = textView1624;
    this.textView62 = textView62;
    this.textView63 = textView63;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView66 = textView66;
  }

  /**
   * The return type is narrowed to ScrollView, so callers need no cast. It is the same view that
   * was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the layout parameters of the XML root are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The three-argument form lets a caller supply the parent used for layout parameters and choose
   * whether to attach.
   */
  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout parameters. attachToRoot is
    // false because attaching is done by hand below, which keeps the returned root equal to the
    // inflated layout rather than to parent.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in parent when bind runs, but bind searches only the inflated root, so
    // views elsewhere in parent are never matched.
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_password tree. A view whose ids are all present but
   * which is not a ScrollView fails at the cast in the return statement, after all the lookups.
   */
  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out and is reported by id.
    int id;
    // The labeled block has two exits. Falling through to the return yields a binding, and any
    // break skips it and goes to the exception below with id still set to the id that failed.
    missingId: {
      // Lookups run in field order, so when several views are missing, only the first is reported.
      // For example, if check_pwd_2 and input_pass are both absent, the message names check_pwd_2.
      id = R.id.check_pwd_1;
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

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.imageView48;
      ImageView imageView48 = ViewBindings.findChildViewById(rootView, id);
      if (imageView48 == null) {
        break missingId;
      }

      id = R.id.input_codice;
      CustomEditText inputCodice = ViewBindings.findChildViewById(rootView, id);
      if (inputCodice == null) {
        break missingId;
      }

      id = R.id.input_conf_pass;
      CustomEditText inputConfPass = ViewBindings.findChildViewById(rootView, id);
      if (inputConfPass == null) {
        break missingId;
      }

      id = R.id.input_email_cd;
      CustomEditText inputEmailCd = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailCd == null) {
        break missingId;
      }

      id = R.id.input_indirizzo;
      CustomEditText inputIndirizzo = ViewBindings.findChildViewById(rootView, id);
      if (inputIndirizzo == null) {
        break missingId;
      }

      id = R.id.input_layout_codice;
      TextInputLayout inputLayoutCodice = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCodice == null) {
        break missingId;
      }

      id = R.id.input_layout_conf_pass;
      TextInputLayout inputLayoutConfPass = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutConfPass == null) {
        break missingId;
      }

      id = R.id.input_layout_email_cd;
      TextInputLayout inputLayoutEmailCd = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmailCd == null) {
        break missingId;
      }

      // Field names are derived from the XML ids with underscores removed and camel case applied.
      // input_layout_Indirizzo becomes inputLayoutIndirizzo, and textView162_1 further down
      // becomes textView1621, so a search in the layout must use the underscored form.
      id = R.id.input_layout_Indirizzo;
      TextInputLayout inputLayoutIndirizzo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutIndirizzo == null) {
        break missingId;
      }

      id = R.id.input_layout_pass;
      TextInputLayout inputLayoutPass = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPass == null) {
        break missingId;
      }

      id = R.id.input_pass;
      CustomEditText inputPass = ViewBindings.findChildViewById(rootView, id);
      if (inputPass == null) {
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

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.textView130;
      TextView textView130 = ViewBindings.findChildViewById(rootView, id);
      if (textView130 == null) {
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

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      // Reached only when all 32 child lookups returned non-null. The root is cast here rather
      // than looked up because it is the view bind was given.
      return new ActivityPasswordBinding((ScrollView) rootView, checkPwd1, checkPwd2, checkPwd3,
          checkPwd4, container, imageView40, imageView48, inputCodice, inputConfPass, inputEmailCd,
          inputIndirizzo, inputLayoutCodice, inputLayoutConfPass, inputLayoutEmailCd,
          inputLayoutIndirizzo, inputLayoutPass, inputPass, ln1, ln2, ln3, ln4, progressBar3,
          textView130, textView162, textView1621, textView1622, textView1624, textView62, textView63,
          textView64, textView65, textView66);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing
    // check_pwd_1 yields a name ending in id/check_pwd_1. It throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for the missing view, so callers that catch only other
    // exception types will see it propagate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
