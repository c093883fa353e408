/*
 * Wraps the fragment_photo_sing_detail layout, whose root is a ConstraintLayout, keeping final
 * references to thirteen child views found by id. inflate creates the view tree and hands it to
 * bind. bind checks the views in field order and either builds an instance through the private
 * constructor or throws, naming the first absent id. The fields mix platform widgets with app and
 * library view classes, so each layout element must be of its declared class, or a subclass, for
 * the assignment after its lookup to succeed.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.quaronia.finevideo.ui.widget.paly.CommonVideoView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

public final class FragmentPhotoSingDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the SmartRefreshLayout bindings, no public field repeats the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonVideoView cvvVideo;

  @NonNull
  public final BLFrameLayout flBtnMake;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBtnMake;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivIconAd;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final Space spaceDetail;

  @NonNull
  public final BLTextView tvBtnMake;

  @NonNull
  public final TextView tvMakeGuideTip;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private; bind is the only caller and passes fourteen non-null views in the same order as the
   * fields.
   */
  private FragmentPhotoSingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonVideoView cvvVideo, @NonNull BLFrameLayout flBtnMake,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivBtnMake,
      @NonNull ImageView ivCollect, @NonNull ImageView ivCover, @NonNull ImageView ivIconAd,
      @NonNull LinearLayout llUserInfo, @NonNull Space spaceDetail, @NonNull BLTextView tvBtnMake,
      @NonNull TextView tvMakeGuideTip, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.cvvVideo = cvvVideo;
    this.flBtnMake = flBtnMake;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBtnMake = ivBtnMake;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivIconAd = ivIconAd;
    this.llUserInfo = llUserInfo;
    this.spaceDetail = spaceDetail;
    this.tvBtnMake = tvBtnMake;
    this.tvMakeGuideTip = tvMakeGuideTip;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoSingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no parent layout parameters and must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoSingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a non-null parent only lends its layout parameters. A
    // true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_photo_sing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoSingDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so on break it names the view that failed, which is
    // the first missing one in this order.
    missingId: {
      id = R.id.cvv_video;
      // The result is assigned to a CommonVideoView, so a view with this id of another class
      // throws ClassCastException here rather than producing null.
      CommonVideoView cvvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvvVideo == null) {
        break missingId;
      }

      id = R.id.fl_btn_make;
      BLFrameLayout flBtnMake = ViewBindings.findChildViewById(rootView, id);
      if (flBtnMake == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Only iv_back uses the com.dalnoto.mpx.R ids in this method. Renaming it in one R class
      // without the other makes it unresolvable here.
      id = com.dalnoto.mpx.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_btn_make;
      ImageView ivBtnMake = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnMake == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_icon_ad;
      ImageView ivIconAd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAd == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.space_detail;
      Space spaceDetail = ViewBindings.findChildViewById(rootView, id);
      if (spaceDetail == null) {
        break missingId;
      }

      id = R.id.tv_btn_make;
      BLTextView tvBtnMake = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnMake == null) {
        break missingId;
      }

      id = R.id.tv_make_guide_tip;
      TextView tvMakeGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeGuideTip == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout with another root class
      // throws ClassCastException only after all thirteen lookups have passed.
      return new FragmentPhotoSingDetailBinding((ConstraintLayout) rootView, cvvVideo, flBtnMake,
          ivAvatar, ivBack, ivBtnMake, ivCollect, ivCover, ivIconAd, llUserInfo, spaceDetail,
          tvBtnMake, tvMakeGuideTip, tvNickname);
    }
    // Reached only through a break; id is the last one assigned, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
