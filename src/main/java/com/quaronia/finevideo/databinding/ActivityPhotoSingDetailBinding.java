/*
 * Binds the activity_photo_sing_detail layout, whose FrameLayout root must contain a
 * VerticalViewPager with ID vp_detail. inflate builds the tree and passes it to bind, which looks
 * up that single view and throws an exception naming the ID if it is absent.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.quaronia.finevideo.ui.widget.pager.VerticalViewPager;

public final class ActivityPhotoSingDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VerticalViewPager vpDetail;

  /**
   * Private, so instances come only from bind, after vpDetail has been checked for null.
   */
  private ActivityPhotoSingDetailBinding(@NonNull FrameLayout rootView,
      @NonNull VerticalViewPager vpDetail) {
    this.rootView = rootView;
    this.vpDetail = vpDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoSingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoSingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_sing_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; attaching after inflation keeps the
      // returned view the layout root rather than parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoSingDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.vp_detail;
      // The found view must be a VerticalViewPager, or this assignment throws ClassCastException.
      VerticalViewPager vpDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a FrameLayout.
      return new ActivityPhotoSingDetailBinding((FrameLayout) rootView, vpDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
