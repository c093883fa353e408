/*
 * Gives typed access to the two views of the activity_new_user_cash_splash_ad layout: a
 * FrameLayout container and a background ImageView. inflate builds the view tree and passes its
 * root to bind, which finds both views or throws a NullPointerException naming the missing id.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

public final class ActivityNewUserCashSplashAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flStartAdContainer;

  @NonNull
  public final ImageView ivBackground;

  private ActivityNewUserCashSplashAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flStartAdContainer, @NonNull ImageView ivBackground) {
    this.rootView = rootView;
    this.flStartAdContainer = flStartAdContainer;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserCashSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserCashSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent, if given, only
    // supplies layout params until addView attaches it below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_user_cash_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserCashSplashAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id set to the missing view; if
    // fl_start_ad_container is absent, iv_background is never searched and the error names the
    // container.
    missingId: {
      id = R.id.fl_start_ad_container;
      FrameLayout flStartAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStartAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityNewUserCashSplashAdBinding((ConstraintLayout) rootView, flStartAdContainer,
          ivBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
