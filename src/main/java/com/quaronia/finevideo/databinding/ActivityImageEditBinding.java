/*
 * Binds the views of the activity_image_edit layout to typed fields. Either inflate method
 * inflates the layout from com.quaronia.finevideo.R, attaches it to a parent when asked, and hands
 * the root to bind. bind looks up seven children by id and either builds the object or throws,
 * naming the first id it could not find. Every field is final and set once by the private
 * constructor, so an instance exists only when every required view was found.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.R;

public final class ActivityImageEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMake;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flMaterial;

  /**
   * Holds the same RelativeLayout as rootView: bind takes it from the root itself instead of
   * looking it up by id.
   */
  @NonNull
  public final RelativeLayout rlVideoEdit;

  @NonNull
  public final RecyclerView rvMaterials;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvReplaceTips;

  private ActivityImageEditBinding(@NonNull RelativeLayout rootView, @NonNull Button btnMake,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flMaterial,
      @NonNull RelativeLayout rlVideoEdit, @NonNull RecyclerView rvMaterials,
      @NonNull NestedScrollView scrollview, @NonNull TextView tvAuthor,
      @NonNull TextView tvReplaceTips) {
    this.rootView = rootView;
    this.btnMake = btnMake;
    this.flContainer = flContainer;
    this.flMaterial = flMaterial;
    this.rlVideoEdit = rlVideoEdit;
    this.rvMaterials = rvMaterials;
    this.scrollview = scrollview;
    this.tvAuthor = tvAuthor;
    this.tvReplaceTips = tvReplaceTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false on purpose, so inflate returns the layout's own root and not the parent. A
    // given parent only supplies layout params here, and attaching happens separately below.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.activity_image_edit, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // These ids resolve through the imported com.dalnoto.mpx.R, while the layout itself comes
      // from com.quaronia.finevideo.R, so the inflated children must carry the com.dalnoto.mpx
      // ids.
      id = R.id.btn_make;
      Button btnMake = ViewBindings.findChildViewById(rootView, id);
      if (btnMake == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_material;
      FrameLayout flMaterial = ViewBindings.findChildViewById(rootView, id);
      if (flMaterial == null) {
        break missingId;
      }

      // The cast runs only after the first three lookups succeed, and it throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout rlVideoEdit = (RelativeLayout) rootView;

      id = R.id.rv_materials;
      RecyclerView rvMaterials = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterials == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_replace_tips;
      TextView tvReplaceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceTips == null) {
        break missingId;
      }

      return new ActivityImageEditBinding((RelativeLayout) rootView, btnMake, flContainer,
          flMaterial, rlVideoEdit, rvMaterials, scrollview, tvAuthor, tvReplaceTips);
    }
    // Reached only through a break, so id still holds the last id tried. For example, if btn_make
    // and fl_container are found but fl_material is not, the message names fl_material and the
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
