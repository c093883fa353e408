/*
 * Binds dialog_tab_list, holding its root LinearLayout, the RecyclerView rvTabList and the close
 * TextView tvClose. inflate constructs the tree and bind finds both children before building the
 * holder.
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

/**
 * Holds the views of the dialog_tab_list layout.
 */
public final class DialogTabListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No adapter is set by this class; whoever uses the binding must supply one.
   */
  @NonNull
  public final RecyclerView rvTabList;

  @NonNull
  public final TextView tvClose;

  private DialogTabListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTabList,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.rvTabList = rvTabList;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so the return value is the root itself; attaching is then done
    // explicitly, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTabListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The RecyclerView is looked up first, so if both views are missing only rv_tab_list appears
      // in the error.
      id = R.id.rv_tab_list;
      RecyclerView rvTabList = ViewBindings.findChildViewById(rootView, id);
      if (rvTabList == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException after both lookups
      // succeed.
      return new DialogTabListBinding((LinearLayout) rootView, rvTabList, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
