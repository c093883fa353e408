/*
 * Binds the views of the activity_ai_effect_preview_detail layout, whose root is a RelativeLayout,
 * to eight typed public fields. Both inflate overloads end in bind, which checks each child id in
 * turn and builds the binding only once all are found. A missing view stops the walk and raises a
 * NullPointerException naming it. Because bind is public and static, it can also wrap a view tree
 * inflated elsewhere, provided that tree carries the same ids and root type.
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
import com.quaronia.finevideo.ui.widget.pager.VerticalViewPager;

public final class ActivityAiEffectPreviewDetailBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout, the type bind casts to, so getRoot returns it under that type.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final ImageView tvToolbarRightImg;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final VerticalViewPager vpTemplateDetail;

  /**
   * Only bind calls this, and only with views it has already checked, which is why every field can
   * be marked NonNull.
   */
  private ActivityAiEffectPreviewDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flGuide, @NonNull LottieAnimationView lavGuide,
      @NonNull LottieAnimationView lavNextTemplate, @NonNull Toolbar tbToolbar,
      @NonNull TextView tvToolbarRight, @NonNull ImageView tvToolbarRightImg,
      @NonNull TextView tvToolbarTitle, @NonNull VerticalViewPager vpTemplateDetail) {
    this.rootView = rootView;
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
  public static ActivityAiEffectPreviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and has no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiEffectPreviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here; attaching happens below through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_effect_preview_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiEffectPreviewDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The order of the checks below decides which id a failure reports. For example, if lav_guide
    // and vp_template_detail are both absent, the message names lav_guide.
    missingId: {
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

      // The toolbar ids come from com.dalnoto.mpx.R, so the layout must use those shared ids for
      // these lookups to succeed.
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

      id = R.id.vp_template_detail;
      VerticalViewPager vpTemplateDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpTemplateDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout, even when all eight
      // children were found.
      return new ActivityAiEffectPreviewDetailBinding((RelativeLayout) rootView, flGuide, lavGuide,
          lavNextTemplate, tbToolbar, tvToolbarRight, tvToolbarRightImg, tvToolbarTitle,
          vpTemplateDetail);
    }
    // id still holds the lookup that broke out, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
