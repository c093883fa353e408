/*
 * Holds typed references to the views of the fragment_create layout, whose root is a
 * SmartRefreshLayout that also serves as the refreshLayout field. Both inflate overloads inflate
 * that layout without attaching it, optionally add it to the parent, then call bind. bind resolves
 * ten children by id in a fixed order and takes refreshLayout from the root itself. If any lookup
 * fails, it throws with the name of the first missing id.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.quaronia.finevideo.R;
import com.quaronia.finevideo.ui.widget.tablayout.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCreateBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final View alListener;

  @NonNull
  public final AppBarLayout appLayout;

  @NonNull
  public final ImageView ivUpdateVip;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * Same object as rootView, so both references point at one view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCreate;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager vpVideoList;

  private FragmentCreateBinding(@NonNull SmartRefreshLayout rootView, @NonNull View alListener,
      @NonNull AppBarLayout appLayout, @NonNull ImageView ivUpdateVip,
      @NonNull LinearLayout llLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCreate, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewBg, @NonNull ViewPager vpVideoList) {
    this.rootView = rootView;
    this.alListener = alListener;
    this.appLayout = appLayout;
    this.ivUpdateVip = ivUpdateVip;
    this.llLayout = llLayout;
    this.refreshLayout = refreshLayout;
    this.rvCreate = rvCreate;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.vpVideoList = vpVideoList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind expects; parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the view that was not
    // found. For example, if al_listener is present but app_layout is absent, the exception names
    // app_layout and the remaining views are never searched.
    missingId: {
      id = R.id.al_listener;
      View alListener = ViewBindings.findChildViewById(rootView, id);
      if (alListener == null) {
        break missingId;
      }

      // app_layout, tab_layout and vp_video_list come from the com.dalnoto.mpx resources and
      // tv_title from com.quaronia.base, so those layouts' ids must match.
      id = com.dalnoto.mpx.R.id.app_layout;
      AppBarLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.iv_update_vip;
      ImageView ivUpdateVip = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateVip == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root itself cannot be found by id
      // and is taken by cast; a root of another type throws ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_create;
      RecyclerView rvCreate = ViewBindings.findChildViewById(rootView, id);
      if (rvCreate == null) {
        break missingId;
      }

      // TabLayout here is the project's own widget from
      // com.quaronia.finevideo.ui.widget.tablayout. The view at this id must be that class or a
      // subclass, otherwise the assignment throws ClassCastException.
      id = com.dalnoto.mpx.R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.quaronia.base.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.vp_video_list;
      ViewPager vpVideoList = ViewBindings.findChildViewById(rootView, id);
      if (vpVideoList == null) {
        break missingId;
      }

      // Only reached once all ten lookups have succeeded, so every argument passed here is
      // non-null.
      return new FragmentCreateBinding((SmartRefreshLayout) rootView, alListener, appLayout,
          ivUpdateVip, llLayout, refreshLayout, rvCreate, tabLayout, toolbar, tvTitle, viewBg,
          vpVideoList);
    }
    // Converts the id left by the failed lookup into its resource name for the message. The
    // exception thrown is a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
