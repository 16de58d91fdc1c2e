/*
 * Binds the main screen layout to typed fields. That layout holds a content FrameLayout, a
 * BottomNavigationView, several ConstraintLayout tab areas, guidelines, images, text views and a
 * progress bar. Callers obtain a binding through inflate, which inflates the layout resource and
 * forwards the root to bind, or by passing an already inflated root to bind directly. bind
 * searches the root's descendants by ID one at a time. It returns a fully populated binding only
 * if every lookup succeeds, and otherwise throws a NullPointerException carrying the resource name
 * of the first ID not found.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * All twenty-eight public fields are final and non-null, filled once by the private constructor
 * from views that bind has already checked. The binding only holds references into the view tree
 * and changes none of those views itself.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imageView114;

  @NonNull
  public final ImageView imageView115;

  @NonNull
  public final ImageView imageView116;

  @NonNull
  public final ImageView imageView117;

  @NonNull
  public final ImageView imgcard;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ProgressBar progressBar9;

  @NonNull
  public final ConstraintLayout spinner;

  @NonNull
  public final ConstraintLayout tabAltro;

  @NonNull
  public final ConstraintLayout tabCard;

  @NonNull
  public final ConstraintLayout tabCardPlaceholder;

  @NonNull
  public final ConstraintLayout tabHome;

  @NonNull
  public final ConstraintLayout tabLista;

  @NonNull
  public final ConstraintLayout tabVolantino;

  @NonNull
  public final TextView textView103;

  @NonNull
  public final TextView textView134;

  @NonNull
  public final TextView textView136;

  @NonNull
  public final TextView textView137;

  @NonNull
  public final TextView textView224;

  /**
   * Private, so every instance comes from bind, and each argument has already been checked against
   * null there.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout container,
      @NonNull FrameLayout frameContent, @NonNull Guideline guideline11,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull ImageView imageView114,
      @NonNull ImageView imageView115, @NonNull ImageView imageView116,
      @NonNull ImageView imageView117, @NonNull ImageView imgcard,
      @NonNull LinearLayout linearLayout2, @NonNull BottomNavigationView navView,
      @NonNull ProgressBar progressBar9, @NonNull ConstraintLayout spinner,
      @NonNull ConstraintLayout tabAltro, @NonNull ConstraintLayout tabCard,
      @NonNull ConstraintLayout tabCardPlaceholder, @NonNull ConstraintLayout tabHome,
      @NonNull ConstraintLayout tabLista, @NonNull ConstraintLayout tabVolantino,
      @NonNull TextView textView103, @NonNull TextView textView134, @NonNull TextView textView136,
      @NonNull TextView textView137, @NonNull TextView textView224) {
    this.rootView = rootView;
    this.constraintLayout5 = constraintLayout5;
    this.container = container;
    this.frameContent = frameContent;
    this.guideline11 = guideline11;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.imageView114 = imageView114;
    this.imageView115 = imageView115;
    this.imageView116 = imageView116;
    this.imageView117 = imageView117;
    this.imgcard = imgcard;
    this.linearLayout2 = linearLayout2;
    this.navView = navView;
    this.progressBar9 = progressBar9;
    this.spinner = spinner;
    this.tabAltro = tabAltro;
    this.tabCard = tabCard;
    this.tabCardPlaceholder = tabCardPlaceholder;
    this.tabHome = tabHome;
    this.tabLista = tabLista;
    this.tabVolantino = tabVolantino;
    this.textView103 = textView103;
    this.textView134 = textView134;
    this.textView136 = textView136;
    this.textView137 = textView137;
    this.textView224 = textView224;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view: when created through inflate, the one the layout produced, otherwise
    // the one passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false. Layout attributes on the root therefore
    // get no parent to resolve against, and the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, with the parent passed only so that layout parameters are
    // created for that parent's type. Attaching, if requested, happens separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The root is attached before bind runs, so a lookup failure in bind leaves the root
    // already added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block to the code after it, where id still
    // holds the ID being looked up. Successful paths never leave the block except through the
    // return at its end.
    missingId: {
      // Each lookup stores the ID in id first, so the error message can name the failing view. The
      // order of these lookups decides which missing view is reported when more than one is
      // absent.
      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      // The root itself serves as the container and is cast instead of found by ID. Because this
      // cast comes after the constraintLayout5 lookup, a missing constraintLayout5 is reported as
      // a NullPointerException before a wrong root type would surface as a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      // The five Guideline views are looked up like any other child, so each must carry its ID in
      // the layout or bind fails. No exception is made for them being helper views.
      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.imageView114;
      ImageView imageView114 = ViewBindings.findChildViewById(rootView, id);
      if (imageView114 == null) {
        break missingId;
      }

      id = R.id.imageView115;
      ImageView imageView115 = ViewBindings.findChildViewById(rootView, id);
      if (imageView115 == null) {
        break missingId;
      }

      id = R.id.imageView116;
      ImageView imageView116 = ViewBindings.findChildViewById(rootView, id);
      if (imageView116 == null) {
        break missingId;
      }

      id = R.id.imageView117;
      ImageView imageView117 = ViewBindings.findChildViewById(rootView, id);
      if (imageView117 == null) {
        break missingId;
      }

      id = R.id.imgcard;
      ImageView imgcard = ViewBindings.findChildViewById(rootView, id);
      if (imgcard == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.nav_view;
      // The lookup's generic return type is inferred from this declaration. If the view with this
      // ID is of another class, the failure is a ClassCastException at this assignment rather than
      // the missing-view exception.
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.progressBar9;
      ProgressBar progressBar9 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar9 == null) {
        break missingId;
      }

      id = R.id.spinner;
      ConstraintLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tab_altro;
      ConstraintLayout tabAltro = ViewBindings.findChildViewById(rootView, id);
      if (tabAltro == null) {
        break missingId;
      }

      id = R.id.tab_card;
      ConstraintLayout tabCard = ViewBindings.findChildViewById(rootView, id);
      if (tabCard == null) {
        break missingId;
      }

      id = R.id.tab_card_placeholder;
      ConstraintLayout tabCardPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tabCardPlaceholder == null) {
        break missingId;
      }

      id = R.id.tab_home;
      ConstraintLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_lista;
      ConstraintLayout tabLista = ViewBindings.findChildViewById(rootView, id);
      if (tabLista == null) {
        break missingId;
      }

      id = R.id.tab_volantino;
      ConstraintLayout tabVolantino = ViewBindings.findChildViewById(rootView, id);
      if (tabVolantino == null) {
        break missingId;
      }

      id = R.id.textView103;
      TextView textView103 = ViewBindings.findChildViewById(rootView, id);
      if (textView103 == null) {
        break missingId;
      }

      id = R.id.textView134;
      TextView textView134 = ViewBindings.findChildViewById(rootView, id);
      if (textView134 == null) {
        break missingId;
      }

      id = R.id.textView136;
      TextView textView136 = ViewBindings.findChildViewById(rootView, id);
      if (textView136 == null) {
        break missingId;
      }

      id = R.id.textView137;
      TextView textView137 = ViewBindings.findChildViewById(rootView, id);
      if (textView137 == null) {
        break missingId;
      }

      id = R.id.textView224;
      TextView textView224 = ViewBindings.findChildViewById(rootView, id);
      if (textView224 == null) {
        break missingId;
      }

      // This is reached only after all twenty-seven ID lookups returned non-null. The root is cast
      // again for the rootView parameter, yielding the same object already stored in container.
      return new ActivityMainBinding((ConstraintLayout) rootView, constraintLayout5, container,
          frameContent, guideline11, guideline3, guideline4, guideline5, guideline6, imageView114,
          imageView115, imageView116, imageView117, imgcard, linearLayout2, navView, progressBar9,
          spinner, tabAltro, tabCard, tabCardPlaceholder, tabHome, tabLista, tabVolantino,
          textView103, textView134, textView136, textView137, textView224);
    }
    // getResourceName gives a package:type/entry name. For example, if every lookup up to tabHome
    // succeeds and tabLista is absent, id holds R.id.tab_lista, and the message ends with a name
    // whose entry part is tab_lista.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
