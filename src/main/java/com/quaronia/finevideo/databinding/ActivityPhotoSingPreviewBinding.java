/*
 * Binds the nine required child views of the activity_photo_sing_preview layout to final fields,
 * with the ConstraintLayout root available through getRoot. The inflate overloads inflate that
 * layout and delegate to bind. bind searches for each id in turn and either constructs the binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.quaronia.finevideo.ui.widget.paly.CommonVideoView;
import com.noober.background.view.BLTextView;

public final class ActivityPhotoSingPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final CommonVideoView cvvVideo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  /**
   * A Space draws nothing, yet bind still requires it, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Space spaceDetail;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvSaveLimitedTip;

  @NonNull
  public final TextView tvSetWallpaper;

  @NonNull
  public final TextView tvShare;

  /**
   * Only bind calls this, after every lookup has succeeded, so each final field is non-null for as
   * long as the binding exists.
   */
  private ActivityPhotoSingPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull CommonVideoView cvvVideo,
      @NonNull ImageView ivBack, @NonNull ImageView ivCover, @NonNull Space spaceDetail,
      @NonNull BLTextView tvSave, @NonNull TextView tvSaveLimitedTip,
      @NonNull TextView tvSetWallpaper, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.cvvVideo = cvvVideo;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.spaceDetail = spaceDetail;
    this.tvSave = tvSave;
    this.tvSaveLimitedTip = tvSaveLimitedTip;
    this.tvSetWallpaper = tvSetWallpaper;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoSingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoSingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent, while still letting a non-null
    // parent generate its LayoutParams. Attaching happens below, and only on that path must parent
    // be non-null.
    View root = inflater.inflate(R.layout.activity_photo_sing_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoSingPreviewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it identifies the missing view. Lookups
    // run in the order written, so that order decides which id is reported when several are
    // missing.
    int id;
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cvv_video;
      CommonVideoView cvvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvvVideo == null) {
        break missingId;
      }

      // Resolved from a different R class than the imported one; if the integer differs from what
      // the layout uses for the back button, this lookup returns null and bind throws.
      id = com.dalnoto.mpx.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.space_detail;
      Space spaceDetail = ViewBindings.findChildViewById(rootView, id);
      if (spaceDetail == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save_limited_tip;
      TextView tvSaveLimitedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveLimitedTip == null) {
        break missingId;
      }

      id = R.id.tv_set_wallpaper;
      TextView tvSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvSetWallpaper == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is cast directly; a root
      // that is not a ConstraintLayout gives ClassCastException.
      return new ActivityPhotoSingPreviewBinding((ConstraintLayout) rootView, clBottom, cvvVideo,
          ivBack, ivCover, spaceDetail, tvSave, tvSaveLimitedTip, tvSetWallpaper, tvShare);
    }
    // Turns the numeric id into a readable resource name, such as package:id/cl_bottom when the
    // first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
