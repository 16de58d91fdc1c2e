/*
 * Holds typed references to the views of R.layout.activity_registrazione_loyalty: one public final
 * field for each view, plus the private root. Callers either inflate that layout through one of
 * the two inflate overloads or pass an already inflated root to bind. Both paths end in bind, the
 * only caller of the private constructor. bind looks up every view by its id under the root and
 * builds the object only when all of them are found, so every field is non-null once an instance
 * exists. The root must be a ConstraintLayout, and it is stored twice: as rootView behind getRoot
 * and as the public container field.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.google.android.material.textfield.TextInputLayout;

/**
 * Final, and created only through bind, so each instance maps one inflated root to its child
 * views. bind keeps no cache, so binding the same root twice gives two separate objects that point
 * at the same views.
 */
public final class ActivityRegistrazioneLoyaltyBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. It is the same object as container, and
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.checkBox_2, because field names drop the underscores of their ids, so checkBox_2
   * becomes checkBox2.
   */
  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  /**
   * Bound to R.id.checkBox_3, while checkBox3 is bound to R.id.checkBox3. Once the underscore is
   * dropped both ids would give the same name, so the trailing 1 keeps the two fields apart.
   */
  @NonNull
  public final CheckBox checkBox31;

  @NonNull
  public final ConstraintLayout codiceFiscale;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  /**
   * Not looked up by id: bind stores the root itself here, so container and getRoot() are always
   * the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout ctrDesidero;

  @NonNull
  public final ConstraintLayout ctrGender;

  @NonNull
  public final ConstraintLayout ctrNo;

  @NonNull
  public final ConstraintLayout ctrNonDesidero;

  @NonNull
  public final ConstraintLayout ctrNuovePolicy;

  @NonNull
  public final ConstraintLayout ctrSi;

  @NonNull
  public final ConstraintLayout dataNascita;

  @NonNull
  public final ImageView imageView127;

  @NonNull
  public final ImageView imageView129;

  @NonNull
  public final ImageView imageView130;

  @NonNull
  public final ImageView imageView1301;

  @NonNull
  public final ImageView imageView131;

  @NonNull
  public final ImageView imageView132;

  @NonNull
  public final ImageView imageView135;

  @NonNull
  public final ImageView imageView140;

  @NonNull
  public final ImageView imageView157;

  @NonNull
  public final ImageView imageView49;

  /**
   * The EditText and its TextInputLayout each have their own id and their own field, so neither
   * has to be reached through the other.
   */
  @NonNull
  public final EditText inputCodice;

  @NonNull
  public final TextInputLayout inputLayoutCodice;

  @NonNull
  public final TextInputLayout inputLayoutNumero;

  @NonNull
  public final EditText inputNumero;

  @NonNull
  public final TextView inputPrefix;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ConstraintLayout prefix;

  @NonNull
  public final ProgressBar progressBar9;

  @NonNull
  public final ScrollView scrollView4;

  @NonNull
  public final ConstraintLayout spinner;

  @NonNull
  public final TextView textView154;

  @NonNull
  public final TextView textView164;

  @NonNull
  public final TextView textView165;

  @NonNull
  public final TextView textView166;

  @NonNull
  public final TextView textView1661;

  @NonNull
  public final TextView textView167;

  @NonNull
  public final TextView textView168;

  @NonNull
  public final TextView textView169;

  @NonNull
  public final TextView textView170;

  @NonNull
  public final TextView textView171;

  @NonNull
  public final TextView textView185;

  @NonNull
  public final TextView textView187;

  @NonNull
  public final TextView textView188;

  @NonNull
  public final TextView textView217;

  @NonNull
  public final TextView textView218;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView valueDataNascita;

  /**
   * Typed as plain View, so bind accepts whatever view class carries this id; view121 and view1211
   * are typed the same way.
   */
  @NonNull
  public final View view12;

  @NonNull
  public final View view121;

  @NonNull
  public final View view1211;

  private ActivityRegistrazioneLoyaltyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3, @NonNull CheckBox checkBox31,
      @NonNull ConstraintLayout codiceFiscale, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout9, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout ctrDesidero, @NonNull ConstraintLayout ctrGender,
      @NonNull ConstraintLayout ctrNo, @NonNull ConstraintLayout ctrNonDesidero,
      @NonNull ConstraintLayout ctrNuovePolicy, @NonNull ConstraintLayout ctrSi,
      @NonNull ConstraintLayout dataNascita, @NonNull ImageView imageView127,
      @NonNull ImageView imageView129, @NonNull ImageView imageView130,
      @NonNull ImageView imageView1301, @NonNull ImageView imageView131,
      @NonNull ImageView imageView132, @NonNull ImageView imageView135,
      @NonNull ImageView imageView140, @NonNull ImageView imageView157, @NonNull ImageView imageView49,
      @NonNull EditText inputCodice, @NonNull TextInputLayout inputLayoutCodice,
      @NonNull TextInputLayout inputLayoutNumero, @NonNull EditText inputNumero,
      @NonNull TextView inputPrefix, @NonNull LinearLayout linearLayout3,
      @NonNull ConstraintLayout prefix, @NonNull ProgressBar progressBar9,
      @NonNull ScrollView scrollView4, @NonNull ConstraintLayout spinner,
      @NonNull TextView textView154, @NonNull TextView textView164, @NonNull TextView textView165,
      @NonNull TextView textView166, @NonNull TextView textView1661, @NonNull TextView textView167,
      @NonNull TextView textView168, @NonNull TextView textView169, @NonNull TextView textView170,
      @NonNull TextView textView171, @NonNull TextView textView185, @NonNull TextView textView187,
      @NonNull TextView textView188, @NonNull TextView textView217, @NonNull TextView textView218,
      @NonNull TextView textView4, @NonNull TextView textView48, @NonNull TextView valueDataNascita,
      @NonNull View view12, @NonNull View view121, @NonNull View view1211) {
    this.rootView = rootView;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox31 = checkBox31;
    this.codiceFiscale = codiceFiscale;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout9 = constraintLayout9;
    this.container = container;
    this.ctrDesidero = ctrDesidero;
    this.ctrGender = ctrGender;
    this.ctrNo = ctrNo;
    this.ctrNonDesidero = ctrNonDesidero;
    this.ctrNuovePolicy = ctrNuovePolicy;
    this.ctrSi = ctrSi;
    this.dataNascita = dataNascita;
    this.imageView127 = imageView127;
    this.imageView129 = imageView129;
    this.imageView130 = imageView130;
    this.imageView1301 = imageView1301;
    this.imageView131 = imageView131;
    this.imageView132 = imageView132;
    this.imageView135 = imageView135;
    this.imageView140 = imageView140;
    this.imageView157 = imageView157;
    this.imageView49 = imageView49;
    this.inputCodice = inputCodice;
    this.inputLayoutCodice = inputLayoutCodice;
    this.inputLayoutNumero = inputLayoutNumero;
    this.inputNumero = inputNumero;
    this.inputPrefix = inputPrefix;
    this.linearLayout3 = linearLayout3;
    this.prefix = prefix;
    this.progressBar9 = progressBar9;
    this.scrollView4 = scrollView4;
    this.spinner = spinner;
    this.textView154 = textView154;
    this.textView164 = textView164;
    this.textView165 = textView165;
    this.textView166 = textView166;
    this.textView1661 = textView1661;
    this.textView167 = textView167;
    this.textView168 = textView168;
    this.textView169 = textView169;
    this.textView170 = textView170;
    this.textView171 = textView171;
    this.textView185 = textView185;
    this.textView187 = textView187;
    this.textView188 = textView188;
    this.textView217 = textView217;
    this.textView218 = textView218;
    this.textView4 = textView4;
    this.textView48 = textView48;
    this.valueDataNascita = valueDataNascita;
    this.view12 = view12;
    this.view121 = view121;
    this.view1211 = view1211;
  }

  /**
   * Meets the ViewBinding contract with the narrower ConstraintLayout return type, so callers need
   * no cast to reach ConstraintLayout methods on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ActivityRegistrazioneLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
   * false, because attaching calls parent.addView and a null parent would throw
   * NullPointerException there.
   */
  @NonNull
  public static ActivityRegistrazioneLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // leaves attaching to the step below. The returned View is therefore the layout's own root
    // rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_registrazione_loyalty, parent, false);
    // Attaching happens before bind, so if bind then throws, the root has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required id has no view under rootView, and
   * ClassCastException if rootView is not a ConstraintLayout. The checks run in the order written,
   * so when several views are missing only the first one in that order is named.
   */
  @NonNull
  public static ActivityRegistrazioneLoyaltyBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    // Every failed lookup breaks out of this labeled block to the single throw after it, with id
    // still holding the id that failed.
    missingId: {
      // id is assigned before each lookup so that, after a break, it names exactly the view that
      // was not found. If an assignment were moved after its lookup, a failure there would report
      // the previous view's id instead.
      id = R.id.checkBox_2;
      // findChildViewById searches the views under the root and returns null when none carries the
      // id; that null is what triggers the break.
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      CheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      // R.id.checkBox_3 and R.id.checkBox3 are separate ids and both must be present. A layout
      // holding only one of them fails either here or at the lookup above.
      id = R.id.checkBox_3;
      CheckBox checkBox31 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox31 == null) {
        break missingId;
      }

      id = R.id.codiceFiscale;
      ConstraintLayout codiceFiscale = ViewBindings.findChildViewById(rootView, id);
      if (codiceFiscale == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      // The root becomes container with no lookup. This cast throws ClassCastException for a root
      // that is not a ConstraintLayout, but only once the six lookups above have succeeded,
      // because a missing view among them breaks out first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ctr_desidero;
      ConstraintLayout ctrDesidero = ViewBindings.findChildViewById(rootView, id);
      if (ctrDesidero == null) {
        break missingId;
      }

      id = R.id.ctrGender;
      ConstraintLayout ctrGender = ViewBindings.findChildViewById(rootView, id);
      if (ctrGender == null) {
        break missingId;
      }

      id = R.id.ctr_no;
      ConstraintLayout ctrNo = ViewBindings.findChildViewById(rootView, id);
      if (ctrNo == null) {
        break missingId;
      }

      id = R.id.ctr_non_desidero;
      ConstraintLayout ctrNonDesidero = ViewBindings.findChildViewById(rootView, id);
      if (ctrNonDesidero == null) {
        break missingId;
      }

      id = R.id.ctrNuovePolicy;
      ConstraintLayout ctrNuovePolicy = ViewBindings.findChildViewById(rootView, id);
      if (ctrNuovePolicy == null) {
        break missingId;
      }

      id = R.id.ctr_si;
      ConstraintLayout ctrSi = ViewBindings.findChildViewById(rootView, id);
      if (ctrSi == null) {
        break missingId;
      }

      id = R.id.data_nascita;
      ConstraintLayout dataNascita = ViewBindings.findChildViewById(rootView, id);
      if (dataNascita == null) {
        break missingId;
      }

      id = R.id.imageView127;
      ImageView imageView127 = ViewBindings.findChildViewById(rootView, id);
      if (imageView127 == null) {
        break missingId;
      }

      id = R.id.imageView129;
      ImageView imageView129 = ViewBindings.findChildViewById(rootView, id);
      if (imageView129 == null) {
        break missingId;
      }

      id = R.id.imageView130;
      ImageView imageView130 = ViewBindings.findChildViewById(rootView, id);
      if (imageView130 == null) {
        break missingId;
      }

      id = R.id.imageView1301;
      ImageView imageView1301 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1301 == null) {
        break missingId;
      }

      id = R.id.imageView131;
      ImageView imageView131 = ViewBindings.findChildViewById(rootView, id);
      if (imageView131 == null) {
        break missingId;
      }

      id = R.id.imageView132;
      ImageView imageView132 = ViewBindings.findChildViewById(rootView, id);
      if (imageView132 == null) {
        break missingId;
      }

      id = R.id.imageView135;
      ImageView imageView135 = ViewBindings.findChildViewById(rootView, id);
      if (imageView135 == null) {
        break missingId;
      }

      id = R.id.imageView140;
      ImageView imageView140 = ViewBindings.findChildViewById(rootView, id);
      if (imageView140 == null) {
        break missingId;
      }

      id = R.id.imageView157;
      ImageView imageView157 = ViewBindings.findChildViewById(rootView, id);
      if (imageView157 == null) {
        break missingId;
      }

      id = R.id.imageView49;
      ImageView imageView49 = ViewBindings.findChildViewById(rootView, id);
      if (imageView49 == null) {
        break missingId;
      }

      id = R.id.input_codice;
      EditText inputCodice = ViewBindings.findChildViewById(rootView, id);
      if (inputCodice == null) {
        break missingId;
      }

      id = R.id.input_layout_codice;
      TextInputLayout inputLayoutCodice = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCodice == null) {
        break missingId;
      }

      id = R.id.input_layout_numero;
      TextInputLayout inputLayoutNumero = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNumero == null) {
        break missingId;
      }

      id = R.id.input_numero;
      EditText inputNumero = ViewBindings.findChildViewById(rootView, id);
      if (inputNumero == null) {
        break missingId;
      }

      id = R.id.input_prefix;
      TextView inputPrefix = ViewBindings.findChildViewById(rootView, id);
      if (inputPrefix == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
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

      id = R.id.textView154;
      TextView textView154 = ViewBindings.findChildViewById(rootView, id);
      if (textView154 == null) {
        break missingId;
      }

      id = R.id.textView164;
      TextView textView164 = ViewBindings.findChildViewById(rootView, id);
      if (textView164 == null) {
        break missingId;
      }

      id = R.id.textView165;
      TextView textView165 = ViewBindings.findChildViewById(rootView, id);
      if (textView165 == null) {
        break missingId;
      }

      id = R.id.textView166;
      TextView textView166 = ViewBindings.findChildViewById(rootView, id);
      if (textView166 == null) {
        break missingId;
      }

      id = R.id.textView1661;
      TextView textView1661 = ViewBindings.findChildViewById(rootView, id);
      if (textView1661 == null) {
        break missingId;
      }

      id = R.id.textView167;
      TextView textView167 = ViewBindings.findChildViewById(rootView, id);
      if (textView167 == null) {
        break missingId;
      }

      id = R.id.textView168;
      TextView textView168 = ViewBindings.findChildViewById(rootView, id);
      if (textView168 == null) {
        break missingId;
      }

      id = R.id.textView169;
      TextView textView169 = ViewBindings.findChildViewById(rootView, id);
      if (textView169 == null) {
        break missingId;
      }

      id = R.id.textView170;
      TextView textView170 = ViewBindings.findChildViewById(rootView, id);
      if (textView170 == null) {
        break missingId;
      }

      id = R.id.textView171;
      TextView textView171 = ViewBindings.findChildViewById(rootView, id);
      if (textView171 == null) {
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

      id = R.id.textView217;
      TextView textView217 = ViewBindings.findChildViewById(rootView, id);
      if (textView217 == null) {
        break missingId;
      }

      id = R.id.textView218;
      TextView textView218 = ViewBindings.findChildViewById(rootView, id);
      if (textView218 == null) {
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

      id = R.id.value_data_nascita;
      TextView valueDataNascita = ViewBindings.findChildViewById(rootView, id);
      if (valueDataNascita == null) {
        break missingId;
      }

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

      // Reached only when no lookup broke out. The second cast of rootView cannot fail here,
      // because the same cast already succeeded for container.
      return new ActivityRegistrazioneLoyaltyBinding((ConstraintLayout) rootView, checkBox2,
          checkBox3, checkBox31, codiceFiscale, constraintLayout4, constraintLayout9, container,
          ctrDesidero, ctrGender, ctrNo, ctrNonDesidero, ctrNuovePolicy, ctrSi, dataNascita,
          imageView127, imageView129, imageView130, imageView1301, imageView131, imageView132,
          imageView135, imageView140, imageView157, imageView49, inputCodice, inputLayoutCodice,
          inputLayoutNumero, inputNumero, inputPrefix, linearLayout3, prefix, progressBar9,
          scrollView4, spinner, textView154, textView164, textView165, textView166, textView1661,
          textView167, textView168, textView169, textView170, textView171, textView185, textView187,
          textView188, textView217, textView218, textView4, textView48, valueDataNascita, view12,
          view121, view1211);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view to look for in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The only exit other than the return above, which is why bind can promise a non-null result.
    // The resource name is appended with concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
