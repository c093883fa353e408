/*
 * Gives typed access to the views that the activity_setting layout must contain: 31 views, one
 * nested toolbar binding and the ConstraintLayout root. Callers either inflate the layout through
 * one of the two inflate overloads or pass an existing view to bind, and both paths end in bind,
 * which alone calls the private constructor. bind resolves 32 ids in a fixed order, stops at the
 * first one not found and throws with that id's resource name. A binding that is returned
 * therefore has every field set. The toolbar entry is not stored as a raw view but wrapped in a
 * LayoutToolbarBinding built from the view found under its id.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.dalnoto.mpx.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView ivBindPhoneMore;

  @NonNull
  public final ImageView ivBindWechatMore;

  @NonNull
  public final ImageView ivNewVersion;

  /**
   * The four line fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View lineBindPhone;

  @NonNull
  public final View lineBindWechat;

  @NonNull
  public final View lineTestSwitcher;

  @NonNull
  public final View lineUnderAccountCancellation;

  @NonNull
  public final LinearLayout llAccountCancellation;

  @NonNull
  public final LinearLayout llAssess;

  @NonNull
  public final LinearLayout llAutoRenewalAgreement;

  @NonNull
  public final LinearLayout llBindPhone;

  @NonNull
  public final LinearLayout llBindWechat;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llFeatureSaveAsHd;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llPaymentAgreement;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llTestSwitcher;

  @NonNull
  public final LinearLayout llUserProtocol;

  @NonNull
  public final LinearLayout llWallpaperFloatBallSwitcher;

  @NonNull
  public final SwitchButton sbExport720p;

  @NonNull
  public final SwitchButton sbWallpaperFloatBall;

  /**
   * Holds a binding built from the view under tb_toolbar, not the view itself, so the toolbar's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding tbToolbar;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvHelpfulMsg;

  @NonNull
  public final TextView tvPhoneBindStatus;

  @NonNull
  public final TextView tvTestSwitcher;

  /**
   * Despite the tv prefix this field is a LinearLayout, matching the type requested by its lookup
   * in bind, so TextView methods are not available on it.
   */
  @NonNull
  public final LinearLayout tvVersionCheck;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvWechatBindStatus;

  /**
   * Parameters arrive in the same order as the fields, and bind passes its locals positionally.
   * Reordering either list without the other would assign views to the wrong fields, and
   * neighbours of the same type would not be caught by the compiler.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogout,
      @NonNull ImageView ivBindPhoneMore, @NonNull ImageView ivBindWechatMore,
      @NonNull ImageView ivNewVersion, @NonNull View lineBindPhone, @NonNull View lineBindWechat,
      @NonNull View lineTestSwitcher, @NonNull View lineUnderAccountCancellation,
      @NonNull LinearLayout llAccountCancellation, @NonNull LinearLayout llAssess,
      @NonNull LinearLayout llAutoRenewalAgreement, @NonNull LinearLayout llBindPhone,
      @NonNull LinearLayout llBindWechat, @NonNull LinearLayout llClearCache,
      @NonNull LinearLayout llContactUs, @NonNull LinearLayout llFeatureSaveAsHd,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llPaymentAgreement,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llTestSwitcher,
      @NonNull LinearLayout llUserProtocol, @NonNull LinearLayout llWallpaperFloatBallSwitcher,
      @NonNull SwitchButton sbExport720p, @NonNull SwitchButton sbWallpaperFloatBall,
      @NonNull LayoutToolbarBinding tbToolbar, @NonNull TextView tvCacheSize,
      @NonNull TextView tvHelpfulMsg, @NonNull TextView tvPhoneBindStatus,
      @NonNull TextView tvTestSwitcher, @NonNull LinearLayout tvVersionCheck,
      @NonNull TextView tvVersionName, @NonNull TextView tvWechatBindStatus) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.ivBindPhoneMore = ivBindPhoneMore;
    this.ivBindWechatMore = ivBindWechatMore;
    this.ivNewVersion = ivNewVersion;
    this.lineBindPhone = lineBindPhone;
    this.lineBindWechat = lineBindWechat;
    this.lineTestSwitcher = lineTestSwitcher;
    this.lineUnderAccountCancellation = lineUnderAccountCancellation;
    this.llAccountCancellation = llAccountCancellation;
    this.llAssess = llAssess;
    this.llAutoRenewalAgreement = llAutoRenewalAgreement;
    this.llBindPhone = llBindPhone;
    this.llBindWechat = llBindWechat;
    this.llClearCache = llClearCache;
    this.llContactUs = llContactUs;
    this.llFeatureSaveAsHd = llFeatureSaveAsHd;
    this.llFeedback = llFeedback;
    this.llPaymentAgreement = llPaymentAgreement;
    this.llPrivacy = llPrivacy;
    this.llTestSwitcher = llTestSwitcher;
    this.llUserProtocol = llUserProtocol;
    this.llWallpaperFloatBallSwitcher = llWallpaperFloatBallSwitcher;
    this.sbExport720p = sbExport720p;
    this.sbWallpaperFloatBall = sbWallpaperFloatBall;
    this.tbToolbar = tbToolbar;
    this.tvCacheSize = tvCacheSize;
    this.tvHelpfulMsg = tvHelpfulMsg;
    this.tvPhoneBindStatus = tvPhoneBindStatus;
    this.tvTestSwitcher = tvTestSwitcher;
    this.tvVersionCheck = tvVersionCheck;
    this.tvVersionName = tvVersionName;
    this.tvWechatBindStatus = tvWechatBindStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the layout's own root, which bind needs as a ConstraintLayout.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The view is added before bind
      // checks its children, so a bind that throws still leaves the view attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labeled block, it names the lookup
    // that returned null. Checking stops at the first failure, so later missing views go
    // unreported until that one is present.
    int id;
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // This id, along with ll_feature_save_as_hd and tv_phone_bind_status, comes from
      // com.quaronia.finevideo.R rather than the imported R. The layout has to use those same
      // resources for the lookups to match.
      id = com.quaronia.finevideo.R.id.iv_bind_phone_more;
      ImageView ivBindPhoneMore = ViewBindings.findChildViewById(rootView, id);
      if (ivBindPhoneMore == null) {
        break missingId;
      }

      id = R.id.iv_bind_wechat_more;
      ImageView ivBindWechatMore = ViewBindings.findChildViewById(rootView, id);
      if (ivBindWechatMore == null) {
        break missingId;
      }

      id = R.id.iv_new_version;
      ImageView ivNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivNewVersion == null) {
        break missingId;
      }

      id = R.id.line_bind_phone;
      View lineBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (lineBindPhone == null) {
        break missingId;
      }

      id = R.id.line_bind_wechat;
      View lineBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (lineBindWechat == null) {
        break missingId;
      }

      id = R.id.line_test_switcher;
      View lineTestSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (lineTestSwitcher == null) {
        break missingId;
      }

      id = R.id.line_under_account_cancellation;
      View lineUnderAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (lineUnderAccountCancellation == null) {
        break missingId;
      }

      id = R.id.ll_account_cancellation;
      LinearLayout llAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (llAccountCancellation == null) {
        break missingId;
      }

      id = R.id.ll_assess;
      LinearLayout llAssess = ViewBindings.findChildViewById(rootView, id);
      if (llAssess == null) {
        break missingId;
      }

      id = R.id.ll_auto_renewal_agreement;
      LinearLayout llAutoRenewalAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAutoRenewalAgreement == null) {
        break missingId;
      }

      id = R.id.ll_bind_phone;
      LinearLayout llBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (llBindPhone == null) {
        break missingId;
      }

      id = R.id.ll_bind_wechat;
      LinearLayout llBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (llBindWechat == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_contact_us;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.ll_feature_save_as_hd;
      LinearLayout llFeatureSaveAsHd = ViewBindings.findChildViewById(rootView, id);
      if (llFeatureSaveAsHd == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_payment_agreement;
      LinearLayout llPaymentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentAgreement == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_test_switcher;
      LinearLayout llTestSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (llTestSwitcher == null) {
        break missingId;
      }

      id = R.id.ll_user_protocol;
      LinearLayout llUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llUserProtocol == null) {
        break missingId;
      }

      id = R.id.ll_wallpaper_float_ball_switcher;
      LinearLayout llWallpaperFloatBallSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (llWallpaperFloatBallSwitcher == null) {
        break missingId;
      }

      id = R.id.sb_export_720p;
      // The lookup is generic, so the declared type here decides the cast. A view of another class
      // under this id would fail with a ClassCastException rather than the missing-view error.
      SwitchButton sbExport720p = ViewBindings.findChildViewById(rootView, id);
      if (sbExport720p == null) {
        break missingId;
      }

      id = R.id.sb_wallpaper_float_ball;
      SwitchButton sbWallpaperFloatBall = ViewBindings.findChildViewById(rootView, id);
      if (sbWallpaperFloatBall == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      // The toolbar is looked up as a plain View because only its presence is checked here. Its
      // typed children are resolved by the nested binding on the next line.
      View tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the nested binding is built even when a later
      // view turns out to be missing and the whole call then throws.
      LayoutToolbarBinding binding_tbToolbar = LayoutToolbarBinding.bind(tbToolbar);

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_helpful_msg;
      TextView tvHelpfulMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpfulMsg == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.tv_phone_bind_status;
      TextView tvPhoneBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneBindStatus == null) {
        break missingId;
      }

      id = R.id.tv_test_switcher;
      TextView tvTestSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (tvTestSwitcher == null) {
        break missingId;
      }

      id = R.id.tv_version_check;
      LinearLayout tvVersionCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCheck == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.tv_wechat_bind_status;
      TextView tvWechatBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatBindStatus == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeed. The cast assumes the bound view is a
      // ConstraintLayout, and the nested toolbar binding is passed in place of the raw toolbar
      // view.
      return new ActivitySettingBinding((ConstraintLayout) rootView, btnLogout, ivBindPhoneMore,
          ivBindWechatMore, ivNewVersion, lineBindPhone, lineBindWechat, lineTestSwitcher,
          lineUnderAccountCancellation, llAccountCancellation, llAssess, llAutoRenewalAgreement,
          llBindPhone, llBindWechat, llClearCache, llContactUs, llFeatureSaveAsHd, llFeedback,
          llPaymentAgreement, llPrivacy, llTestSwitcher, llUserProtocol, llWallpaperFloatBallSwitcher,
          sbExport720p, sbWallpaperFloatBall, binding_tbToolbar, tvCacheSize, tvHelpfulMsg,
          tvPhoneBindStatus, tvTestSwitcher, tvVersionCheck, tvVersionName, tvWechatBindStatus);
    }
    // For example, if btn_logout and the next three image views are found but line_bind_phone is
    // not, id still holds the line_bind_phone id, and the message is the fixed prefix followed by
    // its full resource name. The same exception type is used for every missing view, so only the
    // message tells which one failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
