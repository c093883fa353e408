/*
 * Binds the guide dialog item layout. Unlike the LinearLayout-rooted bindings here, its root is a
 * ConstraintLayout, holding three ImageViews. inflate creates the tree and passes it to bind. bind
 * looks up the three images in order and returns a binding only when all exist.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Holds the views of the item_guide_dialog layout.
 */
public final class ItemGuideDialogBinding implements ViewBinding {
  /**
   * Cast in bind from the passed view, so the layout root must be a ConstraintLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first of three ImageView lookups, so its absence wins the error report over the other two.
   */
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Private; bind is the sole caller.
   */
  private ItemGuideDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivImage, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so root is the ConstraintLayout itself and not the parent, which the cast
    // in bind relies on.
    View root = inflater.inflate(R.layout.item_guide_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null lookup jumps past the constructor call with id left at the view that was not
    // found.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      return new ItemGuideDialogBinding((ConstraintLayout) rootView, ivCheck, ivImage, ivSelect);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
