/*
 * Binds the views of the activity_image_matting_guide layout, a banner pager, a top bar with back
 * button and title, a bottom image and a make button, to typed fields. inflate inflates the
 * layout, attaches it when asked, and passes the root to bind. bind resolves six child ids and
 * builds the object, or throws naming the first missing id. All fields are final and assigned once
 * in the private constructor.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.noober.background.view.BLTextView;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityImageMattingGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ImageView bgBottom;

  @NonNull
  public final ImageView ivBack;

  /**
   * A ConstraintLayout child found by id, distinct from the ConstraintLayout root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final BLTextView tvMake;

  @NonNull
  public final TextView tvTitle;

  private ActivityImageMattingGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager banner, @NonNull ImageView bgBottom, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout topBar, @NonNull BLTextView tvMake, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgBottom = bgBottom;
    this.ivBack = ivBack;
    this.topBar = topBar;
    this.tvMake = tvMake;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageMattingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageMattingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout root; a given parent only supplies layout params,
    // and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_image_matting_guide, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageMattingGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.banner;
      // The lookup result is cast to BannerViewPager on assignment, so a view with this id of
      // another class throws ClassCastException instead of reporting a missing view.
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bg_bottom;
      ImageView bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      // iv_back comes from com.dalnoto.mpx.R and tv_title from com.quaronia.base.R; the layout must
      // use those same ids.
      id = com.dalnoto.mpx.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_make;
      BLTextView tvMake = ViewBindings.findChildViewById(rootView, id);
      if (tvMake == null) {
        break missingId;
      }

      id = com.quaronia.base.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed.
      return new ActivityImageMattingGuideBinding((ConstraintLayout) rootView, banner, bgBottom,
          ivBack, topBar, tvMake, tvTitle);
    }
    // id is the id that failed. If banner and bg_bottom are found but iv_back is not, the message
    // names iv_back and the last three ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
