/*
 * Binds the fragment_face_detail layout, whose root is a ConstraintLayout, to one typed field per
 * required child view. inflate builds the tree detached, adds it to a parent only when asked, and
 * passes the layout's root to bind. bind resolves all 26 children in a fixed order and either
 * returns a fully populated binding or throws, naming the first ID it could not find. No field
 * aliases the root, so the root can be reached only through getRoot(). All fields are final, so a
 * binding stays tied to the tree it was built from.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quaronia.finevideo.R;
import com.quaronia.finevideo.ui.widget.paly.CommonVideoView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

public final class FragmentFaceDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is cast from the View given to bind, so that View must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDualFaceContainer;

  /**
   * Declared as CommonVideoView, so the view carrying cvv_video must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final CommonVideoView cvvVideo;

  /**
   * Typed as BLFrameLayout rather than a plain FrameLayout, so a layout that swaps in the platform
   * class under this ID fails the cast in bind.
   */
  @NonNull
  public final BLFrameLayout flBtnMake;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBtnMake;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDualFaceExample0;

  @NonNull
  public final ImageView ivDualFaceExample1;

  @NonNull
  public final ImageView ivDualFaceReplaceIcon0;

  @NonNull
  public final ImageView ivDualFaceReplaceIcon1;

  @NonNull
  public final ImageView ivDualFaceUser0;

  @NonNull
  public final ImageView ivDualFaceUser1;

  @NonNull
  public final ImageView ivIconAd;

  @NonNull
  public final ImageView ivSelectMaterialTips;

  /**
   * The two Lottie views are required just like the plain image views; bind throws if either is
   * absent.
   */
  @NonNull
  public final LottieAnimationView lavDualFaceUser0;

  @NonNull
  public final LottieAnimationView lavDualFaceUser1;

  @NonNull
  public final LinearLayout llFaceListManage;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final NestedScrollView nsvSelectedFaceContainer;

  @NonNull
  public final RecyclerView rvSelectedMaterial;

  @NonNull
  public final Space spaceDetail;

  @NonNull
  public final BLTextView tvBtnMake;

  @NonNull
  public final TextView tvMakeGuideTip;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores the
   * references as given and checks nothing itself.
   */
  private FragmentFaceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDualFaceContainer, @NonNull CommonVideoView cvvVideo,
      @NonNull BLFrameLayout flBtnMake, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivBtnMake, @NonNull ImageView ivCollect, @NonNull ImageView ivCover,
      @NonNull ImageView ivDualFaceExample0, @NonNull ImageView ivDualFaceExample1,
      @NonNull ImageView ivDualFaceReplaceIcon0, @NonNull ImageView ivDualFaceReplaceIcon1,
      @NonNull ImageView ivDualFaceUser0, @NonNull ImageView ivDualFaceUser1,
      @NonNull ImageView ivIconAd, @NonNull ImageView ivSelectMaterialTips,
      @NonNull LottieAnimationView lavDualFaceUser0,
      @NonNull LottieAnimationView lavDualFaceUser1, @NonNull LinearLayout llFaceListManage,
      @NonNull LinearLayout llUserInfo, @NonNull NestedScrollView nsvSelectedFaceContainer,
      @NonNull RecyclerView rvSelectedMaterial, @NonNull Space spaceDetail,
      @NonNull BLTextView tvBtnMake, @NonNull TextView tvMakeGuideTip,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.clDualFaceContainer = clDualFaceContainer;
    this.cvvVideo = cvvVideo;
    this.flBtnMake = flBtnMake;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBtnMake = ivBtnMake;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivDualFaceExample0 = ivDualFaceExample0;
    this.ivDualFaceExample1 = ivDualFaceExample1;
    this.ivDualFaceReplaceIcon0 = ivDualFaceReplaceIcon0;
    this.ivDualFaceReplaceIcon1 = ivDualFaceReplaceIcon1;
    this.ivDualFaceUser0 = ivDualFaceUser0;
    this.ivDualFaceUser1 = ivDualFaceUser1;
    this.ivIconAd = ivIconAd;
    this.ivSelectMaterialTips = ivSelectMaterialTips;
    this.lavDualFaceUser0 = lavDualFaceUser0;
    this.lavDualFaceUser1 = lavDualFaceUser1;
    this.llFaceListManage = llFaceListManage;
    this.llUserInfo = llUserInfo;
    this.nsvSelectedFaceContainer = nsvSelectedFaceContainer;
    this.rvSelectedMaterial = rvSelectedMaterial;
    this.spaceDetail = spaceDetail;
    this.tvBtnMake = tvBtnMake;
    this.tvMakeGuideTip = tvMakeGuideTip;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object passed to bind, not a parent container, even when inflate attached it to
    // one.
    return rootView;
  }

  @NonNull
  public static FragmentFaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; with true it would return
    // the parent, which the cast to ConstraintLayout in bind could not accept.
    View root = inflater.inflate(R.layout.fragment_face_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it; the view is
    // appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a lookup fails, it still holds the ID being
    // searched for.
    int id;
    // Any break out of this labeled block skips the constructor call and lands on the throw after
    // it.
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both cl_dual_face_container
      // and tv_nickname were absent, only cl_dual_face_container would be reported.
      id = R.id.cl_dual_face_container;
      ConstraintLayout clDualFaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDualFaceContainer == null) {
        break missingId;
      }

      id = R.id.cvv_video;
      // findChildViewById is generic, so its result is cast to the declared variable type. A view
      // with this ID but of an unrelated class throws ClassCastException instead of taking the
      // missing-view path.
      CommonVideoView cvvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvvVideo == null) {
        break missingId;
      }

      id = R.id.fl_btn_make;
      BLFrameLayout flBtnMake = ViewBindings.findChildViewById(rootView, id);
      if (flBtnMake == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // This ID comes from com.dalnoto.mpx.R rather than the imported R, so the view in the layout
      // must carry the ID defined in that class.
      id = com.dalnoto.mpx.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_btn_make;
      ImageView ivBtnMake = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnMake == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The _0 and _1 views below are looked up as separate required entries; a layout providing
      // only one of a pair still fails at the other.
      id = R.id.iv_dual_face_example_0;
      ImageView ivDualFaceExample0 = ViewBindings.findChildViewById(rootView, id);
      if (ivDualFaceExample0 == null) {
        break missingId;
      }

      id = R.id.iv_dual_face_example_1;
      ImageView ivDualFaceExample1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDualFaceExample1 == null) {
        break missingId;
      }

      id = R.id.iv_dual_face_replace_icon_0;
      ImageView ivDualFaceReplaceIcon0 = ViewBindings.findChildViewById(rootView, id);
      if (ivDualFaceReplaceIcon0 == null) {
        break missingId;
      }

      id = R.id.iv_dual_face_replace_icon_1;
      ImageView ivDualFaceReplaceIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDualFaceReplaceIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_dual_face_user_0;
      ImageView ivDualFaceUser0 = ViewBindings.findChildViewById(rootView, id);
      if (ivDualFaceUser0 == null) {
        break missingId;
      }

      id = R.id.iv_dual_face_user_1;
      ImageView ivDualFaceUser1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDualFaceUser1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_ad;
      ImageView ivIconAd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAd == null) {
        break missingId;
      }

      id = R.id.iv_select_material_tips;
      ImageView ivSelectMaterialTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectMaterialTips == null) {
        break missingId;
      }

      id = R.id.lav_dual_face_user_0;
      // Declared as LottieAnimationView, so this ID must belong to that class or a subclass, not
      // to an ImageView.
      LottieAnimationView lavDualFaceUser0 = ViewBindings.findChildViewById(rootView, id);
      if (lavDualFaceUser0 == null) {
        break missingId;
      }

      id = R.id.lav_dual_face_user_1;
      LottieAnimationView lavDualFaceUser1 = ViewBindings.findChildViewById(rootView, id);
      if (lavDualFaceUser1 == null) {
        break missingId;
      }

      id = R.id.ll_face_list_manage;
      LinearLayout llFaceListManage = ViewBindings.findChildViewById(rootView, id);
      if (llFaceListManage == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.nsv_selected_face_container;
      NestedScrollView nsvSelectedFaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvSelectedFaceContainer == null) {
        break missingId;
      }

      id = R.id.rv_selected_material;
      RecyclerView rvSelectedMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedMaterial == null) {
        break missingId;
      }

      id = R.id.space_detail;
      // Even this Space, a view that draws nothing, is required; removing it from the layout makes
      // bind throw.
      Space spaceDetail = ViewBindings.findChildViewById(rootView, id);
      if (spaceDetail == null) {
        break missingId;
      }

      id = R.id.tv_btn_make;
      // Typed as BLTextView, so a plain TextView carrying this ID fails the cast instead of
      // binding.
      BLTextView tvBtnMake = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnMake == null) {
        break missingId;
      }

      id = R.id.tv_make_guide_tip;
      TextView tvMakeGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeGuideTip == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null. The root is cast only here, so a root
      // that is not a ConstraintLayout throws ClassCastException after every child was found.
      return new FragmentFaceDetailBinding((ConstraintLayout) rootView, clDualFaceContainer,
          cvvVideo, flBtnMake, ivAvatar, ivBack, ivBtnMake, ivCollect, ivCover, ivDualFaceExample0,
          ivDualFaceExample1, ivDualFaceReplaceIcon0, ivDualFaceReplaceIcon1, ivDualFaceUser0,
          ivDualFaceUser1, ivIconAd, ivSelectMaterialTips, lavDualFaceUser0, lavDualFaceUser1,
          llFaceListManage, llUserInfo, nsvSelectedFaceContainer, rvSelectedMaterial, spaceDetail,
          tvBtnMake, tvMakeGuideTip, tvNickname);
    }
    // getResourceName gives the full package:type/name form, so a missing tv_nickname is reported
    // by its complete resource name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
