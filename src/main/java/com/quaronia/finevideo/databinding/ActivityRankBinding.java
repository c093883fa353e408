/*
 * Binds the activity_rank layout, whose root is a SmartRefreshLayout, to twelve typed final
 * fields. inflate inflates the layout and passes its root to bind. bind resolves eleven children
 * by id and reuses the root itself as refreshLayout. It builds the binding only if every lookup
 * succeeds; otherwise it throws with the first missing id. Ids are read from more than one R
 * class, and each must match the integer the layout uses.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quaronia.finevideo.ui.widget.ResizableImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalnoto.mpx.R;

public final class ActivityRankBinding implements ViewBinding {
  /**
   * Same object as refreshLayout, because bind passes the root for both, so getRoot and
   * refreshLayout are interchangeable.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appLayout;

  @NonNull
  public final CollapsingToolbarLayout ctlVideoCategory;

  @NonNull
  public final ResizableImageView ivCategoryBg;

  @NonNull
  public final ImageView ivCategoryBottom;

  @NonNull
  public final ImageView ivHoverAd;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rvLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextView tvCategoryDesc1;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Receives the root twice, as rootView and as refreshLayout; bind never passes distinct objects
   * for these two.
   */
  private ActivityRankBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appLayout, @NonNull CollapsingToolbarLayout ctlVideoCategory,
      @NonNull ResizableImageView ivCategoryBg, @NonNull ImageView ivCategoryBottom,
      @NonNull ImageView ivHoverAd, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rvLayout, @NonNull RecyclerView rvList, @NonNull Toolbar tbToolbar,
      @NonNull TextView tvCategoryDesc1, @NonNull TextView tvCategoryTitle,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.ctlVideoCategory = ctlVideoCategory;
    this.ivCategoryBg = ivCategoryBg;
    this.ivCategoryBottom = ivCategoryBottom;
    this.ivHoverAd = ivHoverAd;
    this.refreshLayout = refreshLayout;
    this.rvLayout = rvLayout;
    this.rvList = rvList;
    this.tbToolbar = tbToolbar;
    this.tvCategoryDesc1 = tvCategoryDesc1;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.quaronia.finevideo.R, while most view ids below use the imported
    // com.dalnoto.mpx.R. Lookups compare integers, so each value must match what the layout uses.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.activity_rank, parent, false);
    // Added only after inflating with attach set to false, so the value passed to bind is the
    // layout root, not parent; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // Records the id being searched, so the failure path below can name it; the first lookup that
    // fails, in written order, is the one reported.
    int id;
    missingId: {
      id = R.id.app_layout;
      // findChildViewById looks through descendants of the root; a match of another type fails the
      // implicit cast with ClassCastException.
      AppBarLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      // Read from com.quaronia.finevideo.R rather than the imported R. The value must still match the
      // id in the layout.
      id = com.quaronia.finevideo.R.id.ctl_video_category;
      CollapsingToolbarLayout ctlVideoCategory = ViewBindings.findChildViewById(rootView, id);
      if (ctlVideoCategory == null) {
        break missingId;
      }

      id = R.id.iv_category_bg;
      ResizableImageView ivCategoryBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryBg == null) {
        break missingId;
      }

      id = R.id.iv_category_bottom;
      ImageView ivCategoryBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryBottom == null) {
        break missingId;
      }

      id = R.id.iv_hover_ad;
      ImageView ivHoverAd = ViewBindings.findChildViewById(rootView, id);
      if (ivHoverAd == null) {
        break missingId;
      }

      // The refresh layout is the root, and findChildViewById only searches below the root, so it
      // is taken by casting rather than by id and can never be reported missing. A root of another
      // type throws ClassCastException here, before the remaining lookups run.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Like ctl_video_category, this id is read from the layout's own R class rather than the
      // imported one.
      id = com.quaronia.finevideo.R.id.rv_layout;
      LinearLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.tv_category_desc_1;
      TextView tvCategoryDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; rootView appears both as the root and as
      // refreshLayout.
      return new ActivityRankBinding((SmartRefreshLayout) rootView, appLayout, ctlVideoCategory,
          ivCategoryBg, ivCategoryBottom, ivHoverAd, refreshLayout, rvLayout, rvList, tbToolbar,
          tvCategoryDesc1, tvCategoryTitle, tvToolbarTitle);
    }
    // Converts the recorded id to its full resource name for the exception message, for example
    // the name of tv_toolbar_title if only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
