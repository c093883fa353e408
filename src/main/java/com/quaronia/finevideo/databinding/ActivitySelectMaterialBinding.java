/*
 * Binds the eight required children of the activity_select_material layout to final fields, under
 * a ConstraintLayout root returned by getRoot. inflate inflates that layout and hands the root to
 * bind. bind looks each id up in turn and builds the binding only when none is missing; otherwise
 * the first missing id is reported in a NullPointerException. The ids come from three R classes.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.noober.background.view.BLConstraintLayout;

public final class ActivitySelectMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvLoadingProgress;

  @NonNull
  public final TextView tvSelectedFolder;

  /**
   * Private; bind calls it only after every child was found, so no field is ever null.
   */
  private ActivitySelectMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clLoading, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView ivClose, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvList, @NonNull TextView tvLoadingProgress,
      @NonNull TextView tvSelectedFolder) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.clTop = clTop;
    this.flAdContainer = flAdContainer;
    this.ivClose = ivClose;
    this.pbLoading = pbLoading;
    this.rvList = rvList;
    this.tvLoadingProgress = tvLoadingProgress;
    this.tvSelectedFolder = tvSelectedFolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the layout root for bind, and a non-null parent
    // still shapes its LayoutParams. Attaching later requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_select_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMaterialBinding bind(@NonNull View rootView) {
    // On a break this still holds the id of the failed lookup; for example, it is R.id.cl_top if
    // cl_loading was found but cl_top was not.
    int id;
    missingId: {
      id = R.id.cl_loading;
      // The assignment casts the found view to BLConstraintLayout, so a view with this id but of
      // another class throws ClassCastException instead of reaching the missing-id path.
      BLConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      // Taken from com.quaronia.base.R, and rv_list below from com.dalnoto.mpx.R. Lookups compare
      // integer ids, so each must match the id the layout assigns.
      id = com.quaronia.base.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_loading_progress;
      TextView tvLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_selected_folder;
      TextView tvSelectedFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFolder == null) {
        break missingId;
      }

      // The root is not among the searched views, so it is cast directly; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ActivitySelectMaterialBinding((ConstraintLayout) rootView, clLoading, clTop,
          flAdContainer, ivClose, pbLoading, rvList, tvLoadingProgress, tvSelectedFolder);
    }
    // getResourceName gives the package:type/name form, so the message names the view rather than
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
