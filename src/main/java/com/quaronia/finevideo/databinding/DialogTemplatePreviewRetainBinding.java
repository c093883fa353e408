/*
 * Binds dialog_template_preview_retain, holding the root LinearLayout and two TextViews,
 * tvBtnGiveUp and tvBtnSave. The inflate overloads build the tree and call bind. bind checks for
 * both views and either constructs the holder or throws with the missing ID's name.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Holds the views of the dialog_template_preview_retain layout.
 */
public final class DialogTemplatePreviewRetainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBtnGiveUp;

  @NonNull
  public final TextView tvBtnSave;

  /**
   * Reachable only from bind, which guarantees both TextViews exist.
   */
  private DialogTemplatePreviewRetainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBtnGiveUp, @NonNull TextView tvBtnSave) {
    this.rootView = rootView;
    this.tvBtnGiveUp = tvBtnGiveUp;
    this.tvBtnSave = tvBtnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemplatePreviewRetainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemplatePreviewRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the result for bind, while a supplied parent still
    // determines the layout parameters.
    View root = inflater.inflate(R.layout.dialog_template_preview_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemplatePreviewRetainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Checked before tv_btn_save, so a layout missing both reports tv_btn_give_up.
      id = R.id.tv_btn_give_up;
      TextView tvBtnGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnGiveUp == null) {
        break missingId;
      }

      id = R.id.tv_btn_save;
      TextView tvBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSave == null) {
        break missingId;
      }

      return new DialogTemplatePreviewRetainBinding((LinearLayout) rootView, tvBtnGiveUp,
          tvBtnSave);
    }
    // Only the break path reaches this line, and id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
