/*
 * Binds the miaopaixiu_fragment_main layout, a LinearLayout root with two RecyclerViews. inflate
 * creates the tree and passes it to bind, which looks up rvListHead and rvListFoot. Binding fails
 * with an exception if either list is absent.
 */
package com.dalnoto.mpx.substitute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.substitute.R;

/**
 * Holds the views of the miaopaixiu_fragment_main layout.
 */
public final class MiaopaixiuFragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvListHead;

  @NonNull
  public final RecyclerView rvListFoot;

  private MiaopaixiuFragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvListHead, @NonNull RecyclerView rvListFoot) {
    this.rootView = rootView;
    this.rvListHead = rvListHead;
    this.rvListFoot = rvListFoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiaopaixiuFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiaopaixiuFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the container as parent while attach is false gives the root layout params from that
    // container. Attaching is left to the caller or to the addView below.
    View root = inflater.inflate(R.layout.miaopaixiu_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiaopaixiuFragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // rv_list_head is checked before rv_list_foot, so when both are missing the exception names
    // rv_list_head.
    missingId: {
      id = R.id.rv_list_head;
      RecyclerView rvListHead = ViewBindings.findChildViewById(rootView, id);
      if (rvListHead == null) {
        break missingId;
      }

      id = R.id.rv_list_foot;
      RecyclerView rvListFoot = ViewBindings.findChildViewById(rootView, id);
      if (rvListFoot == null) {
        break missingId;
      }

      return new MiaopaixiuFragmentMainBinding((LinearLayout) rootView, rvListHead, rvListFoot);
    }
    // getResourceName renders the ID as package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
