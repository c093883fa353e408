/*
 * Inflates the diy preview layout, whose root is a RelativeLayout, and exposes nine child views as
 * final typed fields: a Button, seven ImageViews and a LinearLayout. Either inflate overload
 * creates the root unattached, attaches it only when asked, and passes it to bind. bind finds each
 * child by id in a fixed order, and all nine must exist. The first absent one ends binding with a
 * NullPointerException naming its resource. The private constructor sets each field once, and none
 * is changed afterwards.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.R;

public final class LayoutDiyPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMake;

  /**
   * The view with this id must be an ImageView or a subclass, or bind fails with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final ImageView gvDialogProcess;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivShareQq;

  @NonNull
  public final ImageView ivShareWechat;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private LayoutDiyPreviewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnMake,
      @NonNull ImageView gvDialogProcess, @NonNull ImageView ivContent, @NonNull ImageView ivExport,
      @NonNull ImageView ivNext, @NonNull ImageView ivPrevious, @NonNull ImageView ivShareQq,
      @NonNull ImageView ivShareWechat, @NonNull LinearLayout llShare) {
    this.rootView = rootView;
    this.btnMake = btnMake;
    this.gvDialogProcess = gvDialogProcess;
    this.ivContent = ivContent;
    this.ivExport = ivExport;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivShareQq = ivShareQq;
    this.ivShareWechat = ivShareWechat;
    this.llShare = llShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment, so the root gets no
   * parent-derived layout params.
   */
  @NonNull
  public static LayoutDiyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment is left to the flag below.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.layout_diy_preview, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiyPreviewBinding bind(@NonNull View rootView) {
    // Holds the last attempted id; after a break it identifies the missing view.
    int id;
    // Lookups run from btn_make through ll_share in declaration order, and each null check breaks
    // to the throw after the block.
    missingId: {
      id = R.id.btn_make;
      Button btnMake = ViewBindings.findChildViewById(rootView, id);
      if (btnMake == null) {
        break missingId;
      }

      id = R.id.gv_dialog_process;
      ImageView gvDialogProcess = ViewBindings.findChildViewById(rootView, id);
      if (gvDialogProcess == null) {
        break missingId;
      }

      // Ids come from more than one generated R class, and each must match the id set in the
      // layout, or the lookup returns null.
      id = com.quaronia.finevideo.R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_export;
      ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_share_qq;
      ImageView ivShareQq = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQq == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat;
      ImageView ivShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechat == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutDiyPreviewBinding((RelativeLayout) rootView, btnMake, gvDialogProcess,
          ivContent, ivExport, ivNext, ivPrevious, ivShareQq, ivShareWechat, llShare);
    }
    // Example: with btn_make present and gv_dialog_process absent, id holds the gv_dialog_process
    // id, and getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
