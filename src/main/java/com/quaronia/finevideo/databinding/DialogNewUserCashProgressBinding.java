/*
 * Binds the dialog_new_user_cash_progress layout, which has seventeen required children under a
 * LinearLayout root: TextViews, ProgressBars, ConstraintLayouts, ImageViews and one plain View.
 * Callers get an instance from inflate or bind, and bind searches for each child in a fixed order.
 * It returns only when all seventeen are found. Fields are public and final, so code holding the
 * binding works on the views directly, and the object never changes which views it points to.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Holds the views of the dialog_new_user_cash_progress layout.
 */
public final class DialogNewUserCashProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBalance;

  /**
   * The ConstraintLayout containers are held as their own fields next to the views inside them, so
   * a container can be handled as one unit while its children are still reached separately.
   */
  @NonNull
  public final ConstraintLayout clProgressGift;

  @NonNull
  public final TextView tvGiftMissionTitle;

  @NonNull
  public final TextView tvGiftProgress;

  @NonNull
  public final ProgressBar pbGiftProgress;

  @NonNull
  public final ProgressBar pbWithdrawProgress;

  @NonNull
  public final ConstraintLayout clProgressWithdraw;

  @NonNull
  public final TextView tvProgressWithdrawIndicator;

  @NonNull
  public final TextView tvWithdrawRemain;

  @NonNull
  public final ConstraintLayout clRecentVipRecord;

  @NonNull
  public final ImageView ivRecentVipRecordHead;

  @NonNull
  public final TextView tvRecentVipRecordContent;

  /**
   * Typed as plain View, so only View methods can be used on it without a cast; the layout may use
   * any view class for view_bg.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final ImageView ivBtnGoToFinish;

  @NonNull
  public final ImageView ivBtnWithdraw;

  @NonNull
  public final ImageView ivBtnQuestion;

  @NonNull
  public final ImageView ivBtnClose;

  /**
   * Takes the root and all seventeen views by position; adding or reordering a view means keeping
   * this parameter list, the field list and the call in bind in the same order, since many
   * parameters share a type and a swap would still compile.
   */
  private DialogNewUserCashProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBalance, @NonNull ConstraintLayout clProgressGift,
      @NonNull TextView tvGiftMissionTitle, @NonNull TextView tvGiftProgress,
      @NonNull ProgressBar pbGiftProgress, @NonNull ProgressBar pbWithdrawProgress,
      @NonNull ConstraintLayout clProgressWithdraw, @NonNull TextView tvProgressWithdrawIndicator,
      @NonNull TextView tvWithdrawRemain, @NonNull ConstraintLayout clRecentVipRecord,
      @NonNull ImageView ivRecentVipRecordHead, @NonNull TextView tvRecentVipRecordContent,
      @NonNull View viewBg, @NonNull ImageView ivBtnGoToFinish, @NonNull ImageView ivBtnWithdraw,
      @NonNull ImageView ivBtnQuestion, @NonNull ImageView ivBtnClose) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.clProgressGift = clProgressGift;
    this.tvGiftMissionTitle = tvGiftMissionTitle;
    this.tvGiftProgress = tvGiftProgress;
    this.pbGiftProgress = pbGiftProgress;
    this.pbWithdrawProgress = pbWithdrawProgress;
    this.clProgressWithdraw = clProgressWithdraw;
    this.tvProgressWithdrawIndicator = tvProgressWithdrawIndicator;
    this.tvWithdrawRemain = tvWithdrawRemain;
    this.clRecentVipRecord = clRecentVipRecord;
    this.ivRecentVipRecordHead = ivRecentVipRecordHead;
    this.tvRecentVipRecordContent = tvRecentVipRecordContent;
    this.viewBg = viewBg;
    this.ivBtnGoToFinish = ivBtnGoToFinish;
    this.ivBtnWithdraw = ivBtnWithdraw;
    this.ivBtnQuestion = ivBtnQuestion;
    this.ivBtnClose = ivBtnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserCashProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the layout params on the root are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserCashProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind; attachToParent is then
    // honoured by the explicit addView.
    View root = inflater.inflate(R.layout.dialog_new_user_cash_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserCashProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the seventeen checks can end the search; if tv_withdraw_remain, the ninth lookup, is
    // absent, the eight views already found are dropped and lookups ten to seventeen never run.
    missingId: {
      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.cl_progress_gift;
      ConstraintLayout clProgressGift = ViewBindings.findChildViewById(rootView, id);
      if (clProgressGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_mission_title;
      TextView tvGiftMissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftMissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_gift_progress;
      TextView tvGiftProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftProgress == null) {
        break missingId;
      }

      id = R.id.pb_gift_progress;
      ProgressBar pbGiftProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbGiftProgress == null) {
        break missingId;
      }

      // findChildViewById searches the whole subtree below rootView, so pb_withdraw_progress is
      // found even though its lookup comes before cl_progress_withdraw's.
      id = R.id.pb_withdraw_progress;
      ProgressBar pbWithdrawProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbWithdrawProgress == null) {
        break missingId;
      }

      id = R.id.cl_progress_withdraw;
      ConstraintLayout clProgressWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (clProgressWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_progress_withdraw_indicator;
      TextView tvProgressWithdrawIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressWithdrawIndicator == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_remain;
      TextView tvWithdrawRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRemain == null) {
        break missingId;
      }

      id = R.id.cl_recent_vip_record;
      ConstraintLayout clRecentVipRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecentVipRecord == null) {
        break missingId;
      }

      id = R.id.iv_recent_vip_record_head;
      ImageView ivRecentVipRecordHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentVipRecordHead == null) {
        break missingId;
      }

      id = R.id.tv_recent_vip_record_content;
      TextView tvRecentVipRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentVipRecordContent == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // View is the widest type, so this assignment can never fail a cast; only a missing view_bg
      // stops the search.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.iv_btn_go_to_finish;
      ImageView ivBtnGoToFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnGoToFinish == null) {
        break missingId;
      }

      id = R.id.iv_btn_withdraw;
      ImageView ivBtnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnWithdraw == null) {
        break missingId;
      }

      id = R.id.iv_btn_question;
      ImageView ivBtnQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnQuestion == null) {
        break missingId;
      }

      // iv_btn_close is checked last, so a layout lacking only this view still runs all sixteen
      // earlier searches before throwing.
      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      return new DialogNewUserCashProgressBinding((LinearLayout) rootView, tvBalance,
          clProgressGift, tvGiftMissionTitle, tvGiftProgress, pbGiftProgress, pbWithdrawProgress,
          clProgressWithdraw, tvProgressWithdrawIndicator, tvWithdrawRemain, clRecentVipRecord,
          ivRecentVipRecordHead, tvRecentVipRecordContent, viewBg, ivBtnGoToFinish, ivBtnWithdraw,
          ivBtnQuestion, ivBtnClose);
    }
    // The message is the prefix plus the resource name, for example one ending in
    // id/iv_btn_question, which ties the failure to an id in the layout file rather than to a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
