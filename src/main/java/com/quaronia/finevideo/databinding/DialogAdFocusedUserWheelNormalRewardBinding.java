/*
 * Wraps the dialog_ad_focused_user_wheel_normal_reward tree: a LinearLayout root with three image
 * buttons, three text views and a LottieAnimationView background. inflate produces the tree and
 * hands it to bind, which checks the seven ids one after another. bind is the only code that calls
 * the private constructor, so an instance exists only when all seven views were found. The first
 * id that cannot be found stops the lookups and becomes the subject of a NullPointerException.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quaronia.finevideo.R;

/**
 * Holds the views of the dialog_ad_focused_user_wheel_normal_reward layout.
 */
public final class DialogAdFocusedUserWheelNormalRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivBtnClose, ivBtnMultiTimes and ivBtnOneMoreTime are all ImageViews; they differ only in the
   * id bind matched them by.
   */
  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivBtnMultiTimes;

  @NonNull
  public final ImageView ivBtnOneMoreTime;

  @NonNull
  public final TextView tvCongratulation;

  @NonNull
  public final TextView tvRewardTimes;

  /**
   * Typed as LottieAnimationView, so a view of another class under lav_background fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final LottieAnimationView lavBackground;

  @NonNull
  public final TextView tvRemainTimesTag;

  private DialogAdFocusedUserWheelNormalRewardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBtnClose, @NonNull ImageView ivBtnMultiTimes,
      @NonNull ImageView ivBtnOneMoreTime, @NonNull TextView tvCongratulation,
      @NonNull TextView tvRewardTimes, @NonNull LottieAnimationView lavBackground,
      @NonNull TextView tvRemainTimesTag) {
    this.rootView = rootView;
    this.ivBtnClose = ivBtnClose;
    this.ivBtnMultiTimes = ivBtnMultiTimes;
    this.ivBtnOneMoreTime = ivBtnOneMoreTime;
    this.tvCongratulation = tvCongratulation;
    this.tvRewardTimes = tvRewardTimes;
    this.lavBackground = lavBackground;
    this.tvRemainTimesTag = tvRemainTimesTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdFocusedUserWheelNormalRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdFocusedUserWheelNormalRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so this call returns the layout root; the addView below does the
    // attaching and assumes a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ad_focused_user_wheel_normal_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdFocusedUserWheelNormalRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ids are tried in the order the constructor takes them. If iv_btn_close,
    // iv_btn_multi_times and iv_btn_one_more_time resolve but tv_congratulation does not, the
    // break leaves id at R.id.tv_congratulation, so the message ends in id/tv_congratulation and
    // the three later ids are never searched.
    missingId: {
      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.iv_btn_multi_times;
      ImageView ivBtnMultiTimes = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnMultiTimes == null) {
        break missingId;
      }

      id = R.id.iv_btn_one_more_time;
      ImageView ivBtnOneMoreTime = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnOneMoreTime == null) {
        break missingId;
      }

      // This id and lav_background also appear in the multi-reward dialog binding; the lookup only
      // finds views under this rootView.
      id = R.id.tv_congratulation;
      TextView tvCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulation == null) {
        break missingId;
      }

      id = R.id.tv_reward_times;
      TextView tvRewardTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTimes == null) {
        break missingId;
      }

      id = R.id.lav_background;
      LottieAnimationView lavBackground = ViewBindings.findChildViewById(rootView, id);
      if (lavBackground == null) {
        break missingId;
      }

      id = R.id.tv_remain_times_tag;
      TextView tvRemainTimesTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTimesTag == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogAdFocusedUserWheelNormalRewardBinding((LinearLayout) rootView, ivBtnClose,
          ivBtnMultiTimes, ivBtnOneMoreTime, tvCongratulation, tvRewardTimes, lavBackground,
          tvRemainTimesTag);
    }
    // getResourceName converts the int in id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
