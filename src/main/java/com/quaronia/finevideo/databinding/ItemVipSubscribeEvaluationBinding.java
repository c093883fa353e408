/*
 * Binds an item_vip_subscribe_evaluation tree, rooted at a LinearLayout, to six descendants: an
 * ImageView, four TextViews and an inner LinearLayout named ll_img. Inflation goes through either
 * inflate overload into bind. Bind finds each view once, in declaration order, and creates the
 * binding only when every view is present. The private constructor makes bind the only way to get
 * an instance.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Holds the views of the item_vip_subscribe_evaluation layout.
 */
public final class ItemVipSubscribeEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvCreatedTime;

  /**
   * A second LinearLayout, separate from the root one. getRoot returns the root, never this one.
   */
  @NonNull
  public final LinearLayout llImg;

  private ItemVipSubscribeEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvContent,
      @NonNull TextView tvTag, @NonNull TextView tvCreatedTime, @NonNull LinearLayout llImg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvContent = tvContent;
    this.tvTag = tvTag;
    this.tvCreatedTime = tvCreatedTime;
    this.llImg = llImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipSubscribeEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false yields the item root with layout params from parent. Attaching it
   * afterwards on request keeps that root as the bound view, and a null parent with attachToParent
   * true throws in addView.
   */
  @NonNull
  public static ItemVipSubscribeEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_subscribe_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipSubscribeEvaluationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six lookups run in the order iv_avatar, tv_nickname, tv_content, tv_tag,
    // tv_created_time, ll_img. The first null result exits with id set to that view's id.
    missingId: {
      id = R.id.iv_avatar;
      // The result is cast to ImageView, so a view of another class under iv_avatar throws
      // ClassCastException rather than reaching the null check.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_created_time;
      TextView tvCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedTime == null) {
        break missingId;
      }

      id = R.id.ll_img;
      // The last lookup, for ll_img, must return a LinearLayout. A missing one is reported by its
      // id.
      LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      return new ItemVipSubscribeEvaluationBinding((LinearLayout) rootView, ivAvatar, tvNickname,
          tvContent, tvTag, tvCreatedTime, llImg);
    }
    // For example, if the layout lacks tv_tag, id is R.id.tv_tag. Tv_created_time and ll_img are
    // not looked up, and the message ends in id/tv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
