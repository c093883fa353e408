/*
 * Binds one row of the hair-style child list. A LinearLayout root holds a plain View, two
 * ImageViews and a TextView. Callers inflate through the overloads, typically once per row, or
 * bind an existing view. bind fetches all four by id and builds the binding only if each is
 * present. The resulting references are final and non-null.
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
 * Holds the views of the item_ai_effect_hair_style_child_list layout.
 */
public final class ItemAiEffectHairStyleChildListBinding implements ViewBinding {
  /**
   * bind's argument cast to LinearLayout; a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup; no cast can fail
   * here.
   */
  @NonNull
  public final View viewSelected;

  /**
   * Must be an ImageView in the layout, otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final TextView tvStyleName;

  @NonNull
  public final ImageView ivStylePreview;

  /**
   * Only bind calls this, after all four lookups returned non-null.
   */
  private ItemAiEffectHairStyleChildListBinding(@NonNull LinearLayout rootView,
      @NonNull View viewSelected, @NonNull ImageView ivVipTag, @NonNull TextView tvStyleName,
      @NonNull ImageView ivStylePreview) {
    this.rootView = rootView;
    this.viewSelected = viewSelected;
    this.ivVipTag = ivVipTag;
    this.tvStyleName = tvStyleName;
    this.ivStylePreview = ivStylePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiEffectHairStyleChildListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so no parent layout params are applied to the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiEffectHairStyleChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so root is the row's top view even when a parent is given.
    View root = inflater.inflate(R.layout.item_ai_effect_hair_style_child_list, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiEffectHairStyleChildListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks here with id still set. For example, without tv_style_name, id is
    // R.id.tv_style_name and iv_style_preview is never looked up.
    missingId: {
      id = R.id.view_selected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.tv_style_name;
      TextView tvStyleName = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleName == null) {
        break missingId;
      }

      id = R.id.iv_style_preview;
      ImageView ivStylePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivStylePreview == null) {
        break missingId;
      }

      return new ItemAiEffectHairStyleChildListBinding((LinearLayout) rootView, viewSelected,
          ivVipTag, tvStyleName, ivStylePreview);
    }
    // Reports the first missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
