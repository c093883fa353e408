/*
 * Binds a dialog layout rooted in a FrameLayout that groups a loading section, a main section and
 * a red-packet section. It exposes seventeen views as final fields. These include constraint
 * layouts, decorative and button images, two Lottie animation views, a BLLinearLayout, a progress
 * bar, text views and a TickerView. inflate builds the tree and hands it to bind. bind finds
 * sixteen children by id and takes the root itself as the container field, then passes all of them
 * to the private constructor. A binding is returned only when every lookup succeeds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quaronia.finevideo.R;
import com.noober.background.view.BLLinearLayout;
import com.robinhood.ticker.TickerView;

public final class DialogNewUserCashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clRedPacket;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot always
   * return the same FrameLayout instance.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivBtnDoubleReceive;

  @NonNull
  public final ImageView ivCashDecor;

  @NonNull
  public final ImageView ivDecorRedpacket;

  @NonNull
  public final ImageView ivDecorRedpacketShadow;

  @NonNull
  public final ImageView ivDecorTop;

  @NonNull
  public final LottieAnimationView lavBackground;

  @NonNull
  public final LottieAnimationView lavGuide;

  @NonNull
  public final BLLinearLayout llLoadingMain;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvCashRedpacket;

  @NonNull
  public final TickerView tvMoney;

  @NonNull
  public final TextView tvYuan;

  private DialogNewUserCashBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clLoading, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clRedPacket, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivBtnClose, @NonNull ImageView ivBtnDoubleReceive,
      @NonNull ImageView ivCashDecor, @NonNull ImageView ivDecorRedpacket,
      @NonNull ImageView ivDecorRedpacketShadow, @NonNull ImageView ivDecorTop,
      @NonNull LottieAnimationView lavBackground, @NonNull LottieAnimationView lavGuide,
      @NonNull BLLinearLayout llLoadingMain, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvCashRedpacket, @NonNull TickerView tvMoney, @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.clMain = clMain;
    this.clRedPacket = clRedPacket;
    this.flContainer = flContainer;
    this.ivBtnClose = ivBtnClose;
    this.ivBtnDoubleReceive = ivBtnDoubleReceive;
    this.ivCashDecor = ivCashDecor;
    this.ivDecorRedpacket = ivDecorRedpacket;
    this.ivDecorRedpacketShadow = ivDecorRedpacketShadow;
    this.ivDecorTop = ivDecorTop;
    this.lavBackground = lavBackground;
    this.lavGuide = lavGuide;
    this.llLoadingMain = llLoadingMain;
    this.pbProgress = pbProgress;
    this.tvCashRedpacket = tvCashRedpacket;
    this.tvMoney = tvMoney;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the same object stored in flContainer. Changes made through either reference affect
    // the one root view.
    return rootView;
  }

  @NonNull
  public static DialogNewUserCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to build layout params for the root. The caller must add
    // the returned root somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is added by the
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_new_user_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserCashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The lookups run in field order, from cl_loading to tv_yuan. id is rewritten before each
    // search, so whenever a break happens it identifies the view that was just not found.
    missingId: {
      id = R.id.cl_loading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cl_red_packet;
      ConstraintLayout clRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (clRedPacket == null) {
        break missingId;
      }

      // The container needs no lookup and has no null check, so it can never send control to the
      // missing-view path. The cast runs before the remaining searches. A root that is not a
      // FrameLayout therefore throws ClassCastException here, even if later children are missing.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.iv_btn_double_receive;
      ImageView ivBtnDoubleReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnDoubleReceive == null) {
        break missingId;
      }

      id = R.id.iv_cash_decor;
      ImageView ivCashDecor = ViewBindings.findChildViewById(rootView, id);
      if (ivCashDecor == null) {
        break missingId;
      }

      id = R.id.iv_decor_redpacket;
      ImageView ivDecorRedpacket = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorRedpacket == null) {
        break missingId;
      }

      id = R.id.iv_decor_redpacket_shadow;
      ImageView ivDecorRedpacketShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorRedpacketShadow == null) {
        break missingId;
      }

      id = R.id.iv_decor_top;
      ImageView ivDecorTop = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorTop == null) {
        break missingId;
      }

      id = R.id.lav_background;
      // The generic lookup casts the found view to LottieAnimationView on assignment. A view of
      // another type under this id throws ClassCastException instead of breaking out.
      LottieAnimationView lavBackground = ViewBindings.findChildViewById(rootView, id);
      if (lavBackground == null) {
        break missingId;
      }

      id = R.id.lav_guide;
      LottieAnimationView lavGuide = ViewBindings.findChildViewById(rootView, id);
      if (lavGuide == null) {
        break missingId;
      }

      id = R.id.ll_loading_main;
      BLLinearLayout llLoadingMain = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingMain == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_cash_redpacket;
      TextView tvCashRedpacket = ViewBindings.findChildViewById(rootView, id);
      if (tvCashRedpacket == null) {
        break missingId;
      }

      id = R.id.tv_money;
      // tvMoney is declared as a TickerView despite its prefix. The lookup's implicit cast
      // requires the view under tv_money to be a TickerView, or a ClassCastException is thrown
      // here.
      TickerView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      // The root is cast to FrameLayout again for the root field. Because flContainer came from
      // the same cast, both constructor arguments point to one object.
      return new DialogNewUserCashBinding((FrameLayout) rootView, clLoading, clMain, clRedPacket,
          flContainer, ivBtnClose, ivBtnDoubleReceive, ivCashDecor, ivDecorRedpacket,
          ivDecorRedpacketShadow, ivDecorTop, lavBackground, lavGuide, llLoadingMain, pbProgress,
          tvCashRedpacket, tvMoney, tvYuan);
    }
    // If cl_loading, cl_main and cl_red_packet are found but iv_btn_close is not, id holds the
    // iv_btn_close id here. The message names only that view, even if later views such as tv_money
    // are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
