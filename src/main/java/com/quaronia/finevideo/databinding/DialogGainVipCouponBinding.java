/*
 * Turns the dialog_gain_vip_coupon layout into two TextViews and two ImageViews held in final
 * fields beside a LinearLayout root. Construction always goes from inflate to bind to the private
 * constructor. bind is also public, so a view that was inflated some other way can be wrapped too.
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

import com.quaronia.finevideo.R;

/**
 * Holds the views of the dialog_gain_vip_coupon layout.
 */
public final class DialogGainVipCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCouponDenomination;

  @NonNull
  public final TextView tvCouponUseCondition;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivBtnUse;

  private DialogGainVipCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCouponDenomination, @NonNull TextView tvCouponUseCondition,
      @NonNull ImageView ivBtnClose, @NonNull ImageView ivBtnUse) {
    this.rootView = rootView;
    this.tvCouponDenomination = tvCouponDenomination;
    this.tvCouponUseCondition = tvCouponUseCondition;
    this.ivBtnClose = ivBtnClose;
    this.ivBtnUse = ivBtnUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither given parent layout params nor attached
   * anywhere.
   */
  @NonNull
  public static DialogGainVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGainVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, because true would make it return parent rather than
    // the new root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_gain_vip_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGainVipCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step stores the id in the shared variable before searching, so when a break fires,
      // the error code knows which id was being looked up.
      id = R.id.tv_coupon_denomination;
      TextView tvCouponDenomination = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDenomination == null) {
        break missingId;
      }

      id = R.id.tv_coupon_use_condition;
      TextView tvCouponUseCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUseCondition == null) {
        break missingId;
      }

      // iv_btn_close is an id used in other layouts as well, but the search is confined to this
      // rootView's subtree, so a matching view elsewhere is never picked up.
      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.iv_btn_use;
      ImageView ivBtnUse = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnUse == null) {
        break missingId;
      }

      // All four lookups have succeeded by this point; a root that is not a LinearLayout would
      // still fail the cast.
      return new DialogGainVipCouponBinding((LinearLayout) rootView, tvCouponDenomination,
          tvCouponUseCondition, ivBtnClose, ivBtnUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
