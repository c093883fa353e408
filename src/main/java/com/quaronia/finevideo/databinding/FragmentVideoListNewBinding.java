/*
 * Binds the fragment_video_list_new layout, whose root is a SmartRefreshLayout containing a
 * RecyclerView. bind casts the root and searches once for video_list, then either builds the
 * binding or throws naming that id. The root doubles as the refreshLayout field.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalnoto.mpx.R;

public final class FragmentVideoListNewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView videoList;

  private FragmentVideoListNewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.fragment_video_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before id is assigned. This compiles because the only break follows the
      // assignment, so id is always set when the throw path is reached. A root that is not a
      // SmartRefreshLayout throws ClassCastException here instead.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.video_list;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // The same view fills both the root and refreshLayout slots, so getRoot() and refreshLayout
      // return one object.
      return new FragmentVideoListNewBinding(refreshLayout, refreshLayout, videoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
