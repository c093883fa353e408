/*
 * Binds the nine required child views of the template preview layout, under a ConstraintLayout
 * root, to typed fields. inflate builds the view tree and hands it to bind, and bind can also be
 * called on a root made elsewhere. bind looks the views up in a fixed order. It either returns a
 * fully filled binding or throws for the first id it cannot find, so no instance ever has a null
 * field.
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

public final class ActivityTemplatePreviewBinding implements ViewBinding {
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

  private ActivityTemplatePreviewBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the root that bind received, the same instance that holds every view in the fields.
    return rootView;
  }

  @NonNull
  public static ActivityTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout width and height attributes are not applied until the
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView below does that, so a true flag with a null parent throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_template_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTemplatePreviewBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order and the first failure ends the block. If both cl_bottom and
      // cvv_video are absent, only cl_bottom is reported.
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

      // iv_back is resolved through com.dalnoto.mpx.R. It must be the same id the layout assigns,
      // or bind throws.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout. That check
      // happens only after all nine lookups succeed.
      return new ActivityTemplatePreviewBinding((ConstraintLayout) rootView, clBottom, cvvVideo,
          ivBack, ivCover, spaceDetail, tvSave, tvSaveLimitedTip, tvSetWallpaper, tvShare);
    }
    // The message carries the full resource name of the first missing id, ending in id/ and the
    // entry name, such as id/tv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
