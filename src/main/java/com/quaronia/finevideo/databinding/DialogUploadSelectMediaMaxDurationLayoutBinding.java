/*
 * Wraps the views of the dialog_upload_select_media_max_duration_layout layout, giving typed
 * access to its root LinearLayout and the tv_know TextView. Either inflate overload ends in bind,
 * which checks for the required child and builds the holder. bind can also be called directly on a
 * view already inflated from this layout.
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

import com.dalnoto.mpx.R;

public final class DialogUploadSelectMediaMaxDurationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKnow;

  private DialogUploadSelectMediaMaxDurationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadSelectMediaMaxDurationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadSelectMediaMaxDurationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the com.quaronia.finevideo resource class, while tv_know is read
    // from the imported com.dalnoto.mpx class. Because attachToRoot is false, parent only supplies
    // layout params and the layout root is what gets returned.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.dialog_upload_select_media_max_duration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadSelectMediaMaxDurationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // Runs only after tv_know was found, and throws ClassCastException if the view passed in is
      // not a LinearLayout.
      return new DialogUploadSelectMediaMaxDurationLayoutBinding((LinearLayout) rootView, tvKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
