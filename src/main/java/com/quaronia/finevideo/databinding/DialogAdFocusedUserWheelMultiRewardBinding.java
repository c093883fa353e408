/*
 * Wraps the dialog_ad_focused_user_wheel_multi_reward tree: a LinearLayout root holding a confirm
 * image, a LottieAnimationView background and two text views. inflate inflates the layout and
 * passes it to bind. bind resolves the four ids in order and is the only caller of the private
 * constructor. If any id is absent, bind throws instead of returning an object with a null field.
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
 * Holds the views of the dialog_ad_focused_user_wheel_multi_reward layout.
 */
public final class DialogAdFocusedUserWheelMultiRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtnConfirm;

  /**
   * Typed as LottieAnimationView, so a view of another class under lav_background fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final LottieAnimationView lavBackground;

  @NonNull
  public final TextView tvMultiCardRewardTimes;

  @NonNull
  public final TextView tvCongratulation;

  private DialogAdFocusedUserWheelMultiRewardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBtnConfirm, @NonNull LottieAnimationView lavBackground,
      @NonNull TextView tvMultiCardRewardTimes, @NonNull TextView tvCongratulation) {
    this.rootView = rootView;
    this.ivBtnConfirm = ivBtnConfirm;
    this.lavBackground = lavBackground;
    this.tvMultiCardRewardTimes = tvMultiCardRewardTimes;
    this.tvCongratulation = tvCongratulation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdFocusedUserWheelMultiRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdFocusedUserWheelMultiRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view below only on request, so bind always receives
    // the inflated LinearLayout. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ad_focused_user_wheel_multi_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdFocusedUserWheelMultiRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is iv_btn_confirm, lav_background, tv_multi_card_reward_times, then
    // tv_congratulation. For example, if only tv_multi_card_reward_times is absent, the message
    // ends in id/tv_multi_card_reward_times and tv_congratulation is not searched.
    missingId: {
      id = R.id.iv_btn_confirm;
      ImageView ivBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnConfirm == null) {
        break missingId;
      }

      // lav_background and tv_congratulation are also used by the normal-reward dialog binding;
      // each lookup searches only this root's tree.
      id = R.id.lav_background;
      LottieAnimationView lavBackground = ViewBindings.findChildViewById(rootView, id);
      if (lavBackground == null) {
        break missingId;
      }

      id = R.id.tv_multi_card_reward_times;
      TextView tvMultiCardRewardTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiCardRewardTimes == null) {
        break missingId;
      }

      id = R.id.tv_congratulation;
      TextView tvCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulation == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogAdFocusedUserWheelMultiRewardBinding((LinearLayout) rootView, ivBtnConfirm,
          lavBackground, tvMultiCardRewardTimes, tvCongratulation);
    }
    // Reached only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
