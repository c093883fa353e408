/*
 * Binds the dialog_exit_app view tree to typed fields: a Space, a FrameLayout and two TextViews
 * under a LinearLayout root. The inflate overloads create the tree and hand it to bind, which
 * finds each child once so later code reads fields instead of searching the hierarchy. All four
 * children are required, so bind either returns a fully filled instance or throws.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Holds the views of the dialog_exit_app layout.
 */
public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space spaceAboveAd;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final TextView tvBtnExit;

  @NonNull
  public final TextView tvBtnStay;

  private DialogExitAppBinding(@NonNull LinearLayout rootView, @NonNull Space spaceAboveAd,
      @NonNull FrameLayout flAdContainer, @NonNull TextView tvBtnExit,
      @NonNull TextView tvBtnStay) {
    this.rootView = rootView;
    this.spaceAboveAd = spaceAboveAd;
    this.flAdContainer = flAdContainer;
    this.tvBtnExit = tvBtnExit;
    this.tvBtnStay = tvBtnStay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first failure, with id still holding the id that
    // failed; if both fl_ad_container and tv_btn_stay were absent, only fl_ad_container would be
    // named in the exception.
    missingId: {
      id = R.id.space_above_ad;
      Space spaceAboveAd = ViewBindings.findChildViewById(rootView, id);
      if (spaceAboveAd == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.tv_btn_exit;
      TextView tvBtnExit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnExit == null) {
        break missingId;
      }

      id = R.id.tv_btn_stay;
      TextView tvBtnStay = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnStay == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here, even after all four children were found.
      return new DialogExitAppBinding((LinearLayout) rootView, spaceAboveAd, flAdContainer,
          tvBtnExit, tvBtnStay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
