/*
 * Connects the fragment_expression_list layout to typed fields. inflate builds the view tree
 * detached, optionally appends it to a parent, and hands the layout's root to bind. bind looks up
 * each required child by ID and either returns a filled binding or throws, naming the first ID it
 * could not find. The root is a SmartRefreshLayout and is exposed twice, through getRoot() and as
 * refreshLayout.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalnoto.mpx.R;

public final class FragmentExpressionListBinding implements ViewBinding {
  /**
   * Same object as refreshLayout; it comes from casting the View handed to bind.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageButton btnScrollTop;

  @NonNull
  public final LinearLayout llVideoNumLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvExpression;

  @NonNull
  public final TextView tvVideoNum;

  @NonNull
  public final TextView tvVideoTotal;

  private FragmentExpressionListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageButton btnScrollTop, @NonNull LinearLayout llVideoNumLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvExpression,
      @NonNull TextView tvVideoNum, @NonNull TextView tvVideoTotal) {
    this.rootView = rootView;
    this.btnScrollTop = btnScrollTop;
    this.llVideoNumLayout = llVideoNumLayout;
    this.refreshLayout = refreshLayout;
    this.rvExpression = rvExpression;
    this.tvVideoNum = tvVideoNum;
    this.tvVideoTotal = tvVideoTotal;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpressionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; with true it would return
    // the parent, which bind could not use as this layout's root.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.fragment_expression_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpressionListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.btn_scroll_top;
      ImageButton btnScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollTop == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.ll_video_num_layout;
      LinearLayout llVideoNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (llVideoNumLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself is the refresh layout, so a root of any other type throws
      // ClassCastException at this cast.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_expression;
      RecyclerView rvExpression = ViewBindings.findChildViewById(rootView, id);
      if (rvExpression == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.tv_video_num;
      TextView tvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNum == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.tv_video_total;
      TextView tvVideoTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTotal == null) {
        break missingId;
      }

      return new FragmentExpressionListBinding((SmartRefreshLayout) rootView, btnScrollTop,
          llVideoNumLayout, refreshLayout, rvExpression, tvVideoNum, tvVideoTotal);
    }
    // For example, a layout lacking rv_expression arrives here with id set to that ID, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
