/*
 * Binds the fuse face detail layout to nine typed views under a `RelativeLayout` root. The views
 * are a banner, a guide container, two Lottie animations, four toolbar views and a
 * `VerticalViewPager`. `inflate` builds the tree and passes its root to `bind`, which looks up
 * each view by id in declaration order. `bind` creates the binding only when every view exists,
 * and otherwise throws naming the first missing id. Toolbar ids and the remaining ids are drawn
 * from two different `R` classes, so both must resolve to views in this layout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quaronia.finevideo.R;
import com.quaronia.finevideo.ui.widget.AdBannerView;
import com.quaronia.finevideo.ui.widget.pager.VerticalViewPager;

public final class ActivityFuseFaceDetailBinding implements ViewBinding {
  /**
   * Typed as `RelativeLayout` because `bind` casts the root it is given to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdBannerView adBanner;

  @NonNull
  public final FrameLayout flGuide;

  @NonNull
  public final LottieAnimationView lavGuide;

  @NonNull
  public final LottieAnimationView lavNextTemplate;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextView tvToolbarRight;

  /**
   * Declared as `ImageView` despite its prefix, so the view with this id must be an `ImageView`
   * for the assignment in `bind` to succeed.
   */
  @NonNull
  public final ImageView tvToolbarRightImg;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final VerticalViewPager vpTemplateDetail;

  private ActivityFuseFaceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AdBannerView adBanner, @NonNull FrameLayout flGuide,
      @NonNull LottieAnimationView lavGuide, @NonNull LottieAnimationView lavNextTemplate,
      @NonNull Toolbar tbToolbar, @NonNull TextView tvToolbarRight,
      @NonNull ImageView tvToolbarRightImg, @NonNull TextView tvToolbarTitle,
      @NonNull VerticalViewPager vpTemplateDetail) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.flGuide = flGuide;
    this.lavGuide = lavGuide;
    this.lavNextTemplate = lavNextTemplate;
    this.tbToolbar = tbToolbar;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarRightImg = tvToolbarRightImg;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vpTemplateDetail = vpTemplateDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuseFaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the returned root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuseFaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fuse_face_detail, parent, false);
    // Inflation never attaches, so a true flag adds the root here instead; the parent must then be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuseFaceDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The first id whose view is absent ends the search; for example, if `ad_banner` and
      // `fl_guide` are found but `lav_guide` is not, the message names `lav_guide` and nothing
      // after it is checked.
      id = R.id.ad_banner;
      AdBannerView adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.fl_guide;
      FrameLayout flGuide = ViewBindings.findChildViewById(rootView, id);
      if (flGuide == null) {
        break missingId;
      }

      id = R.id.lav_guide;
      LottieAnimationView lavGuide = ViewBindings.findChildViewById(rootView, id);
      if (lavGuide == null) {
        break missingId;
      }

      id = R.id.lav_next_template;
      LottieAnimationView lavNextTemplate = ViewBindings.findChildViewById(rootView, id);
      if (lavNextTemplate == null) {
        break missingId;
      }

      // The four toolbar ids are taken from the com.dalnoto.mpx resource class, while the rest
      // come from com.quaronia.finevideo; changing the toolbar's owning module means updating these
      // references.
      id = com.dalnoto.mpx.R.id.tb_toolbar;
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.tv_toolbar_right;
      TextView tvToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarRight == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.tv_toolbar_right_img;
      ImageView tvToolbarRightImg = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarRightImg == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Back to the imported `R` class after the four toolbar ids.
      id = R.id.vp_template_detail;
      VerticalViewPager vpTemplateDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpTemplateDetail == null) {
        break missingId;
      }

      // The cast requires a `RelativeLayout` root or throws `ClassCastException` after all nine
      // lookups succeed.
      return new ActivityFuseFaceDetailBinding((RelativeLayout) rootView, adBanner, flGuide,
          lavGuide, lavNextTemplate, tbToolbar, tvToolbarRight, tvToolbarRightImg, tvToolbarTitle,
          vpTemplateDetail);
    }
    // `id` still holds the value set just before the failing lookup, so the resolved name points
    // at the absent view; `getResourceName` throws its own exception if that id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
