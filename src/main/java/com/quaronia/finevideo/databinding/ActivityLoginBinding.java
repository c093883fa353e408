/*
 * Binds the login layout to one final field per required view, so callers reach each widget
 * without doing their own id lookups. Either inflate overload loads the layout and passes its root
 * to bind. Bind resolves fifteen children in a fixed order and builds the holder only when every
 * one is present; the first absent id ends the lookups and is reported by name. The root must be a
 * ConstraintLayout, since both rootView and clDialogParent are filled by casting it. Ids come from
 * three R classes, so the merged resources must define each of them.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Holds the same object as clDialogParent, because both come from casting the root that bind
   * receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbLoginBottomTips;

  @NonNull
  public final ConstraintLayout clDialogContainer;

  @NonNull
  public final ConstraintLayout clDialogParent;

  @NonNull
  public final ConstraintLayout clLoginPhone;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final EditText etLoginPhoneCode;

  @NonNull
  public final ImageView ivLoginClose;

  @NonNull
  public final LinearLayout llOnekeyPhoneInfo;

  @NonNull
  public final View mask;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLoginGetCode;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and it passes each view only after its lookup returned
   * non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbLoginBottomTips, @NonNull ConstraintLayout clDialogContainer,
      @NonNull ConstraintLayout clDialogParent, @NonNull ConstraintLayout clLoginPhone,
      @NonNull EditText etLoginPhone, @NonNull EditText etLoginPhoneCode,
      @NonNull ImageView ivLoginClose, @NonNull LinearLayout llOnekeyPhoneInfo,
      @NonNull View mask, @NonNull Space spaceBottom, @NonNull TextView tvChangePhone,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvLoginGetCode,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbLoginBottomTips = cbLoginBottomTips;
    this.clDialogContainer = clDialogContainer;
    this.clDialogParent = clDialogParent;
    this.clLoginPhone = clLoginPhone;
    this.etLoginPhone = etLoginPhone;
    this.etLoginPhoneCode = etLoginPhoneCode;
    this.ivLoginClose = ivLoginClose;
    this.llOnekeyPhoneInfo = llOnekeyPhoneInfo;
    this.mask = mask;
    this.spaceBottom = spaceBottom;
    this.tvChangePhone = tvChangePhone;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvLoginGetCode = tvLoginGetCode;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the inflated root, which is the same view that clDialogParent exposes.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent, so the root gets no layout params
   * from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the method calls
   * addView on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView lets a given parent supply layout params while
    // keeping attachment here. Inflating with true would return the parent instead of the root,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break from this labeled block leaves id
    // holding the view that was not found. The order of the checks therefore decides which id is
    // reported when several are absent.
    missingId: {
      id = R.id.cb_login_bottom_tips;
      CheckBox cbLoginBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginBottomTips == null) {
        break missingId;
      }

      id = R.id.cl_dialog_container;
      ConstraintLayout clDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDialogContainer == null) {
        break missingId;
      }

      // Taken by cast instead of lookup, because the child search looks below the root and would
      // not match the root's own id. A root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view error.
      ConstraintLayout clDialogParent = (ConstraintLayout) rootView;

      id = R.id.cl_login_phone;
      ConstraintLayout clLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (clLoginPhone == null) {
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

      // This id comes from the com.dalnoto.mpx R class, not the local one. Renaming or moving it
      // there breaks the lookup at runtime, not at compile time.
      id = com.dalnoto.mpx.R.id.iv_login_close;
      ImageView ivLoginClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginClose == null) {
        break missingId;
      }

      id = R.id.ll_onekey_phone_info;
      LinearLayout llOnekeyPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOnekeyPhoneInfo == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView tvChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone == null) {
        break missingId;
      }

      // tv_confirm, tv_content and tv_title come from the com.quaronia.base R class, so these views
      // must keep ids defined in that module.
      id = com.quaronia.base.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.quaronia.base.R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_login_get_code;
      TextView tvLoginGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGetCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = com.quaronia.base.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The same cast that filled clDialogParent
      // also fills rootView.
      return new ActivityLoginBinding((ConstraintLayout) rootView, cbLoginBottomTips,
          clDialogContainer, clDialogParent, clLoginPhone, etLoginPhone, etLoginPhoneCode,
          ivLoginClose, llOnekeyPhoneInfo, mask, spaceBottom, tvChangePhone, tvConfirm, tvContent,
          tvLoginGetCode, tvPhoneNumber, tvTitle);
    }
    // getResourceName returns the package:type/entry form. For example, if et_login_phone is
    // absent, id still holds its value and the message ends in :id/et_login_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
