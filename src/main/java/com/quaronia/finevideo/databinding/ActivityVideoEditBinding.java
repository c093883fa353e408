/*
 * Binds the video-editing screen's inflated layout to typed fields, so callers can reach its views
 * without repeated lookups. A caller either uses one of the two inflate overloads, which both end
 * in bind, or passes an already inflated root straight to bind. bind looks up each required child
 * by id in a fixed order and builds the binding only when every lookup succeeds. The root itself
 * doubles as rlVideoEdit. All fields are final and are set once in the private constructor.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.quaronia.finevideo.ui.widget.AdBannerView;

public final class ActivityVideoEditBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same object that it also stores in rlVideoEdit.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdBannerView adBanner;

  @NonNull
  public final FrameLayout flBatch;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBatchImport;

  @NonNull
  public final TextView ivMake;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTitlebar;

  @NonNull
  public final RelativeLayout rlVideoEdit;

  @NonNull
  public final RecyclerView rvVideoEdit;

  @NonNull
  public final TextView tvDraft;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * constructed binding is null.
   */
  private ActivityVideoEditBinding(@NonNull RelativeLayout rootView,
      @NonNull AdBannerView adBanner, @NonNull FrameLayout flBatch,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack, @NonNull ImageView ivBatchImport,
      @NonNull TextView ivMake, @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlTitlebar,
      @NonNull RelativeLayout rlVideoEdit, @NonNull RecyclerView rvVideoEdit,
      @NonNull TextView tvDraft) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.flBatch = flBatch;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivBatchImport = ivBatchImport;
    this.ivMake = ivMake;
    this.rlBottom = rlBottom;
    this.rlTitlebar = rlTitlebar;
    this.rlVideoEdit = rlVideoEdit;
    this.rvVideoEdit = rvVideoEdit;
    this.tvDraft = tvDraft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is inflated without layout
    // params from any parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, and any attaching is done by hand
    // below. When parent is given, it still supplies layout params. Passing attachToParent true
    // therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEditBinding bind(@NonNull View rootView) {
    // id keeps the last id that was tried, so the code after the labeled block can name the view
    // that was absent. The first failed lookup breaks out and skips all later ones, so only one
    // missing id is ever reported.
    int id;
    missingId: {
      id = R.id.ad_banner;
      AdBannerView adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.fl_batch;
      FrameLayout flBatch = ViewBindings.findChildViewById(rootView, id);
      if (flBatch == null) {
        break missingId;
      }

      // This id and iv_back come from the com.dalnoto.mpx resource class while the rest use
      // com.quaronia.finevideo.R; the lookup only succeeds if the inflated layout uses those same ids.
      id = com.dalnoto.mpx.R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_batch_import;
      ImageView ivBatchImport = ViewBindings.findChildViewById(rootView, id);
      if (ivBatchImport == null) {
        break missingId;
      }

      id = R.id.iv_make;
      TextView ivMake = ViewBindings.findChildViewById(rootView, id);
      if (ivMake == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_titlebar;
      RelativeLayout rlTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitlebar == null) {
        break missingId;
      }

      // The root is taken as rlVideoEdit without a lookup. The cast throws ClassCastException when
      // the inflated root is not a RelativeLayout.
      RelativeLayout rlVideoEdit = (RelativeLayout) rootView;

      id = R.id.rv_video_edit;
      RecyclerView rvVideoEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoEdit == null) {
        break missingId;
      }

      id = R.id.tv_draft;
      TextView tvDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvDraft == null) {
        break missingId;
      }

      return new ActivityVideoEditBinding((RelativeLayout) rootView, adBanner, flBatch, flContainer,
          ivBack, ivBatchImport, ivMake, rlBottom, rlTitlebar, rlVideoEdit, rvVideoEdit, tvDraft);
    }
    // Reached only through a break. getResourceName turns the integer id into its full
    // package:type/entry name, so a missing rv_video_edit is reported by name instead of as a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
