/*
 * Gives typed access to the five views of the common web layout: two ImageViews, a RelativeLayout,
 * a TextView and a WebView, all under a ConstraintLayout root. inflate builds the tree from
 * finevideo's activity_common_web layout, optionally adds it to a parent, and always finishes in
 * bind. bind finds iv_back, iv_close, title_bar, tv_title and wb_h5 in that order and throws on
 * the first one that is absent. A returned binding therefore has all five fields set.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.R;

/**
 * Binds the views of the common web layout. Its ids come from three R classes: the imported
 * com.dalnoto.mpx one, com.quaronia.base and com.quaronia.finevideo.
 */
public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wbH5;

  private ActivityCommonWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull RelativeLayout titleBar, @NonNull TextView tvTitle,
      @NonNull WebView wbH5) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.wbH5 = wbH5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller attaches getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a null parent combined with attachToParent true ends
    // in a NullPointerException there.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      // Unqualified R means com.dalnoto.mpx.R from the imports, so iv_back is the only id here
      // that comes from that class.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.quaronia.base.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.quaronia.base.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.wb_h5;
      WebView wbH5 = ViewBindings.findChildViewById(rootView, id);
      if (wbH5 == null) {
        break missingId;
      }

      // Runs only after all five views were found; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityCommonWebBinding((ConstraintLayout) rootView, ivBack, ivClose, titleBar,
          tvTitle, wbH5);
    }
    // Only a break reaches here, so id is the first failed lookup. If title_bar is missing,
    // tv_title and wb_h5 are never searched, and the message ends with title_bar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
