/*
 * Binds the item_create_banner_new layout to typed fields: a FrameLayout root holding a banner
 * card, an ad container and two images. inflate builds the tree and defers to bind. bind resolves
 * the four children in a fixed order and throws on the first one absent. Unlike the card-rooted
 * items, the root here is not one of the named views, so it is only reachable through getRoot.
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

import com.quaronia.finevideo.R;

public final class ItemCreateBannerNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivCsjAdTag;

  /**
   * Only bind calls this, so every field is non-null once the object exists.
   */
  private ItemCreateBannerNewBinding(@NonNull FrameLayout rootView, @NonNull CardView cvBanner,
      @NonNull FrameLayout flAd, @NonNull ImageView ivBanner, @NonNull ImageView ivCsjAdTag) {
    this.rootView = rootView;
    this.cvBanner = cvBanner;
    this.flAd = flAd;
    this.ivBanner = ivBanner;
    this.ivCsjAdTag = ivCsjAdTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateBannerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateBannerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params at this step. Attaching happens next,
    // so one code path serves both the attached and the detached case.
    View root = inflater.inflate(R.layout.item_create_banner_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateBannerNewBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here. A break then leaves the id of the view that was not
    // found, for example iv_banner when only that view is missing.
    int id;
    missingId: {
      id = R.id.cv_banner;
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      // fl_ad is taken from com.dalnoto.mpx.R, not this package's R; both classes must share the
      // id for the lookup to match.
      id = com.dalnoto.mpx.R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_csj_ad_tag;
      ImageView ivCsjAdTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCsjAdTag == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of another type surfaces
      // here as ClassCastException.
      return new ItemCreateBannerNewBinding((FrameLayout) rootView, cvBanner, flAd, ivBanner,
          ivCsjAdTag);
    }
    // The id is turned back into its resource name so the exception names the missing view, not a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
