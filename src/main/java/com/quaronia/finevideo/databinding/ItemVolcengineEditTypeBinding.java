/*
 * Binds an item_volcengine_edit_type tree, rooted at a LinearLayout, to five descendants: a plain
 * View, a TextView and three ImageViews. Both inflate overloads build the tree and end in bind,
 * which resolves each id once. Bind returns a binding only if all five exist and otherwise throws,
 * naming the first absent id. The constructor is private, so every instance holds non-null views.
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
 * Holds the views of the item_volcengine_edit_type layout.
 */
public final class ItemVolcengineEditTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under view_select is accepted, and callers cast if they
   * need more.
   */
  @NonNull
  public final View viewSelect;

  @NonNull
  public final TextView tvEditItemName;

  /**
   * The three ImageView fields each map to their own id, and bind fails with ClassCastException if
   * any of those ids holds a non-ImageView.
   */
  @NonNull
  public final ImageView ivNotConvertHolder;

  @NonNull
  public final ImageView ivPreviewHolder;

  @NonNull
  public final ImageView ivLockTypeTag;

  private ItemVolcengineEditTypeBinding(@NonNull LinearLayout rootView, @NonNull View viewSelect,
      @NonNull TextView tvEditItemName, @NonNull ImageView ivNotConvertHolder,
      @NonNull ImageView ivPreviewHolder, @NonNull ImageView ivLockTypeTag) {
    this.rootView = rootView;
    this.viewSelect = viewSelect;
    this.tvEditItemName = tvEditItemName;
    this.ivNotConvertHolder = ivNotConvertHolder;
    this.ivPreviewHolder = ivPreviewHolder;
    this.ivLockTypeTag = ivLockTypeTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVolcengineEditTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating unattached gives the root layout params from parent while returning the root itself.
   * Attaching afterwards, only on request, requires parent to be non-null.
   */
  @NonNull
  public static ItemVolcengineEditTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_volcengine_edit_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVolcengineEditTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is view_select, tv_edit_item_name, iv_not_convert_holder,
    // iv_preview_holder, iv_lock_type_tag. A null at any step exits with id at that step's id.
    missingId: {
      id = R.id.view_select;
      View viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      id = R.id.tv_edit_item_name;
      TextView tvEditItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditItemName == null) {
        break missingId;
      }

      id = R.id.iv_not_convert_holder;
      ImageView ivNotConvertHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivNotConvertHolder == null) {
        break missingId;
      }

      id = R.id.iv_preview_holder;
      ImageView ivPreviewHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewHolder == null) {
        break missingId;
      }

      id = R.id.iv_lock_type_tag;
      ImageView ivLockTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (ivLockTypeTag == null) {
        break missingId;
      }

      // Reaching this call means all five lookups returned non-null. The root cast still throws if
      // the root is not a LinearLayout.
      return new ItemVolcengineEditTypeBinding((LinearLayout) rootView, viewSelect, tvEditItemName,
          ivNotConvertHolder, ivPreviewHolder, ivLockTypeTag);
    }
    // For example, a root lacking iv_preview_holder leaves id at R.id.iv_preview_holder.
    // Iv_lock_type_tag is never looked up, and the message ends in id/iv_preview_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
