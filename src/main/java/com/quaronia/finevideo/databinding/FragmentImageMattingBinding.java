/*
 * Binds the fragment_image_matting layout's views to typed final fields, so callers reach each one
 * without looking it up again. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by id in a fixed order, and the private constructor stores what
 * it found. A missing child stops binding with a NullPointerException that names its id. The root
 * must be a SmartRefreshLayout, which getRoot returns and which is also exposed as refreshLayout.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalnoto.mpx.R;

public final class FragmentImageMattingBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appLayout;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivBtnMine;

  @NonNull
  public final ImageView ivMoreTabList;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LottieAnimationView lavUpdateVip;

  /**
   * This is never looked up by id: bind casts the root view and passes it both here and as
   * rootView, so this field and getRoot hold the same instance.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Space spaceTabLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpVideoList;

  private FragmentImageMattingBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appLayout, @NonNull ConstraintLayout clLayout,
      @NonNull ImageView ivBtnMine, @NonNull ImageView ivMoreTabList, @NonNull ImageView ivTitle,
      @NonNull LottieAnimationView lavUpdateVip, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Space spaceTabLine, @NonNull TabLayout tabLayout, @NonNull ViewPager vpVideoList) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.clLayout = clLayout;
    this.ivBtnMine = ivBtnMine;
    this.ivMoreTabList = ivMoreTabList;
    this.ivTitle = ivTitle;
    this.lavUpdateVip = lavUpdateVip;
    this.refreshLayout = refreshLayout;
    this.spaceTabLine = spaceTabLine;
    this.tabLayout = tabLayout;
    this.vpVideoList = vpVideoList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageMattingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageMattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the parent only supplies layout params for the root.
    // Attaching by hand afterwards means bind always gets the layout's own root rather than the
    // parent.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.fragment_image_matting, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageMattingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // Each break skips the return and reaches the throw after the block. The lookups run in a
    // fixed order, so when several views are absent only the first one in that order is reported.
    missingId: {
      // Ids come from two R classes, com.dalnoto.mpx.R and com.quaronia.finevideo.R; both must resolve
      // to the ids present in fragment_image_matting.
      id = R.id.app_layout;
      AppBarLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.iv_btn_mine;
      ImageView ivBtnMine = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnMine == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.iv_more_tab_list;
      ImageView ivMoreTabList = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTabList == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.lav_update_vip;
      LottieAnimationView lavUpdateVip = ViewBindings.findChildViewById(rootView, id);
      if (lavUpdateVip == null) {
        break missingId;
      }

      // This is a cast, not a lookup. If the root is not a SmartRefreshLayout, it throws
      // ClassCastException, and only after the six lookups above have succeeded.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = com.quaronia.finevideo.R.id.space_tab_line;
      Space spaceTabLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceTabLine == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_video_list;
      ViewPager vpVideoList = ViewBindings.findChildViewById(rootView, id);
      if (vpVideoList == null) {
        break missingId;
      }

      return new FragmentImageMattingBinding((SmartRefreshLayout) rootView, appLayout, clLayout,
          ivBtnMine, ivMoreTabList, ivTitle, lavUpdateVip, refreshLayout, spaceTabLine, tabLayout,
          vpVideoList);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. If the
    // id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
