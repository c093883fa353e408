/*
 * Binds the views of the activity_ai_effect_hair_style_edit layout to typed public fields. The
 * inflate overloads build the view tree from that layout and pass its root to bind. bind resolves
 * ten child views by id, in a fixed order, and only then calls the private constructor, so every
 * instance holds non-null references to all of them. If any lookup finds nothing, bind throws a
 * NullPointerException naming the first missing id, and no binding is produced. Callers keep the
 * returned object and reach the views through its fields and getRoot.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaronia.finevideo.R;
import com.quaronia.finevideo.ui.widget.tablayout.TabLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class ActivityAiEffectHairStyleEditBinding implements ViewBinding {
  /**
   * The view handed to bind, stored as a ConstraintLayout so getRoot can return it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHairStyleContainer;

  @NonNull
  public final BLConstraintLayout clLoading;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivBtnCompared;

  @NonNull
  public final ImageView ivExhibitCanvas;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final BLTextView tvBtnSave;

  @NonNull
  public final TextView tvLoadingProgress;

  @NonNull
  public final ViewPager vpVideoList;

  /**
   * Private, so instances come only from bind, after all ten lookups have succeeded.
   */
  private ActivityAiEffectHairStyleEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHairStyleContainer, @NonNull BLConstraintLayout clLoading,
      @NonNull ImageView ivBtnBack, @NonNull ImageView ivBtnCompared,
      @NonNull ImageView ivExhibitCanvas, @NonNull ProgressBar pbLoading,
      @NonNull TabLayout tabLayout, @NonNull BLTextView tvBtnSave,
      @NonNull TextView tvLoadingProgress, @NonNull ViewPager vpVideoList) {
    this.rootView = rootView;
    this.clHairStyleContainer = clHairStyleContainer;
    this.clLoading = clLoading;
    this.ivBtnBack = ivBtnBack;
    this.ivBtnCompared = ivBtnCompared;
    this.ivExhibitCanvas = ivExhibitCanvas;
    this.pbLoading = pbLoading;
    this.tabLayout = tabLayout;
    this.tvBtnSave = tvBtnSave;
    this.tvLoadingProgress = tvLoadingProgress;
    this.vpVideoList = vpVideoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiEffectHairStyleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller gets a detached tree and must add
    // getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiEffectHairStyleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left to the next step, so the view is added at most once. Passing attachToParent as
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_effect_hair_style_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiEffectHairStyleEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block with id still holding the id that failed. Lookups
    // run in field order, so if several views are missing only the first is reported: with both
    // cl_loading and pb_loading absent, the message names cl_loading.
    missingId: {
      id = R.id.cl_hair_style_container;
      ConstraintLayout clHairStyleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHairStyleContainer == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      BLConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      ImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.iv_btn_compared;
      ImageView ivBtnCompared = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnCompared == null) {
        break missingId;
      }

      id = R.id.iv_exhibit_canvas;
      ImageView ivExhibitCanvas = ViewBindings.findChildViewById(rootView, id);
      if (ivExhibitCanvas == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // This id and vp_video_list come from com.dalnoto.mpx.R, not the app's R, so renaming them
      // in this module's layouts does not change these lookups.
      id = com.dalnoto.mpx.R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_btn_save;
      BLTextView tvBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSave == null) {
        break missingId;
      }

      id = R.id.tv_loading_progress;
      TextView tvLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingProgress == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.vp_video_list;
      ViewPager vpVideoList = ViewBindings.findChildViewById(rootView, id);
      if (vpVideoList == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; another root type throws
      // ClassCastException here, even after every lookup has passed.
      return new ActivityAiEffectHairStyleEditBinding((ConstraintLayout) rootView,
          clHairStyleContainer, clLoading, ivBtnBack, ivBtnCompared, ivExhibitCanvas, pbLoading,
          tabLayout, tvBtnSave, tvLoadingProgress, vpVideoList);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
