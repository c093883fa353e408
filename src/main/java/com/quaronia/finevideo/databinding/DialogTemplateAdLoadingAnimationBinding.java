/*
 * Holds typed references to the five required children of the dialog_template_ad_loading_animation
 * layout, plus its ConstraintLayout root. Either inflate overload creates the tree and passes its
 * root to bind. bind resolves each child in a fixed order and constructs the binding only if all
 * are present; otherwise it throws, naming the first missing id.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.noober.background.view.BLLinearLayout;

public final class DialogTemplateAdLoadingAnimationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view bind received, not a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCashDecor;

  @NonNull
  public final ImageView ivImgTip;

  @NonNull
  public final BLLinearLayout llMain;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, and only after all five lookups have succeeded.
   */
  private DialogTemplateAdLoadingAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCashDecor, @NonNull ImageView ivImgTip,
      @NonNull BLLinearLayout llMain, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivCashDecor = ivCashDecor;
    this.ivImgTip = ivImgTip;
    this.llMain = llMain;
    this.pbProgress = pbProgress;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemplateAdLoadingAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unresolved until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemplateAdLoadingAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root itself, which bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_template_ad_loading_animation, parent, false);
    // With true here, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemplateAdLoadingAnimationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup, control breaks to the throw after this block, with id left at the failing
    // id.
    missingId: {
      id = R.id.iv_cash_decor;
      ImageView ivCashDecor = ViewBindings.findChildViewById(rootView, id);
      if (ivCashDecor == null) {
        break missingId;
      }

      id = R.id.iv_img_tip;
      ImageView ivImgTip = ViewBindings.findChildViewById(rootView, id);
      if (ivImgTip == null) {
        break missingId;
      }

      id = R.id.ll_main;
      // The generic lookup is cast to BLLinearLayout on assignment, so ll_main must be that class
      // in the layout or this line throws ClassCastException.
      BLLinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The top view is cast to ConstraintLayout, so the layout root must be one.
      return new DialogTemplateAdLoadingAnimationBinding((ConstraintLayout) rootView, ivCashDecor,
          ivImgTip, llMain, pbProgress, tvTip);
    }
    // Example: if iv_cash_decor and iv_img_tip resolve but ll_main does not, id is R.id.ll_main
    // and the message ends with :id/ll_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
