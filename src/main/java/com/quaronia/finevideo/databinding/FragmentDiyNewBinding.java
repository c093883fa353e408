/*
 * Binds the fragment_diy_new layout, whose root is a RelativeLayout, exposing four children that
 * are found by id. Unlike the holders that reuse their root, refreshLayout here is a child found
 * by lookup. inflate passes the inflated root to bind, which checks the four ids in order and
 * throws naming the first one that is missing.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDiyNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUpgradeVip;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDiyTitle;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentDiyNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUpgradeVip, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvDiyTitle) {
    this.rootView = rootView;
    this.ivUpgradeVip = ivUpgradeVip;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvDiyTitle = tvDiyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's RelativeLayout root; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_diy_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiyNewBinding bind(@NonNull View rootView) {
    int id;
    // If iv_upgrade_vip is found but refresh_layout is not, the break leaves id at
    // refresh_layout's id. The message then names it, and rv_list and tv_diy_title are never
    // looked up.
    missingId: {
      id = R.id.iv_upgrade_vip;
      ImageView ivUpgradeVip = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradeVip == null) {
        break missingId;
      }

      // refresh_layout and rv_list come from the com.dalnoto.mpx resource class, the others from
      // com.quaronia.finevideo.
      id = com.dalnoto.mpx.R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_diy_title;
      TextView tvDiyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiyTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four lookups
      // have succeeded.
      return new FragmentDiyNewBinding((RelativeLayout) rootView, ivUpgradeVip, refreshLayout,
          rvList, tvDiyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
