/*
 * Binds the notification banner-list layout. It exposes six ImageViews, one RelativeLayout, and
 * the LinearLayout root, which appears twice: as getRoot and as llBannerList. bind resolves the
 * children by id in a fixed order, takes llBannerList straight from the root, and calls the
 * private constructor only after every lookup succeeds. The first missing child ends binding with
 * a NullPointerException carrying that id's resource name.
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

public final class NotificationBannerListBinding implements ViewBinding {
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
   * Refers to the root, so this field and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llBannerList;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Private, and reached only from bind once all seven looked-up views are non-null.
   */
  private NotificationBannerListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner1,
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
  public static NotificationBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. addView attaches the view
   * afterwards, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static NotificationBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so the id left when the block breaks is the one reported.
   */
  @NonNull
  public static NotificationBannerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Banners are checked 1 through 4. If banners 2 and 3 are both absent, id stops at
      // iv_banner2 and only that name is reported.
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

      // This id comes from the com.dalnoto.mpx R class, while the others come from
      // com.quaronia.finevideo. The layout must use this exact id for the confirm image.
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

      // This root cast sits between lookups and leaves id unchanged. A root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view exception.
      LinearLayout llBannerList = (LinearLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field.
      return new NotificationBannerListBinding((LinearLayout) rootView, ivBanner1, ivBanner2,
          ivBanner3, ivBanner4, ivConfirm, ivTitle, llBannerList, rlTop);
    }
    // For example, with rl_top absent and all earlier views present, id holds the rl_top id and
    // the message ends in package:id/rl_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
