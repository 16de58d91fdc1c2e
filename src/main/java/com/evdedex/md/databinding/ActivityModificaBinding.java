/*
 * Binds the views of the activity_modifica layout to typed final fields, so callers reach each
 * widget without their own findViewById calls. Callers get an instance only through inflate or
 * bind. inflate builds the view tree and hands its root to bind, which looks up every required
 * child by id in a fixed order and passes them all to the private constructor. If any lookup comes
 * back null, construction stops and a NullPointerException naming that id is thrown, so an
 * instance never holds a null field. The root must be a ConstraintLayout, because bind casts it to
 * that type before storing it.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Holds one final reference for each required view plus the root. Nothing is reassigned after
 * construction, so a binding stays tied to the one view tree it was built from. A new tree, such
 * as one from inflating again, needs a new binding from inflate or bind.
 */
public final class ActivityModificaBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns it already typed as
   * ConstraintLayout, so callers can use it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The check boxes, like every public field below, are non-null once a binding exists, because
   * bind refuses to construct one if any lookup returns null. Callers need no null checks before
   * reading or setting their state.
   */
  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final CheckBox checkBox5;

  /**
   * This container and the ConstraintLayout fields after it get their type from the local variable
   * in bind. If the layout ever declares a different view class under the same id, bind fails with
   * a ClassCastException instead of returning a binding.
   */
  @NonNull
  public final ConstraintLayout codiceFiscale;

  @NonNull
  public final ConstraintLayout ctrAltreInfo;

  @NonNull
  public final ConstraintLayout ctrCodiceCarta;

  @NonNull
  public final ConstraintLayout ctrCompletaProfilo;

  @NonNull
  public final ConstraintLayout ctrGender;

  @NonNull
  public final ConstraintLayout ctrIntestatario;

  @NonNull
  public final ConstraintLayout ctrLoyaltyCard;

  @NonNull
  public final ConstraintLayout ctrNuovePolicy;

  @NonNull
  public final ConstraintLayout dataNascita;

  /**
   * Image views are held only by reference. The binding sets no drawable or listener on them, so
   * any content or click handling comes from the layout or the calling code.
   */
  @NonNull
  public final ImageView imageView127;

  @NonNull
  public final ImageView imageView132;

  @NonNull
  public final ImageView imageView134;

  @NonNull
  public final ImageView imageView135;

  @NonNull
  public final ImageView imageView145;

  @NonNull
  public final ImageView imageView146;

  @NonNull
  public final ImageView imageView147;

  @NonNull
  public final ImageView imageView148;

  /**
   * inputCodice and inputNumero are plain EditText, while the three inputs after inputCodice are
   * CustomEditText. Code that needs the subclass's members must go through those three fields.
   * Changing a widget's class in the layout requires changing the field type here to match.
   */
  @NonNull
  public final EditText inputCodice;

  @NonNull
  public final CustomEditText inputCognome;

  @NonNull
  public final CustomEditText inputEmail;

  @NonNull
  public final CustomEditText inputIndirizzo;

  /**
   * The five TextInputLayout fields are references of their own. TextInputLayout-specific calls
   * such as setError go to these fields, because the edit fields are typed only as EditText or
   * CustomEditText.
   */
  @NonNull
  public final TextInputLayout inputLayoutCodice;

  @NonNull
  public final TextInputLayout inputLayoutCognome;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutIndirizzo;

  @NonNull
  public final TextInputLayout inputLayoutNumero;

  @NonNull
  public final EditText inputNumero;

  /**
   * inputPrefix is typed TextView rather than EditText, so only TextView methods are available
   * through this field, even though its id starts like the input fields.
   */
  @NonNull
  public final TextView inputPrefix;

  @NonNull
  public final ConstraintLayout prefix;

  /**
   * progressBar8 is the only ProgressBar in the binding. The binding never changes its visibility,
   * so showing or hiding it is left to callers.
   */
  @NonNull
  public final ProgressBar progressBar8;

  /**
   * scrollView4 is exposed as ScrollView, so callers can scroll it programmatically, for example
   * with smoothScrollTo, without casting.
   */
  @NonNull
  public final ScrollView scrollView4;

  /**
   * The numbered TextView fields are declared and looked up in the text order of their names, not
   * numeric order. textView1922 sorts between textView192 and textView193, and textView4 comes
   * after textView223. The order says nothing about where each view sits on screen.
   */
  @NonNull
  public final TextView textView131;

  @NonNull
  public final TextView textView185;

  @NonNull
  public final TextView textView187;

  @NonNull
  public final TextView textView188;

  @NonNull
  public final TextView textView189;

  @NonNull
  public final TextView textView190;

  @NonNull
  public final TextView textView191;

  @NonNull
  public final TextView textView192;

  @NonNull
  public final TextView textView1922;

  @NonNull
  public final TextView textView193;

  @NonNull
  public final TextView textView1932;

  @NonNull
  public final TextView textView194;

  @NonNull
  public final TextView textView195;

  @NonNull
  public final TextView textView197;

  @NonNull
  public final TextView textView200;

  @NonNull
  public final TextView textView201;

  @NonNull
  public final TextView textView202;

  @NonNull
  public final TextView textView216;

  @NonNull
  public final TextView textView220;

  @NonNull
  public final TextView textView222;

  @NonNull
  public final TextView textView223;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView91;

  /**
   * valueDataNascita is typed TextView like the numbered text fields. It sits after them only
   * because its name sorts after theirs.
   */
  @NonNull
  public final TextView valueDataNascita;

  /**
   * The View fields are bound as the base View type, so only View members such as setVisibility
   * are available without a cast. A cast to a subclass throws if the layout's element is a
   * different class.
   */
  @NonNull
  public final View view12;

  @NonNull
  public final View view121;

  @NonNull
  public final View view1211;

  @NonNull
  public final View view13;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. Parameters arrive in the same order as the fields and the lookups. Adding a
   * view means extending the fields, this parameter list, the assignments and the call in bind
   * together.
   */
  private ActivityModificaBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox2,
      @NonNull CheckBox checkBox4, @NonNull CheckBox checkBox5,
      @NonNull ConstraintLayout codiceFiscale, @NonNull ConstraintLayout ctrAltreInfo,
      @NonNull ConstraintLayout ctrCodiceCarta, @NonNull ConstraintLayout ctrCompletaProfilo,
      @NonNull ConstraintLayout ctrGender, @NonNull ConstraintLayout ctrIntestatario,
      @NonNull ConstraintLayout ctrLoyaltyCard, @NonNull ConstraintLayout ctrNuovePolicy,
      @NonNull ConstraintLayout dataNascita, @NonNull ImageView imageView127,
      @NonNull ImageView imageView132, @NonNull ImageView imageView134,
      @NonNull ImageView imageView135, @NonNull ImageView imageView145,
      @NonNull ImageView imageView146, @NonNull ImageView imageView147,
      @NonNull ImageView imageView148, @NonNull EditText inputCodice,
      @NonNull CustomEditText inputCognome, @NonNull CustomEditText inputEmail,
      @NonNull CustomEditText inputIndirizzo, @NonNull TextInputLayout inputLayoutCodice,
      @NonNull TextInputLayout inputLayoutCognome, @NonNull TextInputLayout inputLayoutEmail,
      @NonNull TextInputLayout inputLayoutIndirizzo, @NonNull TextInputLayout inputLayoutNumero,
      @NonNull EditText inputNumero, @NonNull TextView inputPrefix,
      @NonNull ConstraintLayout prefix, @NonNull ProgressBar progressBar8,
      @NonNull ScrollView scrollView4, @NonNull TextView textView131, @NonNull TextView textView185,
      @NonNull TextView textView187, @NonNull TextView textView188, @NonNull TextView textView189,
      @NonNull TextView textView190, @NonNull TextView textView191, @NonNull TextView textView192,
      @NonNull TextView textView1922, @NonNull TextView textView193, @NonNull TextView textView1932,
      @NonNull TextView textView194, @NonNull TextView textView195, @NonNull TextView textView197,
      @NonNull TextView textView200, @NonNull TextView textView201, @NonNull TextView textView202,
      @NonNull TextView textView216, @NonNull TextView textView220, @NonNull TextView textView222,
      @NonNull TextView textView223, @NonNull TextView textView4, @NonNull TextView textView48,
      @NonNull TextView textView91, @NonNull TextView valueDataNascita, @NonNull View view12,
      @NonNull View view121, @NonNull View view1211, @NonNull View view13, @NonNull View view15,
      @NonNull View view16, @NonNull View view17, @NonNull View view18, @NonNull View view19) {
    // Each assignment stores a reference only. Changes made through a field act on the views in
    // the inflated tree that the root holds.
    this.rootView = rootView;
    this.checkBox2 = checkBox2;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.codiceFiscale = codiceFiscale;
    this.ctrAltreInfo = ctrAltreInfo;
    this.ctrCodiceCarta = ctrCodiceCarta;
    this.ctrCompletaProfilo = ctrCompletaProfilo;
    this.ctrGender = ctrGender;
    this.ctrIntestatario = ctrIntestatario;
    this.ctrLoyaltyCard = ctrLoyaltyCard;
    this.ctrNuovePolicy = ctrNuovePolicy;
    this.dataNascita = dataNascita;
    this.imageView127 = imageView127;
    this.imageView132 = imageView132;
    this.imageView134 = imageView134;
    this.imageView135 = imageView135;
    this.imageView145 = imageView145;
    this.imageView146 = imageView146;
    this.imageView147 = imageView147;
    this.imageView148 = imageView148;
    this.inputCodice = inputCodice;
    this.inputCognome = inputCognome;
    this.inputEmail = inputEmail;
    this.inputIndirizzo = inputIndirizzo;
    this.inputLayoutCodice = inputLayoutCodice;
    this.inputLayoutCognome = inputLayoutCognome;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutIndirizzo = inputLayoutIndirizzo;
    this.inputLayoutNumero = inputLayoutNumero;
    this.inputNumero = inputNumero;
    this.inputPrefix = inputPrefix;
    this.prefix = prefix;
    this.progressBar8 = progressBar8;
    this.scrollView4 = scrollView4;
    this.textView131 = textView131;
    this.textView185 = textView185;
    this.textView187 = textView187;
    this.textView188 = textView188;
    this.textView189 = textView189;
    this.textView190 = textView190;
    this.textView191 = textView191;
    this.textView192 = textView192;
    this.textView1922 = textView1922;
    this.textView193 = textView193;
    this.textView1932 = textView1932;
    this.textView194 = textView194;
    this.textView195 = textView195;
    this.textView197 = textView197;
    this.textView200 = textView200;
    this.textView201 = textView201;
    this.textView202 = textView202;
    this.textView216 = textView216;
    this.textView220 = textView220;
    this.textView222 = textView222;
    this.textView223 = textView223;
    this.textView4 = textView4;
    this.textView48 = textView48;
    this.textView91 = textView91;
    this.valueDataNascita = valueDataNascita;
    this.view12 = view12;
    this.view121 = view121;
    this.view1211 = view1211;
    this.view13 = view13;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
    this.view19 = view19;
  }

  /**
   * Returns the stored root with the narrower ConstraintLayout type, which Java allows as a
   * covariant override of ViewBinding.getRoot. It does no lookup, so repeated calls return the
   * same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new tree is detached. The inflater ignores the root element's
   * layout_ attributes, because there is no parent to build layout parameters from.
   */
  @NonNull
  public static ActivityModificaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false lets the inflater build layout parameters for the
   * root from that parent while keeping the tree detached. If attachToParent is true, the tree is
   * then added with addView. parent may be null only when attachToParent is false; otherwise
   * addView is called on null and throws a NullPointerException.
   */
  @NonNull
  public static ActivityModificaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root view rather
    // than parent. bind needs exactly that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_modifica, parent, false);
    // Attaching happens before bind runs, so if bind throws, the view has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also works on a tree inflated elsewhere. Each id is searched among rootView's descendants
   * with ViewBindings.findChildViewById, which does not match rootView itself. The generic return
   * type is cast to each local's declared type at the assignment, so a wrong view class surfaces
   * there as a ClassCastException. A missing view exits through the labelled block to the throw
   * below.
   */
  @NonNull
  public static ActivityModificaBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with id holding that view's id.
    int id;
    // break missingId jumps past the return straight to the error lines, and the block's only
    // normal exit is that return. Either every view is found and the method returns, or control
    // lands at the throw.
    missingId: {
      // Lookups run in the same order as the constructor arguments, and only the first missing id
      // is reported. If both checkBox4 and view19 were absent, id would hold checkBox4's id when
      // the break fires, and view19 would never be searched.
      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox4;
      CheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.checkBox5;
      CheckBox checkBox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox5 == null) {
        break missingId;
      }

      id = R.id.codiceFiscale;
      ConstraintLayout codiceFiscale = ViewBindings.findChildViewById(rootView, id);
      if (codiceFiscale == null) {
        break missingId;
      }

      id = R.id.ctrAltreInfo;
      ConstraintLayout ctrAltreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ctrAltreInfo == null) {
        break missingId;
      }

      // The resource id here is ctr_codiceCarta while the field is ctrCodiceCarta. The underscore
      // spelling is the one to search for in the layout, and ctr_completaProfilo, ctr_intestatario
      // and data_nascita follow the same pattern.
      id = R.id.ctr_codiceCarta;
      ConstraintLayout ctrCodiceCarta = ViewBindings.findChildViewById(rootView, id);
      if (ctrCodiceCarta == null) {
        break missingId;
      }

      id = R.id.ctr_completaProfilo;
      ConstraintLayout ctrCompletaProfilo = ViewBindings.findChildViewById(rootView, id);
      if (ctrCompletaProfilo == null) {
        break missingId;
      }

      id = R.id.ctrGender;
      ConstraintLayout ctrGender = ViewBindings.findChildViewById(rootView, id);
      if (ctrGender == null) {
        break missingId;
      }

      id = R.id.ctr_intestatario;
      ConstraintLayout ctrIntestatario = ViewBindings.findChildViewById(rootView, id);
      if (ctrIntestatario == null) {
        break missingId;
      }

      id = R.id.ctrLoyaltyCard;
      ConstraintLayout ctrLoyaltyCard = ViewBindings.findChildViewById(rootView, id);
      if (ctrLoyaltyCard == null) {
        break missingId;
      }

      id = R.id.ctrNuovePolicy;
      ConstraintLayout ctrNuovePolicy = ViewBindings.findChildViewById(rootView, id);
      if (ctrNuovePolicy == null) {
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

      id = R.id.imageView135;
      ImageView imageView135 = ViewBindings.findChildViewById(rootView, id);
      if (imageView135 == null) {
        break missingId;
      }

      id = R.id.imageView145;
      ImageView imageView145 = ViewBindings.findChildViewById(rootView, id);
      if (imageView145 == null) {
        break missingId;
      }

      id = R.id.imageView146;
      ImageView imageView146 = ViewBindings.findChildViewById(rootView, id);
      if (imageView146 == null) {
        break missingId;
      }

      id = R.id.imageView147;
      ImageView imageView147 = ViewBindings.findChildViewById(rootView, id);
      if (imageView147 == null) {
        break missingId;
      }

      id = R.id.imageView148;
      ImageView imageView148 = ViewBindings.findChildViewById(rootView, id);
      if (imageView148 == null) {
        break missingId;
      }

      id = R.id.input_codice;
      EditText inputCodice = ViewBindings.findChildViewById(rootView, id);
      if (inputCodice == null) {
        break missingId;
      }

      id = R.id.input_cognome;
      // input_cognome, input_email and input_indirizzo must be CustomEditText elements in the
      // layout. A plain EditText under one of these ids passes the null check but fails the cast
      // at this assignment.
      CustomEditText inputCognome = ViewBindings.findChildViewById(rootView, id);
      if (inputCognome == null) {
        break missingId;
      }

      id = R.id.input_email;
      CustomEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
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

      // input_layout_Cognome, input_layout_Email and input_layout_Indirizzo keep an upper-case
      // letter after the last underscore, unlike input_layout_codice and input_layout_numero.
      // Resource ids are case-sensitive, so the exact spelling must match the layout.
      id = R.id.input_layout_Cognome;
      TextInputLayout inputLayoutCognome = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCognome == null) {
        break missingId;
      }

      id = R.id.input_layout_Email;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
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

      // The id prefix is bound to a ConstraintLayout, separate from the input_prefix TextView
      // looked up just before it.
      id = R.id.prefix;
      ConstraintLayout prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      id = R.id.progressBar8;
      ProgressBar progressBar8 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar8 == null) {
        break missingId;
      }

      id = R.id.scrollView4;
      ScrollView scrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView4 == null) {
        break missingId;
      }

      id = R.id.textView131;
      TextView textView131 = ViewBindings.findChildViewById(rootView, id);
      if (textView131 == null) {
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

      id = R.id.textView189;
      TextView textView189 = ViewBindings.findChildViewById(rootView, id);
      if (textView189 == null) {
        break missingId;
      }

      id = R.id.textView190;
      TextView textView190 = ViewBindings.findChildViewById(rootView, id);
      if (textView190 == null) {
        break missingId;
      }

      id = R.id.textView191;
      TextView textView191 = ViewBindings.findChildViewById(rootView, id);
      if (textView191 == null) {
        break missingId;
      }

      id = R.id.textView192;
      TextView textView192 = ViewBindings.findChildViewById(rootView, id);
      if (textView192 == null) {
        break missingId;
      }

      id = R.id.textView1922;
      TextView textView1922 = ViewBindings.findChildViewById(rootView, id);
      if (textView1922 == null) {
        break missingId;
      }

      id = R.id.textView193;
      TextView textView193 = ViewBindings.findChildViewById(rootView, id);
      if (textView193 == null) {
        break missingId;
      }

      id = R.id.textView1932;
      TextView textView1932 = ViewBindings.findChildViewById(rootView, id);
      if (textView1932 == null) {
        break missingId;
      }

      id = R.id.textView194;
      TextView textView194 = ViewBindings.findChildViewById(rootView, id);
      if (textView194 == null) {
        break missingId;
      }

      id = R.id.textView195;
      TextView textView195 = ViewBindings.findChildViewById(rootView, id);
      if (textView195 == null) {
        break missingId;
      }

      id = R.id.textView197;
      TextView textView197 = ViewBindings.findChildViewById(rootView, id);
      if (textView197 == null) {
        break missingId;
      }

      id = R.id.textView200;
      TextView textView200 = ViewBindings.findChildViewById(rootView, id);
      if (textView200 == null) {
        break missingId;
      }

      id = R.id.textView201;
      TextView textView201 = ViewBindings.findChildViewById(rootView, id);
      if (textView201 == null) {
        break missingId;
      }

      id = R.id.textView202;
      TextView textView202 = ViewBindings.findChildViewById(rootView, id);
      if (textView202 == null) {
        break missingId;
      }

      id = R.id.textView216;
      TextView textView216 = ViewBindings.findChildViewById(rootView, id);
      if (textView216 == null) {
        break missingId;
      }

      id = R.id.textView220;
      TextView textView220 = ViewBindings.findChildViewById(rootView, id);
      if (textView220 == null) {
        break missingId;
      }

      id = R.id.textView222;
      TextView textView222 = ViewBindings.findChildViewById(rootView, id);
      if (textView222 == null) {
        break missingId;
      }

      id = R.id.textView223;
      TextView textView223 = ViewBindings.findChildViewById(rootView, id);
      if (textView223 == null) {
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

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      // value_data_nascita is looked up after all the numbered text views. Its place in this
      // sequence matters only for which id is reported when more than one view is missing.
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

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      // view19 is the last lookup. Passing its check means every local handed to the constructor
      // below is non-null.
      id = R.id.view19;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a
      // ConstraintLayout therefore passes every id check and fails at this cast with a
      // ClassCastException, not with the missing-view message.
      return new ActivityModificaBinding((ConstraintLayout) rootView, checkBox2, checkBox4,
          checkBox5, codiceFiscale, ctrAltreInfo, ctrCodiceCarta, ctrCompletaProfilo, ctrGender,
          ctrIntestatario, ctrLoyaltyCard, ctrNuovePolicy, dataNascita, imageView127, imageView132,
          imageView134, imageView135, imageView145, imageView146, imageView147, imageView148,
          inputCodice, inputCognome, inputEmail, inputIndirizzo, inputLayoutCodice,
          inputLayoutCognome, inputLayoutEmail, inputLayoutIndirizzo, inputLayoutNumero,
          inputNumero, inputPrefix, prefix, progressBar8, scrollView4, textView131, textView185,
          textView187, textView188, textView189, textView190, textView191, textView192,
          textView1922, textView193, textView1932, textView194, textView195, textView197,
          textView200, textView201, textView202, textView216, textView220, textView222, textView223,
          textView4, textView48, textView91, valueDataNascita, view12, view121, view1211, view13,
          view15, view16, view17, view18, view19);
    }
    // getResourceName turns the saved integer id into its full name of the form
    // package:type/entry. The message then names the view to look for in the layout rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, which keeps its @NonNull promise. Callers that may
    // bind a layout lacking some of these ids must catch the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
