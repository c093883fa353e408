/*
 * Wraps an inflated substitute_dialog_center_toast tree: a LinearLayout root holding one TextView
 * under tv_center_toast. Both inflate overloads produce the tree and call bind, which finds the
 * TextView or throws a NullPointerException naming its id. As a result tvCenterToast is never null
 * on a built binding.
 */
package com.quaronia.substitute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.substitute.R;

/**
 * Holds the views of the substitute_dialog_center_toast layout.
 */
public final class SubstituteDialogCenterToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only exposes this TextView; setting its text and showing the root are left to
   * callers.
   */
  @NonNull
  public final TextView tvCenterToast;

  private SubstituteDialogCenterToastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCenterToast) {
    this.rootView = rootView;
    this.tvCenterToast = tvCenterToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubstituteDialogCenterToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubstituteDialogCenterToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when a parent is given, the inflater never attaches. Attaching happens only through the
    // addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.substitute_dialog_center_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubstituteDialogCenterToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_center_toast;
      TextView tvCenterToast = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterToast == null) {
        break missingId;
      }

      // Because the cast comes after the lookup, a root that is not a LinearLayout fails with
      // ClassCastException, not as a missing view.
      return new SubstituteDialogCenterToastBinding((LinearLayout) rootView, tvCenterToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
