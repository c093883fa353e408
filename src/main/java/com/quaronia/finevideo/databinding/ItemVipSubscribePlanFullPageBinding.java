/*
 * Binds an item_vip_subscribe_plan_full_page tree, rooted at a LinearLayout, to nine descendants:
 * a ConstraintLayout, a plain View, six TextViews and an ImageView. Either inflate overload builds
 * the tree and calls bind. Bind checks each id once, in declaration order, and constructs the
 * binding only when all nine are present. It is the only path to an instance because the
 * constructor is private.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Holds the views of the item_vip_subscribe_plan_full_page layout.
 */
public final class ItemVipSubscribePlanFullPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An inner ConstraintLayout, separate from the LinearLayout root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clItemVipSubscribePlan;

  /**
   * Typed as plain View, so bind accepts any view class under view_selected, and callers must cast
   * for subclass behaviour.
   */
  @NonNull
  public final View viewSelected;

  @NonNull
  public final TextView tvBottomPriceStr;

  /**
   * Tv_plan_name is declared before the price fields here, and bind looks it up in that same
   * position.
   */
  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanCustomPriceRmbUnitPrefix;

  @NonNull
  public final TextView tvPlanCustomPrice;

  @NonNull
  public final TextView tvPlanCustomPriceSuffix;

  /**
   * The ImageView type means a view of another class under iv_img_approval throws
   * ClassCastException during bind.
   */
  @NonNull
  public final ImageView ivImgApproval;

  @NonNull
  public final TextView tvTopTag;

  /**
   * Seven of the parameters are TextViews, so argument order alone ties each field to its view.
   * Swapping two in bind's call would compile and silently mismatch them.
   */
  private ItemVipSubscribePlanFullPageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clItemVipSubscribePlan, @NonNull View viewSelected,
      @NonNull TextView tvBottomPriceStr, @NonNull TextView tvPlanName,
      @NonNull TextView tvPlanCustomPriceRmbUnitPrefix, @NonNull TextView tvPlanCustomPrice,
      @NonNull TextView tvPlanCustomPriceSuffix, @NonNull ImageView ivImgApproval,
      @NonNull TextView tvTopTag) {
    this.rootView = rootView;
    this.clItemVipSubscribePlan = clItemVipSubscribePlan;
    this.viewSelected = viewSelected;
    this.tvBottomPriceStr = tvBottomPriceStr;
    this.tvPlanName = tvPlanName;
    this.tvPlanCustomPriceRmbUnitPrefix = tvPlanCustomPriceRmbUnitPrefix;
    this.tvPlanCustomPrice = tvPlanCustomPrice;
    this.tvPlanCustomPriceSuffix = tvPlanCustomPriceSuffix;
    this.ivImgApproval = ivImgApproval;
    this.tvTopTag = tvTopTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipSubscribePlanFullPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with parent but not attached, so it keeps layout params from parent and
   * is itself returned. It is added only if attachToParent is true, and a null parent then throws
   * in addView.
   */
  @NonNull
  public static ItemVipSubscribePlanFullPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_subscribe_plan_full_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipSubscribePlanFullPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is cl_item_vip_subscribe_plan, view_selected, tv_bottom_price_str,
    // tv_plan_name, the three price TextViews, iv_img_approval, tv_top_tag. The first null leaves
    // through the label with id set.
    missingId: {
      id = R.id.cl_item_vip_subscribe_plan;
      ConstraintLayout clItemVipSubscribePlan = ViewBindings.findChildViewById(rootView, id);
      if (clItemVipSubscribePlan == null) {
        break missingId;
      }

      id = R.id.view_selected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      id = R.id.tv_bottom_price_str;
      TextView tvBottomPriceStr = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPriceStr == null) {
        break missingId;
      }

      // Checking tv_plan_name before the prices means a layout missing both tv_plan_name and a
      // price view reports tv_plan_name.
      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_custom_price_rmb_unit_prefix;
      TextView tvPlanCustomPriceRmbUnitPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanCustomPriceRmbUnitPrefix == null) {
        break missingId;
      }

      id = R.id.tv_plan_custom_price;
      TextView tvPlanCustomPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanCustomPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_custom_price_suffix;
      TextView tvPlanCustomPriceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanCustomPriceSuffix == null) {
        break missingId;
      }

      id = R.id.iv_img_approval;
      ImageView ivImgApproval = ViewBindings.findChildViewById(rootView, id);
      if (ivImgApproval == null) {
        break missingId;
      }

      id = R.id.tv_top_tag;
      TextView tvTopTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTag == null) {
        break missingId;
      }

      return new ItemVipSubscribePlanFullPageBinding((LinearLayout) rootView,
          clItemVipSubscribePlan, viewSelected, tvBottomPriceStr, tvPlanName,
          tvPlanCustomPriceRmbUnitPrefix, tvPlanCustomPrice, tvPlanCustomPriceSuffix, ivImgApproval,
          tvTopTag);
    }
    // For example, a missing tv_plan_custom_price_suffix leaves id at that resource.
    // Iv_img_approval and tv_top_tag go unchecked, and the message ends in
    // id/tv_plan_custom_price_suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
