/*
 * Binds the fragment_special_effect_container layout, a SmartRefreshLayout root holding an app bar
 * with a collapsing toolbar, an animation view, a topic RecyclerView, a Material TabLayout and a
 * ViewPager. inflate builds the tree and passes it to bind. bind resolves the six child views by
 * id in a fixed order, reuses the root as refreshLayout, and then either constructs the binding or
 * throws, naming the first missing id.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalnoto.mpx.R;

public final class FragmentSpecialEffectContainerBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Same id name, app_layout, as the field in FragmentNewCreateBinding, and both resolve it
   * through com.dalnoto.mpx.R.
   */
  @NonNull
  public final AppBarLayout appLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LottieAnimationView lavEntranceSign;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSpecialEffectsTopic;

  /**
   * This is com.google.android.material.tabs.TabLayout, not the app's own TabLayout widget, so the
   * element with tab_layout_parent must be a Material TabLayout or a subclass.
   */
  @NonNull
  public final TabLayout tabLayoutParent;

  @NonNull
  public final ViewPager vpContainer;

  private FragmentSpecialEffectContainerBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LottieAnimationView lavEntranceSign, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvSpecialEffectsTopic, @NonNull TabLayout tabLayoutParent,
      @NonNull ViewPager vpContainer) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.lavEntranceSign = lavEntranceSign;
    this.refreshLayout = refreshLayout;
    this.rvSpecialEffectsTopic = rvSpecialEffectsTopic;
    this.tabLayoutParent = tabLayoutParent;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialEffectContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialEffectContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so the result is this layout's root. It
    // is added to parent only afterwards, which requires parent to be non-null.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.fragment_special_effect_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialEffectContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Only app_layout resolves through the imported com.dalnoto.mpx.R. The other ids use
      // com.quaronia.finevideo.R.
      id = R.id.app_layout;
      AppBarLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.collapsing_toolbar_layout;
      // If this lookup returns null, id still holds collapsing_toolbar_layout, and the exception
      // below reports that name.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.lav_entrance_sign;
      LottieAnimationView lavEntranceSign = ViewBindings.findChildViewById(rootView, id);
      if (lavEntranceSign == null) {
        break missingId;
      }

      // refreshLayout is the root itself, so for a layout with a different root class this cast
      // fails with ClassCastException, not the missing-view exception.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = com.quaronia.finevideo.R.id.rv_special_effects_topic;
      RecyclerView rvSpecialEffectsTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecialEffectsTopic == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.tab_layout_parent;
      TabLayout tabLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutParent == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.vp_container;
      ViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // rootView and refreshLayout receive the same object, making getRoot and the refreshLayout
      // field interchangeable.
      return new FragmentSpecialEffectContainerBinding((SmartRefreshLayout) rootView, appLayout,
          collapsingToolbarLayout, lavEntranceSign, refreshLayout, rvSpecialEffectsTopic,
          tabLayoutParent, vpContainer);
    }
    // Only a break reaches this point, so id is always the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
