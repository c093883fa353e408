/*
 * Binds one material item card, the largest layout in this group. A LinearLayout root holds nine
 * required views: four TextViews, three ImageViews, a FrameLayout and one more TextView for the
 * count. Callers inflate through the overloads, typically once per item, or bind an existing view.
 * bind performs nine lookups in a fixed order and constructs the binding only if every one
 * succeeds. Otherwise it throws with the first missing id. Every field is final and non-null for
 * the life of the binding.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Holds the views of the item_new_material_item layout.
 */
public final class ItemNewMaterialItemBinding implements ViewBinding {
  /**
   * The item's root view, taken from bind's argument by casting to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First in the lookup order, so it is reported if missing, regardless of later views.
   */
  @NonNull
  public final TextView tvUseCount;

  @NonNull
  public final TextView tvMakeRewardTips;

  /**
   * Must be an ImageView in the layout; the assignment in bind casts the lookup result and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final ImageView itemCover;

  @NonNull
  public final TextView itemTag;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemViewcount;

  /**
   * A FrameLayout found by R.id.fl_camera; this class only locates it and adds nothing to it.
   */
  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final ImageView ivTagVip;

  /**
   * Last lookup in bind, so it is searched only after the eight before it were all found.
   */
  @NonNull
  public final ImageView ivTagNew;

  /**
   * Private, with ten parameters in the same order bind resolves them; only bind calls it.
   */
  private ItemNewMaterialItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUseCount,
      @NonNull TextView tvMakeRewardTips, @NonNull ImageView itemCover, @NonNull TextView itemTag,
      @NonNull TextView itemTitle, @NonNull TextView itemViewcount, @NonNull FrameLayout flCamera,
      @NonNull ImageView ivTagVip, @NonNull ImageView ivTagNew) {
    this.rootView = rootView;
    this.tvUseCount = tvUseCount;
    this.tvMakeRewardTips = tvMakeRewardTips;
    this.itemCover = itemCover;
    this.itemTag = itemTag;
    this.itemTitle = itemTitle;
    this.itemViewcount = itemViewcount;
    this.flCamera = flCamera;
    this.ivTagVip = ivTagVip;
    this.ivTagNew = ivTagNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the item's top view even when a parent is supplied, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.item_new_material_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMaterialItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups break out here on the first null. For example, with item_title and iv_tag_new
    // both absent, id ends at R.id.item_title and the remaining lookups do not run.
    missingId: {
      id = R.id.tv_use_count;
      TextView tvUseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCount == null) {
        break missingId;
      }

      id = R.id.tv_make_reward_tips;
      TextView tvMakeRewardTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeRewardTips == null) {
        break missingId;
      }

      id = R.id.item_cover;
      ImageView itemCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCover == null) {
        break missingId;
      }

      id = R.id.item_tag;
      TextView itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_viewcount;
      TextView itemViewcount = ViewBindings.findChildViewById(rootView, id);
      if (itemViewcount == null) {
        break missingId;
      }

      id = R.id.fl_camera;
      FrameLayout flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.iv_tag_vip;
      ImageView ivTagVip = ViewBindings.findChildViewById(rootView, id);
      if (ivTagVip == null) {
        break missingId;
      }

      id = R.id.iv_tag_new;
      ImageView ivTagNew = ViewBindings.findChildViewById(rootView, id);
      if (ivTagNew == null) {
        break missingId;
      }

      return new ItemNewMaterialItemBinding((LinearLayout) rootView, tvUseCount, tvMakeRewardTips,
          itemCover, itemTag, itemTitle, itemViewcount, flCamera, ivTagVip, ivTagNew);
    }
    // Converts the recorded id to its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
