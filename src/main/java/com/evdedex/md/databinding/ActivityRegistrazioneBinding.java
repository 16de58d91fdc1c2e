/*
 * Binds the registration layout's views to typed final fields so callers can reach each child
 * without repeated lookups or casts. A caller either lets inflate build the view tree from
 * R.layout.activity_registrazione or hands an existing root to bind. bind looks up each required
 * child by id beneath the root and stops at the first one that is absent. It then passes every
 * found view to the private constructor, which stores them. Once created, the binding holds the
 * same view objects as the tree and keeps no other state.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, directly or through inflate, so every public field is set to a
 * found view before any caller sees the object; a missing child raises an exception instead of
 * leaving a null field.
 */
public final class ActivityRegistrazioneBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the very object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final ImageView checkPwd1;

  @NonNull
  public final ImageView checkPwd2;

  @NonNull
  public final ImageView checkPwd3;

  @NonNull
  public final ImageView checkPwd4;

  /**
   * Not looked up by id: bind casts the root itself, so this field and rootView refer to the same
   * ConstraintLayout instance.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout ctrGender;

  @NonNull
  public final ConstraintLayout ctrNuovePolicy;

  @NonNull
  public final ConstraintLayout dataNascita;

  @NonNull
  public final ImageView imageView109;

  @NonNull
  public final ImageView imageView110;

  @NonNull
  public final ImageView imageView127;

  @NonNull
  public final ImageView imageView132;

  @NonNull
  public final ImageView imageView134;

  @NonNull
  public final ImageView imageView49;

  @NonNull
  public final EditText inputCognome;

  @NonNull
  public final EditText inputConfPassword;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputEmailConferma;

  @NonNull
  public final EditText inputIndirizzo;

  @NonNull
  public final TextInputLayout inputLayoutCognome;

  @NonNull
  public final TextInputLayout inputLayoutConfPassword;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutEmailConferma;

  @NonNull
  public final TextInputLayout inputLayoutIndirizzo;

  @NonNull
  public final TextInputLayout inputLayoutNumero;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final EditText inputNumero;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final TextView inputPrefix;

  @NonNull
  public final ConstraintLayout prefix;

  @NonNull
  public final ProgressBar progressBar9;

  @NonNull
  public final RelativeLayout rlConfirm;

  @NonNull
  public final RelativeLayout rlpwd;

  @NonNull
  public final ScrollView scrollView4;

  /**
   * Typed ConstraintLayout, so the layout's spinner id must belong to a ConstraintLayout or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout spinner;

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
  public final TextView textView163;

  @NonNull
  public final TextView textView164;

  @NonNull
  public final TextView textView185;

  @NonNull
  public final TextView textView187;

  @NonNull
  public final TextView textView188;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView90;

  @NonNull
  public final TextView valueDataNascita;

  /**
   * Declared as plain View, so only View methods are available on it and on the two fields below
   * without a cast.
   */
  @NonNull
  public final View view12;

  @NonNull
  public final View view121;

  @NonNull
  public final View view1211;

  /**
   * Private so that only bind can construct a binding, after it has checked that every argument is
   * non-null. The parameter order must match the argument order of the call at the end of bind;
   * since many parameters share a type, swapping two of them still compiles but binds the wrong
   * views.
   */
  private ActivityRegistrazioneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull CheckBox checkBox1, @NonNull CheckBox checkBox2,
      @NonNull ImageView checkPwd1, @NonNull ImageView checkPwd2, @NonNull ImageView checkPwd3,
      @NonNull ImageView checkPwd4, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout ctrGender, @NonNull ConstraintLayout ctrNuovePolicy,
      @NonNull ConstraintLayout dataNascita, @NonNull ImageView imageView109,
      @NonNull ImageView imageView110, @NonNull ImageView imageView127,
      @NonNull ImageView imageView132, @NonNull ImageView imageView134,
      @NonNull ImageView imageView49, @NonNull EditText inputCognome,
      @NonNull EditText inputConfPassword, @NonNull EditText inputEmail,
      @NonNull EditText inputEmailConferma, @NonNull EditText inputIndirizzo,
      @NonNull TextInputLayout inputLayoutCognome,
      @NonNull TextInputLayout inputLayoutConfPassword, @NonNull TextInputLayout inputLayoutEmail,
      @NonNull TextInputLayout inputLayoutEmailConferma,
      @NonNull TextInputLayout inputLayoutIndirizzo, @NonNull TextInputLayout inputLayoutNumero,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull EditText inputNumero,
      @NonNull EditText inputPassword, @NonNull TextView inputPrefix,
      @NonNull ConstraintLayout prefix, @NonNull ProgressBar progressBar9,
      @NonNull RelativeLayout rlConfirm, @NonNull RelativeLayout rlpwd,
      @NonNull ScrollView scrollView4, @NonNull ConstraintLayout spinner,
      @NonNull TextView textView130, @NonNull TextView textView162, @NonNull TextView textView1621,
      @NonNull TextView textView1622, @NonNull TextView textView1624, @NonNull TextView textView163,
      @NonNull TextView textView164, @NonNull TextView textView185, @NonNull TextView textView187,
      @NonNull TextView textView188, @NonNull TextView textView4, @NonNull TextView textView48,
      @NonNull TextView textView50, @NonNull TextView textView90,
      @NonNull TextView valueDataNascita, @NonNull View view12, @NonNull View view121,
      @NonNull View view1211) {
    // Plain reference assignments: the binding and the activity's view tree share these objects,
    // so changes made through a field show on screen.
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkPwd1 = checkPwd1;
    this.checkPwd2 = checkPwd2;
    this.checkPwd3 = checkPwd3;
    this.checkPwd4 = checkPwd4;
    this.container = container;
    this.ctrGender = ctrGender;
    this.ctrNuovePolicy = ctrNuovePolicy;
    this.dataNascita = dataNascita;
    this.imageView109 = imageView109;
    this.imageView110 = imageView110;
    this.imageView127 = imageView127;
    this.imageView132 = imageView132;
    this.imageView134 = imageView134;
    this.imageView49 = imageView49;
    this.inputCognome = inputCognome;
    this.inputConfPassword = inputConfPassword;
    this.inputEmail = inputEmail;
    this.inputEmailConferma = inputEmailConferma;
    this.inputIndirizzo = inputIndirizzo;
    this.inputLayoutCognome = inputLayoutCognome;
    this.inputLayoutConfPassword = inputLayoutConfPassword;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutEmailConferma = inputLayoutEmailConferma;
    this.inputLayoutIndirizzo = inputLayoutIndirizzo;
    this.inputLayoutNumero = inputLayoutNumero;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputNumero = inputNumero;
    this.inputPassword = inputPassword;
    this.inputPrefix = inputPrefix;
    this.prefix = prefix;
    this.progressBar9 = progressBar9;
    this.rlConfirm = rlConfirm;
    this.rlpwd = rlpwd;
    this.scrollView4 = scrollView4;
    this.spinner = spinner;
    this.textView130 = textView130;
    this.textView162 = textView162;
    this.textView1621 = textView1621;
    this.textView1622 = textView1622;
    this.textView1624 = textView1624;
    this.textView163 = textView163;
    this.textView164 = textView164;
    this.textView185 = textView185;
    this.textView187 = textView187;
    this.textView188 = textView188;
    this.textView4 = textView4;
    this.textView48 = textView48;
    this.textView50 = textView50;
    this.textView90 = textView90;
    this.valueDataNascita = valueDataNascita;
    this.view12 = view12;
    this.view121 = view121;
    this.view1211 = view1211;
  }

  /**
   * Fulfils the ViewBinding contract; an activity passes this value to setContentView after
   * calling inflate without a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's own layout_width and layout_height
   * attributes are not resolved against any container; the typical use is an activity's content
   * view.
   */
  @NonNull
  public static ActivityRegistrazioneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to create layout params for the root and, when attachToParent is true,
   * as the target of addView.
   */
  @NonNull
  public static ActivityRegistrazioneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false even when the caller wants attachment, so inflate returns
    // the inflated root rather than the parent, and bind receives the layout's own top view.
    View root = inflater.inflate(R.layout.activity_registrazione, parent, false);
    // When attachToParent is true the parent must not be null, because addView is then called on
    // it and a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to the parent above stays attached, since nothing
    // removes it.
    return bind(root);
  }

  /**
   * Works on any view tree that has this layout's ids, for example a root already set as content
   * elsewhere; it needs no LayoutInflater.
   */
  @NonNull
  public static ActivityRegistrazioneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it, skipping
    // the return. id always holds the id of the lookup in progress, so after a break it names the
    // view that was absent.
    missingId: {
      // Lookups run in field order; when several views are absent, only the first in this order is
      // reported. For example, if checkBox is present but checkBox_1 is not, the block exits with
      // id equal to R.id.checkBox_1.
      id = R.id.checkBox;
      // findChildViewById is generic and takes its return type from the assignment, so a view that
      // exists under this id but is not a CheckBox causes a ClassCastException here rather than a
      // null result.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBox_1;
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox_2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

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

      // The root is cast here instead of looked up, because findChildViewById searches beneath the
      // root, not the root itself. A root that is not a ConstraintLayout throws a
      // ClassCastException at this point, after the earlier lookups have already run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ctrGender;
      ConstraintLayout ctrGender = ViewBindings.findChildViewById(rootView, id);
      if (ctrGender == null) {
        break missingId;
      }

      id = R.id.ctrNuovePolicy;
      ConstraintLayout ctrNuovePolicy = ViewBindings.findChildViewById(rootView, id);
      if (ctrNuovePolicy == null) {
        break missingId;
      }

      // Field names follow the ids with underscores removed and the next letter capitalised, so
      // data_nascita is read into dataNascita; search the layout by the id shown in R.id, not by
      // the field name.
      id = R.id.data_nascita;
      ConstraintLayout dataNascita = ViewBindings.findChildViewById(rootView, id);
      if (dataNascita == null) {
        break missingId;
      }

      id = R.id.imageView109;
      ImageView imageView109 = ViewBindings.findChildViewById(rootView, id);
      if (imageView109 == null) {
        break missingId;
      }

      id = R.id.imageView110;
      ImageView imageView110 = ViewBindings.findChildViewById(rootView, id);
      if (imageView110 == null) {
        break missingId;
      }

      id = R.id.imageView127;
      ImageView imageView127 = ViewBindings.findChildViewById(rootView, id);
      if (imageView127 == null) {
        break missingId;
      }

      id = R.id.imageView132;
      ImageView imageView132 = ViewBindings.findChildViewById(rootView, id);
      if (imageView132 == null) {
        break missingId;
      }

      id = R.id.imageView134;
      ImageView imageView134 = ViewBindings.findChildViewById(rootView, id);
      if (imageView134 == null) {
        break missingId;
      }

      id = R.id.imageView49;
      ImageView imageView49 = ViewBindings.findChildViewById(rootView, id);
      if (imageView49 == null) {
        break missingId;
      }

      id = R.id.input_cognome;
      EditText inputCognome = ViewBindings.findChildViewById(rootView, id);
      if (inputCognome == null) {
        break missingId;
      }

      id = R.id.input_confPassword;
      EditText inputConfPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputConfPassword == null) {
        break missingId;
      }

      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_emailConferma;
      EditText inputEmailConferma = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailConferma == null) {
        break missingId;
      }

      id = R.id.input_indirizzo;
      EditText inputIndirizzo = ViewBindings.findChildViewById(rootView, id);
      if (inputIndirizzo == null) {
        break missingId;
      }

      // Resource ids are case-sensitive: the id keeps its capital C as input_layout_Cognome, while
      // the field begins with a lowercase letter.
      id = R.id.input_layout_Cognome;
      TextInputLayout inputLayoutCognome = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCognome == null) {
        break missingId;
      }

      id = R.id.input_layout_confPassword;
      TextInputLayout inputLayoutConfPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutConfPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_Email;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_EmailConferma;
      TextInputLayout inputLayoutEmailConferma = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmailConferma == null) {
        break missingId;
      }

      id = R.id.input_layout_Indirizzo;
      TextInputLayout inputLayoutIndirizzo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutIndirizzo == null) {
        break missingId;
      }

      id = R.id.input_layout_numero;
      TextInputLayout inputLayoutNumero = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNumero == null) {
        break missingId;
      }

      id = R.id.input_layout_Password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.input_numero;
      EditText inputNumero = ViewBindings.findChildViewById(rootView, id);
      if (inputNumero == null) {
        break missingId;
      }

      id = R.id.input_password;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      // input_prefix and prefix are distinct ids with different view types, a TextView and a
      // ConstraintLayout; swapping the two ids would compile but fail with a ClassCastException at
      // run time.
      id = R.id.input_prefix;
      TextView inputPrefix = ViewBindings.findChildViewById(rootView, id);
      if (inputPrefix == null) {
        break missingId;
      }

      id = R.id.prefix;
      ConstraintLayout prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      id = R.id.progressBar9;
      ProgressBar progressBar9 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar9 == null) {
        break missingId;
      }

      id = R.id.rl_confirm;
      RelativeLayout rlConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirm == null) {
        break missingId;
      }

      id = R.id.rlpwd;
      RelativeLayout rlpwd = ViewBindings.findChildViewById(rootView, id);
      if (rlpwd == null) {
        break missingId;
      }

      id = R.id.scrollView4;
      ScrollView scrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView4 == null) {
        break missingId;
      }

      id = R.id.spinner;
      ConstraintLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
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

      // Here the underscore before a digit is simply dropped, so textView162_1 becomes field
      // textView1621; the same pattern gives textView1622 and textView1624 below.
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

      id = R.id.textView163;
      TextView textView163 = ViewBindings.findChildViewById(rootView, id);
      if (textView163 == null) {
        break missingId;
      }

      id = R.id.textView164;
      TextView textView164 = ViewBindings.findChildViewById(rootView, id);
      if (textView164 == null) {
        break missingId;
      }

      id = R.id.textView185;
      TextView textView185 = ViewBindings.findChildViewById(rootView, id);
      if (textView185 == null) {
        break missingId;
      }

      id = R.id.textView187;
      TextView textView187 = ViewBindings.findChildViewById(rootView, id);
      if (textView187 == null) {
        break missingId;
      }

      id = R.id.textView188;
      TextView textView188 = ViewBindings.findChildViewById(rootView, id);
      if (textView188 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView90;
      TextView textView90 = ViewBindings.findChildViewById(rootView, id);
      if (textView90 == null) {
        break missingId;
      }

      id = R.id.value_data_nascita;
      TextView valueDataNascita = ViewBindings.findChildViewById(rootView, id);
      if (valueDataNascita == null) {
        break missingId;
      }

      // The last three lookups accept any View subclass, so they fail only when the id is absent,
      // never on type.
      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view121;
      View view121 = ViewBindings.findChildViewById(rootView, id);
      if (view121 == null) {
        break missingId;
      }

      id = R.id.view1211;
      View view1211 = ViewBindings.findChildViewById(rootView, id);
      if (view1211 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every local is non-null. The root
      // is cast again and passed both as rootView and as container, making the two fields one
      // object.
      return new ActivityRegistrazioneBinding((ConstraintLayout) rootView, checkBox, checkBox1,
          checkBox2, checkPwd1, checkPwd2, checkPwd3, checkPwd4, container, ctrGender,
          ctrNuovePolicy, dataNascita, imageView109, imageView110, imageView127, imageView132,
          imageView134, imageView49, inputCognome, inputConfPassword, inputEmail,
          inputEmailConferma, inputIndirizzo, inputLayoutCognome, inputLayoutConfPassword,
          inputLayoutEmail, inputLayoutEmailConferma, inputLayoutIndirizzo, inputLayoutNumero,
          inputLayoutPassword, inputNumero, inputPassword, inputPrefix, prefix, progressBar9,
          rlConfirm, rlpwd, scrollView4, spinner, textView130, textView162, textView1621,
          textView1622, textView1624, textView163, textView164, textView185, textView187,
          textView188, textView4, textView48, textView50, textView90, valueDataNascita, view12,
          view121, view1211);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, for example
    // ending in id/checkBox_1, so the message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a half-filled binding, so callers can use any field
    // without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
