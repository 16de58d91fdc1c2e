/*
 * Holds typed references to the child views of one inflated layout, so callers reach each child
 * through a final field instead of looking it up each time. A binding is obtained through inflate,
 * which inflates the layout and may attach it to a parent, or through bind, which takes a view
 * that is already inflated; both routes end in bind. bind looks up every child ID in a fixed order
 * and passes the results to the private constructor. If any lookup finds nothing, bind throws a
 * NullPointerException naming that ID, so every returned binding has a non-null reference in each
 * field.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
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
 * Instances are immutable: every field is final and set once in the private constructor, so a
 * binding always describes the view tree it was created from. To reach views from a different
 * inflation, make a new binding.
 */
public final class LayoutAltreProfiloBinding implements ViewBinding {
  /**
   * The view passed to bind, held as a ConstraintLayout; bind casts it, so the layout's root must
   * be of that class. It stays private and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields, the constructor parameters, the lookups in bind and the arguments of the final
   * constructor call all follow the same sequence. Keep the four in step when adding or removing a
   * view.
   */
  @NonNull
  public final Switch Notifiche;

  @NonNull
  public final Switch SMS;

  @NonNull
  public final Switch Whatsapp;

  @NonNull
  public final TextView btConferma;

  @NonNull
  public final CheckBox checkBox6;

  @NonNull
  public final ConstraintLayout ctrAltro;

  @NonNull
  public final ConstraintLayout ctrCane;

  @NonNull
  public final ConstraintLayout ctrGatto;

  @NonNull
  public final ConstraintLayout ctrNo;

  @NonNull
  public final ConstraintLayout ctrSi;

  @NonNull
  public final ImageView icoAddBaby;

  @NonNull
  public final ImageView icoAddFamily;

  @NonNull
  public final ImageView icoBack;

  @NonNull
  public final ImageView icoReduceBaby;

  @NonNull
  public final ImageView icoReduceFamily;

  @NonNull
  public final ImageView imageView1301no;

  @NonNull
  public final ImageView imageView151;

  @NonNull
  public final ImageView imageView153;

  @NonNull
  public final ImageView imageView154;

  @NonNull
  public final ImageView imageViewCane;

  @NonNull
  public final ImageView imageViewsi;

  @NonNull
  public final ImageView imgAltro;

  @NonNull
  public final ImageView imgGatto;

  /**
   * CustomEditText is an app class; bind finds it like any other view and casts it to this
   * declared type.
   */
  @NonNull
  public final CustomEditText inputCap;

  @NonNull
  public final CustomEditText inputComune;

  @NonNull
  public final CustomEditText inputIndirizzo;

  /**
   * These TextInputLayout fields are found by their own IDs, separately from the CustomEditText
   * fields. Nothing here links a layout field to an input field; any such pairing comes only from
   * the layout resource.
   */
  @NonNull
  public final TextInputLayout inputLayoutCap;

  @NonNull
  public final TextInputLayout inputLayoutComune;

  @NonNull
  public final TextInputLayout inputLayoutIndirizzo;

  @NonNull
  public final TextInputLayout inputLayoutNazionalita;

  @NonNull
  public final TextInputLayout inputLayoutNazione;

  @NonNull
  public final TextInputLayout inputLayoutProvincia;

  @NonNull
  public final CustomEditText inputNazionalita;

  @NonNull
  public final CustomEditText inputNazione;

  @NonNull
  public final CustomEditText inputProvincia;

  /**
   * linearLayoutAnimali and linearLayoutQualiAnimali are typed as LinearLayout, so their children
   * can be reached only through the standard ViewGroup methods.
   */
  @NonNull
  public final LinearLayout linearLayoutAnimali;

  @NonNull
  public final LinearLayout linearLayoutQualiAnimali;

  /**
   * swEmail has the same type as the three Switch fields at the top but sits here in the shared
   * field order. That order is the only thing deciding its position.
   */
  @NonNull
  public final Switch swEmail;

  @NonNull
  public final TextView textView196;

  @NonNull
  public final TextView textView198;

  @NonNull
  public final TextView textView199;

  @NonNull
  public final TextView textView203;

  @NonNull
  public final TextView textView204;

  @NonNull
  public final TextView textView205;

  @NonNull
  public final TextView textView206;

  @NonNull
  public final TextView textView208;

  @NonNull
  public final TextView textView209;

  @NonNull
  public final TextView textView210;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final TextView txtSi;

