/*
 * Binds the activity_ad_focused_user_draw_reward_login layout, a LinearLayout root holding ten
 * required views. These are two EditTexts, text and image views, a mask View, a ConstraintLayout
 * and a nested LinearLayout. inflate creates the tree and passes it to bind, which finds the ten
 * views by ID in field order and builds the holder only when all of them exist. The binding sets
 * no listeners and keeps no state beyond these references.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Holds the views of the activity_ad_focused_user_draw_reward_login layout.
 */
public final class ActivityAdFocusedUserDrawRewardLoginBinding implements ViewBinding {
  /**
   * getRoot returns this field as a LinearLayout, a narrower type than the View declared by
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoginGetCode;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final TextView tvBindVipTip;

  /**
   * Typed as a plain View, so bind accepts any view class that carries the mask ID.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final ImageView ivBtnLogin;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final EditText etLoginPhoneCode;

  @NonNull
  public final ConstraintLayout clLoginPhone;

  /**
   * This is a separate view from the root even though both are LinearLayouts. findChildViewById
   * searches only below the root, so it never returns the root itself.
   */
  @NonNull
  public final LinearLayout llOnekeyPhoneInfo;

  private ActivityAdFocusedUserDrawRewardLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLoginGetCode, @NonNull ImageView ivBtnClose,
      @NonNull TextView tvBindVipTip, @NonNull View mask, @NonNull TextView tvChangePhone,
      @NonNull ImageView ivBtnLogin, @NonNull EditText etLoginPhone,
      @NonNull EditText etLoginPhoneCode, @NonNull ConstraintLayout clLoginPhone,
      @NonNull LinearLayout llOnekeyPhoneInfo) {
    this.rootView = rootView;
    this.tvLoginGetCode = tvLoginGetCode;
    this.ivBtnClose = ivBtnClose;
    this.tvBindVipTip = tvBindVipTip;
    this.mask = mask;
    this.tvChangePhone = tvChangePhone;
    this.ivBtnLogin = ivBtnLogin;
    this.etLoginPhone = etLoginPhone;
    this.etLoginPhoneCode = etLoginPhoneCode;
    this.clLoginPhone = clLoginPhone;
    this.llOnekeyPhoneInfo = llOnekeyPhoneInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdFocusedUserDrawRewardLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes have no parent to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdFocusedUserDrawRewardLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root rather than the
    // parent. Any attaching follows through addView, and a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.activity_ad_focused_user_draw_reward_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdFocusedUserDrawRewardLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ten lookups run in field order, and id always holds the ID being checked. After a break at
    // et_login_phone_code, the message names that ID, and no later view was searched.
    missingId: {
      id = R.id.tv_login_get_code;
      TextView tvLoginGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGetCode == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.tv_bind_vip_tip;
      TextView tvBindVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBindVipTip == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView tvChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.iv_btn_login;
      ImageView ivBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnLogin == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      EditText etLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.et_login_phone_code;
      EditText etLoginPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhoneCode == null) {
        break missingId;
      }

      id = R.id.cl_login_phone;
      ConstraintLayout clLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (clLoginPhone == null) {
        break missingId;
      }

      id = R.id.ll_onekey_phone_info;
      LinearLayout llOnekeyPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOnekeyPhoneInfo == null) {
        break missingId;
      }

      // All ten views are non-null at this point, matching the @NonNull fields. The root cast
      // still throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAdFocusedUserDrawRewardLoginBinding((LinearLayout) rootView,
          tvLoginGetCode, ivBtnClose, tvBindVipTip, mask, tvChangePhone, ivBtnLogin, etLoginPhone,
          etLoginPhoneCode, clLoginPhone, llOnekeyPhoneInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException whose message carries the resource name, for
    // example package:id/mask when the mask view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
