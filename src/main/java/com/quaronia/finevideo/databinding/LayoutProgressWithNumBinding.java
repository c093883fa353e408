/*
 * Binds the views of layout_progress_with_num to typed fields. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up the progress bar and the number text by id and
 * builds the binding only when both are found. Otherwise it throws, naming the first id it could
 * not find.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/** Holds the views of layout_progress_with_num: a horizontal progress bar and its number. */
public final class LayoutProgressWithNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvProgressNum;

  private LayoutProgressWithNumBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvProgressNum) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.tvProgressNum = tvProgressNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressWithNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressWithNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind works on the layout's own root; attaching
    // is done by hand below. When attachToParent is true, the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.layout_progress_with_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressWithNumBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves the
    // missing view's id for the message below.
    missingId: {
      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_num;
      TextView tvProgressNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressNum == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a LinearLayout; bind on any other view
      // throws ClassCastException.
      return new LayoutProgressWithNumBinding((LinearLayout) rootView, pbProgress, tvProgressNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
