/*
 * Binds the views of the activity_image_matting_detail layout to typed fields. The layout holds an
 * ImageMattingView, background and foreground image views, a loading image and a making panel, two
 * RecyclerViews, an ad container and BLTextView buttons. inflate inflates the layout, attaches it
 * to a parent when asked, and passes the root to bind. bind resolves fifteen child ids, drawn from
 * three R classes, and builds the object, or throws naming the first id it could not find. Every
 * field is final and set once in the private constructor, so a built instance always has all
 * fifteen children plus the root.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.quaronia.substitute.view.stickerview.ImageMattingView;
import com.noober.background.view.BLTextView;

public final class ActivityImageMattingDetailBinding implements ViewBinding {
  /**
   * The ConstraintLayout root returned by getRoot. It is a different view from clBottomOptions,
   * which is a descendant found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomOptions;

  /**
   * Typed as the custom ImageMattingView, so the view with id cv_image in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final ImageMattingView cvImage;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackgroundImage;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivForegroundImage;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llMaking;

  @NonNull
  public final RecyclerView rvImageList;

  /**
   * A second RecyclerView, separate from rvImageList; each is found by its own id.
   */
  @NonNull
  public final RecyclerView rvTabList;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final BLTextView tvAddImage;

  @NonNull
  public final BLTextView tvConfirm;

  private ActivityImageMattingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomOptions, @NonNull ImageMattingView cvImage,
      @NonNull FrameLayout flAdContainer, @NonNull FrameLayout flImage, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackgroundImage, @NonNull ImageView ivCollect,
      @NonNull ImageView ivForegroundImage, @NonNull ImageView ivLoading,
      @NonNull LinearLayout llMaking, @NonNull RecyclerView rvImageList,
      @NonNull RecyclerView rvTabList, @NonNull Space spaceBottom, @NonNull BLTextView tvAddImage,
      @NonNull BLTextView tvConfirm) {
    this.rootView = rootView;
    this.clBottomOptions = clBottomOptions;
    this.cvImage = cvImage;
    this.flAdContainer = flAdContainer;
    this.flImage = flImage;
    this.ivBack = ivBack;
    this.ivBackgroundImage = ivBackgroundImage;
    this.ivCollect = ivCollect;
    this.ivForegroundImage = ivForegroundImage;
    this.ivLoading = ivLoading;
    this.llMaking = llMaking;
    this.rvImageList = rvImageList;
    this.rvTabList = rvTabList;
    this.spaceBottom = spaceBottom;
    this.tvAddImage = tvAddImage;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageMattingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives an unattached root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageMattingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so inflate hands back the layout's own root. The parent, if any, only supplies
    // layout params, and attachment happens through addView below.
    View root = inflater.inflate(R.layout.activity_image_matting_detail, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent; with null this
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageMattingDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Lookups follow this order and stop at the first miss, so the reported id is the earliest
      // missing one in this sequence.
      id = R.id.cl_bottom_options;
      ConstraintLayout clBottomOptions = ViewBindings.findChildViewById(rootView, id);
      if (clBottomOptions == null) {
        break missingId;
      }

      id = R.id.cv_image;
      // The generic lookup result is cast on assignment. A view with id cv_image that is not an
      // ImageMattingView throws ClassCastException here rather than going to the missing-view
      // message.
      ImageMattingView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      // Ids come from three R classes: iv_back from com.dalnoto.mpx.R, tv_confirm from
      // com.quaronia.base.R, the rest from this package's R.
      id = com.dalnoto.mpx.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_background_image;
      ImageView ivBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_foreground_image;
      ImageView ivForegroundImage = ViewBindings.findChildViewById(rootView, id);
      if (ivForegroundImage == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_making;
      LinearLayout llMaking = ViewBindings.findChildViewById(rootView, id);
      if (llMaking == null) {
        break missingId;
      }

      id = R.id.rv_image_list;
      RecyclerView rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.rv_tab_list;
      RecyclerView rvTabList = ViewBindings.findChildViewById(rootView, id);
      if (rvTabList == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_add_image;
      BLTextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = com.quaronia.base.R.id.tv_confirm;
      // Must be a BLTextView, not a plain TextView, or the assignment fails with
      // ClassCastException.
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fifteen lookups succeed; a root of
      // another class throws ClassCastException here.
      return new ActivityImageMattingDetailBinding((ConstraintLayout) rootView, clBottomOptions,
          cvImage, flAdContainer, flImage, ivBack, ivBackgroundImage, ivCollect, ivForegroundImage,
          ivLoading, llMaking, rvImageList, rvTabList, spaceBottom, tvAddImage, tvConfirm);
    }
    // id holds the id that failed. For example, if everything through ll_making is found but
    // rv_image_list is missing, the message names rv_image_list and the last four ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
