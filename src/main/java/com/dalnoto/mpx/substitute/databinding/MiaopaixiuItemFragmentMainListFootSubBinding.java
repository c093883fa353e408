/*
 * Binds the sub-item layout, a FrameLayout root holding an image and an indicator view, to typed,
 * final fields. inflate builds the tree from the layout resource and hands it to bind. bind
 * resolves the two children by id and either builds the binding or throws, naming the first
 * missing id.
 */
package com.dalnoto.mpx.substitute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.dalnoto.mpx.substitute.R;

public final class MiaopaixiuItemFragmentMainListFootSubBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView subImage;

  @NonNull
  public final BLView indicator;

  public MiaopaixiuItemFragmentMainListFootSubBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ImageView subImage,
      @NonNull BLView indicator) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.subImage = subImage;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiaopaixiuItemFragmentMainListFootSubBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiaopaixiuItemFragmentMainListFootSubBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always passes false so the root view is returned, with the parent used only for
    // layout params. Attaching to the parent is done explicitly below.
    View root = inflater.inflate(R.layout.miaopaixiu_item_fragment_main_list_foot_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiaopaixiuItemFragmentMainListFootSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as contentLayout. If the root is not a FrameLayout, this cast throws
      // ClassCastException before either lookup.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.iv_img_sub;
      ImageView subImage = ViewBindings.findChildViewById(rootView, id);
      if (subImage == null) {
        // If iv_img_sub is missing, execution leaves the block here. view_indicator is then never
        // looked up, and the error names iv_img_sub.
        break missingId;
      }

      id = R.id.view_indicator;
      BLView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new MiaopaixiuItemFragmentMainListFootSubBinding((FrameLayout) rootView,
          contentLayout, subImage, indicator);
    }
    // The exception is raised only after the labeled block is left. id holds the last id tried,
    // which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
