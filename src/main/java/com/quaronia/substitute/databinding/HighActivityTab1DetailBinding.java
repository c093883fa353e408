/*
 * Gives typed access to the six children of the high_activity_tab1_detail layout: three
 * ImageViews, two FrameLayouts and an ImageMattingView, all under a LinearLayout root. inflate
 * creates the layout and hands it to bind. bind looks up each child by id and either returns the
 * binding with every field set or throws, naming the first id it could not find.
 */
package com.quaronia.substitute.databinding;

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

import com.quaronia.substitute.R;
import com.quaronia.substitute.view.stickerview.ImageMattingView;

/**
 * Holds the views of the high_activity_tab1_detail layout.
 */
public final class HighActivityTab1DetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivDetailBack;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final FrameLayout flAddImage;

  /**
   * The view with id cv_image must be an ImageMattingView; otherwise assigning the lookup result
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageMattingView cvImage;

  @NonNull
  public final FrameLayout flImage;

  private HighActivityTab1DetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivDetailBack, @NonNull ImageView ivSave, @NonNull FrameLayout flAddImage,
      @NonNull ImageMattingView cvImage, @NonNull FrameLayout flImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivDetailBack = ivDetailBack;
    this.ivSave = ivSave;
    this.flAddImage = flAddImage;
    this.cvImage = cvImage;
    this.flImage = flImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighActivityTab1DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighActivityTab1DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so that bind gets the layout root; the addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.high_activity_tab1_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighActivityTab1DetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The search stops at the first missing view, so later ids are not checked once one lookup
    // fails.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_detail_back;
      ImageView ivDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.fl_add_image;
      FrameLayout flAddImage = ViewBindings.findChildViewById(rootView, id);
      if (flAddImage == null) {
        break missingId;
      }

      id = R.id.cv_image;
      ImageMattingView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the field type; a root of any other class fails here.
      return new HighActivityTab1DetailBinding((LinearLayout) rootView, ivImage, ivDetailBack,
          ivSave, flAddImage, cvImage, flImage);
    }
    // id still holds the last attempted lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
