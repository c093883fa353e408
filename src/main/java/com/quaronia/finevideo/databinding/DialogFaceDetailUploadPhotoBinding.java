/*
 * Gives typed access to the dialog_face_detail_upload_photo layout: two LinearLayouts, an
 * ImageView and a FrameLayout under a LinearLayout root. inflate builds the view tree and
 * delegates to bind, which finds the four required children under the root and stops at the first
 * one that is absent. The returned object only stores references; it sets no listeners and changes
 * no view state.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Holds the views of the dialog_face_detail_upload_photo layout.
 */
public final class DialogFaceDetailUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBtnTakePhoto;

  @NonNull
  public final LinearLayout llBtnSelectFromAlbum;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final FrameLayout flBg;

  private DialogFaceDetailUploadPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBtnTakePhoto, @NonNull LinearLayout llBtnSelectFromAlbum,
      @NonNull ImageView ivBtnClose, @NonNull FrameLayout flBg) {
    this.rootView = rootView;
    this.llBtnTakePhoto = llBtnTakePhoto;
    this.llBtnSelectFromAlbum = llBtnSelectFromAlbum;
    this.ivBtnClose = ivBtnClose;
    this.flBg = flBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind received, typed as LinearLayout because bind cast it to that
    // type; this is how the class meets the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static DialogFaceDetailUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaceDetailUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_face_detail_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceDetailUploadPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block sends every failed lookup through one break to the shared error code
    // below, so each check costs only a null test and a jump.
    missingId: {
      id = R.id.ll_btn_take_photo;
      LinearLayout llBtnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llBtnTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_btn_select_from_album;
      LinearLayout llBtnSelectFromAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSelectFromAlbum == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      // fl_bg is checked last, so a layout lacking both iv_btn_close and fl_bg reports only
      // iv_btn_close.
      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      return new DialogFaceDetailUploadPhotoBinding((LinearLayout) rootView, llBtnTakePhoto,
          llBtnSelectFromAlbum, ivBtnClose, flBg);
    }
    // Throwing instead of returning null means callers never have to null-check the NonNull result
    // of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