  /**
   * valueBaby and valueFamily are plain TextView references. This class never reads or writes
   * their text; callers do that.
   */
  @NonNull
  public final TextView valueBaby;

  @NonNull
  public final TextView valueFamily;

  /**
   * The view20 to view24 fields use the base View type, so only View methods are available without
   * a cast.
   */
  @NonNull
  public final View view20;

  @NonNull
  public final View view21;

  @NonNull
  public final View view22;

  @NonNull
  public final View view23;

  @NonNull
  public final View view24;

  /**
   * Private, so bind is the only way to build an instance. The constructor does no checks of its
   * own: the non-null guarantee comes from bind, which calls it only after every lookup has
   * succeeded.
   */
  private LayoutAltreProfiloBinding(@NonNull ConstraintLayout rootView, @NonNull Switch Notifiche,
      @NonNull Switch SMS, @NonNull Switch Whatsapp, @NonNull TextView btConferma,
      @NonNull CheckBox checkBox6, @NonNull ConstraintLayout ctrAltro,
      @NonNull ConstraintLayout ctrCane, @NonNull ConstraintLayout ctrGatto,
      @NonNull ConstraintLayout ctrNo, @NonNull ConstraintLayout ctrSi,
      @NonNull ImageView icoAddBaby, @NonNull ImageView icoAddFamily, @NonNull ImageView icoBack,
      @NonNull ImageView icoReduceBaby, @NonNull ImageView icoReduceFamily,
      @NonNull ImageView imageView1301no, @NonNull ImageView imageView151,
      @NonNull ImageView imageView153, @NonNull ImageView imageView154,
      @NonNull ImageView imageViewCane, @NonNull ImageView imageViewsi, @NonNull ImageView imgAltro,
      @NonNull ImageView imgGatto, @NonNull CustomEditText inputCap,
      @NonNull CustomEditText inputComune, @NonNull CustomEditText inputIndirizzo,
      @NonNull TextInputLayout inputLayoutCap, @NonNull TextInputLayout inputLayoutComune,
      @NonNull TextInputLayout inputLayoutIndirizzo, @NonNull TextInputLayout inputLayoutNazionalita,
      @NonNull TextInputLayout inputLayoutNazione, @NonNull TextInputLayout inputLayoutProvincia,
      @NonNull CustomEditText inputNazionalita, @NonNull CustomEditText inputNazione,
      @NonNull CustomEditText inputProvincia, @NonNull LinearLayout linearLayoutAnimali,
      @NonNull LinearLayout linearLayoutQualiAnimali, @NonNull Switch swEmail,
      @NonNull TextView textView196, @NonNull TextView textView198, @NonNull TextView textView199,
      @NonNull TextView textView203, @NonNull TextView textView204, @NonNull TextView textView205,
      @NonNull TextView textView206, @NonNull TextView textView208, @NonNull TextView textView209,
      @NonNull TextView textView210, @NonNull TextView txtNo, @NonNull TextView txtSi,
      @NonNull TextView valueBaby, @NonNull TextView valueFamily, @NonNull View view20,
      @NonNull View view21, @NonNull View view22, @NonNull View view23, @NonNull View view24) {
    // Each assignment copies a reference, not a view. Changes made through a field act on the live
    // view inside the root's tree.
    this.rootView = rootView;
    this.Notifiche = Notifiche;
    this.SMS = SMS;
    this.Whatsapp = Whatsapp;
    this.btConferma = btConferma;
    this.checkBox6 = checkBox6;
    this.ctrAltro = ctrAltro;
    this.ctrCane = ctrCane;
    this.ctrGatto = ctrGatto;
    this.ctrNo = ctrNo;
    this.ctrSi = ctrSi;
    this.icoAddBaby = icoAddBaby;
    this.icoAddFamily = icoAddFamily;
    this.icoBack = icoBack;
    this.icoReduceBaby = icoReduceBaby;
    this.icoReduceFamily = icoReduceFamily;
    this.imageView1301no = imageView1301no;
    this.imageView151 = imageView151;
    this.imageView153 = imageView153;
    this.imageView154 = imageView154;
    this.imageViewCane = imageViewCane;
    this.imageViewsi = imageViewsi;
    this.imgAltro = imgAltro;
    this.imgGatto = imgGatto;
    this.inputCap = inputCap;
    this.inputComune = inputComune;
    this.inputIndirizzo = inputIndirizzo;
    this.inputLayoutCap = inputLayoutCap;
    this.inputLayoutComune = inputLayoutComune;
    this.inputLayoutIndirizzo = inputLayoutIndirizzo;
    this.inputLayoutNazionalita = inputLayoutNazionalita;
    this.inputLayoutNazione = inputLayoutNazione;
    this.inputLayoutProvincia = inputLayoutProvincia;
    this.inputNazionalita = inputNazionalita;
    this.inputNazione = inputNazione;
    this.inputProvincia = inputProvincia;
    this.linearLayoutAnimali = linearLayoutAnimali;
    this.linearLayoutQualiAnimali = linearLayoutQualiAnimali;
    this.swEmail = swEmail;
    this.textView196 = textView196;
    this.textView198 = textView198;
    this.textView199 = textView199;
    this.textView203 = textView203;
    this.textView204 = textView204;
    this.textView205 = textView205;
    this.textView206 = textView206;
    this.textView208 = textView208;
    this.textView209 = textView209;
    this.textView210 = textView210;
    this.txtNo = txtNo;
    this.txtSi = txtSi;
    this.valueBaby = valueBaby;
    this.valueFamily = valueFamily;
    this.view20 = view20;
    this.view21 = view21;
    this.view22 = view22;
    this.view23 = view23;
    this.view24 = view24;
  }

