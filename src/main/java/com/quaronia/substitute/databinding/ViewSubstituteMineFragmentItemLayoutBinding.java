/*
 * Wraps an inflated view_substitute_mine_fragment_item_layout tree: a LinearLayout root with four
 * TextViews and five nested LinearLayouts, nine children in all. bind searches the nine ids in a
 * fixed order and stops at the first one it cannot find. Only when every search succeeds does it
 * pass all nine views to the private constructor. The inflate overloads create the tree and
 * forward it to bind, so every instance, however obtained, has all public fields non-null.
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
 * Holds the views of the view_substitute_mine_fragment_item_layout layout.
 */
public final class ViewSubstituteMineFragmentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView feedbackText;

  /**
   * This and the other LinearLayout fields share the root's type but are separate views, each
   * found by its own id.
   */
  @NonNull
  public final LinearLayout myPrivacyLayout;

  @NonNull
  public final LinearLayout myAgreementLayout;

  @NonNull
  public final LinearLayout myFeedbackLayout;

  @NonNull
  public final TextView launchThirdPartySdkInfoText;

  @NonNull
  public final LinearLayout launchUserInfoListLayout;

  @NonNull
  public final LinearLayout backPrivacyAgreementLayout;

  /**
   * Private, and its argument order must match the call in bind exactly. Several parameters share
   * a type, so swapping two TextViews or two LinearLayouts would still compile but bind the wrong
   * views.
   */
  private ViewSubstituteMineFragmentItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privacyText, @NonNull TextView agreementText,
      @NonNull TextView feedbackText, @NonNull LinearLayout myPrivacyLayout, @NonNull LinearLayout myAgreementLayout, @NonNull LinearLayout myFeedbackLayout, @NonNull TextView launchThirdPartySdkInfoText, @NonNull LinearLayout launchUserInfoListLayout, @NonNull LinearLayout backPrivacyAgreementLayout) {
    this.rootView = rootView;
    this.privacyText = privacyText;
    this.agreementText = agreementText;
    this.feedbackText = feedbackText;
    this.myPrivacyLayout = myPrivacyLayout;
    this.myAgreementLayout = myAgreementLayout;
    this.myFeedbackLayout = myFeedbackLayout;
    this.launchThirdPartySdkInfoText = launchThirdPartySdkInfoText;
    this.launchUserInfoListLayout = launchUserInfoListLayout;
    this.backPrivacyAgreementLayout = backPrivacyAgreementLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubstituteMineFragmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubstituteMineFragmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always created unattached, so the returned view is the layout's own LinearLayout
    // root. The addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_substitute_mine_fragment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubstituteMineFragmentItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Searches run in the order the fields are declared. For example, if privacy_text and
    // agreement_text exist but feedback_text does not, the break fires on the third search with id
    // set to R.id.feedback_text, and the remaining six are skipped.
    missingId: {
      id = R.id.privacy_text;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.my_privacy_layout;
      LinearLayout myPrivacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (myPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.my_agreement_layout;
      LinearLayout myAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAgreementLayout == null) {
        break missingId;
      }

      id = R.id.my_feedback_layout;
      LinearLayout myFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackLayout == null) {
        break missingId;
      }

      // Seventh search, reached only after the three TextViews and three LinearLayouts above were
      // all found.
      id = R.id.launch_third_party_sdk_info_text;
      TextView launchThirdPartySdkInfoText = ViewBindings.findChildViewById(rootView, id);
      if (launchThirdPartySdkInfoText == null) {
        break missingId;
      }

      id = R.id.launch_user_info_list_layout;
      LinearLayout launchUserInfoListLayout = ViewBindings.findChildViewById(rootView, id);
      if (launchUserInfoListLayout == null) {
        break missingId;
      }

      id = R.id.back_privacy_agreement_layout;
      LinearLayout backPrivacyAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (backPrivacyAgreementLayout == null) {
        break missingId;
      }

      return new ViewSubstituteMineFragmentItemLayoutBinding((LinearLayout) rootView, privacyText,
          agreementText, feedbackText, myPrivacyLayout, myAgreementLayout, myFeedbackLayout, launchThirdPartySdkInfoText, launchUserInfoListLayout, backPrivacyAgreementLayout);
    }
    // id keeps the value from whichever search failed, so the message names exactly one view even
    // when several are missing, in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
