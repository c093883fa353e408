/*
 * Inflates the scope-info dialog layout, whose root is a FrameLayout, and exposes its five child
 * views as typed final fields. inflate produces an unattached root, adds it to the parent only on
 * request, and passes it to bind. bind looks up each child by id in order and throws
 * NullPointerException naming the first id that is absent.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.R;

public final class LayoutDialogScopeInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHeard;

  @NonNull
  public final LinearLayout llScope;

  /**
   * Typed as ImageView, so a layout that uses another view class for this id fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvMark;

  /**
   * Reached only from bind, after every lookup succeeded.
   */
  private LayoutDialogScopeInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHeard,
      @NonNull LinearLayout llScope, @NonNull ImageView tvCancel, @NonNull TextView tvFeedback,
      @NonNull TextView tvMark) {
    this.rootView = rootView;
    this.ivHeard = ivHeard;
    this.llScope = llScope;
    this.tvCancel = tvCancel;
    this.tvFeedback = tvFeedback;
    this.tvMark = tvMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogScopeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogScopeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means attachment happens only through the explicit addView below.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.layout_dialog_scope_info, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogScopeInfoBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so the error message names the missing view.
    int id;
    // Five lookups run in the order iv_heard, ll_scope, tv_cancel, tv_feedback, tv_mark, and the
    // first null leaves the block.
    missingId: {
      id = R.id.iv_heard;
      ImageView ivHeard = ViewBindings.findChildViewById(rootView, id);
      if (ivHeard == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.ll_scope;
      LinearLayout llScope = ViewBindings.findChildViewById(rootView, id);
      if (llScope == null) {
        break missingId;
      }

      id = com.quaronia.base.R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new LayoutDialogScopeInfoBinding((FrameLayout) rootView, ivHeard, llScope, tvCancel,
          tvFeedback, tvMark);
    }
    // Example: a layout lacking tv_feedback fails after the first three lookups succeed, with id
    // holding the tv_feedback id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
