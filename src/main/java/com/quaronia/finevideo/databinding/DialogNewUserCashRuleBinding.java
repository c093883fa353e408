/*
 * Wraps an inflated dialog_new_user_cash_rule view tree so callers can reach its root LinearLayout
 * and the ivBtnKnown image without repeated lookups. Both inflate overloads lead into bind. bind
 * finds the child by ID, builds the instance through the private constructor, and throws at once
 * if the child is absent.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Holds the views of the dialog_new_user_cash_rule layout.
 */
public final class DialogNewUserCashRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtnKnown;

  private DialogNewUserCashRuleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBtnKnown) {
    this.rootView = rootView;
    this.ivBtnKnown = ivBtnKnown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserCashRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserCashRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching is done by hand below; a true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_user_cash_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserCashRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If the lookup fails, control leaves this block with id still naming the missing view, so the
    // message below reports that exact name.
    missingId: {
      id = R.id.iv_btn_known;
      ImageView ivBtnKnown = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnKnown == null) {
        break missingId;
      }

      return new DialogNewUserCashRuleBinding((LinearLayout) rootView, ivBtnKnown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
