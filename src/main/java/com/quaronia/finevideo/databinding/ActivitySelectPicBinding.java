/*
 * Holds typed references to nine child views of the activity_select_pic layout plus its
 * LinearLayoutCompat root. Both inflate overloads inflate that layout and pass the result to bind,
 * which is the only place an instance is constructed. bind can also be called directly on a view
 * that is already inflated. It looks up each id in turn and either returns a fully populated
 * binding or throws, so a returned binding never holds a null view.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.ui.widget.CoordinatorLinearLayout;
import com.quaronia.finevideo.ui.widget.CoordinatorRecyclerView;
import com.quaronia.finevideo.ui.widget.CopeImageView;
import com.dalnoto.mpx.R;

public final class ActivitySelectPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CoordinatorLinearLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView cropView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final CopeImageView ivCv;

  @NonNull
  public final CoordinatorRecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPicFloder;

  private ActivitySelectPicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CoordinatorLinearLayout coordinatorLayout, @NonNull AppCompatImageView cropView,
      @NonNull FrameLayout flContent, @NonNull AppCompatImageView ivBg,
      @NonNull CopeImageView ivCv, @NonNull CoordinatorRecyclerView rvList,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvPicFloder) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.cropView = cropView;
    this.flContent = flContent;
    this.ivBg = ivBg;
    this.ivCv = ivCv;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPicFloder = tvPicFloder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is left
    // to the next step, so root is the layout's own root rather than the parent.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.activity_select_pic, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The one-argument overload passes
      // null with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPicBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reassigned before every lookup, so on any break
    // it still holds the id that failed. The first missing view in this order is the one reported,
    // and later ones are not checked.
    int id;
    missingId: {
      id = R.id.coordinator_layout;
      CoordinatorLinearLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.crop_view;
      AppCompatImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // This id comes from com.quaronia.finevideo.R, while most others come from the imported R. The
      // lookup only matches if the layout declares the id under that same resource.
      id = com.quaronia.finevideo.R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cv;
      CopeImageView ivCv = ViewBindings.findChildViewById(rootView, id);
      if (ivCv == null) {
        break missingId;
      }

      id = R.id.rv_list;
      CoordinatorRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cancel and confirm ids come from com.quaronia.base.R, so the layout must use those exact
      // resources.
      id = com.quaronia.base.R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.quaronia.base.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_pic_floder;
      TextView tvPicFloder = ViewBindings.findChildViewById(rootView, id);
      if (tvPicFloder == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayoutCompat. Any other root type fails here
      // with a ClassCastException instead of the missing-view exception.
      return new ActivitySelectPicBinding((LinearLayoutCompat) rootView, coordinatorLayout,
          cropView, flContent, ivBg, ivCv, rvList, tvCancel, tvConfirm, tvPicFloder);
    }
    // Only reached through a break. For example, if coordinator_layout, crop_view, fl_content and
    // iv_bg are found but iv_cv is not, id still holds the iv_cv id and the message ends with that
    // resource's full name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
