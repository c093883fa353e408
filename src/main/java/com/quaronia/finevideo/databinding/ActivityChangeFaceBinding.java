/*
 * Gives typed access to the four views of the change-face layout, which sits under a
 * RelativeLayout root. inflate creates the tree from finevideo's activity_change_face layout and
 * passes it to bind. bind resolves btn_select_pic, fl_container, fl_material and tv_tips in that
 * order and stops at the first one that is absent. A binding is built only when every view was
 * found, so none of its fields is ever null.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.R;

/**
 * Binds the views of the change-face layout. The layout is read from the finevideo R class, while
 * the view ids come from the imported com.dalnoto.mpx R class.
 */
public final class ActivityChangeFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelectPic;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flMaterial;

  @NonNull
  public final TextView tvTips;

  private ActivityChangeFaceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelectPic,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flMaterial,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSelectPic = btnSelectPic;
    this.flContainer = flContainer;
    this.flMaterial = flMaterial;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; otherwise parent only sets the root's layout parameters, because
    // inflate itself never attaches.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.activity_change_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeFaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_select_pic;
      Button btnSelectPic = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPic == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_material;
      FrameLayout flMaterial = ViewBindings.findChildViewById(rootView, id);
      if (flMaterial == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // even when all four views were found.
      return new ActivityChangeFaceBinding((RelativeLayout) rootView, btnSelectPic, flContainer,
          flMaterial, tvTips);
    }
    // Reached only through a break, so id names the first missing view. For example, if
    // fl_material is absent, the tv_tips lookup never runs and the message ends with fl_material's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
