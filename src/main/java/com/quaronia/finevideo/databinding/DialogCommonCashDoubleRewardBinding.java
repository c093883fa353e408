/*
 * Binds the cash double reward dialog layout: a main container, a close button, two decorative
 * images, a Lottie background animation and six text views. inflate creates the view tree and
 * passes it to bind, which resolves the eleven required children in declaration order. bind builds
 * the binding only when every child is found. A missing child stops the search and raises a
 * NullPointerException carrying that child's resource name, so callers get either a fully
 * populated binding or none at all.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quaronia.finevideo.R;

public final class DialogCommonCashDoubleRewardBinding implements ViewBinding {
  /**
   * Root of the dialog tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivDecorRedpacket;

  @NonNull
  public final ImageView ivDecorTop;

  /**
   * Typed as the Lottie library's animation view, so the view with this id must be of that class
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lavBackground;

  @NonNull
  public final TextView tvBtnConfirm;

  @NonNull
  public final TextView tvCashRedpacket;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRemainTemplateMakeTips;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvYuan;

  /**
   * Private; bind is the only caller and supplies views it has already checked for null.
   */
  private DialogCommonCashDoubleRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivBtnClose,
      @NonNull ImageView ivDecorRedpacket, @NonNull ImageView ivDecorTop,
      @NonNull LottieAnimationView lavBackground, @NonNull TextView tvBtnConfirm,
      @NonNull TextView tvCashRedpacket, @NonNull TextView tvMoney,
      @NonNull TextView tvRemainTemplateMakeTips, @NonNull TextView tvTips,
      @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivBtnClose = ivBtnClose;
    this.ivDecorRedpacket = ivDecorRedpacket;
    this.ivDecorTop = ivDecorTop;
    this.lavBackground = lavBackground;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvCashRedpacket = tvCashRedpacket;
    this.tvMoney = tvMoney;
    this.tvRemainTemplateMakeTips = tvRemainTemplateMakeTips;
    this.tvTips = tvTips;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonCashDoubleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonCashDoubleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the following addView is the only place the root joins parent.
    View root = inflater.inflate(R.layout.dialog_common_cash_double_reward, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonCashDoubleRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id first and then searches. A null result breaks out with id still naming
    // that view, so the later lookups are skipped.
    missingId: {
      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.iv_decor_redpacket;
      ImageView ivDecorRedpacket = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorRedpacket == null) {
        break missingId;
      }

      id = R.id.iv_decor_top;
      ImageView ivDecorTop = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorTop == null) {
        break missingId;
      }

      id = R.id.lav_background;
      LottieAnimationView lavBackground = ViewBindings.findChildViewById(rootView, id);
      if (lavBackground == null) {
        break missingId;
      }

      id = R.id.tv_btn_confirm;
      TextView tvBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cash_redpacket;
      TextView tvCashRedpacket = ViewBindings.findChildViewById(rootView, id);
      if (tvCashRedpacket == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_remain_template_make_tips;
      TextView tvRemainTemplateMakeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTemplateMakeTips == null) {
        break missingId;
      }

      // This id is read from the second R class by its full package, not from the imported app R.
      id = com.dalnoto.mpx.R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new DialogCommonCashDoubleRewardBinding((ConstraintLayout) rootView, clMain, ivBtnClose,
          ivDecorRedpacket, ivDecorTop, lavBackground, tvBtnConfirm, tvCashRedpacket, tvMoney,
          tvRemainTemplateMakeTips, tvTips, tvYuan);
    }
    // If tv_yuan alone is absent, every earlier lookup succeeds, id ends as R.id.tv_yuan, and the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
