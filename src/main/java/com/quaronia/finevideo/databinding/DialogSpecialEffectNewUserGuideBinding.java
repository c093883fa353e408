/*
 * Binds dialog_special_effect_new_user_guide, exposing the root LinearLayout and three ImageViews:
 * ivImage, ivJump and ivClose. inflate builds the tree and bind resolves the three IDs in order.
 * The private constructor stores them once all are found.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Holds the views of the dialog_special_effect_new_user_guide layout.
 */
public final class DialogSpecialEffectNewUserGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final ImageView ivClose;

  /**
   * Arguments arrive already checked by bind, so no null handling is needed here.
   */
  private DialogSpecialEffectNewUserGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivJump, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivJump = ivJump;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecialEffectNewUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecialEffectNewUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the new root rather than the parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.dialog_special_effect_new_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecialEffectNewUserGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups stop at the first missing image; for instance, a layout lacking iv_jump fails with
      // iv_jump named and iv_close never tested.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogSpecialEffectNewUserGuideBinding((LinearLayout) rootView, ivImage, ivJump,
          ivClose);
    }
    // The integer ID is converted to its resource name so the error identifies the view by name
    // rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
