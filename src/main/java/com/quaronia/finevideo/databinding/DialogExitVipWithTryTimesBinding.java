/*
 * Binds a dialog layout rooted in a ConstraintLayout and exposes nine children as final fields.
 * These include a preview card and frame, close and example images, a BLTextView button, three
 * text views and a CommonVideoView. The inflate overloads build the view tree and pass it to bind.
 * bind resolves each child in a fixed order and returns a complete binding, or throws naming the
 * first child it could not find. No field is ever reassigned after the private constructor.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.quaronia.finevideo.ui.widget.paly.CommonVideoView;
import com.noober.background.view.BLTextView;

public final class DialogExitVipWithTryTimesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvPreview;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTemplateExample;

  @NonNull
  public final BLTextView tvBtnWatchAd;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CommonVideoView videoView;

  private DialogExitVipWithTryTimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvPreview, @NonNull FrameLayout flPreview, @NonNull ImageView ivClose,
      @NonNull ImageView ivTemplateExample, @NonNull BLTextView tvBtnWatchAd,
      @NonNull TextView tvConfirm, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull CommonVideoView videoView) {
    this.rootView = rootView;
    this.cvPreview = cvPreview;
    this.flPreview = flPreview;
    this.ivClose = ivClose;
    this.ivTemplateExample = ivTemplateExample;
    this.tvBtnWatchAd = tvBtnWatchAd;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitVipWithTryTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root gets no layout params until a caller
    // places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitVipWithTryTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The explicit addView below runs only when asked,
    // and it dereferences parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exit_vip_with_try_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitVipWithTryTimesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The lookups go from cv_preview to video_view. Because id is overwritten before each search,
    // a later break always carries the id of the view that just failed, never an earlier one.
    missingId: {
      id = R.id.cv_preview;
      CardView cvPreview = ViewBindings.findChildViewById(rootView, id);
      if (cvPreview == null) {
        break missingId;
      }

      id = R.id.fl_preview;
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = com.quaronia.base.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_template_example;
      ImageView ivTemplateExample = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateExample == null) {
        break missingId;
      }

      id = R.id.tv_btn_watch_ad;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. If
      // the view under this id is not a BLTextView, a ClassCastException is thrown here instead of
      // the missing-view exception.
      BLTextView tvBtnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnWatchAd == null) {
        break missingId;
      }

      id = com.quaronia.base.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.quaronia.base.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.video_view;
      CommonVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast happens only after all nine children are resolved. A root that is not a
      // ConstraintLayout surfaces as a ClassCastException at this point.
      return new DialogExitVipWithTryTimesBinding((ConstraintLayout) rootView, cvPreview, flPreview,
          ivClose, ivTemplateExample, tvBtnWatchAd, tvConfirm, tvDesc, tvTitle, videoView);
    }
    // For example, if cv_preview and fl_preview exist but iv_close does not, the loop leaves at
    // the third check with the iv_close id. The exception names only that id, even if later views
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
