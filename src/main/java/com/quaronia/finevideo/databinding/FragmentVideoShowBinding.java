/*
 * Binds the fragment_video_show layout, rooted at a ConstraintLayout, to an ImageView, a Space, a
 * material TabLayout and a ViewPager. Both inflate overloads create the tree and hand it to bind.
 * bind looks up the four descendants in order and either returns the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quaronia.finevideo.R;

public final class FragmentVideoShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMoreTabList;

  @NonNull
  public final Space spaceTabLine;

  @NonNull
  public final TabLayout videoTabLayout;

  @NonNull
  public final ViewPager vpVideoList;

  private FragmentVideoShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMoreTabList, @NonNull Space spaceTabLine,
      @NonNull TabLayout videoTabLayout, @NonNull ViewPager vpVideoList) {
    this.rootView = rootView;
    this.ivMoreTabList = ivMoreTabList;
    this.spaceTabLine = spaceTabLine;
    this.videoTabLayout = videoTabLayout;
    this.vpVideoList = vpVideoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView, so the parent only contributes layout params. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips straight to the throw with id still holding the failed lookup. For example, a
    // layout with iv_more_tab_list but no space_tab_line reports space_tab_line and never searches
    // the last two ids.
    missingId: {
      id = R.id.iv_more_tab_list;
      ImageView ivMoreTabList = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTabList == null) {
        break missingId;
      }

      id = R.id.space_tab_line;
      Space spaceTabLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceTabLine == null) {
        break missingId;
      }

      id = R.id.video_tab_layout;
      TabLayout videoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTabLayout == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.vp_video_list;
      ViewPager vpVideoList = ViewBindings.findChildViewById(rootView, id);
      if (vpVideoList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentVideoShowBinding((ConstraintLayout) rootView, ivMoreTabList, spaceTabLine,
          videoTabLayout, vpVideoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
