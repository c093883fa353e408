/*
 * Gives typed access to two TextViews and an ImageView in the high_dialog_tab1_add_image layout,
 * under a LinearLayout root. inflate builds the layout and calls bind, which finds the three views
 * by id and builds the binding, or throws naming the first id it could not find.
 */
package com.quaronia.substitute.databinding;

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

import com.quaronia.substitute.R;

/**
 * Holds the views of the high_dialog_tab1_add_image layout.
 */
public final class HighDialogTab1AddImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChoosePhoto;

  @NonNull
  public final TextView tvTakePicture;

  @NonNull
  public final ImageView ivClose;

  /**
   * Receives only views already found by bind, so none of the public fields are ever null.
   */
  private HighDialogTab1AddImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChoosePhoto, @NonNull TextView tvTakePicture,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.tvChoosePhoto = tvChoosePhoto;
    this.tvTakePicture = tvTakePicture;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighDialogTab1AddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighDialogTab1AddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so root stays the inflated layout and is
    // added to parent separately.
    View root = inflater.inflate(R.layout.high_dialog_tab1_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighDialogTab1AddImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run tv_choose_photo, then tv_take_picture, then iv_close; a break leaves id on
    // whichever returned null.
    missingId: {
      id = R.id.tv_choose_photo;
      TextView tvChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePhoto == null) {
        break missingId;
      }

      id = R.id.tv_take_picture;
      TextView tvTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePicture == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout.
      return new HighDialogTab1AddImageBinding((LinearLayout) rootView, tvChoosePhoto,
          tvTakePicture, ivClose);
    }
    // getResourceName converts the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
