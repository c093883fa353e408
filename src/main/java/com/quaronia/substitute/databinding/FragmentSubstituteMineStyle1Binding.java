/*
 * Gives typed access to the six ConstraintLayout rows of the fragment_substitute_mine_style1
 * layout, beneath a LinearLayout root. inflate builds the layout and passes its root to bind,
 * which finds each row by id in a fixed order. Only when all six are found does bind construct the
 * binding; otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id. Callers reach the rows through the public final fields, and getRoot returns the same
 * view that bind received.
 */
package com.quaronia.substitute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.substitute.R;

/**
 * Holds the views of the fragment_substitute_mine_style1 layout.
 */
public final class FragmentSubstituteMineStyle1Binding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clUserAgreement;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clPrivacyAgreement;

  @NonNull
  public final ConstraintLayout clRevokeUserAgreement;

  @NonNull
  public final ConstraintLayout clLaunchUserInfoList;

  @NonNull
  public final ConstraintLayout clLaunchThirdPartySdkInfo;

  /**
   * Only bind calls this, so all seven arguments are views that were actually found.
   */
  private FragmentSubstituteMineStyle1Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clUserAgreement, @NonNull ConstraintLayout clFeedback,
      @NonNull ConstraintLayout clPrivacyAgreement, @NonNull ConstraintLayout clRevokeUserAgreement,
      @NonNull ConstraintLayout clLaunchUserInfoList,
      @NonNull ConstraintLayout clLaunchThirdPartySdkInfo) {
    this.rootView = rootView;
    this.clUserAgreement = clUserAgreement;
    this.clFeedback = clFeedback;
    this.clPrivacyAgreement = clPrivacyAgreement;
    this.clRevokeUserAgreement = clRevokeUserAgreement;
    this.clLaunchUserInfoList = clLaunchUserInfoList;
    this.clLaunchThirdPartySdkInfo = clLaunchThirdPartySdkInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubstituteMineStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubstituteMineStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_substitute_mine_style1, parent, false);
    // Attaching happens here, after inflation, because the inflater was told not to attach. That
    // keeps root as the inflated LinearLayout rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubstituteMineStyle1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All six lookups share one id variable, so after a break it names exactly the row that
    // failed; for example, cl_feedback if that is the first one absent.
    missingId: {
      id = R.id.cl_user_agreement;
      ConstraintLayout clUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clUserAgreement == null) {
        break missingId;
      }

      id = R.id.cl_feedback;
      ConstraintLayout clFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.cl_privacy_agreement;
      ConstraintLayout clPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.cl_revoke_user_agreement;
      ConstraintLayout clRevokeUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clRevokeUserAgreement == null) {
        break missingId;
      }

      id = R.id.cl_launch_user_info_list;
      ConstraintLayout clLaunchUserInfoList = ViewBindings.findChildViewById(rootView, id);
      if (clLaunchUserInfoList == null) {
        break missingId;
      }

      id = R.id.cl_launch_third_party_sdk_info;
      ConstraintLayout clLaunchThirdPartySdkInfo = ViewBindings.findChildViewById(rootView, id);
      if (clLaunchThirdPartySdkInfo == null) {
        break missingId;
      }

      // Arguments follow the field order; swapping two ConstraintLayouts here would still compile
      // but bind the wrong rows.
      return new FragmentSubstituteMineStyle1Binding((LinearLayout) rootView, clUserAgreement,
          clFeedback, clPrivacyAgreement, clRevokeUserAgreement, clLaunchUserInfoList,
          clLaunchThirdPartySdkInfo);
    }
    // The message uses the resource name, so the exception shows which id was missing and not just
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
