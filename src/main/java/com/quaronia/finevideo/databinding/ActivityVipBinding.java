/*
 * Binds the activity_vip tree, whose root is a ConstraintLayout, and exposes nine child views: a
 * VideoView, a close image, three RecyclerViews (one of them an AutoPollRecyclerView), text views,
 * and a CheckBox. Callers get an instance through inflate, which inflates and then delegates to
 * bind. bind is the only path to the private constructor, so every field is set and non-null. A
 * lookup that finds nothing stops bind and raises a NullPointerException naming that id.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.quaronia.finevideo.ui.widget.AutoPollRecyclerView;

/**
 * Binds the views of activity_vip, the full-page VIP subscription screen.
 */
public final class ActivityVipBinding implements ViewBinding {
  /**
   * The root type here is ConstraintLayout, unlike the LinearLayout roots of the other bindings in
   * this package, so getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoView vvBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvVipRecord;

  /**
   * Declared as AutoPollRecyclerView, while rvPlan and rvEvaluation are plain RecyclerViews, so
   * only this list offers the subclass's methods.
   */
  @NonNull
  public final AutoPollRecyclerView rvGallery;

  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final RecyclerView rvEvaluation;

  @NonNull
  public final TextView tvBuy;

  /**
   * This is the only CheckBox among the bound views; the binding just holds it and reads no state
   * from it.
   */
  @NonNull
  public final CheckBox cbPaymentAgreement;

  @NonNull
  public final TextView tvAgreement;

  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull VideoView vvBg, @NonNull ImageView ivClose, @NonNull TextView tvVipRecord, @NonNull AutoPollRecyclerView rvGallery, @NonNull RecyclerView rvPlan, @NonNull RecyclerView rvEvaluation, @NonNull TextView tvBuy, @NonNull CheckBox cbPaymentAgreement, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.vvBg = vvBg;
    this.ivClose = ivClose;
    this.tvVipRecord = tvVipRecord;
    this.rvGallery = rvGallery;
    this.rvPlan = rvPlan;
    this.rvEvaluation = rvEvaluation;
    this.tvBuy = tvBuy;
    this.cbPaymentAgreement = cbPaymentAgreement;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so this call returns the inflated ConstraintLayout, not the parent; the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried in declaration order. If vv_bg through rv_plan resolve but rv_evaluation
    // does not, id still holds R.id.rv_evaluation when the break fires, so the message ends in
    // id/rv_evaluation, and tv_buy and the later ids are never searched.
    missingId: {
      id = R.id.vv_bg;
      VideoView vvBg = ViewBindings.findChildViewById(rootView, id);
      if (vvBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_vip_record;
      TextView tvVipRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRecord == null) {
        break missingId;
      }

      id = R.id.rv_gallery;
      AutoPollRecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.rv_plan;
      RecyclerView rvPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvPlan == null) {
        break missingId;
      }

      id = R.id.rv_evaluation;
      RecyclerView rvEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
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

      // This cast needs the root of activity_vip to be a ConstraintLayout; a different root type
      // throws ClassCastException here.
      return new ActivityVipBinding((ConstraintLayout) rootView, vvBg, ivClose, tvVipRecord, rvGallery, rvPlan, rvEvaluation, tvBuy, cbPaymentAgreement, tvAgreement);
    }
    // getResourceName renders the failing id as package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
