/*
 * Binds the activity_baby_predict_completed layout, which has a ConstraintLayout root, to thirteen
 * typed view fields. inflate builds the tree and passes its root to bind. bind searches the tree
 * for each id, storing the id before every search so a failure can name it, and returns a binding
 * only when all thirteen views are present. The first missing view ends the search with a
 * NullPointerException, so a partly filled binding never exists. Each field holds the found view
 * itself, so changes made through a field act on the displayed tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

public final class ActivityBabyPredictCompletedBinding implements ViewBinding {
  /**
   * Kept apart from the public fields and exposed only through getRoot; it is the same object bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGenderSelector;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final FrameLayout flBoy;

  @NonNull
  public final FrameLayout flGirl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackToHome;

  @NonNull
  public final ImageView ivFatherPreview;

  @NonNull
  public final ImageView ivMotherPreview;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivTopText;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvGirl;

  /**
   * bind passes the arguments by position, and several share a type (two ConstraintLayouts, two
   * FrameLayouts, seven ImageViews and two TextViews). Swapping two of them in either place would
   * still compile but attach views to the wrong fields.
   */
  private ActivityBabyPredictCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGenderSelector, @NonNull ConstraintLayout clPreview,
      @NonNull FrameLayout flBoy, @NonNull FrameLayout flGirl, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackToHome, @NonNull ImageView ivFatherPreview,
      @NonNull ImageView ivMotherPreview, @NonNull ImageView ivPreview, @NonNull ImageView ivSave,
      @NonNull ImageView ivTopText, @NonNull TextView tvBoy, @NonNull TextView tvGirl) {
    this.rootView = rootView;
    this.clGenderSelector = clGenderSelector;
    this.clPreview = clPreview;
    this.flBoy = flBoy;
    this.flGirl = flGirl;
    this.ivBack = ivBack;
    this.ivBackToHome = ivBackToHome;
    this.ivFatherPreview = ivFatherPreview;
    this.ivMotherPreview = ivMotherPreview;
    this.ivPreview = ivPreview;
    this.ivSave = ivSave;
    this.ivTopText = ivTopText;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBabyPredictCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the caller receives an unattached tree and places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBabyPredictCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent, if given, only shapes the root's layout params,
    // and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_baby_predict_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBabyPredictCompletedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Labelled block: each failed lookup jumps past the return to the error code, with id set to
    // the view that was not found.
    missingId: {
      id = R.id.cl_gender_selector;
      ConstraintLayout clGenderSelector = ViewBindings.findChildViewById(rootView, id);
      if (clGenderSelector == null) {
        break missingId;
      }

      id = R.id.cl_preview;
      ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
      if (clPreview == null) {
        break missingId;
      }

      id = R.id.fl_boy;
      FrameLayout flBoy = ViewBindings.findChildViewById(rootView, id);
      if (flBoy == null) {
        break missingId;
      }

      id = R.id.fl_girl;
      FrameLayout flGirl = ViewBindings.findChildViewById(rootView, id);
      if (flGirl == null) {
        break missingId;
      }

      // iv_back is resolved from com.dalnoto.mpx.R while the other ids here come from the app's R.
      id = com.dalnoto.mpx.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_to_home;
      ImageView ivBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToHome == null) {
        break missingId;
      }

      id = R.id.iv_father_preview;
      ImageView ivFatherPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivFatherPreview == null) {
        break missingId;
      }

      id = R.id.iv_mother_preview;
      ImageView ivMotherPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivMotherPreview == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_top_text;
      ImageView ivTopText = ViewBindings.findChildViewById(rootView, id);
      if (ivTopText == null) {
        break missingId;
      }

      id = R.id.tv_boy;
      TextView tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tv_girl;
      TextView tvGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
        break missingId;
      }

      // All thirteen lookups succeeded at this point; the cast to ConstraintLayout throws
      // ClassCastException if the root is another type.
      return new ActivityBabyPredictCompletedBinding((ConstraintLayout) rootView, clGenderSelector,
          clPreview, flBoy, flGirl, ivBack, ivBackToHome, ivFatherPreview, ivMotherPreview,
          ivPreview, ivSave, ivTopText, tvBoy, tvGirl);
    }
    // For example, if only iv_save is missing, id equals R.id.iv_save when the block is left, and
    // the message ends with that id's full resource name, ending in id/iv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
