/*
 * Gives typed access to the two TextViews of the dialog_permission_pre_tips layout, whose root is
 * a LinearLayout. inflate builds the layout and passes it to bind, which requires both children by
 * id and either returns the binding or throws naming the missing id.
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
 * Holds the views of the dialog_permission_pre_tips layout.
 */
public final class DialogPermissionPreTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBtnKnown;

  @NonNull
  public final TextView tvDescription;

  private DialogPermissionPreTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBtnKnown, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.tvBtnKnown = tvBtnKnown;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionPreTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionPreTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation; the inflater itself never attaches.
    View root = inflater.inflate(R.layout.dialog_permission_pre_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionPreTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, so if both views were missing only the first, tv_btn_known,
    // would be reported.
    missingId: {
      id = R.id.tv_btn_known;
      TextView tvBtnKnown = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnKnown == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new DialogPermissionPreTipsBinding((LinearLayout) rootView, tvBtnKnown, tvDescription);
    }
    // Reached only after a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
