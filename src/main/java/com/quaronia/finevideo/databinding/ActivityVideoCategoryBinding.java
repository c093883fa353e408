/*
 * Binds the video category screen, whose root is a SmartRefreshLayout, to typed fields for its app
 * bar, collapsing toolbar, images, text views and RecyclerView. Of the twelve public fields,
 * eleven come from id lookups under the root. The twelfth, refreshLayout, is the root itself.
 * Every instance is built by bind, whether it is called directly or through either inflate method.
 * bind throws for the first lookup that fails rather than leave a field null.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalnoto.mpx.R;

public final class ActivityVideoCategoryBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appLayout;

  @NonNull
  public final CollapsingToolbarLayout ctlVideoCategory;

  @NonNull
  public final ImageView ivCategoryBg;

  @NonNull
  public final ImageView ivCategoryBottom;

  /**
   * Holds the same object as rootView, since bind sets both from the one root view. No id lookup
   * backs it, so it can never be reported missing.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rvLayout;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextView tvCategoryDesc1;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvMakeCount;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final RecyclerView videoList;

  private ActivityVideoCategoryBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appLayout, @NonNull CollapsingToolbarLayout ctlVideoCategory,
      @NonNull ImageView ivCategoryBg, @NonNull ImageView ivCategoryBottom,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rvLayout,
      @NonNull Toolbar tbToolbar, @NonNull TextView tvCategoryDesc1,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvMakeCount,
      @NonNull TextView tvToolbarTitle, @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.ctlVideoCategory = ctlVideoCategory;
    this.ivCategoryBg = ivCategoryBg;
    this.ivCategoryBottom = ivCategoryBottom;
    this.refreshLayout = refreshLayout;
    this.rvLayout = rvLayout;
    this.tbToolbar = tbToolbar;
    this.tvCategoryDesc1 = tvCategoryDesc1;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvMakeCount = tvMakeCount;
    this.tvToolbarTitle = tvToolbarTitle;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // The return type is SmartRefreshLayout, so callers can use the refresh layout's methods on
    // the root without casting.
    return rootView;
  }

  @NonNull
  public static ActivityVideoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout width and height attributes are not applied until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.quaronia.finevideo.R, while most ids below come from the imported
    // com.dalnoto.mpx.R. Each id must match what the inflated layout uses. The root is added to
    // parent only after inflation, so a true flag needs a non-null parent.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.activity_video_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCategoryBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order. The error names only the first id that fails, so fixing it may
      // reveal the next one.
      id = R.id.app_layout;
      AppBarLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      // ctl_video_category and rv_layout are taken from com.quaronia.finevideo.R rather than the
      // imported R class.
      id = com.quaronia.finevideo.R.id.ctl_video_category;
      CollapsingToolbarLayout ctlVideoCategory = ViewBindings.findChildViewById(rootView, id);
      if (ctlVideoCategory == null) {
        break missingId;
      }

      id = R.id.iv_category_bg;
      ImageView ivCategoryBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryBg == null) {
        break missingId;
      }

      id = R.id.iv_category_bottom;
      ImageView ivCategoryBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryBottom == null) {
        break missingId;
      }

      // The root is cast here, after four lookups. A root that is not a SmartRefreshLayout fails
      // with ClassCastException at this point, unless one of the earlier views was already
      // missing. In that case the missing id is reported instead.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = com.quaronia.finevideo.R.id.rv_layout;
      LinearLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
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

      id = R.id.tv_make_count;
      TextView tvMakeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeCount == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.video_list;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // The root passed the same cast earlier in the block, so this cast cannot fail here.
      // refreshLayout and rootView end up as the same object.
      return new ActivityVideoCategoryBinding((SmartRefreshLayout) rootView, appLayout,
          ctlVideoCategory, ivCategoryBg, ivCategoryBottom, refreshLayout, rvLayout, tbToolbar,
          tvCategoryDesc1, tvCategoryTitle, tvMakeCount, tvToolbarTitle, videoList);
    }
    // The first missing id becomes its full package:type/entry name. For example, a missing
    // RecyclerView gives a message ending in id/video_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
