/*
 * Binds the views of the activity_image_make_completed layout, a title bar with back, export and
 * more buttons, a result image and a row of share icons, to typed fields. inflate inflates the
 * layout, attaches it to a parent when asked, and then calls bind. bind resolves twelve child ids
 * and builds the object, or throws naming the first id it could not find. The ids come from two R
 * classes, com.quaronia.finevideo.R and com.dalnoto.mpx.R, so the layout has to use the matching
 * id for each view. All fields are final and assigned once in the private constructor.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

public final class ActivityImageMakeCompletedBinding implements ViewBinding {
  /**
   * The RelativeLayout root, returned by getRoot; it is not looked up by id like the other fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ImageView ivMakeCompleted;

  @NonNull
  public final ImageView ivShareMore;

  @NonNull
  public final ImageView ivSharePyq;

  @NonNull
  public final ImageView ivShareQq;

  @NonNull
  public final ImageView ivShareWechat;

  @NonNull
  public final ImageView ivShareWeibo;

  @NonNull
  public final ImageView ivToolbarMore;

  @NonNull
  public final HorizontalScrollView svShare;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityImageMakeCompletedBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivBack, @NonNull ImageView ivExport,
      @NonNull ImageView ivMakeCompleted, @NonNull ImageView ivShareMore,
      @NonNull ImageView ivSharePyq, @NonNull ImageView ivShareQq, @NonNull ImageView ivShareWechat,
      @NonNull ImageView ivShareWeibo, @NonNull ImageView ivToolbarMore,
      @NonNull HorizontalScrollView svShare, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivExport = ivExport;
    this.ivMakeCompleted = ivMakeCompleted;
    this.ivShareMore = ivShareMore;
    this.ivSharePyq = ivSharePyq;
    this.ivShareQq = ivShareQq;
    this.ivShareWechat = ivShareWechat;
    this.ivShareWeibo = ivShareWeibo;
    this.ivToolbarMore = ivToolbarMore;
    this.svShare = svShare;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageMakeCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageMakeCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout root itself. A given parent contributes only
    // layout params, and the actual attachment is done by addView below.
    View root = inflater.inflate(R.layout.activity_image_make_completed, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageMakeCompletedBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. When several views are
      // missing, only the earliest in this sequence is reported.
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      // Several ids here come from com.dalnoto.mpx.R, not this package's R; a child must carry the
      // id from the matching R class or the lookup misses it.
      id = com.dalnoto.mpx.R.id.iv_back;
      // The assignment casts the found view to ImageView, so a child with this id but a different
      // view class throws ClassCastException here instead of taking the missing-view path.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.iv_export;
      ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.iv_make_completed;
      ImageView ivMakeCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivMakeCompleted == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.iv_share_more;
      ImageView ivShareMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMore == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.iv_share_pyq;
      ImageView ivSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePyq == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.iv_share_qq;
      ImageView ivShareQq = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQq == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.iv_share_wechat;
      ImageView ivShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechat == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.iv_share_weibo;
      ImageView ivShareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWeibo == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.iv_toolbar_more;
      ImageView ivToolbarMore = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarMore == null) {
        break missingId;
      }

      // Ids switch back to com.quaronia.finevideo.R for the share scroller, so each id's R class has
      // to match the one the layout uses.
      id = R.id.sv_share;
      HorizontalScrollView svShare = ViewBindings.findChildViewById(rootView, id);
      if (svShare == null) {
        break missingId;
      }

      // After sv_share the source switches back to com.dalnoto.mpx.R for the toolbar title.
      id = com.dalnoto.mpx.R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all twelve lookups have succeeded, so
      // a root of another class fails with ClassCastException rather than the missing-view
      // message.
      return new ActivityImageMakeCompletedBinding((RelativeLayout) rootView, flTitle, ivBack,
          ivExport, ivMakeCompleted, ivShareMore, ivSharePyq, ivShareQq, ivShareWechat, ivShareWeibo,
          ivToolbarMore, svShare, tvToolbarTitle);
    }
    // id still holds the id that failed. For example, if every lookup up to iv_share_qq succeeds
    // but iv_share_wechat is absent, the message names iv_share_wechat and the remaining ids are
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
