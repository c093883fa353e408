/*
 * Binds the reward-tip header layout: a BLConstraintLayout root that holds one ImageView and one
 * TextView. Both inflate overloads go through bind, which requires both children. If either is
 * missing, bind throws a NullPointerException naming that id.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.noober.background.view.BLConstraintLayout;

public final class LayoutVideoAdHeaderRewardTipBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcPreventJump;

  @NonNull
  public final TextView tvTipTxt;

  private LayoutVideoAdHeaderRewardTipBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivIcPreventJump, @NonNull TextView tvTipTxt) {
    this.rootView = rootView;
    this.ivIcPreventJump = ivIcPreventJump;
    this.tvTipTxt = tvTipTxt;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoAdHeaderRewardTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoAdHeaderRewardTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_ad_header_reward_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the image first, then the text. If both are absent, only the image's id is reported,
   * because the block is left at the first null.
   */
  @NonNull
  public static LayoutVideoAdHeaderRewardTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ic_prevent_jump;
      ImageView ivIcPreventJump = ViewBindings.findChildViewById(rootView, id);
      if (ivIcPreventJump == null) {
        break missingId;
      }

      id = R.id.tv_tip_txt;
      TextView tvTipTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTxt == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a root of another type throws
      // ClassCastException once the children have been found.
      return new LayoutVideoAdHeaderRewardTipBinding((BLConstraintLayout) rootView, ivIcPreventJump,
          tvTipTxt);
    }
    // Resolves the failed id to its package:id/name form so the exception text can be read without
    // a resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
