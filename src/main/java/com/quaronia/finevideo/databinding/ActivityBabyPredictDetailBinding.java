/*
 * Binds the five child views of the activity_baby_predict_detail layout, plus its ConstraintLayout
 * root, to typed fields. inflate produces the tree, and bind validates and wraps it, throwing a
 * NullPointerException that names the first id it cannot find.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

public final class ActivityBabyPredictDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStartPredict;

  @NonNull
  public final ImageView tvTopText;

  @NonNull
  public final VideoView vvBg;

  /**
   * Reached only from bind, once all five views have been found.
   */
  private ActivityBabyPredictDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPreview, @NonNull ImageView ivBack,
      @NonNull ImageView ivStartPredict, @NonNull ImageView tvTopText, @NonNull VideoView vvBg) {
    this.rootView = rootView;
    this.clPreview = clPreview;
    this.ivBack = ivBack;
    this.ivStartPredict = ivStartPredict;
    this.tvTopText = tvTopText;
    this.vvBg = vvBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBabyPredictDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBabyPredictDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below attaches when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_baby_predict_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBabyPredictDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Checks run in field order, so when several views are missing only the first is named, for
    // example cl_preview rather than vv_bg.
    missingId: {
      id = R.id.cl_preview;
      ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
      if (clPreview == null) {
        break missingId;
      }

      // iv_back comes from com.dalnoto.mpx.R, not this module's R.
      id = com.dalnoto.mpx.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_start_predict;
      ImageView ivStartPredict = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPredict == null) {
        break missingId;
      }

      id = R.id.tv_top_text;
      // The view under tv_top_text is typed as an ImageView, so the layout element with that id
      // must be an ImageView or a subclass, or this assignment throws ClassCastException.
      ImageView tvTopText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopText == null) {
        break missingId;
      }

      id = R.id.vv_bg;
      VideoView vvBg = ViewBindings.findChildViewById(rootView, id);
      if (vvBg == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ActivityBabyPredictDetailBinding((ConstraintLayout) rootView, clPreview, ivBack,
          ivStartPredict, tvTopText, vvBg);
    }
    // Runs only after a break, when id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
