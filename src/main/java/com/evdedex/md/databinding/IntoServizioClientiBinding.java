/*
 * Holds typed references to the into_servizio_clienti layout, whose root is a ScrollView, and to
 * its fourteen required children. There are three ConstraintLayouts, five ImageViews and six
 * TextViews. The inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * children one by one in field order and builds the instance only when all fourteen are found. The
 * first absent child stops the build with a NullPointerException naming its id, so later children
 * are not searched.
 */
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

public final class IntoServizioClientiBinding implements ViewBinding {
  /**
   * The root is a ScrollView, unlike most of these bindings, so getRoot returns a ScrollView and
   * bind casts to that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Found by id like every other child. None of the fields here aliases the root, so rootView is
   * the only reference to the ScrollView.
   */
  @NonNull
  public final ConstraintLayout assistenzaLoyalty;

  @NonNull
  public final ConstraintLayout assistenzaMd;

  @NonNull
  public final ConstraintLayout assistenzaMdweb;

  @NonNull
  public final ImageView imageView80;

  @NonNull
  public final ImageView imageView81;

  @NonNull
  public final ImageView imageView82;

  @NonNull
  public final ImageView imageView821;

  @NonNull
  public final ImageView imgloyalty;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView971;

  @NonNull
  public final TextView txtloyalty;

  private IntoServizioClientiBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout assistenzaLoyalty, @NonNull ConstraintLayout assistenzaMd,
      @NonNull ConstraintLayout assistenzaMdweb, @NonNull ImageView imageView80,
      @NonNull ImageView imageView81, @NonNull ImageView imageView82,
      @NonNull ImageView imageView821, @NonNull ImageView imgloyalty, @NonNull TextView textView94,
      @NonNull TextView textView95, @NonNull TextView textView96, @NonNull TextView textView97,
      @NonNull TextView textView971, @NonNull TextView txtloyalty) {
    this.rootView = rootView;
    this.assistenzaLoyalty = assistenzaLoyalty;
    this.assistenzaMd = assistenzaMd;
    this.assistenzaMdweb = assistenzaMdweb;
    this.imageView80 = imageView80;
    this.imageView81 = imageView81;
    this.imageView82 = imageView82;
    this.imageView821 = imageView821;
    this.imgloyalty = imgloyalty;
    this.textView94 = textView94;
    this.textView95 = textView95;
    this.textView96 = textView96;
    this.textView97 = textView97;
    this.textView971 = textView971;
    this.txtloyalty = txtloyalty;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IntoServizioClientiBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach: the root is returned detached, with no layout parameters
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntoServizioClientiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attaching is done below by addView, so
    // bind gets the ScrollView root and not the parent. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.into_servizio_clienti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntoServizioClientiBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fourteen lookups assigns id before searching. For example, if assistenza_loyalty
    // is found but assistenza_md is not, id holds R.id.assistenza_md when the block breaks. The
    // message then reads "Missing required view with ID: " followed by a name of the form
    // package:id/assistenza_md.
    missingId: {
      // ViewBindings.findChildViewById searches below the root, not the root itself, so every id
      // here must belong to a descendant of the ScrollView.
      id = R.id.assistenza_loyalty;
      ConstraintLayout assistenzaLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (assistenzaLoyalty == null) {
        break missingId;
      }

      id = R.id.assistenza_md;
      ConstraintLayout assistenzaMd = ViewBindings.findChildViewById(rootView, id);
      if (assistenzaMd == null) {
        break missingId;
      }

      id = R.id.assistenza_mdweb;
      ConstraintLayout assistenzaMdweb = ViewBindings.findChildViewById(rootView, id);
      if (assistenzaMdweb == null) {
        break missingId;
      }

      id = R.id.imageView80;
      ImageView imageView80 = ViewBindings.findChildViewById(rootView, id);
      if (imageView80 == null) {
        break missingId;
      }

      id = R.id.imageView81;
      ImageView imageView81 = ViewBindings.findChildViewById(rootView, id);
      if (imageView81 == null) {
        break missingId;
      }

      id = R.id.imageView82;
      ImageView imageView82 = ViewBindings.findChildViewById(rootView, id);
      if (imageView82 == null) {
        break missingId;
      }

      // imageView821 is looked up by its own id, separate from imageView82, and both must be
      // present.
      id = R.id.imageView821;
      ImageView imageView821 = ViewBindings.findChildViewById(rootView, id);
      if (imageView821 == null) {
        break missingId;
      }

      id = R.id.imgloyalty;
      ImageView imgloyalty = ViewBindings.findChildViewById(rootView, id);
      if (imgloyalty == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.textView95;
      TextView textView95 = ViewBindings.findChildViewById(rootView, id);
      if (textView95 == null) {
        break missingId;
      }

      id = R.id.textView96;
      TextView textView96 = ViewBindings.findChildViewById(rootView, id);
      if (textView96 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      // textView971 has its own id, separate from textView97, and both must be present.
      id = R.id.textView971;
      TextView textView971 = ViewBindings.findChildViewById(rootView, id);
      if (textView971 == null) {
        break missingId;
      }

      id = R.id.txtloyalty;
      TextView txtloyalty = ViewBindings.findChildViewById(rootView, id);
      if (txtloyalty == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all fourteen lookups succeed. If the layout root
      // is another type, this throws ClassCastException rather than the missing-view error.
      return new IntoServizioClientiBinding((ScrollView) rootView, assistenzaLoyalty, assistenzaMd,
          assistenzaMdweb, imageView80, imageView81, imageView82, imageView821, imgloyalty,
          textView94, textView95, textView96, textView97, textView971, txtloyalty);
    }
    // Reached only by a break from the labelled block, so id always holds the id of a lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
