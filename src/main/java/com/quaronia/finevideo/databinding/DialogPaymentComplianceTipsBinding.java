/*
 * Binds the four required children of the dialog_payment_compliance_tips layout, whose root is a
 * BLConstraintLayout. inflate creates the tree and passes its root to bind. bind resolves each id
 * in order and either returns a filled binding or throws a NullPointerException naming the first
 * id it did not find.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class DialogPaymentComplianceTipsBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final BLTextView tvBtnAgree;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogPaymentComplianceTipsBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivBtnClose, @NonNull BLTextView tvBtnAgree, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBtnClose = ivBtnClose;
    this.tvBtnAgree = tvBtnAgree;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentComplianceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentComplianceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, if asked for, happens through addView
    // below.
    View root = inflater.inflate(R.layout.dialog_payment_compliance_tips, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentComplianceTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out of this block; the statements after it exist only to report which
    // id failed.
    missingId: {
      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.tv_btn_agree;
      // The lookup's generic result is cast to BLTextView at this assignment, so a plain TextView
      // carrying tv_btn_agree throws ClassCastException.
      BLTextView tvBtnAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAgree == null) {
        break missingId;
      }

      // tv_tips comes from com.dalnoto.mpx.R and tv_title from com.quaronia.base.R; the layout must
      // use those modules' ids.
      id = com.dalnoto.mpx.R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = com.quaronia.base.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to BLConstraintLayout instead of being looked up, so the layout's top
      // element must be that type.
      return new DialogPaymentComplianceTipsBinding((BLConstraintLayout) rootView, ivBtnClose,
          tvBtnAgree, tvTips, tvTitle);
    }
    // id holds the first id whose lookup returned null. For example, if only tv_title is absent,
    // the message names the base module's id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
