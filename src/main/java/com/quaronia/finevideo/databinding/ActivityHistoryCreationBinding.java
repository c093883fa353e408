/*
 * Turns the activity_history_creation layout into an object of typed view references, with a
 * LinearLayout root returned by getRoot(). Both inflate overloads end in bind, which finds six
 * children by id and throws a NullPointerException naming the first one it cannot find. The
 * unqualified R here is the imported second R class, so the layout name and two ids are qualified
 * with com.quaronia.finevideo.R, and one id comes from a third R class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalnoto.mpx.R;

public final class ActivityHistoryCreationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMyCreation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadProgress;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityHistoryCreationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivUpload,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMyCreation,
      @NonNull TextView tvTitle, @NonNull TextView tvUploadProgress) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivUpload = ivUpload;
    this.refreshLayout = refreshLayout;
    this.rvMyCreation = rvMyCreation;
    this.tvTitle = tvTitle;
    this.tvUploadProgress = tvUploadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and the caller adds getRoot() where it is
   * needed.
   */
  @NonNull
  public static ActivityHistoryCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of parent; attachment, if asked for,
    // is done below and needs a non-null parent.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.activity_history_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryCreationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each id is set before its lookup, so the break carries the first missing one; with ivUpload
    // and tvTitle both absent only iv_upload is named.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      // Here the refresh layout is a child found by id, not the root, so it and getRoot() are
      // different objects.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_my_creation;
      RecyclerView rvMyCreation = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCreation == null) {
        break missingId;
      }

      id = com.quaronia.base.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.tv_upload_progress;
      TextView tvUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new ActivityHistoryCreationBinding((LinearLayout) rootView, ivBack, ivUpload,
          refreshLayout, rvMyCreation, tvTitle, tvUploadProgress);
    }
    // Reached only through a break; a missing tv_title would be reported as a name ending in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
