/*
 * Binds the play-ways screen layout. Its LinearLayout root holds a banner pager, an options
 * RecyclerView, a Lottie animation view, an image button, a SmartRefreshLayout and a FrameLayout.
 * The inflate overloads create the views and pass the root to bind. bind resolves all six children
 * in one pass and constructs the binding only when none is missing. The resulting fields are final
 * and never null.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quaronia.finevideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Holds the views of the fragment_play_ways layout.
 */
public final class FragmentPlayWaysBinding implements ViewBinding {
  /**
   * Set from bind's argument cast to LinearLayout, so the layout must keep a LinearLayout at its
   * top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's BannerViewPager. If the view with this id is a different class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BannerViewPager bvpPlayWaysBanner;

  @NonNull
  public final RecyclerView rvPlayWaysOptions;

  /**
   * Must be a LottieAnimationView in the layout for the same cast reason.
   */
  @NonNull
  public final LottieAnimationView lavUpdateVip;

  @NonNull
  public final ImageView ivBtnMine;

  /**
   * Found like the others, by id beneath the root, not as the root itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * An empty FrameLayout in the sense that this class puts nothing in it; callers add content
   * themselves.
   */
  @NonNull
  public final FrameLayout flAdContainer;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private FragmentPlayWaysBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bvpPlayWaysBanner, @NonNull RecyclerView rvPlayWaysOptions,
      @NonNull LottieAnimationView lavUpdateVip, @NonNull ImageView ivBtnMine,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameLayout flAdContainer) {
    this.rootView = rootView;
    this.bvpPlayWaysBanner = bvpPlayWaysBanner;
    this.rvPlayWaysOptions = rvPlayWaysOptions;
    this.lavUpdateVip = lavUpdateVip;
    this.ivBtnMine = ivBtnMine;
    this.refreshLayout = refreshLayout;
    this.flAdContainer = flAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayWaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayWaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so root stays the inflated layout's own top view; with true, LayoutInflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_play_ways, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayWaysBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out leaves id at the first missing view. For example, a layout without iv_btn_mine
    // reports that id, and refresh_layout and fl_ad_container are not searched.
    missingId: {
      id = R.id.bvp_play_ways_banner;
      BannerViewPager bvpPlayWaysBanner = ViewBindings.findChildViewById(rootView, id);
      if (bvpPlayWaysBanner == null) {
        break missingId;
      }

      id = R.id.rv_play_ways_options;
      RecyclerView rvPlayWaysOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayWaysOptions == null) {
        break missingId;
      }

      id = R.id.lav_update_vip;
      LottieAnimationView lavUpdateVip = ViewBindings.findChildViewById(rootView, id);
      if (lavUpdateVip == null) {
        break missingId;
      }

      id = R.id.iv_btn_mine;
      ImageView ivBtnMine = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnMine == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      return new FragmentPlayWaysBinding((LinearLayout) rootView, bvpPlayWaysBanner,
          rvPlayWaysOptions, lavUpdateVip, ivBtnMine, refreshLayout, flAdContainer);
    }
    // Turns the failing id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
