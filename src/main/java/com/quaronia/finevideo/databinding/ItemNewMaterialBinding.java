/*
 * Holds the views of the item_new_material section: a title text flanked by two decor images, and
 * a RecyclerView list, all in a ConstraintLayout root. inflate builds the tree and hands it to
 * bind. bind resolves the four children in a fixed order and throws on the first one it cannot
 * find. The two decor images use this app's ids; the list and title use ids from two other R
 * classes.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

public final class ItemNewMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleDecorLeft;

  @NonNull
  public final ImageView ivTitleDecorRight;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all four views non-null.
   */
  private ItemNewMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleDecorLeft, @NonNull ImageView ivTitleDecorRight,
      @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTitleDecorLeft = ivTitleDecorLeft;
    this.ivTitleDecorRight = ivTitleDecorRight;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; the parent only shapes the layout params,
    // and attaching is done below on request.
    View root = inflater.inflate(R.layout.item_new_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMaterialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id first. A missing iv_title_decor_right, for example, breaks out
      // with id on that entry for the error below.
      id = R.id.iv_title_decor_left;
      ImageView ivTitleDecorLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleDecorLeft == null) {
        break missingId;
      }

      id = R.id.iv_title_decor_right;
      ImageView ivTitleDecorRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleDecorRight == null) {
        break missingId;
      }

      // rv_list comes from com.dalnoto.mpx.R and tv_title from com.quaronia.base.R, so those ids must
      // stay defined in those R classes.
      id = com.dalnoto.mpx.R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = com.quaronia.base.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is the last step, so all children are checked before a wrong root type can
      // throw.
      return new ItemNewMaterialBinding((ConstraintLayout) rootView, ivTitleDecorLeft,
          ivTitleDecorRight, rvList, tvTitle);
    }
    // getResourceName turns the stored id into package:id/name form, so the exception reports
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
