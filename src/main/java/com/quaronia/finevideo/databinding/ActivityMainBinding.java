/*
 * Binds the main screen layout to eight final fields, one per required child, so callers use typed
 * views instead of their own lookups. inflate loads the layout and hands its root to bind. Bind
 * checks each child in order and constructs the holder only when all eight are found; otherwise a
 * NullPointerException names the first missing id. The root must be a ConstraintLayout because
 * bind casts it, and two fields are Lottie animation views, so that library must be present at
 * runtime.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quaronia.finevideo.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flIconAdContainer;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView ivSingTabGuideTips;

  @NonNull
  public final LottieAnimationView lavNewUserCashFly;

  @NonNull
  public final View lineMain;

  @NonNull
  public final View maskSingTabGuide;

  @NonNull
  public final RecyclerView rvTabList;

  @NonNull
  public final LottieAnimationView viewFloatDialogNewUserDraw;

  /**
   * Private, so bind is the only caller, after each argument has passed its null check.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flIconAdContainer, @NonNull FrameLayout flMain,
      @NonNull ImageView ivSingTabGuideTips, @NonNull LottieAnimationView lavNewUserCashFly,
      @NonNull View lineMain, @NonNull View maskSingTabGuide, @NonNull RecyclerView rvTabList,
      @NonNull LottieAnimationView viewFloatDialogNewUserDraw) {
    this.rootView = rootView;
    this.flIconAdContainer = flIconAdContainer;
    this.flMain = flMain;
    this.ivSingTabGuideTips = ivSingTabGuideTips;
    this.lavNewUserCashFly = lavNewUserCashFly;
    this.lineMain = lineMain;
    this.maskSingTabGuide = maskSingTabGuide;
    this.rvTabList = rvTabList;
    this.viewFloatDialogNewUserDraw = viewFloatDialogNewUserDraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent, so the returned root is detached and
   * has no container layout params.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent set to true needs a non-null parent, since addView is called on
   * it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root for bind; attaching here
    // with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before every search, so breaking out of this block leaves id holding the
    // first child that was not found, in the order checked below.
    missingId: {
      id = R.id.fl_icon_ad_container;
      FrameLayout flIconAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flIconAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.iv_sing_tab_guide_tips;
      ImageView ivSingTabGuideTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSingTabGuideTips == null) {
        break missingId;
      }

      // The generic lookup is cast to the declared type at assignment, so a view with this id that
      // is not a LottieAnimationView fails with ClassCastException rather than the missing-view
      // message.
      id = R.id.lav_new_user_cash_fly;
      LottieAnimationView lavNewUserCashFly = ViewBindings.findChildViewById(rootView, id);
      if (lavNewUserCashFly == null) {
        break missingId;
      }

      id = R.id.line_main;
      View lineMain = ViewBindings.findChildViewById(rootView, id);
      if (lineMain == null) {
        break missingId;
      }

      id = R.id.mask_sing_tab_guide;
      View maskSingTabGuide = ViewBindings.findChildViewById(rootView, id);
      if (maskSingTabGuide == null) {
        break missingId;
      }

      id = R.id.rv_tab_list;
      RecyclerView rvTabList = ViewBindings.findChildViewById(rootView, id);
      if (rvTabList == null) {
        break missingId;
      }

      id = R.id.view_float_dialog_new_user_draw;
      LottieAnimationView viewFloatDialogNewUserDraw = ViewBindings.findChildViewById(rootView, id);
      if (viewFloatDialogNewUserDraw == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The root is cast to ConstraintLayout
      // here.
      return new ActivityMainBinding((ConstraintLayout) rootView, flIconAdContainer, flMain,
          ivSingTabGuideTips, lavNewUserCashFly, lineMain, maskSingTabGuide, rvTabList,
          viewFloatDialogNewUserDraw);
    }
    // Turns the stored id into package:type/entry text. For example, a missing rv_tab_list leaves
    // id equal to R.id.rv_tab_list, and the message ends in :id/rv_tab_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
