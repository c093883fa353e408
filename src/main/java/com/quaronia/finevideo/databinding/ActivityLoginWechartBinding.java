package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.R;

/**
 * Binding for activity_login_wechart. Both child views are required and the root must be a
 * LinearLayout.
 */
public final class ActivityLoginWechartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBindWechart;

  @NonNull
  public final ImageView ivLoginClose;

  private ActivityLoginWechartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBindWechart, @NonNull ImageView ivLoginClose) {
    this.rootView = rootView;
    this.btnBindWechart = btnBindWechart;
    this.ivLoginClose = ivLoginClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is taken from com.quaronia.finevideo.R while both ids come from com.dalnoto.mpx.R, so
    // the two resource sets must stay merged into one app.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.activity_login_wechart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWechartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id is set before each lookup so the failure path can report which of the two views was
    // absent. btnBindWechart is checked first.
    missingId: {
      id = R.id.btn_bind_wechart;
      ImageButton btnBindWechart = ViewBindings.findChildViewById(rootView, id);
      if (btnBindWechart == null) {
        break missingId;
      }

      id = R.id.iv_login_close;
      ImageView ivLoginClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginClose == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityLoginWechartBinding((LinearLayout) rootView, btnBindWechart, ivLoginClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
