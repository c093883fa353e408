/*
 * Binds the views of the wallpaper list item layout to typed, final fields that are set once in
 * the constructor. inflate builds the view tree from the layout resource and hands the root to
 * bind. bind looks up each required child by id and either returns a binding or throws, naming the
 * first id it could not find. Callers use getRoot and the public fields after either entry point.
 */
package com.dalnoto.mpx.substitute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.dalnoto.mpx.substitute.R;

public final class MiaopaixiuItemActivityWallpaperListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind fills it by casting the root itself rather
   * than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BLView bottomMask;

  public MiaopaixiuItemActivityWallpaperListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView downloadButton,
      @NonNull ImageView image, @NonNull BLView bottomMask) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.downloadButton = downloadButton;
    this.image = image;
    this.bottomMask = bottomMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiaopaixiuItemActivityWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiaopaixiuItemActivityWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always passes false so that it returns the inflated root rather than the
    // parent. The parent is passed only so the root's layout params can be built, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.miaopaixiu_item_activity_wallpaper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiaopaixiuItemActivityWallpaperListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the root is not a ConstraintLayout, this cast throws ClassCastException before any
      // lookup is made.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_btn_download;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        // Leaving the block keeps id set to the view that was not found, so the error reports the
        // first missing view in lookup order.
        break missingId;
      }

      id = R.id.iv_img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.view_mask_bottom;
      BLView bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      return new MiaopaixiuItemActivityWallpaperListBinding((ConstraintLayout) rootView,
          contentLayout, downloadButton, image, bottomMask);
    }
    // For example, if iv_img is absent, id holds R.id.iv_img and the message ends with its full
    // resource name in the package:id/iv_img form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
