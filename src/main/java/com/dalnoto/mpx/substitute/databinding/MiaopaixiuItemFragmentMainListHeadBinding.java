/*
 * Binds the header item layout's image, title label and border view to typed, final fields.
 * inflate builds the tree from the layout resource and hands its root to bind. bind checks the
 * three children in order and returns the binding, or throws naming the first id not found. The
 * root is exposed both as rootView and as contentLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.substitute.R;

public final class MiaopaixiuItemFragmentMainListHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleLabel;

  /**
   * border is typed as a plain View, so any view type carrying the view_border id passes the
   * lookup without a cast.
   */
  @NonNull
  public final View border;

  public MiaopaixiuItemFragmentMainListHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView image,
      @NonNull TextView titleLabel, @NonNull View border) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.image = image;
    this.titleLabel = titleLabel;
    this.border = border;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiaopaixiuItemFragmentMainListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiaopaixiuItemFragmentMainListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always passes false so it receives the root view, with the parent used only for
    // layout params. Attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.miaopaixiu_item_fragment_main_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiaopaixiuItemFragmentMainListHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as contentLayout. If the root is not a ConstraintLayout, this cast
      // throws ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.view_border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        // Reaching this break means iv_img and tv_title_type were both found, and only view_border
        // is absent.
        break missingId;
      }

      return new MiaopaixiuItemFragmentMainListHeadBinding((ConstraintLayout) rootView,
          contentLayout, image, titleLabel, border);
    }
    // getResourceName turns the missing int id back into its readable resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
