/*
 * Wraps an already-inflated coupon-selection dialog and exposes its seven required child views as
 * final fields. Callers either use one of the inflate overloads, which always end in bind, or call
 * bind directly on a view they inflated themselves. bind looks up each child by id once, in a
 * fixed order, and then either builds the binding with all of them or throws. An instance
 * therefore never holds a null view. Nothing changes after construction: the fields only give
 * typed access to views that belong to the root.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Holds the views of the dialog_vip_coupon_select layout.
 */
public final class DialogVipCouponSelectBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind, so a layout whose root is not a LinearLayout fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.iv_btn_close. Its lookup runs first, so if it is absent it is the view reported,
   * even when later ones are missing too.
   */
  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvCouponDenomination;

  @NonNull
  public final TextView tvCouponUseCondition;

  @NonNull
  public final TextView tvCouponIntroduction;

  @NonNull
  public final TextView tvValidityPeriod;

  @NonNull
  public final ConstraintLayout clCouponContainer;

  /**
   * Private, so the only way to build an instance is through bind, which has already rejected
   * every null lookup.
   */
  private DialogVipCouponSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBtnClose, @NonNull CheckBox cbSelect,
      @NonNull TextView tvCouponDenomination, @NonNull TextView tvCouponUseCondition,
      @NonNull TextView tvCouponIntroduction, @NonNull TextView tvValidityPeriod,
      @NonNull ConstraintLayout clCouponContainer) {
    this.rootView = rootView;
    this.ivBtnClose = ivBtnClose;
    this.cbSelect = cbSelect;
    this.tvCouponDenomination = tvCouponDenomination;
    this.tvCouponUseCondition = tvCouponUseCondition;
    this.tvCouponIntroduction = tvCouponIntroduction;
    this.tvValidityPeriod = tvValidityPeriod;
    this.clCouponContainer = clCouponContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller wants attaching. The returned view is
    // then the layout's own root rather than the parent, the parent still supplies layout params,
    // and bind can cast that root.
    View root = inflater.inflate(R.layout.dialog_vip_coupon_select, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipCouponSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was not
    // found. For example, if cb_select is absent, id equals R.id.cb_select and the later lookups
    // from tv_coupon_denomination onward never run.
    missingId: {
      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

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

      id = R.id.tv_coupon_introduction;
      TextView tvCouponIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_validity_period;
      TextView tvValidityPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityPeriod == null) {
        break missingId;
      }

      id = R.id.cl_coupon_container;
      ConstraintLayout clCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCouponContainer == null) {
        break missingId;
      }

      return new DialogVipCouponSelectBinding((LinearLayout) rootView, ivBtnClose, cbSelect,
          tvCouponDenomination, tvCouponUseCondition, tvCouponIntroduction, tvValidityPeriod,
          clCouponContainer);
    }
    // Reached only through a break. It turns the numeric id into its resource name so the
    // exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
