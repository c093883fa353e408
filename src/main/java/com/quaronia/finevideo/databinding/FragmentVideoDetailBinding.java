/*
 * Binds the fragment_video_detail layout, rooted at a ConstraintLayout, to typed references for
 * its download button, card, DesPlayView, collect and head images, text views and linear layouts.
 * bind checks eleven descendants one after another and reuses the root as rlContainer. Only when
 * every lookup succeeds does it build the binding; otherwise it throws a NullPointerException
 * carrying the resource name of the first id that was not found.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.quaronia.finevideo.ui.widget.paly.DesPlayView;

public final class FragmentVideoDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rlContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDownloadMaterial;

  @NonNull
  public final CardView cvVideoLayout;

  @NonNull
  public final FrameLayout flVideoDetailTop;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llDetailBottom;

  @NonNull
  public final LinearLayout llDetailUserinfo;

  /**
   * Not a separate child: bind fills it with the root view, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVipTemplate;

  @NonNull
  public final TextView tvVipTips;

  @NonNull
  public final DesPlayView videoView;

  private FragmentVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDownloadMaterial, @NonNull CardView cvVideoLayout,
      @NonNull FrameLayout flVideoDetailTop, @NonNull ImageView ivCollect, @NonNull ImageView ivHead,
      @NonNull LinearLayout llDetailBottom, @NonNull LinearLayout llDetailUserinfo,
      @NonNull ConstraintLayout rlContainer, @NonNull TextView tvUsername,
      @NonNull TextView tvVipTemplate, @NonNull TextView tvVipTips,
      @NonNull DesPlayView videoView) {
    this.rootView = rootView;
    this.btnDownloadMaterial = btnDownloadMaterial;
    this.cvVideoLayout = cvVideoLayout;
    this.flVideoDetailTop = flVideoDetailTop;
    this.ivCollect = ivCollect;
    this.ivHead = ivHead;
    this.llDetailBottom = llDetailBottom;
    this.llDetailUserinfo = llDetailUserinfo;
    this.rlContainer = rlContainer;
    this.tvUsername = tvUsername;
    this.tvVipTemplate = tvVipTemplate;
    this.tvVipTips = tvVipTips;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forbidding attachment lets the root get layout params for that parent.
    // The view joins the parent only through the addView below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is left either by the return at its end or by a break on the first null
    // lookup, and after a break id holds the failed lookup. For example, a layout lacking
    // tv_username but holding every earlier view reports tv_username, and tv_vip_template and the
    // rest are never searched.
    missingId: {
      id = R.id.btn_download_material;
      Button btnDownloadMaterial = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadMaterial == null) {
        break missingId;
      }

      id = R.id.cv_video_layout;
      CardView cvVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvVideoLayout == null) {
        break missingId;
      }

      id = R.id.fl_video_detail_top;
      FrameLayout flVideoDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (flVideoDetailTop == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_detail_bottom;
      LinearLayout llDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (llDetailBottom == null) {
        break missingId;
      }

      id = R.id.ll_detail_userinfo;
      LinearLayout llDetailUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (llDetailUserinfo == null) {
        break missingId;
      }

      // rlContainer is the root view cast to ConstraintLayout rather than a found child, so id is
      // not updated. A root of another type throws ClassCastException here.
      ConstraintLayout rlContainer = (ConstraintLayout) rootView;

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_vip_template;
      TextView tvVipTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTemplate == null) {
        break missingId;
      }

      id = R.id.tv_vip_tips;
      TextView tvVipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTips == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.video_view;
      DesPlayView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as rlContainer, so both refer to the
      // same ConstraintLayout.
      return new FragmentVideoDetailBinding((ConstraintLayout) rootView, btnDownloadMaterial,
          cvVideoLayout, flVideoDetailTop, ivCollect, ivHead, llDetailBottom, llDetailUserinfo,
          rlContainer, tvUsername, tvVipTemplate, tvVipTips, videoView);
    }
    // Turns the numeric id into its package:type/name resource string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
