/*
 * Wraps an inflated show_activity_wallpaper_deatil tree: a LinearLayout root with three
 * ImageViews, three TextViews and a ConstraintLayout, each looked up by id. The inflate overloads
 * create the tree and pass it to bind. bind searches the seven ids in declaration order and either
 * returns a binding with every field non-null or throws naming the first id it could not find.
 */
package com.quaronia.substitute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.substitute.R;

/**
 * Holds the views of the show_activity_wallpaper_deatil layout.
 */
public final class ShowActivityWallpaperDeatilBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final TextView tvBtnSetWallpaper;

  @NonNull
  public final TextView tvFilterHandlingTip;

  @NonNull
  public final ImageView ivWallpaperCanvas;

  /**
   * The ConstraintLayout and the TextView and ImageView after it are all searched as descendants
   * of the root, not of this view, so they need not sit inside it for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ImageView ivAvatar;

  private ShowActivityWallpaperDeatilBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBtnBack, @NonNull TextView tvBtnSetWallpaper,
      @NonNull TextView tvFilterHandlingTip, @NonNull ImageView ivWallpaperCanvas,
      @NonNull ConstraintLayout clUserInfo, @NonNull TextView tvNickName,
      @NonNull ImageView ivAvatar) {
    this.rootView = rootView;
    this.ivBtnBack = ivBtnBack;
    this.tvBtnSetWallpaper = tvBtnSetWallpaper;
    this.tvFilterHandlingTip = tvFilterHandlingTip;
    this.ivWallpaperCanvas = ivWallpaperCanvas;
    this.clUserInfo = clUserInfo;
    this.tvNickName = tvNickName;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowActivityWallpaperDeatilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowActivityWallpaperDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attach lets the inflater build layout parameters suited to
    // the parent, while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.show_activity_wallpaper_deatil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowActivityWallpaperDeatilBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_btn_back;
      ImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.tv_btn_set_wallpaper;
      TextView tvBtnSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSetWallpaper == null) {
        break missingId;
      }

      id = R.id.tv_filter_handling_tip;
      TextView tvFilterHandlingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterHandlingTip == null) {
        break missingId;
      }

      // Each step overwrites id before its search, so after any break id names the step that
      // failed, and the earlier ids are not kept.
      id = R.id.iv_wallpaper_canvas;
      ImageView ivWallpaperCanvas = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaperCanvas == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // All seven views are known to be non-null here, and the constructor only stores them, in
      // the same order as its parameter list.
      return new ShowActivityWallpaperDeatilBinding((LinearLayout) rootView, ivBtnBack,
          tvBtnSetWallpaper, tvFilterHandlingTip, ivWallpaperCanvas, clUserInfo, tvNickName,
          ivAvatar);
    }
    // A late miss is reported only after every earlier search has run; for example, a missing
    // iv_avatar is detected only after the other six succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
