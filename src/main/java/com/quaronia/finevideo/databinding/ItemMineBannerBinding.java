/*
 * Gives typed access to a banner item whose root is itself a CardView holding an ad container and
 * two images. inflate builds the item_mine_banner tree and passes it to bind. bind looks up the
 * three children in order and throws with the name of the first one missing. cvBanner is not
 * looked up: it is the root, so cvBanner and getRoot return the same view.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.R;

public final class ItemMineBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivCsjAdTag;

  /**
   * Private, so only bind creates instances, after all lookups succeed.
   */
  private ItemMineBannerBinding(@NonNull CardView rootView, @NonNull CardView cvBanner,
      @NonNull FrameLayout flAd, @NonNull ImageView ivBanner, @NonNull ImageView ivCsjAdTag) {
    this.rootView = rootView;
    this.cvBanner = cvBanner;
    this.flAd = flAd;
    this.ivBanner = ivBanner;
    this.ivCsjAdTag = ivCsjAdTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is written with this app's R class in full because the imported R is another
    // class.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.item_mine_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBannerBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup, so a non-CardView root fails with ClassCastException
    // before any missing-id check.
    CardView cvBanner = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      // These ids come from this app's R class; fl_ad above comes from the imported one.
      id = com.quaronia.finevideo.R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.iv_csj_ad_tag;
      ImageView ivCsjAdTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCsjAdTag == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object as cvBanner.
      return new ItemMineBannerBinding((CardView) rootView, cvBanner, flAd, ivBanner, ivCsjAdTag);
    }
    // id still holds the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
