/*
 * Binds the old_offerte_speciali_layout tree, a ConstraintLayout root with thirteen required
 * children, to typed final fields. inflate creates the views and passes the root to bind. bind
 * looks up each child by id in a fixed order and throws a NullPointerException naming the first
 * absent id. Only when every lookup succeeds does it build the binding through the private
 * constructor. Compared with OfferteSpecialiLayoutBinding, it binds constraintLayout7 and
 * imageView102 but not guideline7, imageView119, imageView121, imageView122, textView139,
 * textView140 or vediofferta, so the two bindings do not fit each other's layouts.
 */
package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;
import com.evdedex.md.app.ui.home.CustomPager;
import com.viewpagerindicator.CirclePageIndicator;

public final class OldOfferteSpecialiLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to this type only after every child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ImageView imageView101;

  @NonNull
  public final ImageView imageView102;

  @NonNull
  public final ImageView imageView105;

  /**
   * Looked up separately from viewPager; this class does not join the indicator to the pager.
   */
  @NonNull
  public final CirclePageIndicator indicator2;

  @NonNull
  public final ConstraintLayout offerte;

  @NonNull
  public final ConstraintLayout offerteempty;

  @NonNull
  public final TextView textView113;

  @NonNull
  public final TextView textView114;

  @NonNull
  public final TextView textView121;

  @NonNull
  public final TextView textView122;

  @NonNull
  public final TextView textView123;

  /**
   * Declared as the project's CustomPager, so the layout must use that class for viewPager, or the
   * cast in the lookup throws ClassCastException.
   */
  @NonNull
  public final CustomPager viewPager;

  private OldOfferteSpecialiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout7, @NonNull ImageView imageView101,
      @NonNull ImageView imageView102, @NonNull ImageView imageView105,
      @NonNull CirclePageIndicator indicator2, @NonNull ConstraintLayout offerte,
      @NonNull ConstraintLayout offerteempty, @NonNull TextView textView113,
      @NonNull TextView textView114, @NonNull TextView textView121, @NonNull TextView textView122,
      @NonNull TextView textView123, @NonNull CustomPager viewPager) {
    this.rootView = rootView;
    this.constraintLayout7 = constraintLayout7;
    this.imageView101 = imageView101;
    this.imageView102 = imageView102;
    this.imageView105 = imageView105;
    this.indicator2 = indicator2;
    this.offerte = offerte;
    this.offerteempty = offerteempty;
    this.textView113 = textView113;
    this.textView114 = textView114;
    this.textView121 = textView121;
    this.textView122 = textView122;
    this.textView123 = textView123;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldOfferteSpecialiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the inflater no parent, so the root's layout params come only from the layout file and
    // the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldOfferteSpecialiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; attaching waits for the
    // explicit addView below.
    View root = inflater.inflate(R.layout.old_offerte_speciali_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldOfferteSpecialiLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.constraintLayout7;
      // The search covers the root's descendants; a null result means no such view, and that is
      // the only reason to leave the block.
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.imageView101;
      ImageView imageView101 = ViewBindings.findChildViewById(rootView, id);
      if (imageView101 == null) {
        break missingId;
      }

      id = R.id.imageView102;
      ImageView imageView102 = ViewBindings.findChildViewById(rootView, id);
      if (imageView102 == null) {
        break missingId;
      }

      id = R.id.imageView105;
      ImageView imageView105 = ViewBindings.findChildViewById(rootView, id);
      if (imageView105 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      CirclePageIndicator indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.offerte;
      ConstraintLayout offerte = ViewBindings.findChildViewById(rootView, id);
      if (offerte == null) {
        break missingId;
      }

      id = R.id.offerteempty;
      ConstraintLayout offerteempty = ViewBindings.findChildViewById(rootView, id);
      if (offerteempty == null) {
        break missingId;
      }

      id = R.id.textView113;
      TextView textView113 = ViewBindings.findChildViewById(rootView, id);
      if (textView113 == null) {
        break missingId;
      }

      id = R.id.textView114;
      TextView textView114 = ViewBindings.findChildViewById(rootView, id);
      if (textView114 == null) {
        break missingId;
      }

      id = R.id.textView121;
      TextView textView121 = ViewBindings.findChildViewById(rootView, id);
      if (textView121 == null) {
        break missingId;
      }

      id = R.id.textView122;
      TextView textView122 = ViewBindings.findChildViewById(rootView, id);
      if (textView122 == null) {
        break missingId;
      }

      id = R.id.textView123;
      TextView textView123 = ViewBindings.findChildViewById(rootView, id);
      if (textView123 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all thirteen children were found.
      return new OldOfferteSpecialiLayoutBinding((ConstraintLayout) rootView, constraintLayout7,
          imageView101, imageView102, imageView105, indicator2, offerte, offerteempty, textView113,
          textView114, textView121, textView122, textView123, viewPager);
    }
    // Example: if offerte is absent, id still holds R.id.offerte when the block is left, and the
    // message gives that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
