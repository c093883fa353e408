/*
 * Binds the views of the activity_photo_sing_making layout to typed final fields, so callers reach
 * them without repeated findViewById calls. Either inflate overload inflates the layout and hands
 * its root to bind. bind looks up each of eleven required children by id in a fixed order. It
 * constructs the binding only when all of them are found; otherwise it throws, naming the first id
 * that was missing. The root, returned by getRoot, must be a ConstraintLayout.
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

public final class ActivityPhotoSingMakingBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; every public field below is a descendant of
   * it, found by bind.
   */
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

  /**
   * Private, so instances come only from bind, which passes every argument only after finding it
   * under rootView.
   */
  private ActivityPhotoSingMakingBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ActivityPhotoSingMakingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoSingMakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself instead of parent, which bind
    // needs, while a non-null parent still supplies LayoutParams built from the root's layout
    // attributes. The root is added only afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_sing_making, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoSingMakingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so after a break out of the labeled block
    // id still names the view that was missing. Example: if cv_video is found but fl_ad_container
    // is not, the break leaves id equal to R.id.fl_ad_container, and the message ends with that
    // resource name.
    int id;
    missingId: {
      id = R.id.cv_video;
      // findChildViewById searches the root's descendants, and the result is cast to the declared
      // type on assignment. A view with this id but another class therefore fails with
      // ClassCastException rather than null.
      CardView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      // Taken from a different R class than the imported one; lookups compare integers, so this
      // value must equal the id the layout gives the back button, or bind throws here.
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

      // Reached only after all eleven lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ActivityPhotoSingMakingBinding((ConstraintLayout) rootView, cvVideo, flAdContainer,
          ivBack, ivBtnVipSpeedUp, ivTemplate, lavFace, pbMaking, pbMakingVip, tvBtnSpeedUp,
          tvMakingTips, videoView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
