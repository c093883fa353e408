/*
 * Binds the footer item layout's arrow, image, preview list, two labels and background view to
 * typed, final fields. inflate builds the tree from the layout resource and passes its root to
 * bind. bind resolves each child by id in a fixed order, then builds the binding or throws, naming
 * the first absent id. The preview RecyclerView is only exposed here; its adapter and items are
 * set up by callers.
 */
package com.dalnoto.mpx.substitute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.dalnoto.mpx.substitute.R;

public final class MiaopaixiuItemFragmentMainListFootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final RecyclerView previewList;

  @NonNull
  public final TextView allLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final BLView footerBackground;

  public MiaopaixiuItemFragmentMainListFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRight, @NonNull ImageView selectImage,
      @NonNull RecyclerView previewList, @NonNull TextView allLabel, @NonNull TextView titleLabel,
      @NonNull BLView footerBackground) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.selectImage = selectImage;
    this.previewList = previewList;
    this.allLabel = allLabel;
    this.titleLabel = titleLabel;
    this.footerBackground = footerBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiaopaixiuItemFragmentMainListFootBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiaopaixiuItemFragmentMainListFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always passes false so it gets the root back, using the parent only for layout
    // params. Attaching to the parent happens explicitly afterwards.
    View root = inflater.inflate(R.layout.miaopaixiu_item_fragment_main_list_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiaopaixiuItemFragmentMainListFootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout has no contentLayout alias, so the root is cast only when the binding is built
      // at the end. A root of the wrong type therefore fails only after all six lookups succeed.
      id = R.id.iv_arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        // Each failed lookup breaks out with id still holding the id that was just tried. The
        // checks later in the block are then skipped.
        break missingId;
      }

      id = R.id.iv_img_select;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.rv_list_preview;
      RecyclerView previewList = ViewBindings.findChildViewById(rootView, id);
      if (previewList == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView allLabel = ViewBindings.findChildViewById(rootView, id);
      if (allLabel == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.view_bg_footer;
      BLView footerBackground = ViewBindings.findChildViewById(rootView, id);
      if (footerBackground == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new MiaopaixiuItemFragmentMainListFootBinding((ConstraintLayout) rootView, arrowRight,
          selectImage, previewList, allLabel, titleLabel, footerBackground);
    }
    // For example, if iv_arrow_right and iv_img_select are found but rv_list_preview is not, id is
    // R.id.rv_list_preview and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
