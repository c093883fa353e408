/*
 * Gives typed access to the views of the dialog_new_user_cash_double_reward layout. Callers use
 * one of the two inflate methods, both of which end in bind, or pass an already inflated root
 * straight to bind. bind looks up each required child by id in a fixed order. If any child is
 * absent, it throws a NullPointerException naming the first missing id; otherwise it builds the
 * object through the private constructor, so every field and getRoot refer to one inflated tree.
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

public final class DialogNewUserCashDoubleRewardBinding implements ViewBinding {
  /**
   * Kept private so that the root is reached only through getRoot, which returns it as the
   * concrete ConstraintLayout.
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
   * Only bind calls this, and only after every lookup has returned a view, so no field of a
   * constructed binding is null.
   */
  private DialogNewUserCashDoubleRewardBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogNewUserCashDoubleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserCashDoubleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below. If inflate attached the view itself, it
    // would return the parent, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.dialog_new_user_cash_double_reward, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserCashDoubleRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below. The only other way
    // out is the return, so the code after the block runs only when a view is missing.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found.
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

      // This id comes from the com.dalnoto.mpx resource class, not the app's own R, so the layout
      // must use that module's tv_tips id.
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

      // The root itself is never looked up by id; it is cast, which throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new DialogNewUserCashDoubleRewardBinding((ConstraintLayout) rootView, clMain,
          ivBtnClose, ivDecorRedpacket, ivDecorTop, lavBackground, tvBtnConfirm, tvCashRedpacket,
          tvMoney, tvRemainTemplateMakeTips, tvTips, tvYuan);
    }
    // Example: if the lookups up to tv_money succeed but tv_remain_template_make_tips does not, id
    // still holds that id, and the message ends with a name of the form
    // package:id/tv_remain_template_make_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
