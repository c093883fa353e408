/*
 * Binds the video detail screen's views to typed fields under a ConstraintLayout root: a Lottie
 * animation, a toolbar with its title and right-side text and image, and a VerticalViewPager.
 * Callers reach bind through inflate or call it directly. bind looks up the six children in order
 * and either builds the binding or throws for the first missing id.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quaronia.finevideo.R;
import com.quaronia.finevideo.ui.widget.pager.VerticalViewPager;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavNextTemplate;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextView tvToolbarRight;

  /**
   * The lookup is generic, so the view found under this id must be an ImageView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvToolbarRightImg;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final VerticalViewPager vpVideoDetail;

  private ActivityVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavNextTemplate, @NonNull Toolbar tbToolbar,
      @NonNull TextView tvToolbarRight, @NonNull ImageView tvToolbarRightImg,
      @NonNull TextView tvToolbarTitle, @NonNull VerticalViewPager vpVideoDetail) {
    this.rootView = rootView;
    this.lavNextTemplate = lavNextTemplate;
    this.tbToolbar = tbToolbar;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarRightImg = tvToolbarRightImg;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vpVideoDetail = vpVideoDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, the same instance that holds the six bound children.
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout width and height attributes are not applied until it
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView does that below, so a true flag needs a non-null parent or
    // it throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out to the error below.
    int id;
    missingId: {
      // The Lottie view is checked first. If it and the toolbar are both absent, the message names
      // lav_next_template.
      id = R.id.lav_next_template;
      LottieAnimationView lavNextTemplate = ViewBindings.findChildViewById(rootView, id);
      if (lavNextTemplate == null) {
        break missingId;
      }

      // The four toolbar ids come from com.dalnoto.mpx.R, while the others use this package's R.
      // Each must equal the id in the inflated layout, or bind throws.
      id = com.dalnoto.mpx.R.id.tb_toolbar;
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.tv_toolbar_right;
      TextView tvToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarRight == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.tv_toolbar_right_img;
      ImageView tvToolbarRightImg = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarRightImg == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.vp_video_detail;
      VerticalViewPager vpVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpVideoDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. That check
      // happens only after all six lookups succeed.
      return new ActivityVideoDetailBinding((ConstraintLayout) rootView, lavNextTemplate, tbToolbar,
          tvToolbarRight, tvToolbarRightImg, tvToolbarTitle, vpVideoDetail);
    }
    // The message gives the full resource name of the first missing id, such as one ending in
    // id/vp_video_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
