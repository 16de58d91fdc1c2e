package com.evdedex.md.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdedex.md.R;

/**
 * A view Bindings class for the layout {@code layout_tutorial_goodify}.
 */
public final class LayoutTutorialGoodifyBinding implements ViewBinding {
  /**
   * Binding for layout_tutorial_goodify. The img_N and txt_N resource IDs appear here as img1 to
   * img5 and txt1 to txt5.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code imageView66} of the layout {@code layout_tutorial_goodify}.
   */
  @NonNull
  public final ImageView imageView66;

  /**
   * The {@code imageView67} of the layout {@code layout_tutorial_goodify}.
   */
  @NonNull
  public final ImageView imageView67;

  /**
   * The {@code imageView72} of the layout {@code layout_tutorial_goodify}.
   */
  @NonNull
  public final ImageView imageView72;

  /**
   * The {@code img1} of the layout {@code layout_tutorial_goodify}.
   */
  @NonNull
  public final ImageView img1;

  /**
   * The {@code img2} of the layout {@code layout_tutorial_goodify}.
   */
  @NonNull
  public final ImageView img2;

  /**
   * The {@code img3} of the layout {@code layout_tutorial_goodify}.
   */
  @NonNull
  public final ImageView img3;

  /**
   * The {@code img4} of the layout {@code layout_tutorial_goodify}.
   */
  @NonNull
  public final ImageView img4;

  /**
   * The {@code img5} of the layout {@code layout_tutorial_goodify}.
   */
  @NonNull
  public final ImageView img5;

  /**
   * The {@code scrollView3} of the layout {@code layout_tutorial_goodify}.
   */
  @NonNull
  public final ScrollView scrollView3;

  /**
   * The {@code txt1} of the layout {@code layout_tutorial_goodify}.
   */
  @NonNull
  public final TextView txt1;

  /**
   * The {@code txt2} of the layout {@code layout_tutorial_goodify}.
   */
  @NonNull
  public final TextView txt2;

  /**
   * The {@code txt3} of the layout {@code layout_tutorial_goodify}.
   */
  @NonNull
  public final TextView txt3;

  /**
   * The {@code txt4} of the layout {@code layout_tutorial_goodify}.
   */
  @NonNull
  public final TextView txt4;

  /**
   * The {@code txt5} of the layout {@code layout_tutorial_goodify}.
   */
  @NonNull
  public final TextView txt5;

  private LayoutTutorialGoodifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView66, @NonNull ImageView imageView67, @NonNull ImageView imageView72,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull ImageView img5, @NonNull ScrollView scrollView3,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txt4,
      @NonNull TextView txt5) {
    this.rootView = rootView;
    this.imageView66 = imageView66;
    this.imageView67 = imageView67;
    this.imageView72 = imageView72;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.scrollView3 = scrollView3;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTutorialGoodifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialGoodifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater. With attachToParent set to true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_tutorial_goodify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up fifteen views in the order listed. The first null stops the search, and only that ID
   * is reported. The root must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static LayoutTutorialGoodifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView66;
      ImageView imageView66 = ViewBindings.findChildViewById(rootView, id);
      if (imageView66 == null) {
        break missingId;
      }

      id = R.id.imageView67;
      ImageView imageView67 = ViewBindings.findChildViewById(rootView, id);
      if (imageView67 == null) {
        break missingId;
      }

      id = R.id.imageView72;
      ImageView imageView72 = ViewBindings.findChildViewById(rootView, id);
      if (imageView72 == null) {
        break missingId;
      }

      // The underscore form of the resource ID, img_1, is what the layout declares. Only the field
      // name drops the underscore.
      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      // scrollView3 is looked up under the same root as the other views, so every view is a
      // descendant of rootView however deeply it is nested.
      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt_5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded.
      return new LayoutTutorialGoodifyBinding((ConstraintLayout) rootView, imageView66, imageView67,
          imageView72, img1, img2, img3, img4, img5, scrollView3, txt1, txt2, txt3, txt4, txt5);
    }
    // id still holds the failing lookup, so the resource name in the message points to that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
