/*
 * Binds the icon item layout. It exposes a TextView, an ImageView and an inner LinearLayout found
 * beneath a LinearLayout root. inflate always routes through bind, which looks the three up in
 * order and throws on the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Holds the views of the icon_layout_item layout.
 */
public final class IconLayoutItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is bind's argument cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTabActivity;

  @NonNull
  public final ImageView ivTabActivity;

  /**
   * A LinearLayout looked up among the root's descendants, so it is a separate object from
   * rootView.
   */
  @NonNull
  public final LinearLayout llTabActivity;

  /**
   * Private; bind supplies all arguments after checking each for null.
   */
  private IconLayoutItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTabActivity,
      @NonNull ImageView ivTabActivity, @NonNull LinearLayout llTabActivity) {
    this.rootView = rootView;
    this.tvTabActivity = tvTabActivity;
    this.ivTabActivity = ivTabActivity;
    this.llTabActivity = llTabActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, so bind can cast it.
    View root = inflater.inflate(R.layout.icon_layout_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconLayoutItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is tv_tab_activity, iv_tab_activity, ll_tab_activity, and id keeps whichever was
    // the first to come back null.
    missingId: {
      id = R.id.tv_tab_activity;
      TextView tvTabActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvTabActivity == null) {
        break missingId;
      }

      id = R.id.iv_tab_activity;
      ImageView ivTabActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivTabActivity == null) {
        break missingId;
      }

      id = R.id.ll_tab_activity;
      LinearLayout llTabActivity = ViewBindings.findChildViewById(rootView, id);
      if (llTabActivity == null) {
        break missingId;
      }

      return new IconLayoutItemBinding((LinearLayout) rootView, tvTabActivity, ivTabActivity,
          llTabActivity);
    }
    // Converts that id to a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
