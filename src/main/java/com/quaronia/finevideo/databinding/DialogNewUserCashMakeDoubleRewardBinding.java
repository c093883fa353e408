/*
 * Wraps the dialog_new_user_cash_make_double_reward layout in an object whose public fields hold
 * its child views, resolved once. Both inflate overloads create the view tree and pass its root to
 * bind. bind checks each id in a fixed order and either constructs the binding or throws for the
 * first id it cannot find. No lookup happens after bind returns; the fields simply keep the views
 * it found.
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

public final class DialogNewUserCashMakeDoubleRewardBinding implements ViewBinding {
  /**
   * The same object that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivBtnGoToMake;

  @NonNull
  public final ImageView ivDecorRedpacket;

  @NonNull
  public final ImageView ivDecorTop;

  @NonNull
  public final LottieAnimationView lavBackground;

  @NonNull
  public final TextView tvCashRedpacket;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvYuan;

  /**
   * Private, so a binding exists only when bind has found all eleven views, the root included.
   */
  private DialogNewUserCashMakeDoubleRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivBtnClose,
      @NonNull ImageView ivBtnGoToMake, @NonNull ImageView ivDecorRedpacket,
      @NonNull ImageView ivDecorTop, @NonNull LottieAnimationView lavBackground,
      @NonNull TextView tvCashRedpacket, @NonNull TextView tvMoney, @NonNull TextView tvTips,
      @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivBtnClose = ivBtnClose;
    this.ivBtnGoToMake = ivBtnGoToMake;
    this.ivDecorRedpacket = ivDecorRedpacket;
    this.ivDecorTop = ivDecorTop;
    this.lavBackground = lavBackground;
    this.tvCashRedpacket = tvCashRedpacket;
    this.tvMoney = tvMoney;
    this.tvTips = tvTips;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserCashMakeDoubleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserCashMakeDoubleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, with
    // layout params derived from parent when one is given.
    View root = inflater.inflate(R.layout.dialog_new_user_cash_make_double_reward, parent, false);
    // parent is nullable in the signature but must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserCashMakeDoubleRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets every null check jump straight to the error path without nesting ten ifs.
    missingId: {
      id = R.id.cl_main;
      // The lookup covers the views below rootView. The generic result is cast to ConstraintLayout
      // on assignment, so a view with this id but a different class throws ClassCastException
      // rather than breaking.
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.iv_btn_go_to_make;
      ImageView ivBtnGoToMake = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnGoToMake == null) {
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

      // tv_tips is resolved from com.dalnoto.mpx.R rather than this app's R; the layout must use
      // that id or this lookup fails.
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

      // Reached only after all lookups succeed. The cast of rootView requires the layout's top
      // element to be a ConstraintLayout.
      return new DialogNewUserCashMakeDoubleRewardBinding((ConstraintLayout) rootView, clMain,
          ivBtnClose, ivBtnGoToMake, ivDecorRedpacket, ivDecorTop, lavBackground, tvCashRedpacket,
          tvMoney, tvTips, tvYuan);
    }
    // getResourceName turns the last assigned id, which is the first missing one, into a
    // package:type/name string for the message. For example, a missing iv_btn_go_to_make gives a
    // message ending in :id/iv_btn_go_to_make.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
