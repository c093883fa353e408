/*
 * Binds the banner list app widget layout: four banner images, a confirm image, a title image, a
 * top row and the root list itself. inflate builds the tree and passes it to bind, which looks up
 * each child in order and throws with the name of the first missing id. Unlike the other children,
 * llBannerList is not searched for but taken from the root, so it and getRoot return the same
 * LinearLayout.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

public final class AppwidgetBannerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner1;

  @NonNull
  public final ImageView ivBanner2;

  @NonNull
  public final ImageView ivBanner3;

  @NonNull
  public final ImageView ivBanner4;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Same object as rootView, exposed publicly under the layout's list name.
   */
  @NonNull
  public final LinearLayout llBannerList;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Receives rootView and llBannerList as two arguments, which bind passes as the same view.
   */
  private AppwidgetBannerListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner1,
      @NonNull ImageView ivBanner2, @NonNull ImageView ivBanner3, @NonNull ImageView ivBanner4,
      @NonNull ImageView ivConfirm, @NonNull ImageView ivTitle, @NonNull LinearLayout llBannerList,
      @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.ivBanner1 = ivBanner1;
    this.ivBanner2 = ivBanner2;
    this.ivBanner3 = ivBanner3;
    this.ivBanner4 = ivBanner4;
    this.ivConfirm = ivConfirm;
    this.ivTitle = ivTitle;
    this.llBannerList = llBannerList;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attaching is left to the explicit addView so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.appwidget_banner_list, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetBannerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_banner1;
      ImageView ivBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner1 == null) {
        break missingId;
      }

      id = R.id.iv_banner2;
      ImageView ivBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner2 == null) {
        break missingId;
      }

      id = R.id.iv_banner3;
      ImageView ivBanner3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner3 == null) {
        break missingId;
      }

      id = R.id.iv_banner4;
      ImageView ivBanner4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner4 == null) {
        break missingId;
      }

      // Read from the second R class by its full package rather than from the imported app R,
      // unlike the ids around it.
      id = com.dalnoto.mpx.R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // Taken directly from the root with no lookup or null check, since the child search covers
      // only the root's descendants. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llBannerList = (LinearLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      return new AppwidgetBannerListBinding((LinearLayout) rootView, ivBanner1, ivBanner2, ivBanner3,
          ivBanner4, ivConfirm, ivTitle, llBannerList, rlTop);
    }
    // id holds the last id tried before the break, for example rl_top when every image was found
    // but the top row was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
