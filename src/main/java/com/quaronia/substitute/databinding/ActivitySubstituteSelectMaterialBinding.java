/*
 * Gives typed access to the ImageView, TextView, RecyclerView and ConstraintLayout children of the
 * activity_substitute_select_material layout. Either inflate overload builds the layout and hands
 * its root to bind. bind finds the four children in a fixed order and returns a binding only when
 * all exist; otherwise it throws, naming the first id it could not find. The root is cast to
 * LinearLayout, so the layout's top element must be one.
 */
package com.quaronia.substitute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.substitute.R;

/**
 * Holds the views of the activity_substitute_select_material layout.
 */
public final class ActivitySubstituteSelectMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSelectedFolder;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivitySubstituteSelectMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvSelectedFolder, @NonNull RecyclerView rvList,
      @NonNull ConstraintLayout clTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvSelectedFolder = tvSelectedFolder;
    this.rvList = rvList;
    this.clTop = clTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubstituteSelectMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubstituteSelectMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. Attaching is done by hand afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_substitute_select_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubstituteSelectMaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // view that was missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_selected_folder;
      TextView tvSelectedFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFolder == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      return new ActivitySubstituteSelectMaterialBinding((LinearLayout) rootView, ivClose,
          tvSelectedFolder, rvList, clTop);
    }
    // getResourceName gives the full package:id/entry name; for example, the message ends in
    // id/rv_list when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
