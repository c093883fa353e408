/*
 * Binds the fragment_template layout, whose root is a SmartRefreshLayout, to typed references for
 * its app bar, two material TabLayouts, a Lottie animation view and a ViewPager. inflate creates
 * the tree without letting the inflater attach it, optionally adds it to the parent, and then
 * calls bind. bind resolves every view, or throws naming the first one that is absent.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalnoto.mpx.R;

public final class FragmentTemplateBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appLayout;

  @NonNull
  public final TabLayout childTabLayout;

  @NonNull
  public final LottieAnimationView lavUpdateVip;

  @NonNull
  public final TabLayout parentTabLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager vpVideoList;

  private FragmentTemplateBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appLayout, @NonNull TabLayout childTabLayout,
      @NonNull LottieAnimationView lavUpdateVip, @NonNull TabLayout parentTabLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewPager vpVideoList) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.childTabLayout = childTabLayout;
    this.lavUpdateVip = lavUpdateVip;
    this.parentTabLayout = parentTabLayout;
    this.refreshLayout = refreshLayout;
    this.vpVideoList = vpVideoList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.fragment_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides which missing id is reported. With both child_tab_layout and
    // vp_video_list absent, the break happens at child_tab_layout and the message names it, so the
    // later lookups never run.
    missingId: {
      id = R.id.app_layout;
      AppBarLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.child_tab_layout;
      TabLayout childTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (childTabLayout == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.lav_update_vip;
      LottieAnimationView lavUpdateVip = ViewBindings.findChildViewById(rootView, id);
      if (lavUpdateVip == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.parent_tab_layout;
      TabLayout parentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentTabLayout == null) {
        break missingId;
      }

      // The refresh layout is the root, so it comes from a cast rather than a search and has no id
      // of its own to record.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.vp_video_list;
      ViewPager vpVideoList = ViewBindings.findChildViewById(rootView, id);
      if (vpVideoList == null) {
        break missingId;
      }

      // refreshLayout and the root argument are one object, so getRoot() and the refreshLayout
      // field return the same view.
      return new FragmentTemplateBinding((SmartRefreshLayout) rootView, appLayout, childTabLayout,
          lavUpdateVip, parentTabLayout, refreshLayout, vpVideoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
