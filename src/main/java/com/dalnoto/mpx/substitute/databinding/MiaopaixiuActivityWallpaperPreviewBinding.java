/*
 * Binds the miaopaixiu_activity_wallpaper_preview layout, whose LinearLayout root contains an
 * ImageView, four TextViews and a ConstraintLayout. The static inflate methods create the tree and
 * delegate to bind. bind resolves all six views by ID and stores them in final fields, so every
 * field is set once the object exists. A missing view or a root that is not a LinearLayout stops
 * binding with an exception instead of leaving a field null.
 */
package com.dalnoto.mpx.substitute.databinding;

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

import com.dalnoto.mpx.substitute.R;

/**
 * Holds the views of the miaopaixiu_activity_wallpaper_preview layout.
 */
public final class MiaopaixiuActivityWallpaperPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvPreview;

  /**
   * Found by ID under the root like the other views, so it may be nested inside another bound view
   * or may contain some of them; the binding records no nesting.
   */
  @NonNull
  public final ConstraintLayout cslPreview;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvDate;

  private MiaopaixiuActivityWallpaperPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPreview, @NonNull TextView tvPreview,
      @NonNull ConstraintLayout cslPreview, @NonNull TextView tvSave, @NonNull TextView tvTime,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.tvPreview = tvPreview;
    this.cslPreview = cslPreview;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiaopaixiuActivityWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiaopaixiuActivityWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is why bind can treat it as the LinearLayout root.
    View root = inflater.inflate(R.layout.miaopaixiu_activity_wallpaper_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiaopaixiuActivityWallpaperPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups run in field order. A break at tv_date, for example, means the first five views
    // were found, and the message names tv_date.
    missingId: {
      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.csl_preview;
      ConstraintLayout cslPreview = ViewBindings.findChildViewById(rootView, id);
      if (cslPreview == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reaching this return means all six lookups succeeded, which is what lets the @NonNull
      // fields hold.
      return new MiaopaixiuActivityWallpaperPreviewBinding((LinearLayout) rootView, ivPreview,
          tvPreview, cslPreview, tvSave, tvTime, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
