/*
 * Holds typed references to the views of the activity_mine layout, so callers reach them through
 * fields instead of repeated lookups. An instance is built either by inflate, which inflates the
 * layout and hands the root to bind, or by calling bind directly on a root inflated elsewhere.
 * bind looks up all 22 child views in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. An object therefore exists only when every lookup has succeeded, and
 * the private constructor just stores what bind found.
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
import androidx.viewpager.widget.ViewPager;

import com.quaronia.finevideo.R;
import com.quaronia.finevideo.ui.widget.tablayout.MineTabLayout;

public final class ActivityMineBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that type before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned once by the constructor from a lookup that bind
   * has already checked for null.
   */
  @NonNull
  public final ConstraintLayout clUpgradeVip;

  @NonNull
  public final ConstraintLayout clUpgradeVipDetail;

  @NonNull
  public final ConstraintLayout clUpgradeVipTop;

  @NonNull
  public final ImageView ivAppName;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivMineCustomService;

  @NonNull
  public final ImageView ivMineHead;

  @NonNull
  public final ImageView ivMineSetting;

  @NonNull
  public final ImageView ivMineVipTag;

  @NonNull
  public final View lineUpgradeVip;

  @NonNull
  public final ConstraintLayout llUpgradeVip;

  @NonNull
  public final MineTabLayout tlMine;

  @NonNull
  public final TextView tvMineNickname;

  @NonNull
  public final TextView tvUpgradeVip;

  @NonNull
  public final TextView tvUpgradeVipDetail1;

  @NonNull
  public final TextView tvUpgradeVipDetail2;

  @NonNull
  public final TextView tvUpgradeVipDetail3;

  @NonNull
  public final TextView tvUpgradeVipDetail4;

  @NonNull
  public final TextView tvUpgradeVipDetail5;

  @NonNull
  public final TextView tvUpgradeVipDetail6;

  @NonNull
  public final TextView tvUpgradeVipTips;

  @NonNull
  public final ViewPager vpCreation;

  /**
   * Reached only from bind, after every argument has been found; the parameter order must match
   * the argument order in the call inside bind.
   */
  private ActivityMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUpgradeVip, @NonNull ConstraintLayout clUpgradeVipDetail,
      @NonNull ConstraintLayout clUpgradeVipTop, @NonNull ImageView ivAppName,
      @NonNull ImageView ivBtnBack, @NonNull ImageView ivMineCustomService,
      @NonNull ImageView ivMineHead, @NonNull ImageView ivMineSetting,
      @NonNull ImageView ivMineVipTag, @NonNull View lineUpgradeVip,
      @NonNull ConstraintLayout llUpgradeVip, @NonNull MineTabLayout tlMine,
      @NonNull TextView tvMineNickname, @NonNull TextView tvUpgradeVip,
      @NonNull TextView tvUpgradeVipDetail1, @NonNull TextView tvUpgradeVipDetail2,
      @NonNull TextView tvUpgradeVipDetail3, @NonNull TextView tvUpgradeVipDetail4,
      @NonNull TextView tvUpgradeVipDetail5, @NonNull TextView tvUpgradeVipDetail6,
      @NonNull TextView tvUpgradeVipTips, @NonNull ViewPager vpCreation) {
    this.rootView = rootView;
    this.clUpgradeVip = clUpgradeVip;
    this.clUpgradeVipDetail = clUpgradeVipDetail;
    this.clUpgradeVipTop = clUpgradeVipTop;
    this.ivAppName = ivAppName;
    this.ivBtnBack = ivBtnBack;
    this.ivMineCustomService = ivMineCustomService;
    this.ivMineHead = ivMineHead;
    this.ivMineSetting = ivMineSetting;
    this.ivMineVipTag = ivMineVipTag;
    this.lineUpgradeVip = lineUpgradeVip;
    this.llUpgradeVip = llUpgradeVip;
    this.tlMine = tlMine;
    this.tvMineNickname = tvMineNickname;
    this.tvUpgradeVip = tvUpgradeVip;
    this.tvUpgradeVipDetail1 = tvUpgradeVipDetail1;
    this.tvUpgradeVipDetail2 = tvUpgradeVipDetail2;
    this.tvUpgradeVipDetail3 = tvUpgradeVipDetail3;
    this.tvUpgradeVipDetail4 = tvUpgradeVipDetail4;
    this.tvUpgradeVipDetail5 = tvUpgradeVipDetail5;
    this.tvUpgradeVipDetail6 = tvUpgradeVipDetail6;
    this.tvUpgradeVipTips = tvUpgradeVipTips;
    this.vpCreation = vpCreation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is left detached; the
   * caller must place it in a window or container.
   */
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself rather than the parent; a
    // non-null parent still supplies the root's layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_mine hierarchy whose top view is a ConstraintLayout.
   * Each id is searched among the views below it, not on rootView itself.
   */
  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the missing view's
    // id; only a full run of lookups reaches the return inside it. For example, if tl_mine is
    // absent, the eleven lookups before it succeed and id becomes R.id.tl_mine. Its lookup returns
    // null and control jumps past the block, so the error names tl_mine and later views are never
    // searched.
    missingId: {
      id = R.id.cl_upgrade_vip;
      ConstraintLayout clUpgradeVip = ViewBindings.findChildViewById(rootView, id);
      if (clUpgradeVip == null) {
        break missingId;
      }

      id = R.id.cl_upgrade_vip_detail;
      ConstraintLayout clUpgradeVipDetail = ViewBindings.findChildViewById(rootView, id);
      if (clUpgradeVipDetail == null) {
        break missingId;
      }

      id = R.id.cl_upgrade_vip_top;
      ConstraintLayout clUpgradeVipTop = ViewBindings.findChildViewById(rootView, id);
      if (clUpgradeVipTop == null) {
        break missingId;
      }

      id = R.id.iv_app_name;
      ImageView ivAppName = ViewBindings.findChildViewById(rootView, id);
      if (ivAppName == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      ImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.iv_mine_custom_service;
      ImageView ivMineCustomService = ViewBindings.findChildViewById(rootView, id);
      if (ivMineCustomService == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.iv_mine_head;
      ImageView ivMineHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHead == null) {
        break missingId;
      }

      id = R.id.iv_mine_setting;
      ImageView ivMineSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMineSetting == null) {
        break missingId;
      }

      id = R.id.iv_mine_vip_tag;
      ImageView ivMineVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMineVipTag == null) {
        break missingId;
      }

      id = R.id.line_upgrade_vip;
      View lineUpgradeVip = ViewBindings.findChildViewById(rootView, id);
      if (lineUpgradeVip == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_vip;
      ConstraintLayout llUpgradeVip = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradeVip == null) {
        break missingId;
      }

      // The lookup is generic, so if the view under this id is not a MineTabLayout, the assignment
      // throws ClassCastException instead of breaking out with a missing-view error; the same
      // holds for every typed lookup here.
      id = R.id.tl_mine;
      MineTabLayout tlMine = ViewBindings.findChildViewById(rootView, id);
      if (tlMine == null) {
        break missingId;
      }

      id = R.id.tv_mine_nickname;
      TextView tvMineNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNickname == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_vip;
      TextView tvUpgradeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVip == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_vip_detail1;
      TextView tvUpgradeVipDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVipDetail1 == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_vip_detail2;
      TextView tvUpgradeVipDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVipDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_vip_detail3;
      TextView tvUpgradeVipDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVipDetail3 == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_vip_detail4;
      TextView tvUpgradeVipDetail4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVipDetail4 == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_vip_detail5;
      TextView tvUpgradeVipDetail5 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVipDetail5 == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_vip_detail6;
      TextView tvUpgradeVipDetail6 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVipDetail6 == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_vip_tips;
      TextView tvUpgradeVipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVipTips == null) {
        break missingId;
      }

      id = R.id.vp_creation;
      ViewPager vpCreation = ViewBindings.findChildViewById(rootView, id);
      if (vpCreation == null) {
        break missingId;
      }

      // The root cast runs only after all 22 lookups succeed, and throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityMineBinding((ConstraintLayout) rootView, clUpgradeVip, clUpgradeVipDetail,
          clUpgradeVipTop, ivAppName, ivBtnBack, ivMineCustomService, ivMineHead, ivMineSetting,
          ivMineVipTag, lineUpgradeVip, llUpgradeVip, tlMine, tvMineNickname, tvUpgradeVip,
          tvUpgradeVipDetail1, tvUpgradeVipDetail2, tvUpgradeVipDetail3, tvUpgradeVipDetail4,
          tvUpgradeVipDetail5, tvUpgradeVipDetail6, tvUpgradeVipTips, vpCreation);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
