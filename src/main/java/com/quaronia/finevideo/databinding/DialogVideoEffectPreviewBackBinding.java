/*
 * Binds dialog_video_effect_preview_back, holding the root LinearLayout, four TextViews
 * (tvSaveToDraft, tvReselectPicture, tvQuit, tvCancel) and the FrameLayout flDivideLine0. inflate
 * creates the tree and bind resolves the five IDs in order. bind constructs the holder only if all
 * five exist; otherwise it throws, naming the first missing ID.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Holds the views of the dialog_video_effect_preview_back layout.
 */
public final class DialogVideoEffectPreviewBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSaveToDraft;

  /**
   * Typed as FrameLayout, so the view with this ID must be a FrameLayout or a subclass; otherwise
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout flDivideLine0;

  @NonNull
  public final TextView tvReselectPicture;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so bind is the only path to an instance and all five references are checked before
   * they are stored.
   */
  private DialogVideoEffectPreviewBackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSaveToDraft, @NonNull FrameLayout flDivideLine0,
      @NonNull TextView tvReselectPicture, @NonNull TextView tvQuit, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvSaveToDraft = tvSaveToDraft;
    this.flDivideLine0 = flDivideLine0;
    this.tvReselectPicture = tvReselectPicture;
    this.tvQuit = tvQuit;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoEffectPreviewBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoEffectPreviewBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater hands back the root itself rather than the parent; that root
    // is what bind searches.
    View root = inflater.inflate(R.layout.dialog_video_effect_preview_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoEffectPreviewBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // For example, a layout without tv_quit gets through the first three lookups, skips
      // tv_cancel, and throws naming tv_quit.
      id = R.id.tv_save_to_draft;
      TextView tvSaveToDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveToDraft == null) {
        break missingId;
      }

      id = R.id.fl_divide_line0;
      FrameLayout flDivideLine0 = ViewBindings.findChildViewById(rootView, id);
      if (flDivideLine0 == null) {
        break missingId;
      }

      id = R.id.tv_reselect_picture;
      TextView tvReselectPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvReselectPicture == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogVideoEffectPreviewBackBinding((LinearLayout) rootView, tvSaveToDraft,
          flDivideLine0, tvReselectPicture, tvQuit, tvCancel);
    }
    // id is left at the value of the failed lookup, which is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
