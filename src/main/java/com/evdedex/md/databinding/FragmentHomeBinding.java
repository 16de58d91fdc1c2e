/*
 * Holds typed references to the views of the fragment_home layout, so fragment code can reach them
 * without looking each one up again. Either inflate method builds the view tree from
 * R.layout.fragment_home and hands its root to bind. bind finds each required child by id and
 * passes them all to the private constructor in one call. It stops at the first child that is
 * absent and throws a NullPointerException naming that id, so an instance only exists when every
 * field has been set. The public fields are final, and the root is kept private and exposed only
 * through getRoot.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;
import com.evdedex.md.app.ui.home.CustomPager;
import com.viewpagerindicator.CirclePageIndicator;

import ru.nikartm.support.ImageBadgeView;

/**
 * The ViewBinding interface only requires getRoot, so code holding this object as a plain
 * ViewBinding can reach the root but none of the typed fields below.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's top-level view: the same object bind receives, cast to ConstraintLayout. It is
   * private, so outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names drop the underscores of their ids and capitalise the letter that follows, so this
   * field maps to R.id.Scroll_mdwebstore and its leading capital comes from the id itself.
   * Searching the layout for the field name will not find it; search for the id spelling instead.
   */
  @NonNull
  public final HorizontalScrollView ScrollMdwebstore;

  @NonNull
  public final TextView allwebstore;

  @NonNull
  public final ConstraintLayout box1;

  @NonNull
  public final ConstraintLayout boxIniziativa;

  @NonNull
  public final ConstraintLayout boxLoyalty;

  @NonNull
  public final ConstraintLayout boxOfferteSpeciali;

  @NonNull
  public final ConstraintLayout boxSostenibilita;

  @NonNull
  public final ConstraintLayout boxViaggi;

  @NonNull
  public final ConstraintLayout containerScrollMdwebstore;

  @NonNull
  public final ConstraintLayout ctr;

  @NonNull
  public final ConstraintLayout ctrNuovePolicy;

  /**
   * Guideline is a ConstraintLayout helper that is never drawn; it only gives other children a
   * line to constrain against, yet it is still a required view here.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineIniziativa;

  @NonNull
  public final ImageView icoBarcode;

  /**
   * Typed as ImageBadgeView from the ru.nikartm.support library rather than ImageView, so that
   * class's own methods can be called on it without a cast. The id keeps the spelling
   * ico_nofication.
   */
  @NonNull
  public final ImageBadgeView icoNofication;

  @NonNull
  public final ImageView icoUserProfile;

  @NonNull
  public final ImageView imageView141;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView75;

  @NonNull
  public final ImageView imageView99;

  @NonNull
  public final ImageView imageViewIniziativa;

  @NonNull
  public final ImageView imageViewSostenibilita;

  @NonNull
  public final ImageView imgLoyalty;

  /**
   * A CirclePageIndicator from the viewpagerindicator library. Nothing in this class links it to
   * viewPager, so any pairing between the two has to be set up by the code that uses the binding.
   */
  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final TextView labelPvPref;

  @NonNull
  public final LinearLayout lnScrollMdwebstore;

  @NonNull
  public final TextView nomeLocale;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout rlTopMd;

  @NonNull
  public final ScrollView scrollView4;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView185;

  @NonNull
  public final TextView textView187;

  @NonNull
  public final TextView textView188;

  @NonNull
  public final TextView textView3;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view11;

  /**
   * Typed as the app's CustomPager rather than a library pager, so its own methods are reachable
   * directly.
   */
  @NonNull
  public final CustomPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order in bind's constructor call. Most parameters
   * share a type, so a swapped pair would still compile but would wire the wrong view to a field.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView ScrollMdwebstore, @NonNull TextView allwebstore,
      @NonNull ConstraintLayout box1, @NonNull ConstraintLayout boxIniziativa,
      @NonNull ConstraintLayout boxLoyalty, @NonNull ConstraintLayout boxOfferteSpeciali,
      @NonNull ConstraintLayout boxSostenibilita, @NonNull ConstraintLayout boxViaggi,
      @NonNull ConstraintLayout containerScrollMdwebstore, @NonNull ConstraintLayout ctr,
      @NonNull ConstraintLayout ctrNuovePolicy, @NonNull Guideline guideline2,
      @NonNull Guideline guidelineIniziativa, @NonNull ImageView icoBarcode,
      @NonNull ImageBadgeView icoNofication, @NonNull ImageView icoUserProfile,
      @NonNull ImageView imageView141, @NonNull ImageView imageView3, @NonNull ImageView imageView39,
      @NonNull ImageView imageView44, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageView75, @NonNull ImageView imageView99,
      @NonNull ImageView imageViewIniziativa, @NonNull ImageView imageViewSostenibilita,
      @NonNull ImageView imgLoyalty, @NonNull CirclePageIndicator indicator,
      @NonNull TextView labelPvPref, @NonNull LinearLayout lnScrollMdwebstore,
      @NonNull TextView nomeLocale, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout rlTopMd,
      @NonNull ScrollView scrollView4, @NonNull TextView textView108, @NonNull TextView textView109,
      @NonNull TextView textView111, @NonNull TextView textView112, @NonNull TextView textView185,
      @NonNull TextView textView187, @NonNull TextView textView188, @NonNull TextView textView3,
      @NonNull View view11, @NonNull CustomPager viewPager) {
    // Each assignment stores exactly one argument, and the views are not checked again here, so
    // the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.ScrollMdwebstore = ScrollMdwebstore;
    this.allwebstore = allwebstore;
    this.box1 = box1;
    this.boxIniziativa = boxIniziativa;
    this.boxLoyalty = boxLoyalty;
    this.boxOfferteSpeciali = boxOfferteSpeciali;
    this.boxSostenibilita = boxSostenibilita;
    this.boxViaggi = boxViaggi;
    this.containerScrollMdwebstore = containerScrollMdwebstore;
    this.ctr = ctr;
    this.ctrNuovePolicy = ctrNuovePolicy;
    this.guideline2 = guideline2;
    this.guidelineIniziativa = guidelineIniziativa;
    this.icoBarcode = icoBarcode;
    this.icoNofication = icoNofication;
    this.icoUserProfile = icoUserProfile;
    this.imageView141 = imageView141;
    this.imageView3 = imageView3;
    this.imageView39 = imageView39;
    this.imageView44 = imageView44;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView75 = imageView75;
    this.imageView99 = imageView99;
    this.imageViewIniziativa = imageViewIniziativa;
    this.imageViewSostenibilita = imageViewSostenibilita;
    this.imgLoyalty = imgLoyalty;
    this.indicator = indicator;
    this.labelPvPref = labelPvPref;
    this.lnScrollMdwebstore = lnScrollMdwebstore;
    this.nomeLocale = nomeLocale;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.rlTopMd = rlTopMd;
    this.scrollView4 = scrollView4;
    this.textView108 = textView108;
    this.textView109 = textView109;
    this.textView111 = textView111;
    this.textView112 = textView112;
    this.textView185 = textView185;
    this.textView187 = textView187;
    this.textView188 = textView188;
    this.textView3 = textView3;
    this.view11 = view11;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root stored at construction, so repeated calls give the same instance that bind
   * was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container from which to derive layout params for the
    // root, and the new view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // attachToRoot is always false here because, with true, inflate would return the parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    // Attaching happens before bind, so if a child is missing the exception is thrown after the
    // root has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labelled block lets every failed lookup break out to the same throw below. id is
    // assigned before each lookup so that it still holds the failing id when control leaves the
    // block.
    missingId: {
      id = R.id.Scroll_mdwebstore;
      // findChildViewById returns null when no view below the root has this id. The assignment to
      // a typed local also checks the view's class, so a view of another class under the same id
      // fails with ClassCastException here rather than with the missing-id message.
      HorizontalScrollView ScrollMdwebstore = ViewBindings.findChildViewById(rootView, id);
      if (ScrollMdwebstore == null) {
        break missingId;
      }

      id = R.id.allwebstore;
      TextView allwebstore = ViewBindings.findChildViewById(rootView, id);
      if (allwebstore == null) {
        break missingId;
      }

      id = R.id.box_1;
      ConstraintLayout box1 = ViewBindings.findChildViewById(rootView, id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box_iniziativa;
      ConstraintLayout boxIniziativa = ViewBindings.findChildViewById(rootView, id);
      if (boxIniziativa == null) {
        break missingId;
      }

      id = R.id.box_loyalty;
      ConstraintLayout boxLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (boxLoyalty == null) {
        break missingId;
      }

      id = R.id.box_offerteSpeciali;
      ConstraintLayout boxOfferteSpeciali = ViewBindings.findChildViewById(rootView, id);
      if (boxOfferteSpeciali == null) {
        break missingId;
      }

      id = R.id.box_sostenibilita;
      ConstraintLayout boxSostenibilita = ViewBindings.findChildViewById(rootView, id);
      if (boxSostenibilita == null) {
        break missingId;
      }

      id = R.id.box_viaggi;
      ConstraintLayout boxViaggi = ViewBindings.findChildViewById(rootView, id);
      if (boxViaggi == null) {
        break missingId;
      }

      id = R.id.container_Scroll_mdwebstore;
      ConstraintLayout containerScrollMdwebstore = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollMdwebstore == null) {
        break missingId;
      }

      id = R.id.ctr;
      ConstraintLayout ctr = ViewBindings.findChildViewById(rootView, id);
      if (ctr == null) {
        break missingId;
      }

      id = R.id.ctrNuovePolicy;
      ConstraintLayout ctrNuovePolicy = ViewBindings.findChildViewById(rootView, id);
      if (ctrNuovePolicy == null) {
        break missingId;
      }

      // Guidelines are looked up like any other view, so removing one from the layout makes bind
      // fail even though it draws nothing.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guidelineIniziativa;
      Guideline guidelineIniziativa = ViewBindings.findChildViewById(rootView, id);
      if (guidelineIniziativa == null) {
        break missingId;
      }

      id = R.id.ico_barcode;
      ImageView icoBarcode = ViewBindings.findChildViewById(rootView, id);
      if (icoBarcode == null) {
        break missingId;
      }

      // The declared type here must match the class used in the layout for this id, otherwise the
      // assignment throws ClassCastException.
      id = R.id.ico_nofication;
      ImageBadgeView icoNofication = ViewBindings.findChildViewById(rootView, id);
      if (icoNofication == null) {
        break missingId;
      }

      id = R.id.ico_user_profile;
      ImageView icoUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (icoUserProfile == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so when several views are missing only the first one in
      // this order is reported. Restoring it and running again may then report the next.
      id = R.id.imageView141;
      ImageView imageView141 = ViewBindings.findChildViewById(rootView, id);
      if (imageView141 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.imageView44;
      ImageView imageView44 = ViewBindings.findChildViewById(rootView, id);
      if (imageView44 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView75;
      ImageView imageView75 = ViewBindings.findChildViewById(rootView, id);
      if (imageView75 == null) {
        break missingId;
      }

      id = R.id.imageView99;
      ImageView imageView99 = ViewBindings.findChildViewById(rootView, id);
      if (imageView99 == null) {
        break missingId;
      }

      id = R.id.imageViewIniziativa;
      ImageView imageViewIniziativa = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIniziativa == null) {
        break missingId;
      }

      id = R.id.imageView_sostenibilita;
      ImageView imageViewSostenibilita = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSostenibilita == null) {
        break missingId;
      }

      id = R.id.img__loyalty;
      ImageView imgLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (imgLoyalty == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.label_pv_pref;
      TextView labelPvPref = ViewBindings.findChildViewById(rootView, id);
      if (labelPvPref == null) {
        break missingId;
      }

      id = R.id.ln_Scroll_mdwebstore;
      LinearLayout lnScrollMdwebstore = ViewBindings.findChildViewById(rootView, id);
      if (lnScrollMdwebstore == null) {
        break missingId;
      }

      // For example, if the layout had no view with id nome_locale, every lookup before it
      // succeeds, id is then set to R.id.nome_locale, the null check breaks out of the block, and
      // the thrown message names that id.
      id = R.id.nome_locale;
      TextView nomeLocale = ViewBindings.findChildViewById(rootView, id);
      if (nomeLocale == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.rl_top_md;
      RelativeLayout rlTopMd = ViewBindings.findChildViewById(rootView, id);
      if (rlTopMd == null) {
        break missingId;
      }

      id = R.id.scrollView4;
      ScrollView scrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView4 == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = ViewBindings.findChildViewById(rootView, id);
      if (textView108 == null) {
        break missingId;
      }

      id = R.id.textView109;
      TextView textView109 = ViewBindings.findChildViewById(rootView, id);
      if (textView109 == null) {
        break missingId;
      }

      id = R.id.textView111;
      TextView textView111 = ViewBindings.findChildViewById(rootView, id);
      if (textView111 == null) {
        break missingId;
      }

      id = R.id.textView112;
      TextView textView112 = ViewBindings.findChildViewById(rootView, id);
      if (textView112 == null) {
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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required child was found.
      id = R.id.viewPager;
      CustomPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top-level element has another
      // class fails here with ClassCastException even when every child was found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, ScrollMdwebstore, allwebstore,
          box1, boxIniziativa, boxLoyalty, boxOfferteSpeciali, boxSostenibilita, boxViaggi,
          containerScrollMdwebstore, ctr, ctrNuovePolicy, guideline2, guidelineIniziativa,
          icoBarcode, icoNofication, icoUserProfile, imageView141, imageView3, imageView39,
          imageView44, imageView5, imageView6, imageView7, imageView75, imageView99,
          imageViewIniziativa, imageViewSostenibilita, imgLoyalty, indicator, labelPvPref,
          lnScrollMdwebstore, nomeLocale, relativeLayout2, relativeLayout3, rlTopMd, scrollView4,
          textView108, textView109, textView111, textView112, textView185, textView187, textView188,
          textView3, view11, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/nome_locale, so the message points at the layout entry rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers that want to
    // recover from a layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
