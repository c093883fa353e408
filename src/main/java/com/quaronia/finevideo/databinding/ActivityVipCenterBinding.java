/*
 * Holds typed references to the views of the VIP center screen layout, so callers can reach them
 * without their own id lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds each required child by id and returns a binding only when all eight are present;
 * otherwise it throws and names the first missing id. All fields are final and set once in the
 * private constructor, so a binding keeps the same view objects for its whole life.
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

import com.quaronia.finevideo.R;
import com.noober.background.view.BLTextView;

public final class ActivityVipCenterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVipCenterHead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvBindAccount;

  /**
   * Typed as the background library's BLTextView rather than a plain TextView, so the view with
   * this id must be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvNickname;

  @NonNull
  public final TextView tvUpgradeVip;

  @NonNull
  public final TextView tvVipExpireTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityVipCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVipCenterHead, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackground, @NonNull ImageView ivHead, @NonNull TextView tvBindAccount,
      @NonNull BLTextView tvNickname, @NonNull TextView tvUpgradeVip,
      @NonNull TextView tvVipExpireTime) {
    this.rootView = rootView;
    this.clVipCenterHead = clVipCenterHead;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivHead = ivHead;
    this.tvBindAccount = tvBindAccount;
    this.tvNickname = tvNickname;
    this.tvUpgradeVip = tvUpgradeVip;
    this.tvVipExpireTime = tvVipExpireTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the root detached so it is added at most once, below.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // was not found. Lookups run in field order, and the first missing one stops the rest.
    missingId: {
      id = R.id.cl_vip_center_head;
      ConstraintLayout clVipCenterHead = ViewBindings.findChildViewById(rootView, id);
      if (clVipCenterHead == null) {
        break missingId;
      }

      // This id comes from the second R class, referenced by its full package, not from the
      // imported app R, so the layout must carry the id defined there.
      id = com.dalnoto.mpx.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_bind_account;
      TextView tvBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAccount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      BLTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_vip;
      TextView tvUpgradeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_expire_time;
      TextView tvVipExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpireTime == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityVipCenterBinding((ConstraintLayout) rootView, clVipCenterHead, ivBack,
          ivBackground, ivHead, tvBindAccount, tvNickname, tvUpgradeVip, tvVipExpireTime);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so a missing back button reports the iv_back entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
