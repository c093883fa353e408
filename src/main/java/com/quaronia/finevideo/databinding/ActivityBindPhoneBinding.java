/*
 * Gives typed access to the seven views of the bind-phone layout, so callers use final fields
 * instead of looking views up by id. inflate builds the tree from finevideo's activity_bind_phone
 * layout, optionally adds it to a parent, and always finishes by calling bind. bind searches for
 * each view under the root in a fixed order and either builds the binding or throws an exception
 * that names the first id it could not find. The constructor is private, so bind is the only way
 * to get an instance, and every field of an instance is set and non-null.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.noober.background.view.BLTextView;

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to ConstraintLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnBind;

  @NonNull
  public final ConstraintLayout clLoginCode;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final EditText etLoginPhoneCode;

  @NonNull
  public final ImageView ivLoginClose;

  @NonNull
  public final TextView tvLoginGetCode;

  @NonNull
  public final TextView tvTitle;

  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnBind,
      @NonNull ConstraintLayout clLoginCode, @NonNull EditText etLoginPhone,
      @NonNull EditText etLoginPhoneCode, @NonNull ImageView ivLoginClose,
      @NonNull TextView tvLoginGetCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.clLoginCode = clLoginCode;
    this.etLoginPhone = etLoginPhone;
    this.etLoginPhoneCode = etLoginPhoneCode;
    this.ivLoginClose = ivLoginClose;
    this.tvLoginGetCode = tvLoginGetCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the tree is built detached and the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens below through addView, so
    // here parent only shapes the root's layout parameters. A null parent with attachToParent true
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_bind;
      BLTextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.cl_login_code;
      ConstraintLayout clLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (clLoginCode == null) {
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

      // iv_login_close is read from com.dalnoto.mpx's R class, and tv_title below from
      // com.quaronia.base's, instead of finevideo's; each lookup succeeds only if the view in the
      // layout carries that exact id value.
      id = com.dalnoto.mpx.R.id.iv_login_close;
      ImageView ivLoginClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginClose == null) {
        break missingId;
      }

      id = R.id.tv_login_get_code;
      TextView tvLoginGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGetCode == null) {
        break missingId;
      }

      id = com.quaronia.base.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, btnBind, clLoginCode,
          etLoginPhone, etLoginPhoneCode, ivLoginClose, tvLoginGetCode, tvTitle);
    }
    // Only a break lands here, so id holds the first id that was not found. For example, if both
    // btn_bind and tv_title are missing, the lookup stops at btn_bind and the message names only
    // btn_bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
