/*
 * Wraps an inflated activity_ai_effect_hair_style_guide tree and exposes its LinearLayout root,
 * two ImageViews and two AutoPollRecyclerView rows. inflate creates the tree and hands it to bind.
 * bind resolves the four ids in order and is the only caller of the private constructor, so a
 * built instance never has a null field. The first id that cannot be found ends the search with a
 * NullPointerException that names it.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.quaronia.finevideo.ui.widget.AutoPollRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Holds the views of the activity_ai_effect_hair_style_guide layout.
 */
public final class ActivityAiEffectHairStyleGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivBtnBottom;

  /**
   * Typed as AutoPollRecyclerView, so if a view of another type carries this id, bind fails with
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final AutoPollRecyclerView rvGalleryLine0;

  @NonNull
  public final AutoPollRecyclerView rvGalleryLine1;

  private ActivityAiEffectHairStyleGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBtnBack, @NonNull ImageView ivBtnBottom,
      @NonNull AutoPollRecyclerView rvGalleryLine0, @NonNull AutoPollRecyclerView rvGalleryLine1) {
    this.rootView = rootView;
    this.ivBtnBack = ivBtnBack;
    this.ivBtnBottom = ivBtnBottom;
    this.rvGalleryLine0 = rvGalleryLine0;
    this.rvGalleryLine1 = rvGalleryLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiEffectHairStyleGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches, and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiEffectHairStyleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived from it; attaching is done
    // separately below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_effect_hair_style_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiEffectHairStyleGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is iv_btn_back, iv_btn_bottom, rv_gallery_line0, then rv_gallery_line1. If
    // several are absent, the error names the earliest one in that order.
    missingId: {
      id = R.id.iv_btn_back;
      ImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.iv_btn_bottom;
      ImageView ivBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBottom == null) {
        break missingId;
      }

      id = R.id.rv_gallery_line0;
      AutoPollRecyclerView rvGalleryLine0 = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryLine0 == null) {
        break missingId;
      }

      id = R.id.rv_gallery_line1;
      AutoPollRecyclerView rvGalleryLine1 = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryLine1 == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means bind accepts only a tree whose root is a
      // LinearLayout.
      return new ActivityAiEffectHairStyleGuideBinding((LinearLayout) rootView, ivBtnBack,
          ivBtnBottom, rvGalleryLine0, rvGalleryLine1);
    }
    // id still holds the value set just before the failed lookup, so the name reported is that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
