/*
 * Binds dialog_template_preview_share, holding the root LinearLayout and six TextViews:
 * tvShareDouyin, tvShareKuaishou, tvShareWechat, tvSharePyq, tvShareQq and tvShareMore. inflate
 * builds the view tree and passes its root to bind. bind resolves the six IDs in declaration order
 * and constructs the holder only when all are present. A missing view ends the process with an
 * exception naming it, so every public field is non-null on any instance.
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
 * Holds the views of the dialog_template_preview_share layout.
 */
public final class DialogTemplatePreviewShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShareDouyin;

  @NonNull
  public final TextView tvShareKuaishou;

  @NonNull
  public final TextView tvShareWechat;

  @NonNull
  public final TextView tvSharePyq;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareMore;

  /**
   * Parameter order mirrors both the fields and the order in which bind resolves them; keep the
   * three in step when adding a view.
   */
  private DialogTemplatePreviewShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShareDouyin, @NonNull TextView tvShareKuaishou,
      @NonNull TextView tvShareWechat, @NonNull TextView tvSharePyq, @NonNull TextView tvShareQq,
      @NonNull TextView tvShareMore) {
    this.rootView = rootView;
    this.tvShareDouyin = tvShareDouyin;
    this.tvShareKuaishou = tvShareKuaishou;
    this.tvShareWechat = tvShareWechat;
    this.tvSharePyq = tvSharePyq;
    this.tvShareQq = tvShareQq;
    this.tvShareMore = tvShareMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemplatePreviewShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: null parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemplatePreviewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a true attachToParent is honoured by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_template_preview_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemplatePreviewShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Six sequential lookups, each abandoning the rest on a null; if tv_share_qq were absent,
      // the first four would succeed, tv_share_more would be skipped, and the exception would name
      // tv_share_qq.
      id = R.id.tv_share_douyin;
      TextView tvShareDouyin = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDouyin == null) {
        break missingId;
      }

      id = R.id.tv_share_kuaishou;
      TextView tvShareKuaishou = ViewBindings.findChildViewById(rootView, id);
      if (tvShareKuaishou == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_share_pyq;
      TextView tvSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePyq == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      TextView tvShareQq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tv_share_more;
      TextView tvShareMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMore == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast expects a LinearLayout.
      return new DialogTemplatePreviewShareBinding((LinearLayout) rootView, tvShareDouyin,
          tvShareKuaishou, tvShareWechat, tvSharePyq, tvShareQq, tvShareMore);
    }
    // The resource name is appended to a fixed prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
