/*
 * Binds the subscribe-plan dialog layout: the root LinearLayout plus seven named descendants,
 * among them a RecyclerView and a payment-agreement CheckBox. inflate always finishes in bind.
 * bind resolves the children in a fixed order and stops at the first one missing. Every field is
 * final and non-null once the constructor runs.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Holds the views of the dialog_vip_subscribe_plan layout.
 */
public final class DialogVipSubscribePlanBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting bind's argument, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only located here. This class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final ConstraintLayout clBuyVip;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvTryout;

  @NonNull
  public final CheckBox cbPaymentAgreement;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Reachable only from bind, after all seven lookups succeeded.
   */
  private DialogVipSubscribePlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvPlan, @NonNull ConstraintLayout clBuyVip, @NonNull TextView tvBuyVip,
      @NonNull TextView tvTryout, @NonNull CheckBox cbPaymentAgreement,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvPlan = rvPlan;
    this.clBuyVip = clBuyVip;
    this.tvBuyVip = tvBuyVip;
    this.tvTryout = tvTryout;
    this.cbPaymentAgreement = cbPaymentAgreement;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipSubscribePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipSubscribePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout root instead of the parent, which bind needs
    // for its cast. Attaching happens just below.
    View root = inflater.inflate(R.layout.dialog_vip_subscribe_plan, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipSubscribePlanBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failing id is still in scope after a break.
    int id;
    // Lookups go in field order: iv_close, rv_plan, cl_buy_vip, tv_buy_vip, tv_tryout,
    // cb_payment_agreement, tv_agreement. The first null ends the search.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_plan;
      RecyclerView rvPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvPlan == null) {
        break missingId;
      }

      id = R.id.cl_buy_vip;
      ConstraintLayout clBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (clBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip;
      TextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_tryout;
      TextView tvTryout = ViewBindings.findChildViewById(rootView, id);
      if (tvTryout == null) {
        break missingId;
      }

      id = R.id.cb_payment_agreement;
      CheckBox cbPaymentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbPaymentAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new DialogVipSubscribePlanBinding((LinearLayout) rootView, ivClose, rvPlan, clBuyVip,
          tvBuyVip, tvTryout, cbPaymentAgreement, tvAgreement);
    }
    // Converts the id of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
