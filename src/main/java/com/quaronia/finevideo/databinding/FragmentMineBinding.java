/*
 * Binds the fragment_mine layout's views to typed final fields, and the root of that layout must
 * be a ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by id in field order, then casts the root and calls the private
 * constructor. If any child is missing, binding stops with a NullPointerException naming the first
 * missing id. An instance therefore exists only when every field refers to a view found under the
 * root.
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

public final class FragmentMineBinding implements ViewBinding {
  /**
   * This is the inflated layout's root, reachable only through getRoot. It is not a public field
   * and is not itself looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUpgradeVip;

  @NonNull
  public final ConstraintLayout clUpgradeVipDetail;

  @NonNull
  public final ConstraintLayout clUpgradeVipTop;

  @NonNull
  public final ImageView ivAppName;

  @NonNull
  public final ImageView ivMineCustomService;

  @NonNull
  public final ImageView ivMineHead;

  @NonNull
  public final ImageView ivMineSetting;

  @NonNull
  public final ImageView ivMineVipTag;

  /**
   * It is typed as plain View, so whatever view class sits at this id will bind.
   */
  @NonNull
  public final View lineUpgradeVip;

  /**
   * It is typed as ConstraintLayout, so the view at this id must be a ConstraintLayout or a
   * subclass of one, or the assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout llUpgradeVip;

  /**
   * This field's type is the app's own MineTabLayout. A stock tab layout at this id would fail the
   * cast in bind rather than be reported as missing.
   */
  @NonNull
  public final MineTabLayout tlMine;

  @NonNull
  public final TextView tvMineNickname;

  @NonNull
  public final TextView tvUpgradeVip;

  /**
   * These six detail text views are each required, so removing any one from the layout makes bind
   * throw.
   */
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
   * It is private, so instances come only from bind, and by then every argument has passed a null
   * check.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUpgradeVip, @NonNull ConstraintLayout clUpgradeVipDetail,
      @NonNull ConstraintLayout clUpgradeVipTop, @NonNull ImageView ivAppName,
      @NonNull ImageView ivMineCustomService, @NonNull ImageView ivMineHead,
      @NonNull ImageView ivMineSetting, @NonNull ImageView ivMineVipTag,
      @NonNull View lineUpgradeVip, @NonNull ConstraintLayout llUpgradeVip,
      @NonNull MineTabLayout tlMine, @NonNull TextView tvMineNickname,
      @NonNull TextView tvUpgradeVip, @NonNull TextView tvUpgradeVipDetail1,
      @NonNull TextView tvUpgradeVipDetail2, @NonNull TextView tvUpgradeVipDetail3,
      @NonNull TextView tvUpgradeVipDetail4, @NonNull TextView tvUpgradeVipDetail5,
      @NonNull TextView tvUpgradeVipDetail6, @NonNull TextView tvUpgradeVipTips,
      @NonNull ViewPager vpCreation) {
    this.rootView = rootView;
    this.clUpgradeVip = clUpgradeVip;
    this.clUpgradeVipDetail = clUpgradeVipDetail;
    this.clUpgradeVipTop = clUpgradeVipTop;
    this.ivAppName = ivAppName;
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

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is left detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. Any attaching happens by hand below, so bind
    // receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so whenever a break leaves the labelled block, it names the
    // view that was not found.
    int id;
    // A break anywhere in this block jumps to the throw after it, skipping the return.
    missingId: {
      id = R.id.cl_upgrade_vip;
      // findChildViewById returns a generic type that is cast to the variable's type. A view of
      // some other class at this id fails with ClassCastException here, not with the missing-id
      // exception.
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

      id = R.id.iv_mine_custom_service;
      ImageView ivMineCustomService = ViewBindings.findChildViewById(rootView, id);
      if (ivMineCustomService == null) {
        break missingId;
      }

      // This id comes from com.dalnoto.mpx.R while the rest come from com.quaronia.finevideo.R; both
      // must match ids present in fragment_mine.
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

      id = R.id.tl_mine;
      // The same rule applies here: the view must be a MineTabLayout, not just any view with this
      // id.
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

      // The six detail lookups run in numeric order. If, say, detail2 and detail5 are both absent,
      // the message names only detail2.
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

      // The root is cast only here, after all lookups have passed. A root that is not a
      // ConstraintLayout but contains every id still fails, with ClassCastException.
      return new FragmentMineBinding((ConstraintLayout) rootView, clUpgradeVip, clUpgradeVipDetail,
          clUpgradeVipTop, ivAppName, ivMineCustomService, ivMineHead, ivMineSetting, ivMineVipTag,
          lineUpgradeVip, llUpgradeVip, tlMine, tvMineNickname, tvUpgradeVip, tvUpgradeVipDetail1,
          tvUpgradeVipDetail2, tvUpgradeVipDetail3, tvUpgradeVipDetail4, tvUpgradeVipDetail5,
          tvUpgradeVipDetail6, tvUpgradeVipTips, vpCreation);
    }
    // This builds the message from the resource name, not the raw number. An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
