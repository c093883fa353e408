/*
 * Holds typed references to the three TextViews of the dialog_exit_template_making layout together
 * with its LinearLayout root. Instances come only from bind, reached directly or through inflate,
 * and every field is final, so a binding points at the same views for its whole lifetime.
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
 * Holds the views of the dialog_exit_template_making layout.
 */
public final class DialogExitTemplateMakingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvContent;

  /**
   * Private so that no instance can exist unless the lookups in bind have succeeded.
   */
  private DialogExitTemplateMakingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExit,
      @NonNull TextView tvDismiss, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvExit = tvExit;
    this.tvDismiss = tvDismiss;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitTemplateMakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitTemplateMakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the new root itself, which is what bind
    // expects; when attachToParent is true, the root is added to parent afterwards by hand.
    View root = inflater.inflate(R.layout.dialog_exit_template_making, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitTemplateMakingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, which is what lets the fields carry
      // NonNull.
      return new DialogExitTemplateMakingBinding((LinearLayout) rootView, tvExit, tvDismiss,
          tvContent);
    }
    // Converts the numeric id left by the failed lookup into its resource name, so the error says
    // which of tv_exit, tv_dismiss or tv_content is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
