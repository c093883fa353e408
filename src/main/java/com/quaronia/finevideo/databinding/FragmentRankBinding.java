/*
 * Binds the fragment_rank layout, whose SmartRefreshLayout root also appears as the refreshLayout
 * field. Inside that root, bind finds a settings image, a RecyclerView and a title text view by
 * id. inflate produces the tree and delegates to bind, which throws with the missing resource name
 * if any of the three lookups returns null.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalnoto.mpx.R;

public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView ivRankSetting;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final AppCompatTextView tvPagerTitle;

  private FragmentRankBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView ivRankSetting, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRank, @NonNull AppCompatTextView tvPagerTitle) {
    this.rootView = rootView;
    this.ivRankSetting = ivRankSetting;
    this.refreshLayout = refreshLayout;
    this.rvRank = rvRank;
    this.tvPagerTitle = tvPagerTitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Returns the same object held in refreshLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named from com.quaronia.finevideo.R, while most ids come from the imported
    // com.dalnoto.mpx.R.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, parent must be non-null for the addView above; either way bind
    // receives this layout's root, not the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_rank_setting;
      ImageView ivRankSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivRankSetting == null) {
        break missingId;
      }

      // The root is reused as refreshLayout without a lookup, so this cast is the only check that
      // the layout's root is a SmartRefreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      // Unlike iv_rank_setting and rv_rank above, which resolve through the imported
      // com.dalnoto.mpx.R, this id is qualified with com.quaronia.finevideo.R.
      id = com.quaronia.finevideo.R.id.tv_pager_title;
      AppCompatTextView tvPagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerTitle == null) {
        break missingId;
      }

      return new FragmentRankBinding((SmartRefreshLayout) rootView, ivRankSetting, refreshLayout,
          rvRank, tvPagerTitle);
    }
    // For example, if rv_rank is absent, id still holds rv_rank's id, and the message ends with
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
