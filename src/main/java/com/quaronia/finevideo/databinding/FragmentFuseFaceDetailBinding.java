/*
 * Binds the fragment_fuse_face_detail layout to typed fields for a button, image views, two linear
 * layouts and two text views. inflate creates the tree detached, optionally appends it to a
 * parent, and passes its root to bind. bind resolves each child in order and throws on the first
 * missing ID. The root ConstraintLayout is exposed both through getRoot() and as clContainer,
 * which hold the same object.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yao.guang.pack.view.RoundImageView;
import com.dalnoto.mpx.R;

public final class FragmentFuseFaceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelectPic;

  /**
   * Not looked up by ID: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivCollect;

  /**
   * Typed as RoundImageView, so the iv_cover view must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llDetailBottom;

  @NonNull
  public final LinearLayout llDetailUserinfo;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVipTips;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private FragmentFuseFaceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelectPic, @NonNull ConstraintLayout clContainer,
      @NonNull ImageView ivCollect, @NonNull RoundImageView ivCover, @NonNull ImageView ivHead,
      @NonNull LinearLayout llDetailBottom, @NonNull LinearLayout llDetailUserinfo,
      @NonNull TextView tvUsername, @NonNull TextView tvVipTips) {
    this.rootView = rootView;
    this.btnSelectPic = btnSelectPic;
    this.clContainer = clContainer;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.llDetailBottom = llDetailBottom;
    this.llDetailUserinfo = llDetailUserinfo;
    this.tvUsername = tvUsername;
    this.tvVipTips = tvVipTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuseFaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuseFaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; with true it would return
    // the parent instead.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.fragment_fuse_face_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuseFaceDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      // This ID comes from the imported com.dalnoto.mpx.R, while the later IDs are read through
      // com.quaronia.finevideo.R.
      id = R.id.btn_select_pic;
      Button btnSelectPic = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPic == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here even if later children are also missing.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = com.quaronia.finevideo.R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.iv_cover;
      // The generic lookup casts to RoundImageView; a plain ImageView with this ID throws
      // ClassCastException rather than reaching the missing-view path.
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.ll_detail_bottom;
      LinearLayout llDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (llDetailBottom == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.ll_detail_userinfo;
      LinearLayout llDetailUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (llDetailUserinfo == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.tv_vip_tips;
      TextView tvVipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTips == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through clContainer, so both fields
      // refer to one object.
      return new FragmentFuseFaceDetailBinding((ConstraintLayout) rootView, btnSelectPic,
          clContainer, ivCollect, ivCover, ivHead, llDetailBottom, llDetailUserinfo, tvUsername,
          tvVipTips);
    }
    // For example, a missing tv_vip_tips leaves id set to that ID, and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
