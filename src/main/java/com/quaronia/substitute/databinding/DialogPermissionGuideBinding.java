/*
 * Gives typed access to the four TextViews of the dialog_permission_guide layout, under a
 * LinearLayout root. inflate creates the layout and calls bind, which looks the children up by id
 * in declaration order. The binding is built only if all four are present; the first absent one
 * ends the search with a NullPointerException naming its resource.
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
 * Holds the views of the dialog_permission_guide layout.
 */
public final class DialogPermissionGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvGoToSettingBtn;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHuaweiGuide;

  /**
   * Every field is final and assigned once here, so a binding never holds a null view.
   */
  private DialogPermissionGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancelBtn, @NonNull TextView tvGoToSettingBtn,
      @NonNull TextView tvDescription, @NonNull TextView tvHuaweiGuide) {
    this.rootView = rootView;
    this.tvCancelBtn = tvCancelBtn;
    this.tvGoToSettingBtn = tvGoToSettingBtn;
    this.tvDescription = tvDescription;
    this.tvHuaweiGuide = tvHuaweiGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps root pointing at the inflated
    // layout, which is what bind expects to search and cast.
    View root = inflater.inflate(R.layout.dialog_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the error
    // path, with id still set to the failed lookup.
    missingId: {
      id = R.id.tv_cancel_btn;
      TextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_go_to_setting_btn;
      TextView tvGoToSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToSettingBtn == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_huawei_guide;
      TextView tvHuaweiGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvHuaweiGuide == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other root fails with
      // ClassCastException.
      return new DialogPermissionGuideBinding((LinearLayout) rootView, tvCancelBtn,
          tvGoToSettingBtn, tvDescription, tvHuaweiGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
