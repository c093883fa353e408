/*
 * Binds the activity_nice_push layout: a ConstraintLayout group, a close ImageView, another
 * ImageView, and the root layout itself. inflate creates the tree and calls bind, which looks up
 * the three child views in order and throws a NullPointerException naming the first missing id.
 * The root is stored twice, privately as rootView_ for getRoot and publicly as rootView.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

public final class ActivityNicePushBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivNotice;

  /**
   * Set from the same cast of the root as rootView_, so both fields refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ActivityNicePushBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout clNotice, @NonNull ImageView ivBtnClose,
      @NonNull ImageView ivNotice, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.clNotice = clNotice;
    this.ivBtnClose = ivBtnClose;
    this.ivNotice = ivNotice;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView_, which is the same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ActivityNicePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned; a true attachToParent
    // requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_nice_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicePushBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_notice;
      ConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      // The root cannot be found by id among its own children, so it is cast directly; the cast
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityNicePushBinding((ConstraintLayout) rootView, clNotice, ivBtnClose,
          ivNotice, rootLayout);
    }
    // Reached only after a break; getResourceName converts the stored id into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