  /**
   * Returns the same root object for the whole life of the binding, as the ViewBinding interface
   * expects. Callers usually pass this to setContentView or return it from a fragment's view
   * creation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater cannot build
   * LayoutParams for the root, so the layout_ attributes on the layout's root element are not
   * applied until the view is added somewhere.
   */
  @NonNull
  public static LayoutAltreProfiloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAltreProfiloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent; the parent, when given, only supplies LayoutParams. Attaching is done by hand below,
    // so the value passed to bind is always the layout root.
    View root = inflater.inflate(R.layout.layout_altre_profilo, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The view is added before bind runs, so if bind then throws, the view
    // stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here. A layout that lacks any of the expected IDs therefore fails
    // at inflation time and not later, when a field would be used.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the root's descendants for each ID and returns null
   * when nothing matches. It does not throw, so each result is checked by hand. The method can
   * also bind a view inflated elsewhere, as long as it holds every ID.
   */
  @NonNull
  public static LayoutAltreProfiloBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    // Labelled block: any break jumps past the return to the throw at the end, with id still
    // holding the ID just tried. Example: if Notifiche and SMS are found but Whatsapp is not, the
    // loop breaks with id set to the Whatsapp ID, and the message names that resource. Only the
    // first missing view in the order is reported, even when several are absent.
    missingId: {
      // id is assigned before each lookup so the failure path always reports the ID that failed,
      // not the one before it.
      id = R.id.Notifiche;
      // The generic return type is inferred from the local's declared type. If the view with this
      // ID has some other class, a ClassCastException is thrown at this assignment, not the
      // NullPointerException used for missing views.
      Switch Notifiche = ViewBindings.findChildViewById(rootView, id);
      if (Notifiche == null) {
        break missingId;
      }

      id = R.id.SMS;
      Switch SMS = ViewBindings.findChildViewById(rootView, id);
      if (SMS == null) {
        break missingId;
      }

      id = R.id.Whatsapp;
      Switch Whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (Whatsapp == null) {
        break missingId;
      }

      id = R.id.btConferma;
      TextView btConferma = ViewBindings.findChildViewById(rootView, id);
      if (btConferma == null) {
        break missingId;
      }

      id = R.id.checkBox6;
      CheckBox checkBox6 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox6 == null) {
        break missingId;
      }

      id = R.id.ctr_altro;
      ConstraintLayout ctrAltro = ViewBindings.findChildViewById(rootView, id);
      if (ctrAltro == null) {
        break missingId;
      }

      id = R.id.ctr_cane;
      ConstraintLayout ctrCane = ViewBindings.findChildViewById(rootView, id);
      if (ctrCane == null) {
        break missingId;
      }

      id = R.id.ctr_gatto;
      ConstraintLayout ctrGatto = ViewBindings.findChildViewById(rootView, id);
      if (ctrGatto == null) {
        break missingId;
      }

      id = R.id.ctr_no;
      ConstraintLayout ctrNo = ViewBindings.findChildViewById(rootView, id);
      if (ctrNo == null) {
        break missingId;
      }

      id = R.id.ctr_si;
      ConstraintLayout ctrSi = ViewBindings.findChildViewById(rootView, id);
      if (ctrSi == null) {
        break missingId;
      }

      id = R.id.ico_add_baby;
      ImageView icoAddBaby = ViewBindings.findChildViewById(rootView, id);
      if (icoAddBaby == null) {
        break missingId;
      }

      id = R.id.ico_add_family;
      ImageView icoAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (icoAddFamily == null) {
        break missingId;
      }

      id = R.id.ico_back;
      ImageView icoBack = ViewBindings.findChildViewById(rootView, id);
      if (icoBack == null) {
        break missingId;
      }

      id = R.id.ico_reduce_baby;
      ImageView icoReduceBaby = ViewBindings.findChildViewById(rootView, id);
      if (icoReduceBaby == null) {
        break missingId;
      }

      id = R.id.ico_reduce_family;
      ImageView icoReduceFamily = ViewBindings.findChildViewById(rootView, id);
      if (icoReduceFamily == null) {
        break missingId;
      }

      id = R.id.imageView1301no;
      ImageView imageView1301no = ViewBindings.findChildViewById(rootView, id);
      if (imageView1301no == null) {
        break missingId;
      }

      id = R.id.imageView151;
      ImageView imageView151 = ViewBindings.findChildViewById(rootView, id);
      if (imageView151 == null) {
        break missingId;
      }

      id = R.id.imageView153;
      ImageView imageView153 = ViewBindings.findChildViewById(rootView, id);
      if (imageView153 == null) {
        break missingId;
      }

      id = R.id.imageView154;
      ImageView imageView154 = ViewBindings.findChildViewById(rootView, id);
      if (imageView154 == null) {
        break missingId;
      }

      id = R.id.imageView_cane;
      ImageView imageViewCane = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCane == null) {
        break missingId;
      }

