/*
 * Exposes the dialog_material_carry layout's three ImageViews and title TextView as final fields
 * beside its LinearLayout root. Creation always runs through bind, whether it comes from the
 * inflate overloads or from a view the caller already has. bind makes sure all four children exist
 * before the constructor runs. Nothing here reads or writes the views' content; references are
 * resolved once and kept.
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
 * Holds the views of the dialog_material_carry layout.
 */
public final class DialogMaterialCarryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMaterialCarry;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final ImageView ivDialogConfirm;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * The arguments arrive already non-null and correctly typed, so the constructor only stores them
   * and every check lives in bind.
   */
  private DialogMaterialCarryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMaterialCarry, @NonNull TextView tvDialogTitle,
      @NonNull ImageView ivDialogConfirm, @NonNull ImageView ivDialogClose) {
    this.rootView = rootView;
    this.ivMaterialCarry = ivMaterialCarry;
    this.tvDialogTitle = tvDialogTitle;
    this.ivDialogConfirm = ivDialogConfirm;
    this.ivDialogClose = ivDialogClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaterialCarryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialCarryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned value is the layout root, and the manual addView below
    // makes attachToParent behave as if the inflater had attached it.
    View root = inflater.inflate(R.layout.dialog_material_carry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaterialCarryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Order matters only for the error: iv_material_carry is tested first, then the title,
      // confirm and close views, and the first null ends the search.
      id = R.id.iv_material_carry;
      ImageView ivMaterialCarry = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialCarry == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.iv_dialog_confirm;
      ImageView ivDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogConfirm == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind relies on rootView being the layout's top-level
      // LinearLayout.
      return new DialogMaterialCarryBinding((LinearLayout) rootView, ivMaterialCarry, tvDialogTitle,
          ivDialogConfirm, ivDialogClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
