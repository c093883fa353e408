/*
 * Binds an item_sign_dash_board_normal_received tree with a LinearLayout root to its tv_money and
 * tv_title_day TextViews, resolving both ids once. Either inflate overload creates the tree and
 * delegates to bind. Since the constructor is private, bind is the single point where instances
 * are made, and it refuses to return one unless both views exist.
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
 * Holds the views of the item_sign_dash_board_normal_received layout.
 */
public final class ItemSignDashBoardNormalReceivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitleDay;

  private ItemSignDashBoardNormalReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMoney, @NonNull TextView tvTitleDay) {
    this.rootView = rootView;
    this.tvMoney = tvMoney;
    this.tvTitleDay = tvTitleDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignDashBoardNormalReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without being attached, so it gets layout params from
   * parent and is itself returned. Only then is it added when attachToParent is true. A null
   * parent combined with true fails in addView.
   */
  @NonNull
  public static ItemSignDashBoardNormalReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign_dash_board_normal_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignDashBoardNormalReceivedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block is left early on the first failed lookup, with id naming that failed
    // view.
    missingId: {
      id = R.id.tv_money;
      // Assigning to a TextView variable casts the result, so a view of another class under this
      // id throws ClassCastException.
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_title_day;
      TextView tvTitleDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDay == null) {
        break missingId;
      }

      return new ItemSignDashBoardNormalReceivedBinding((LinearLayout) rootView, tvMoney,
          tvTitleDay);
    }
    // If neither view exists, lookup stops at tv_money, so the exception names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
