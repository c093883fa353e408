/*
 * Turns the activity_fuse_face_edit layout into an object of typed view references. Both inflate
 * overloads build the view tree and end in bind, which looks up each required child by id and
 * passes them to the private constructor, so every instance has gone through the same checks. bind
 * stops at the first id it cannot find and throws a NullPointerException naming it. It also
 * requires the root itself to be a ConstraintLayout, which getRoot() returns and which is also
 * held as clRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.yao.guang.pack.view.RoundImageView;

public final class ActivityFuseFaceEditBinding implements ViewBinding {
  /**
   * Same object as clRoot; kept private and typed as ConstraintLayout so getRoot() returns it
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final BLConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundImageView ivPreview;

  @NonNull
  public final RoundImageView ivReplaceBtn;

  @NonNull
  public final ConstraintLayout llBtnHandle;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvConvertList;

  @NonNull
  public final BLTextView tvBtnMake;

  @NonNull
  public final BLTextView tvBtnSelectPictureToMake;

  @NonNull
  public final BLTextView tvBtnSetWallpaper;

  @NonNull
  public final TextView tvLoadingProgress;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ActivityFuseFaceEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull BLConstraintLayout clLoading,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBack,
      @NonNull RoundImageView ivPreview, @NonNull RoundImageView ivReplaceBtn,
      @NonNull ConstraintLayout llBtnHandle, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvConvertList, @NonNull BLTextView tvBtnMake,
      @NonNull BLTextView tvBtnSelectPictureToMake, @NonNull BLTextView tvBtnSetWallpaper,
      @NonNull TextView tvLoadingProgress) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clLoading = clLoading;
    this.clRoot = clRoot;
    this.ivBack = ivBack;
    this.ivPreview = ivPreview;
    this.ivReplaceBtn = ivReplaceBtn;
    this.llBtnHandle = llBtnHandle;
    this.pbLoading = pbLoading;
    this.rvConvertList = rvConvertList;
    this.tvBtnMake = tvBtnMake;
    this.tvBtnSelectPictureToMake = tvBtnSelectPictureToMake;
    this.tvBtnSetWallpaper = tvBtnSetWallpaper;
    this.tvLoadingProgress = tvLoadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and its layout_ attributes have no
   * container to be read against; the caller adds getRoot() to a window or parent itself.
   */
  @NonNull
  public static ActivityFuseFaceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuseFaceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, since attaching here would return
    // parent instead; parent is still given so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_fuse_face_edit, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first null ends them, so if both iv_back and iv_preview
   * were missing the exception would name only iv_back.
   */
  @NonNull
  public static ActivityFuseFaceEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      BLConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      // clRoot is the root view itself, taken without a lookup; the cast throws ClassCastException
      // if bind is given a view that is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // This id is read from a different R class than the other lookups, yet it still has to match
      // a view inside this layout.
      id = com.dalnoto.mpx.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      RoundImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_replace_btn;
      RoundImageView ivReplaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivReplaceBtn == null) {
        break missingId;
      }

      id = R.id.ll_btn_handle;
      ConstraintLayout llBtnHandle = ViewBindings.findChildViewById(rootView, id);
      if (llBtnHandle == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_convert_list;
      RecyclerView rvConvertList = ViewBindings.findChildViewById(rootView, id);
      if (rvConvertList == null) {
        break missingId;
      }

      id = R.id.tv_btn_make;
      BLTextView tvBtnMake = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnMake == null) {
        break missingId;
      }

      id = R.id.tv_btn_select_picture_to_make;
      BLTextView tvBtnSelectPictureToMake = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSelectPictureToMake == null) {
        break missingId;
      }

      id = R.id.tv_btn_set_wallpaper;
      BLTextView tvBtnSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSetWallpaper == null) {
        break missingId;
      }

      id = R.id.tv_loading_progress;
      TextView tvLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingProgress == null) {
        break missingId;
      }

      return new ActivityFuseFaceEditBinding((ConstraintLayout) rootView, clBottom, clLoading,
          clRoot, ivBack, ivPreview, ivReplaceBtn, llBtnHandle, pbLoading, rvConvertList,
          tvBtnMake, tvBtnSelectPictureToMake, tvBtnSetWallpaper, tvLoadingProgress);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName gives a
    // package:id/name string, so a missing progress bar yields a message ending in id/pb_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
