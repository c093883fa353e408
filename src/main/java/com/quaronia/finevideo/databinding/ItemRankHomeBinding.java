/*
 * Creates or wraps the home rank-row layout, which holds a title, a more control, a horizontal
 * refresh container around a RecyclerView, and a divider view. Either inflate path ends in bind,
 * which resolves each child by id in a fixed order. bind returns a binding only when all seven are
 * present, and otherwise throws, naming the first absent id. No field aliases the root, since
 * every view here is found as a descendant.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;

public final class ItemRankHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bgView;

  @NonNull
  public final TextView ivMore;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final SmartRefreshHorizontal pullLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemRankHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView bgView,
      @NonNull TextView ivMore, @NonNull LinearLayout llBackground,
      @NonNull SmartRefreshHorizontal pullLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivMore = ivMore;
    this.llBackground = llBackground;
    this.pullLayout = pullLayout;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that parent only contributes layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_rank_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup leaves the block, so id names that view and the views after it are not
    // searched.
    missingId: {
      id = R.id.bg_view;
      TextView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_more;
      TextView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // Unlike in ItemRankDetailsCommBinding, llBackground is searched among the descendants, so
      // it is a separate LinearLayout nested inside the root.
      id = R.id.ll_background;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.pull_layout;
      SmartRefreshHorizontal pullLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullLayout == null) {
        break missingId;
      }

      // rv_list and tv_title below take their ids from other modules' R classes. The lookup works
      // only if those constants match the ids in this layout.
      id = com.dalnoto.mpx.R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = com.quaronia.base.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type shows up as
      // ClassCastException here.
      return new ItemRankHomeBinding((LinearLayout) rootView, bgView, ivMore, llBackground,
          pullLayout, rvList, tvTitle, viewLine);
    }
    // getResourceName gives the readable resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
