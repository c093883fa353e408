/*
 * Wraps an inflated activity_ai_effect_common_edit view tree and exposes its root LinearLayout and
 * seven child views as final fields. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so every instance has all fields non-null. bind looks the ids
 * up in a fixed order and throws on the first one it cannot find. The toolbar child is kept as its
 * own LayoutToolbarBinding rather than as a raw view.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Holds the views of the activity_ai_effect_common_edit layout.
 */
public final class ActivityAiEffectCommonEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExhibit;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvLoadingProgress;

  @NonNull
  public final TextView tvSaveBtn;

  /**
   * Holds the result of LayoutToolbarBinding.bind applied to the tb_title child, not the child
   * view itself.
   */
  @NonNull
  public final LayoutToolbarBinding tbTitle;

  @NonNull
  public final RecyclerView rvTypeList;

  private ActivityAiEffectCommonEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExhibit, @NonNull ConstraintLayout clLoading,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvLoadingProgress,
      @NonNull TextView tvSaveBtn, @NonNull LayoutToolbarBinding tbTitle,
      @NonNull RecyclerView rvTypeList) {
    this.rootView = rootView;
    this.ivExhibit = ivExhibit;
    this.clLoading = clLoading;
    this.pbLoading = pbLoading;
    this.tvLoadingProgress = tvLoadingProgress;
    this.tvSaveBtn = tvSaveBtn;
    this.tbTitle = tbTitle;
    this.rvTypeList = rvTypeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiEffectCommonEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiEffectCommonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view below if asked. When attaching,
    // LayoutInflater would otherwise return the parent, and bind needs the inflated root itself. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ai_effect_common_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiEffectCommonEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view that
    // was not found. For example, if iv_exhibit and cl_loading are found but pb_loading is not,
    // the message ends in id/pb_loading and no later id is searched.
    missingId: {
      id = R.id.iv_exhibit;
      ImageView ivExhibit = ViewBindings.findChildViewById(rootView, id);
      if (ivExhibit == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_progress;
      TextView tvLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_save_btn;
      TextView tvSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveBtn == null) {
        break missingId;
      }

      id = R.id.tb_title;
      View tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }
      // The tb_title child must also get through LayoutToolbarBinding.bind before rv_type_list is
      // looked up.
      LayoutToolbarBinding binding_tbTitle = LayoutToolbarBinding.bind(tbTitle);

      id = R.id.rv_type_list;
      RecyclerView rvTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityAiEffectCommonEditBinding((LinearLayout) rootView, ivExhibit, clLoading,
          pbLoading, tvLoadingProgress, tvSaveBtn, binding_tbTitle, rvTypeList);
    }
    // This is reached only through a break; getResourceName turns the int id into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
