/*
 * Gives typed access to the activity_expression_collection layout: a RelativeLayout root holding a
 * hover image, a tab bar and a ViewPager. inflate creates the tree and passes its root to bind.
 * bind finds the three children in order and throws a NullPointerException naming the first one
 * that is missing.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaronia.finevideo.ui.widget.tablayout.TabLayout;
import com.dalnoto.mpx.R;

public final class ActivityExpressionCollectionBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is not one of the looked-up views.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHoverAd;

  /**
   * The app's own TabLayout class from ui.widget.tablayout, so the layout must declare that class
   * for the cast in bind to succeed.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpVideoList;

  private ActivityExpressionCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHoverAd, @NonNull TabLayout tabLayout, @NonNull ViewPager vpVideoList) {
    this.rootView = rootView;
    this.ivHoverAd = ivHoverAd;
    this.tabLayout = tabLayout;
    this.vpVideoList = vpVideoList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpressionCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressionCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from com.quaronia.finevideo.R, and view ids from the imported
    // com.dalnoto.mpx.R. Inflating unattached keeps root as the returned view, and a null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.activity_expression_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpressionCollectionBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_hover_ad;
      ImageView ivHoverAd = ViewBindings.findChildViewById(rootView, id);
      if (ivHoverAd == null) {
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

      // Reached only when all three lookups found a view; the root is cast to RelativeLayout here.
      return new ActivityExpressionCollectionBinding((RelativeLayout) rootView, ivHoverAd,
          tabLayout, vpVideoList);
    }
    // For example, with tab_layout absent, the lookups stop after iv_hover_ad succeeds, id is
    // R.id.tab_layout, and vp_video_list is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
