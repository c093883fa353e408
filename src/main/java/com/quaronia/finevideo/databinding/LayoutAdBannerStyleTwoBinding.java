/*
 * Inflates the style-two ad banner layout and keeps typed references to its views, so callers skip
 * repeated lookups. Either inflate overload builds the root without attaching it, adds it to the
 * parent only on request, and hands it to bind. bind resolves each child id in a fixed order and
 * builds the object only when every one is found. The first missing id aborts with a
 * NullPointerException naming that id. The root serves as both the root view and the adRl field.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.R;

public final class LayoutAdBannerStyleTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adContent;

  @NonNull
  public final ImageView adConver;

  @NonNull
  public final RelativeLayout adRl;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCsjClose;

  @NonNull
  public final TextView tvAdConfrim;

  /**
   * Private, so bind is the only way to get an instance, and only after every view was checked
   * non-null.
   */
  private LayoutAdBannerStyleTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adContent, @NonNull ImageView adConver, @NonNull RelativeLayout adRl,
      @NonNull TextView adTitle, @NonNull FrameLayout flAd, @NonNull ImageView ivClose,
      @NonNull ImageView ivCsjClose, @NonNull TextView tvAdConfrim) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.adConver = adConver;
    this.adRl = adRl;
    this.adTitle = adTitle;
    this.flAd = flAd;
    this.ivClose = ivClose;
    this.ivCsjClose = ivCsjClose;
    this.tvAdConfrim = tvAdConfrim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdBannerStyleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdBannerStyleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gives the root the parent's layout params but leaves
    // attachment to the flag below.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.layout_ad_banner_style_two, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdBannerStyleTwoBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so after a break it names exactly the view that was missing.
    int id;
    // Any lookup returning null breaks out of this labeled block to the throw below; reaching the
    // return means all seven children were found.
    missingId: {
      id = R.id.ad_content;
      TextView adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.ad_conver;
      ImageView adConver = ViewBindings.findChildViewById(rootView, id);
      if (adConver == null) {
        break missingId;
      }

      // The root is taken by cast, not by id lookup; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      RelativeLayout adRl = (RelativeLayout) rootView;

      // Ids come from three generated R classes, and each must match the id used in the layout, or
      // the lookup returns null.
      id = com.quaronia.base.R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = com.quaronia.base.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_csj_close;
      ImageView ivCsjClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCsjClose == null) {
        break missingId;
      }

      id = R.id.tv_ad_confrim;
      TextView tvAdConfrim = ViewBindings.findChildViewById(rootView, id);
      if (tvAdConfrim == null) {
        break missingId;
      }

      return new LayoutAdBannerStyleTwoBinding((RelativeLayout) rootView, adContent, adConver,
          adRl, adTitle, flAd, ivClose, ivCsjClose, tvAdConfrim);
    }
    // Example: if ad_content and ad_conver are found but ad_title is not, id still holds the
    // ad_title id, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
