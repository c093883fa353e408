/*
 * Inflates the loading dialog layout, whose root is a ContentFrameLayout, and binds its image and
 * text views to final fields. inflate creates the root unattached, adds it to a parent only when
 * asked, and calls bind. bind requires both children and throws NullPointerException naming the
 * first missing id.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.R;

public final class LayoutLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ContentFrameLayout rootView;

  @NonNull
  public final ImageView gvDialogProcess;

  @NonNull
  public final TextView tvLoadingDialog;

  private LayoutLoadingDialogBinding(@NonNull ContentFrameLayout rootView,
      @NonNull ImageView gvDialogProcess, @NonNull TextView tvLoadingDialog) {
    this.rootView = rootView;
    this.gvDialogProcess = gvDialogProcess;
    this.tvLoadingDialog = tvLoadingDialog;
  }

  @Override
  @NonNull
  public ContentFrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root gets no parent-derived layout params and is not attached.
   */
  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.layout_loading_dialog, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingDialogBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so the failure names that view.
    int id;
    missingId: {
      id = R.id.gv_dialog_process;
      ImageView gvDialogProcess = ViewBindings.findChildViewById(rootView, id);
      if (gvDialogProcess == null) {
        break missingId;
      }

      // Reached only after gv_dialog_process was found, so a failure here always names
      // tv_loading_dialog.
      id = com.quaronia.finevideo.R.id.tv_loading_dialog;
      TextView tvLoadingDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDialog == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ContentFrameLayout.
      return new LayoutLoadingDialogBinding((ContentFrameLayout) rootView, gvDialogProcess,
          tvLoadingDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
