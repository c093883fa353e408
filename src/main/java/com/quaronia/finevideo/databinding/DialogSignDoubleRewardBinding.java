/*
 * Binds dialog_sign_double_reward, whose root LinearLayout holds fifteen required views:
 * prize-pool and money TextViews, close and indicator images, a bottom FrameLayout, a ProgressBar,
 * and four ConstraintLayout Group objects. inflate produces the tree and bind resolves all fifteen
 * IDs in a fixed sequence. It constructs the holder only when every one exists; otherwise it
 * throws, naming the first missing ID. Because the fields are final and checked, code using the
 * holder can touch any of them without null checks.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Holds the views of the dialog_sign_double_reward layout.
 */
public final class DialogSignDoubleRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTotalPrizePool;

  @NonNull
  public final FrameLayout flBtnBottomBtn;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final TextView tvCongratulation;

  @NonNull
  public final TextView tvMoneyRight;

  @NonNull
  public final TextView tvMoneySeventh;

  @NonNull
  public final TextView tvPbLeft;

  @NonNull
  public final TextView tvMoneyLeft;

  /**
   * A Group is a ConstraintLayout helper that shows or hides a set of referenced views together
   * rather than drawing anything itself.
   */
  @NonNull
  public final Group groupRedpacketLeft;

  @NonNull
  public final Group groupPb;

  @NonNull
  public final Group groupRedpacketRight;

  @NonNull
  public final Group groupRedpacketSeventh;

  @NonNull
  public final ImageView ivBgRedpacketRight;

  @NonNull
  public final ProgressBar pbSign;

  @NonNull
  public final ImageView ivIndicator;

  /**
   * Sixteen parameters in the same order as the field declarations; bind passes its locals in that
   * order, so reordering here requires matching changes there.
   */
  private DialogSignDoubleRewardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTotalPrizePool, @NonNull FrameLayout flBtnBottomBtn,
      @NonNull ImageView ivBtnClose, @NonNull TextView tvCongratulation,
      @NonNull TextView tvMoneyRight, @NonNull TextView tvMoneySeventh, @NonNull TextView tvPbLeft,
      @NonNull TextView tvMoneyLeft, @NonNull Group groupRedpacketLeft, @NonNull Group groupPb,
      @NonNull Group groupRedpacketRight, @NonNull Group groupRedpacketSeventh,
      @NonNull ImageView ivBgRedpacketRight, @NonNull ProgressBar pbSign,
      @NonNull ImageView ivIndicator) {
    this.rootView = rootView;
    this.tvTotalPrizePool = tvTotalPrizePool;
    this.flBtnBottomBtn = flBtnBottomBtn;
    this.ivBtnClose = ivBtnClose;
    this.tvCongratulation = tvCongratulation;
    this.tvMoneyRight = tvMoneyRight;
    this.tvMoneySeventh = tvMoneySeventh;
    this.tvPbLeft = tvPbLeft;
    this.tvMoneyLeft = tvMoneyLeft;
    this.groupRedpacketLeft = groupRedpacketLeft;
    this.groupPb = groupPb;
    this.groupRedpacketRight = groupRedpacketRight;
    this.groupRedpacketSeventh = groupRedpacketSeventh;
    this.ivBgRedpacketRight = ivBgRedpacketRight;
    this.pbSign = pbSign;
    this.ivIndicator = ivIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignDoubleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, so the caller decides where it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignDoubleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated root as the return value that bind expects,
    // while the parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_sign_double_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignDoubleRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Fifteen lookups follow, each stopping the sequence at the first null; for example, if
      // pb_sign is missing, thirteen lookups have already succeeded, iv_indicator is never
      // checked, and the exception names pb_sign.
      id = R.id.tv_total_prize_pool;
      TextView tvTotalPrizePool = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrizePool == null) {
        break missingId;
      }

      id = R.id.fl_btn_bottom_btn;
      FrameLayout flBtnBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBtnBottomBtn == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.tv_congratulation;
      TextView tvCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulation == null) {
        break missingId;
      }

      id = R.id.tv_money_right;
      TextView tvMoneyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyRight == null) {
        break missingId;
      }

      id = R.id.tv_money_seventh;
      TextView tvMoneySeventh = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySeventh == null) {
        break missingId;
      }

      id = R.id.tv_pb_left;
      TextView tvPbLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPbLeft == null) {
        break missingId;
      }

      id = R.id.tv_money_left;
      TextView tvMoneyLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyLeft == null) {
        break missingId;
      }

      id = R.id.group_redpacket_left;
      // Groups are found by ID like any other view, so they must be present in the view tree under
      // rootView, not merely referenced by constraints.
      Group groupRedpacketLeft = ViewBindings.findChildViewById(rootView, id);
      if (groupRedpacketLeft == null) {
        break missingId;
      }

      id = R.id.group_pb;
      Group groupPb = ViewBindings.findChildViewById(rootView, id);
      if (groupPb == null) {
        break missingId;
      }

      id = R.id.group_redpacket_right;
      Group groupRedpacketRight = ViewBindings.findChildViewById(rootView, id);
      if (groupRedpacketRight == null) {
        break missingId;
      }

      id = R.id.group_redpacket_seventh;
      Group groupRedpacketSeventh = ViewBindings.findChildViewById(rootView, id);
      if (groupRedpacketSeventh == null) {
        break missingId;
      }

      id = R.id.iv_bg_redpacket_right;
      ImageView ivBgRedpacketRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRedpacketRight == null) {
        break missingId;
      }

      id = R.id.pb_sign;
      ProgressBar pbSign = ViewBindings.findChildViewById(rootView, id);
      if (pbSign == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      // Only reached once all fifteen locals are non-null; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new DialogSignDoubleRewardBinding((LinearLayout) rootView, tvTotalPrizePool,
          flBtnBottomBtn, ivBtnClose, tvCongratulation, tvMoneyRight, tvMoneySeventh, tvPbLeft,
          tvMoneyLeft, groupRedpacketLeft, groupPb, groupRedpacketRight, groupRedpacketSeventh,
          ivBgRedpacketRight, pbSign, ivIndicator);
    }
    // id still holds whichever lookup failed, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