      id = R.id.imageViewsi;
      ImageView imageViewsi = ViewBindings.findChildViewById(rootView, id);
      if (imageViewsi == null) {
        break missingId;
      }

      id = R.id.img_altro;
      ImageView imgAltro = ViewBindings.findChildViewById(rootView, id);
      if (imgAltro == null) {
        break missingId;
      }

      id = R.id.img_gatto;
      ImageView imgGatto = ViewBindings.findChildViewById(rootView, id);
      if (imgGatto == null) {
        break missingId;
      }

      // The lookup casts the result to CustomEditText. A plain EditText under this ID in the
      // layout would fail here with a ClassCastException.
      id = R.id.input_Cap;
      CustomEditText inputCap = ViewBindings.findChildViewById(rootView, id);
      if (inputCap == null) {
        break missingId;
      }

      id = R.id.input_Comune;
      CustomEditText inputComune = ViewBindings.findChildViewById(rootView, id);
      if (inputComune == null) {
        break missingId;
      }

      id = R.id.input_indirizzo;
      CustomEditText inputIndirizzo = ViewBindings.findChildViewById(rootView, id);
      if (inputIndirizzo == null) {
        break missingId;
      }

      id = R.id.input_layout_Cap;
      TextInputLayout inputLayoutCap = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCap == null) {
        break missingId;
      }

      id = R.id.input_layout_Comune;
      TextInputLayout inputLayoutComune = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutComune == null) {
        break missingId;
      }

      id = R.id.input_layout_Indirizzo;
      TextInputLayout inputLayoutIndirizzo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutIndirizzo == null) {
        break missingId;
      }

      id = R.id.input_layout_Nazionalita;
      TextInputLayout inputLayoutNazionalita = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNazionalita == null) {
        break missingId;
      }

      id = R.id.input_layout_Nazione;
      TextInputLayout inputLayoutNazione = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNazione == null) {
        break missingId;
      }

      id = R.id.input_layout_Provincia;
      TextInputLayout inputLayoutProvincia = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutProvincia == null) {
        break missingId;
      }

      id = R.id.input_Nazionalita;
      CustomEditText inputNazionalita = ViewBindings.findChildViewById(rootView, id);
      if (inputNazionalita == null) {
        break missingId;
      }

      id = R.id.input_Nazione;
      CustomEditText inputNazione = ViewBindings.findChildViewById(rootView, id);
      if (inputNazione == null) {
        break missingId;
      }

      id = R.id.input_Provincia;
      CustomEditText inputProvincia = ViewBindings.findChildViewById(rootView, id);
      if (inputProvincia == null) {
        break missingId;
      }

      // Both LinearLayout lookups cast to LinearLayout. A different ViewGroup under these IDs
      // would throw a ClassCastException here.
      id = R.id.linearLayout_animali;
      LinearLayout linearLayoutAnimali = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAnimali == null) {
        break missingId;
      }

      id = R.id.linearLayout_quali_animali;
      LinearLayout linearLayoutQualiAnimali = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQualiAnimali == null) {
        break missingId;
      }

      id = R.id.sw_Email;
      Switch swEmail = ViewBindings.findChildViewById(rootView, id);
      if (swEmail == null) {
        break missingId;
      }

      id = R.id.textView196;
      TextView textView196 = ViewBindings.findChildViewById(rootView, id);
      if (textView196 == null) {
        break missingId;
      }

      id = R.id.textView198;
      TextView textView198 = ViewBindings.findChildViewById(rootView, id);
      if (textView198 == null) {
        break missingId;
      }

      id = R.id.textView199;
      TextView textView199 = ViewBindings.findChildViewById(rootView, id);
      if (textView199 == null) {
        break missingId;
      }

      id = R.id.textView203;
      TextView textView203 = ViewBindings.findChildViewById(rootView, id);
      if (textView203 == null) {
        break missingId;
      }

      id = R.id.textView204;
      TextView textView204 = ViewBindings.findChildViewById(rootView, id);
      if (textView204 == null) {
        break missingId;
      }

      id = R.id.textView205;
      TextView textView205 = ViewBindings.findChildViewById(rootView, id);
      if (textView205 == null) {
        break missingId;
      }

      id = R.id.textView206;
      TextView textView206 = ViewBindings.findChildViewById(rootView, id);
      if (textView206 == null) {
        break missingId;
      }

      id = R.id.textView208;
      TextView textView208 = ViewBindings.findChildViewById(rootView, id);
      if (textView208 == null) {
        break missingId;
      }

      id = R.id.textView209;
      TextView textView209 = ViewBindings.findChildViewById(rootView, id);
      if (textView209 == null) {
        break missingId;
      }

      id = R.id.textView210;
      TextView textView210 = ViewBindings.findChildViewById(rootView, id);
      if (textView210 == null) {
        break missingId;
      }

      id = R.id.txt_no;
      TextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
        break missingId;
      }

      id = R.id.txt_si;
      TextView txtSi = ViewBindings.findChildViewById(rootView, id);
      if (txtSi == null) {
        break missingId;
      }

      id = R.id.value_baby;
      TextView valueBaby = ViewBindings.findChildViewById(rootView, id);
      if (valueBaby == null) {
        break missingId;
      }

      id = R.id.value_family;
      TextView valueFamily = ViewBindings.findChildViewById(rootView, id);
      if (valueFamily == null) {
        break missingId;
      }

      // The View-typed lookups need only a non-null result: any view class under these IDs passes,
      // because no narrower cast is applied.
      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.view21;
      View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view23;
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view24;
      View view24 = ViewBindings.findChildViewById(rootView, id);
      if (view24 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast happens here, after the children
      // are found, so a root that is not a ConstraintLayout throws a ClassCastException only once
      // every child is present. The arguments must stay in constructor order; swapping two
      // arguments of the same type would still compile but bind the wrong views.
      return new LayoutAltreProfiloBinding((ConstraintLayout) rootView, Notifiche, SMS, Whatsapp,
          btConferma, checkBox6, ctrAltro, ctrCane, ctrGatto, ctrNo, ctrSi, icoAddBaby, icoAddFamily,
          icoBack, icoReduceBaby, icoReduceFamily, imageView1301no, imageView151, imageView153,
          imageView154, imageViewCane, imageViewsi, imgAltro, imgGatto, inputCap, inputComune,
          inputIndirizzo, inputLayoutCap, inputLayoutComune, inputLayoutIndirizzo,
          inputLayoutNazionalita, inputLayoutNazione, inputLayoutProvincia, inputNazionalita,
          inputNazione, inputProvincia, linearLayoutAnimali, linearLayoutQualiAnimali, swEmail,
          textView196, textView198, textView199, textView203, textView204, textView205, textView206,
          textView208, textView209, textView210, txtNo, txtSi, valueBaby, valueFamily, view20, view21,
          view22, view23, view24);
    }
    // Turns the numeric ID into its full resource name in the package:type/entry form, so the
    // message names the view and not a bare integer. getResourceName throws
    // Resources.NotFoundException if the ID is unknown to the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended. Callers of inflate and
    // bind see this one exception type for every missing view, whichever ID caused it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
