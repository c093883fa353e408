/*
 * Wraps the inflated fragment_new_create layout, whose root is a SmartRefreshLayout, and keeps
 * final references to thirteen descendant views. The root is exposed both through getRoot and
 * through the refreshLayout field. Both inflate overloads end in bind, which looks up each
 * required view by id. It then either builds the object through the private constructor or throws
 * when a view is absent. Ids come from two R classes, so the lookups succeed only while both
 * classes agree with the inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.quaronia.finevideo.R;
import com.quaronia.finevideo.ui.widget.tablayout.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentNewCreateBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; it is the same object that bind also
   * passes in as refreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final View alListener;

  @NonNull
  public final AppBarLayout appLayout;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LottieAnimationView lavChangeFace;

  @NonNull
  public final LottieAnimationView lavChangeHairStyle;

  @NonNull
  public final LottieAnimationView lavUpdateVip;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCreate;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvChangeFaceTitle;

  @NonNull
  public final TextView tvChangeHairStyleTitle;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager vpVideoList;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned a non-null view.
   */
  private FragmentNewCreateBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull View alListener, @NonNull AppBarLayout appLayout, @NonNull ConstraintLayout clLayout,
      @NonNull ImageView ivTitle, @NonNull LottieAnimationView lavChangeFace,
      @NonNull LottieAnimationView lavChangeHairStyle, @NonNull LottieAnimationView lavUpdateVip,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCreate,
      @NonNull TabLayout tabLayout, @NonNull TextView tvChangeFaceTitle,
      @NonNull TextView tvChangeHairStyleTitle, @NonNull View viewBg,
      @NonNull ViewPager vpVideoList) {
    this.rootView = rootView;
    this.alListener = alListener;
    this.appLayout = appLayout;
    this.clLayout = clLayout;
    this.ivTitle = ivTitle;
    this.lavChangeFace = lavChangeFace;
    this.lavChangeHairStyle = lavChangeHairStyle;
    this.lavUpdateVip = lavUpdateVip;
    this.refreshLayout = refreshLayout;
    this.rvCreate = rvCreate;
    this.tabLayout = tabLayout;
    this.tvChangeFaceTitle = tvChangeFaceTitle;
    this.tvChangeHairStyleTitle = tvChangeHairStyleTitle;
    this.viewBg = viewBg;
    this.vpVideoList = vpVideoList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated without parent layout parameters
    // and stays detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only lends its layout
    // parameters and root stays this layout's own top view. Attaching happens separately below, so
    // a caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding exactly the id that
    // failed. The first absent view in this order is the one reported: if al_listener exists but
    // app_layout does not, the message names app_layout.
    missingId: {
      id = R.id.al_listener;
      View alListener = ViewBindings.findChildViewById(rootView, id);
      if (alListener == null) {
        break missingId;
      }

      // This id comes from com.dalnoto.mpx.R, not the package R imported here. It must still match
      // a view inside fragment_new_create, or the lookup returns null and bind() throws.
      id = com.dalnoto.mpx.R.id.app_layout;
      AppBarLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.lav_change_face;
      LottieAnimationView lavChangeFace = ViewBindings.findChildViewById(rootView, id);
      if (lavChangeFace == null) {
        break missingId;
      }

      id = R.id.lav_change_hair_style;
      LottieAnimationView lavChangeHairStyle = ViewBindings.findChildViewById(rootView, id);
      if (lavChangeHairStyle == null) {
        break missingId;
      }

      id = R.id.lav_update_vip;
      LottieAnimationView lavUpdateVip = ViewBindings.findChildViewById(rootView, id);
      if (lavUpdateVip == null) {
        break missingId;
      }

      // No lookup here because the root itself is the refresh layout. The cast throws
      // ClassCastException if the layout's root is of another class, and id still holds
      // lav_update_vip's id at this point.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_create;
      RecyclerView rvCreate = ViewBindings.findChildViewById(rootView, id);
      if (rvCreate == null) {
        break missingId;
      }

      // This is the app's own TabLayout widget, and its id comes from com.dalnoto.mpx.R. A
      // Material TabLayout with this id would fail the assignment with a ClassCastException.
      id = com.dalnoto.mpx.R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_change_face_title;
      TextView tvChangeFaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeFaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_hair_style_title;
      TextView tvChangeHairStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeHairStyleTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // vp_video_list is the third id here taken from com.dalnoto.mpx.R, after app_layout and
      // tab_layout.
      id = com.dalnoto.mpx.R.id.vp_video_list;
      ViewPager vpVideoList = ViewBindings.findChildViewById(rootView, id);
      if (vpVideoList == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView and refreshLayout receive the
      // same object.
      return new FragmentNewCreateBinding((SmartRefreshLayout) rootView, alListener, appLayout,
          clLayout, ivTitle, lavChangeFace, lavChangeHairStyle, lavUpdateVip, refreshLayout,
          rvCreate, tabLayout, tvChangeFaceTitle, tvChangeHairStyleTitle, viewBg, vpVideoList);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/name, so the message identifies the missing view. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
