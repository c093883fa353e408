/*
 * Binds the AI face preview item. It exposes a plain View and an ImageView found beneath a
 * LinearLayout root. inflate hands the new tree to bind, which finds both children or throws
 * naming the first one absent.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Holds the views of the item_ai_face_preview layout.
 */
public final class ItemAiFacePreviewBinding implements ViewBinding {
  /**
   * bind's argument cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, so any widget class with this id is accepted.
   */
  @NonNull
  public final View viewSelectBorder;

  @NonNull
  public final ImageView ivImg;

  /**
   * Private; reachable only after bind found both children.
   */
  private ItemAiFacePreviewBinding(@NonNull LinearLayout rootView, @NonNull View viewSelectBorder,
      @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.viewSelectBorder = viewSelectBorder;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiFacePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiFacePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the item's own root, as bind requires.
    View root = inflater.inflate(R.layout.item_ai_face_preview, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiFacePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // view_select_border is checked first. If both views are missing, only its id is reported.
    missingId: {
      id = R.id.view_select_border;
      View viewSelectBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectBorder == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      return new ItemAiFacePreviewBinding((LinearLayout) rootView, viewSelectBorder, ivImg);
    }
    // Only reached through a break; the exception text carries the resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
