/*
 * Wraps a dialog_center_toast view tree so callers reach its LinearLayout root and its single
 * required TextView through fields instead of searching for them. Both inflate overloads build the
 * tree and end in bind, and bind can also take a view that already exists. In every path an
 * instance exists only after the TextView has been found.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Holds the views of the dialog_center_toast layout.
 */
public final class DialogCenterToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCenterToast;

  private DialogCenterToastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCenterToast) {
    this.rootView = rootView;
    this.tvCenterToast = tvCenterToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // the parent while still returning the layout's own root, which is what bind needs; attaching
    // here would return parent instead.
    View root = inflater.inflate(R.layout.dialog_center_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_center_toast;
      TextView tvCenterToast = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterToast == null) {
        break missingId;
      }

      return new DialogCenterToastBinding((LinearLayout) rootView, tvCenterToast);
    }
    // getResourceName turns the stored integer into a readable name, so a missing tv_center_toast
    // produces a message ending in id/tv_center_toast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
