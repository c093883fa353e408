/*
 * Gives typed access to the meili_fragment2_tab_collect layout: a LinearLayout root with a single
 * RecyclerView. The inflate overloads create the tree and route its root through bind. bind finds
 * collect_list or throws, and is the sole constructor call site.
 */
package com.quaronia.substitute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.substitute.R;

/**
 * Holds the views of the meili_fragment2_tab_collect layout.
 */
public final class MeiliFragment2TabCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView collectList;

  private MeiliFragment2TabCollectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView collectList) {
    this.rootView = rootView;
    this.collectList = collectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeiliFragment2TabCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied as LayoutParams and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeiliFragment2TabCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of parent, so bind receives the LinearLayout
    // it casts. Attaching is done below.
    View root = inflater.inflate(R.layout.meili_fragment2_tab_collect, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeiliFragment2TabCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.collect_list;
      RecyclerView collectList = ViewBindings.findChildViewById(rootView, id);
      if (collectList == null) {
        break missingId;
      }

      // ClassCastException results if the layout root is not a LinearLayout.
      return new MeiliFragment2TabCollectBinding((LinearLayout) rootView, collectList);
    }
    // id still holds the ID of the failed search, such as package:id/collect_list in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
