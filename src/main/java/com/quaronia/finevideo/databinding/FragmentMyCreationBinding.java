/*
 * Binds the fragment_my_creation layout, whose SmartRefreshLayout root holds one required
 * RecyclerView. The root is exposed both by getRoot and as refreshLayout. inflate passes the
 * inflated root to bind, which looks up the list by id or throws a NullPointerException naming it.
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

public final class FragmentMyCreationBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMyCreation;

  private FragmentMyCreationBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMyCreation) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMyCreation = rvMyCreation;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.fragment_my_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCreationBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root of the wrong type fails with ClassCastException
    // before any id is checked.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    // The id comes from com.dalnoto.mpx.R while the layout comes from com.quaronia.finevideo.R.
    int id = R.id.rv_my_creation;
    RecyclerView rvMyCreation = ViewBindings.findChildViewById(rootView, id);
    // This is the only required child, so a missing list is the only way bind reports a missing
    // id.
    if (rvMyCreation == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentMyCreationBinding((SmartRefreshLayout) rootView, refreshLayout, rvMyCreation
        );
  }
}
