/*
 * Binds the cash reward dialog layout, which has a double receive button, a shadow image, a Lottie
 * guide animation beside the background one, and a TickerView for the amount. inflate builds the
 * tree, and bind resolves the eleven children one by one in declaration order, returning a binding
 * only when all are found. The first child not found ends the search, and its resource name goes
 * into the thrown NullPointerException, so no partly filled binding is produced.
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
import com.robinhood.ticker.TickerView;

public final class DialogCommonCashRewardBinding implements ViewBinding {
  /**
   * Root ConstraintLayout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivBtnDoubleReceive;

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
  public final TextView tvCashRedpacket;

  /**
   * Named like the text views but typed as the ticker library's TickerView, so the view under the
   * tv_money id in this layout must be a TickerView. A plain TextView there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TickerView tvMoney;

  @NonNull
  public final TextView tvYuan;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private DialogCommonCashRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivBtnClose,
      @NonNull ImageView ivBtnDoubleReceive, @NonNull ImageView ivDecorRedpacket,
      @NonNull ImageView ivDecorRedpacketShadow, @NonNull ImageView ivDecorTop,
      @NonNull LottieAnimationView lavBackground, @NonNull LottieAnimationView lavGuide,
      @NonNull TextView tvCashRedpacket, @NonNull TickerView tvMoney, @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivBtnClose = ivBtnClose;
    this.ivBtnDoubleReceive = ivBtnDoubleReceive;
    this.ivDecorRedpacket = ivDecorRedpacket;
    this.ivDecorRedpacketShadow = ivDecorRedpacketShadow;
    this.ivDecorTop = ivDecorTop;
    this.lavBackground = lavBackground;
    this.lavGuide = lavGuide;
    this.tvCashRedpacket = tvCashRedpacket;
    this.tvMoney = tvMoney;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonCashRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is built without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonCashRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params, then added by hand if requested.
    View root = inflater.inflate(R.layout.dialog_common_cash_reward, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonCashRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All lookups share the one id variable. It is set before each search, so on a break it names
    // the missing view and the throw below reports it.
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

      id = R.id.iv_btn_double_receive;
      ImageView ivBtnDoubleReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnDoubleReceive == null) {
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
      LottieAnimationView lavBackground = ViewBindings.findChildViewById(rootView, id);
      if (lavBackground == null) {
        break missingId;
      }

      // Both Lottie views are required, so removing either from the layout makes bind throw.
      id = R.id.lav_guide;
      LottieAnimationView lavGuide = ViewBindings.findChildViewById(rootView, id);
      if (lavGuide == null) {
        break missingId;
      }

      id = R.id.tv_cash_redpacket;
      TextView tvCashRedpacket = ViewBindings.findChildViewById(rootView, id);
      if (tvCashRedpacket == null) {
        break missingId;
      }

      // The assignment casts the found view to TickerView, so a different view class under this id
      // fails with ClassCastException rather than the missing-view error.
      id = R.id.tv_money;
      TickerView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new DialogCommonCashRewardBinding((ConstraintLayout) rootView, clMain, ivBtnClose,
          ivBtnDoubleReceive, ivDecorRedpacket, ivDecorRedpacketShadow, ivDecorTop, lavBackground,
          lavGuide, tvCashRedpacket, tvMoney, tvYuan);
    }
    // For example, if lav_guide is missing, id is R.id.lav_guide here and the later lookups never
    // ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
