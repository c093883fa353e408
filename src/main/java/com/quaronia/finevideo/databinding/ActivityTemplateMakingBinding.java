/*
 * Wraps the views of the template-making layout in typed, non-null fields so callers need not look
 * each one up. A caller either inflates the layout through one of the two inflate methods, both of
 * which end in bind, or passes an already inflated root straight to bind. bind finds every
 * required child by id and stops at the first one it cannot find by throwing. Otherwise it hands
 * all of them to the private constructor in one step. An instance holds nothing but these final
 * references, so it always points at the tree it was built from.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quaronia.finevideo.R;
import com.quaronia.finevideo.ui.widget.paly.DesPlayView;
import com.noober.background.view.BLTextView;

public final class ActivityTemplateMakingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBtnVipSpeedUp;

  @NonNull
  public final ImageView ivTemplate;

  @NonNull
  public final LottieAnimationView lavFace;

  @NonNull
  public final ProgressBar pbMaking;

  @NonNull
  public final ProgressBar pbMakingVip;

  @NonNull
  public final BLTextView tvBtnSpeedUp;

  @NonNull
  public final TextView tvMakingTips;

  @NonNull
  public final DesPlayView videoView;

  private ActivityTemplateMakingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvVideo, @NonNull FrameLayout flAdContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivBtnVipSpeedUp, @NonNull ImageView ivTemplate,
      @NonNull LottieAnimationView lavFace, @NonNull ProgressBar pbMaking,
      @NonNull ProgressBar pbMakingVip, @NonNull BLTextView tvBtnSpeedUp,
      @NonNull TextView tvMakingTips, @NonNull DesPlayView videoView) {
    this.rootView = rootView;
    this.cvVideo = cvVideo;
    this.flAdContainer = flAdContainer;
    this.ivBack = ivBack;
    this.ivBtnVipSpeedUp = ivBtnVipSpeedUp;
    this.ivTemplate = ivTemplate;
    this.lavFace = lavFace;
    this.pbMaking = pbMaking;
    this.pbMakingVip = pbMakingVip;
    this.tvBtnSpeedUp = tvBtnSpeedUp;
    this.tvMakingTips = tvMakingTips;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was given to bind, not a copy, so adding it to a window or
    // parent brings every bound child with it.
    return rootView;
  }

  @NonNull
  public static ActivityTemplateMakingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own width and height attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateMakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make matching layout params. Attaching is
    // always false here and done by hand below, so attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_template_making, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the root is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateMakingBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out to the error below.
    int id;
    // When a lookup fails, id still holds the id that was not found, and the lines after the block
    // turn it into the error message.
    missingId: {
      id = R.id.cv_video;
      CardView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      // This id comes from com.dalnoto.mpx.R, not the layout's own R class. It must equal the id
      // the inflated layout assigns, or the lookup fails and bind throws.
      id = com.dalnoto.mpx.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_btn_vip_speed_up;
      ImageView ivBtnVipSpeedUp = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnVipSpeedUp == null) {
        break missingId;
      }

      id = R.id.iv_template;
      ImageView ivTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate == null) {
        break missingId;
      }

      id = R.id.lav_face;
      LottieAnimationView lavFace = ViewBindings.findChildViewById(rootView, id);
      if (lavFace == null) {
        break missingId;
      }

      id = R.id.pb_making;
      ProgressBar pbMaking = ViewBindings.findChildViewById(rootView, id);
      if (pbMaking == null) {
        break missingId;
      }

      id = R.id.pb_making_vip;
      ProgressBar pbMakingVip = ViewBindings.findChildViewById(rootView, id);
      if (pbMakingVip == null) {
        break missingId;
      }

      id = R.id.tv_btn_speed_up;
      BLTextView tvBtnSpeedUp = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSpeedUp == null) {
        break missingId;
      }

      id = R.id.tv_making_tips;
      TextView tvMakingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMakingTips == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.video_view;
      DesPlayView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeed. The cast throws ClassCastException
      // if the root view is not a ConstraintLayout.
      return new ActivityTemplateMakingBinding((ConstraintLayout) rootView, cvVideo, flAdContainer,
          ivBack, ivBtnVipSpeedUp, ivTemplate, lavFace, pbMaking, pbMakingVip, tvBtnSpeedUp,
          tvMakingTips, videoView);
    }
    // getResourceName gives the full package:type/entry name. For example, if the card view is
    // absent, the message ends in id/cv_video.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly filled binding. Only
    // the first missing id in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
