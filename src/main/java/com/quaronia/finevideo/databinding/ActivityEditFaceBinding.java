/*
 * Holds typed references to the views of the activity_edit_face layout so callers need not look
 * them up by id. Either inflate method builds the view tree and passes its root to bind. bind
 * looks up each required child in a fixed order and builds the instance only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first missing id. The root view
 * also serves as clRoot, and the progress block is reached through its own nested binding rather
 * than as a plain view.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.quaronia.finevideo.ui.widget.paly.DesPlayView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.yao.guang.pack.view.RoundImageView;

public final class ActivityEditFaceBinding implements ViewBinding {
  /**
   * The layout root; bind stores this same object in clRoot, so both fields point to one
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DesPlayView desPlayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundImageView ivPreview;

  @NonNull
  public final RoundImageView ivReplaceBtn;

  @NonNull
  public final ConstraintLayout llBtnHandle;

  /**
   * Not a view but the binding built over the included progress layout, so its child views are
   * reached through this object.
   */
  @NonNull
  public final LayoutProgressWithNumBinding llProgressWithNum;

  @NonNull
  public final RecyclerView rvConvertList;

  @NonNull
  public final BLTextView tvBtnMake;

  @NonNull
  public final BLTextView tvBtnSelectPictureToMake;

  @NonNull
  public final BLTextView tvBtnSetWallpaper;

  /**
   * Private, so instances come only from bind, and only after every lookup there has returned a
   * view.
   */
  private ActivityEditFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clBottom, @NonNull ConstraintLayout clRoot,
      @NonNull DesPlayView desPlayer, @NonNull ImageView ivBack, @NonNull RoundImageView ivPreview,
      @NonNull RoundImageView ivReplaceBtn, @NonNull ConstraintLayout llBtnHandle,
      @NonNull LayoutProgressWithNumBinding llProgressWithNum,
      @NonNull RecyclerView rvConvertList, @NonNull BLTextView tvBtnMake,
      @NonNull BLTextView tvBtnSelectPictureToMake, @NonNull BLTextView tvBtnSetWallpaper) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clRoot = clRoot;
    this.desPlayer = desPlayer;
    this.ivBack = ivBack;
    this.ivPreview = ivPreview;
    this.ivReplaceBtn = ivReplaceBtn;
    this.llBtnHandle = llBtnHandle;
    this.llProgressWithNum = llProgressWithNum;
    this.rvConvertList = rvConvertList;
    this.tvBtnMake = tvBtnMake;
    this.tvBtnSelectPictureToMake = tvBtnSelectPictureToMake;
    this.tvBtnSetWallpaper = tvBtnSetWallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with no parent and no attachment, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static ActivityEditFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root rather than
    // parent, which bind needs; parent is still passed so the root gets layout params that suit
    // it.
    View root = inflater.inflate(R.layout.activity_edit_face, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditFaceBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      id = R.id.cl_bottom;
      BLConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // The root is clRoot itself, taken by cast rather than by lookup; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.des_player;
      DesPlayView desPlayer = ViewBindings.findChildViewById(rootView, id);
      if (desPlayer == null) {
        break missingId;
      }

      // This id comes from the com.dalnoto.mpx resource class, unlike the other ids here; the
      // layout must use that same id value.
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

      id = R.id.ll_progress_with_num;
      View llProgressWithNum = ViewBindings.findChildViewById(rootView, id);
      if (llProgressWithNum == null) {
        break missingId;
      }
      // The included layout's root is handed to the nested binding's bind, and only that binding
      // is kept, not the raw view.
      LayoutProgressWithNumBinding binding_llProgressWithNum = LayoutProgressWithNumBinding.bind(llProgressWithNum);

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

      // Reached only when every lookup found a view; the root is cast again and passed as
      // rootView, next to the same object as clRoot.
      return new ActivityEditFaceBinding((ConstraintLayout) rootView, clBottom, clRoot, desPlayer,
          ivBack, ivPreview, ivReplaceBtn, llBtnHandle, binding_llProgressWithNum, rvConvertList,
          tvBtnMake, tvBtnSelectPictureToMake, tvBtnSetWallpaper);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order. For example, if only des_player is absent, cl_bottom succeeds, id becomes
    // R.id.des_player, and the reported name ends in id/des_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
