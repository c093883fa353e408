/*
 * Maps the dialog_hair_guide view tree onto fields under a LinearLayout root: a TextView, a
 * ViewPager2, two ImageViews, a LottieAnimationView and a NewUserGuideIndicator. bind looks up the
 * six children in a fixed order and builds the object only when all are present; otherwise it
 * throws, naming the first missing id. The class only stores the views: it sets no pager adapter,
 * does not link the indicator and does not drive the animation.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.quaronia.finevideo.R;
import com.quaronia.finevideo.ui.widget.NewUserGuideIndicator;

/**
 * Holds the views of the dialog_hair_guide layout.
 */
public final class DialogHairGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ViewPager2 vp2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lottieBg;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final NewUserGuideIndicator indicator;

  private DialogHairGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm,
      @NonNull ViewPager2 vp2, @NonNull ImageView ivClose, @NonNull LottieAnimationView lottieBg,
      @NonNull ImageView ivBg, @NonNull NewUserGuideIndicator indicator) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.vp2 = vp2;
    this.ivClose = ivClose;
    this.lottieBg = lottieBg;
    this.ivBg = ivBg;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHairGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the root without container layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHairGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the value returned is the layout's own
    // LinearLayout, which is added to parent afterwards if requested.
    View root = inflater.inflate(R.layout.dialog_hair_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHairGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.vp2;
      // findChildViewById returns whatever type the assignment asks for, so a view with the vp2 id
      // but a different class fails with ClassCastException here rather than later when it is
      // used.
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lottie_bg;
      LottieAnimationView lottieBg = ViewBindings.findChildViewById(rootView, id);
      if (lottieBg == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // indicator is the last lookup, so when it fails, the five views already found are simply
      // discarded.
      id = R.id.indicator;
      NewUserGuideIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new DialogHairGuideBinding((LinearLayout) rootView, tvConfirm, vp2, ivClose, lottieBg,
          ivBg, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
