/*
 * Binds the activity_ad_focused_user_wheel layout, a LinearLayout root holding fifteen required
 * views. These include an AdFocusedUserWheelView, two Lottie animation views, a ProgressBar, a
 * ConstraintLayout, image views and several TextViews. The static inflate methods create the tree
 * and hand it to bind, which resolves each view by ID in declaration order. The holder is built
 * only once all fifteen are found, and its fields never change afterwards, so callers drive the
 * screen through these fixed references.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quaronia.finevideo.R;
import com.quaronia.finevideo.module.adfocuseduser.wheel.view.AdFocusedUserWheelView;

/**
 * Holds the views of the activity_ad_focused_user_wheel layout.
 */
public final class ActivityAdFocusedUserWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtnBack;

  /**
   * Declared as AdFocusedUserWheelView, so the view with this ID must be that class or a subclass.
   * bind assigns it without a visible cast and relies on the generic return type of
   * findChildViewById.
   */
  @NonNull
  public final AdFocusedUserWheelView viewWheel;

  /**
   * One of two LottieAnimationView fields. Each is found by its own ID, so the two are separate
   * view instances.
   */
  @NonNull
  public final LottieAnimationView lavGiftBox;

  @NonNull
  public final TextView tvTimesCardNum;

  @NonNull
  public final ConstraintLayout clActivityRule;

  @NonNull
  public final LottieAnimationView lavDrawGuide;

  @NonNull
  public final TextView tvTagRemainTimes;

  @NonNull
  public final ImageView ivBtnDraw;

  /**
   * The ProgressBar and the TextView after it are separate fields. Nothing here keeps their values
   * in step, so callers must update both.
   */
  @NonNull
  public final ProgressBar pbProgressToEarnVip;

  @NonNull
  public final TextView tvProgressToEarnVip;

  @NonNull
  public final ImageView ivReceivedVipStamp;

  @NonNull
  public final TextView tvTitleProgressTimesToEarnVip;

  /**
   * The three rule TextViews are looked up one by one, so each must exist under its own ID even
   * though clActivityRule is also bound.
   */
  @NonNull
  public final TextView tvActivityRule1;

  @NonNull
  public final TextView tvActivityRule2;

  @NonNull
  public final TextView tvActivityRule3;

  private ActivityAdFocusedUserWheelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBtnBack, @NonNull AdFocusedUserWheelView viewWheel,
      @NonNull LottieAnimationView lavGiftBox, @NonNull TextView tvTimesCardNum,
      @NonNull ConstraintLayout clActivityRule, @NonNull LottieAnimationView lavDrawGuide,
      @NonNull TextView tvTagRemainTimes, @NonNull ImageView ivBtnDraw,
      @NonNull ProgressBar pbProgressToEarnVip, @NonNull TextView tvProgressToEarnVip,
      @NonNull ImageView ivReceivedVipStamp, @NonNull TextView tvTitleProgressTimesToEarnVip,
      @NonNull TextView tvActivityRule1, @NonNull TextView tvActivityRule2,
      @NonNull TextView tvActivityRule3) {
    this.rootView = rootView;
    this.ivBtnBack = ivBtnBack;
    this.viewWheel = viewWheel;
    this.lavGiftBox = lavGiftBox;
    this.tvTimesCardNum = tvTimesCardNum;
    this.clActivityRule = clActivityRule;
    this.lavDrawGuide = lavDrawGuide;
    this.tvTagRemainTimes = tvTagRemainTimes;
    this.ivBtnDraw = ivBtnDraw;
    this.pbProgressToEarnVip = pbProgressToEarnVip;
    this.tvProgressToEarnVip = tvProgressToEarnVip;
    this.ivReceivedVipStamp = ivReceivedVipStamp;
    this.tvTitleProgressTimesToEarnVip = tvTitleProgressTimesToEarnVip;
    this.tvActivityRule1 = tvActivityRule1;
    this.tvActivityRule2 = tvActivityRule2;
    this.tvActivityRule3 = tvActivityRule3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdFocusedUserWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdFocusedUserWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so root is always the layout's own root and is safe to
    // cast in bind. Any attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_ad_focused_user_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdFocusedUserWheelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All fifteen checks share one exit, and each failure breaks out with id set to the view being
    // sought. For example, if every view before pb_progress_to_earn_vip is found but that
    // ProgressBar is absent, the remaining six are never looked up and the message names
    // pb_progress_to_earn_vip.
    missingId: {
      id = R.id.iv_btn_back;
      ImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.view_wheel;
      // If the view with this ID is not an AdFocusedUserWheelView, the implicit cast on assignment
      // throws ClassCastException instead of the missing-view exception.
      AdFocusedUserWheelView viewWheel = ViewBindings.findChildViewById(rootView, id);
      if (viewWheel == null) {
        break missingId;
      }

      id = R.id.lav_gift_box;
      LottieAnimationView lavGiftBox = ViewBindings.findChildViewById(rootView, id);
      if (lavGiftBox == null) {
        break missingId;
      }

      id = R.id.tv_times_card_num;
      TextView tvTimesCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesCardNum == null) {
        break missingId;
      }

      id = R.id.cl_activity_rule;
      ConstraintLayout clActivityRule = ViewBindings.findChildViewById(rootView, id);
      if (clActivityRule == null) {
        break missingId;
      }

      id = R.id.lav_draw_guide;
      LottieAnimationView lavDrawGuide = ViewBindings.findChildViewById(rootView, id);
      if (lavDrawGuide == null) {
        break missingId;
      }

      id = R.id.tv_tag_remain_times;
      TextView tvTagRemainTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTagRemainTimes == null) {
        break missingId;
      }

      id = R.id.iv_btn_draw;
      ImageView ivBtnDraw = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnDraw == null) {
        break missingId;
      }

      id = R.id.pb_progress_to_earn_vip;
      ProgressBar pbProgressToEarnVip = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressToEarnVip == null) {
        break missingId;
      }

      id = R.id.tv_progress_to_earn_vip;
      TextView tvProgressToEarnVip = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressToEarnVip == null) {
        break missingId;
      }

      id = R.id.iv_received_vip_stamp;
      ImageView ivReceivedVipStamp = ViewBindings.findChildViewById(rootView, id);
      if (ivReceivedVipStamp == null) {
        break missingId;
      }

      id = R.id.tv_title_progress_times_to_earn_vip;
      TextView tvTitleProgressTimesToEarnVip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProgressTimesToEarnVip == null) {
        break missingId;
      }

      id = R.id.tv_activity_rule1;
      TextView tvActivityRule1 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRule1 == null) {
        break missingId;
      }

      id = R.id.tv_activity_rule2;
      TextView tvActivityRule2 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRule2 == null) {
        break missingId;
      }

      id = R.id.tv_activity_rule3;
      TextView tvActivityRule3 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRule3 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two arguments of the same type, such as the rule TextViews, would still compile
      // but would bind the wrong views.
      return new ActivityAdFocusedUserWheelBinding((LinearLayout) rootView, ivBtnBack, viewWheel,
          lavGiftBox, tvTimesCardNum, clActivityRule, lavDrawGuide, tvTagRemainTimes, ivBtnDraw,
          pbProgressToEarnVip, tvProgressToEarnVip, ivReceivedVipStamp,
          tvTitleProgressTimesToEarnVip, tvActivityRule1, tvActivityRule2, tvActivityRule3);
    }
    // Reached only through a break, so a failed lookup never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
