/*
 * Holds typed references to the views of the fragment_add_template layout, whose root is a
 * RelativeLayout. The inflate overloads inflate that layout and pass the result to bind. bind
 * looks up each required child in a fixed order, then either builds an instance through the
 * private constructor or throws, naming the first id it could not find. Every field is final and
 * set once, so a holder always reflects the single view tree it was bound to.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.quaronia.finevideo.ui.widget.tablayout.TabLayout;

public final class FragmentAddTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etTest;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View maskDisable;

  /**
   * Refers to the same object as rootView. bind takes it from the root by cast instead of a
   * lookup, because ViewBindings.findChildViewById searches only below the view it is given.
   */
  @NonNull
  public final RelativeLayout rlAddTemplate;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSelectedTemplate;

  @NonNull
  public final TabLayout tlAddTemplate;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSelectedFolder;

  @NonNull
  public final TextView tvTemplateTips;

  @NonNull
  public final TextView tvToastTips;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor stores the references without further checks.
   */
  private FragmentAddTemplateBinding(@NonNull RelativeLayout rootView, @NonNull EditText etTest,
      @NonNull FrameLayout flAdContainer, @NonNull FrameLayout flFragment,
      @NonNull ImageView ivCamera, @NonNull ImageView ivClose, @NonNull View maskDisable,
      @NonNull RelativeLayout rlAddTemplate, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvSelectedTemplate, @NonNull TabLayout tlAddTemplate,
      @NonNull TextView tvNext, @NonNull TextView tvSelectedFolder, @NonNull TextView tvTemplateTips,
      @NonNull TextView tvToastTips) {
    this.rootView = rootView;
    this.etTest = etTest;
    this.flAdContainer = flAdContainer;
    this.flFragment = flFragment;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.maskDisable = maskDisable;
    this.rlAddTemplate = rlAddTemplate;
    this.rlBottom = rlBottom;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.rvSelectedTemplate = rvSelectedTemplate;
    this.tlAddTemplate = tlAddTemplate;
    this.tvNext = tvNext;
    this.tvSelectedFolder = tvSelectedFolder;
    this.tvTemplateTips = tvTemplateTips;
    this.tvToastTips = tvToastTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the layout's own root rather than the
    // parent. When a parent is given, it only supplies layout params, and attaching is left to the
    // step below.
    View root = inflater.inflate(R.layout.fragment_add_template, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the id
    // that failed. For example, if et_test and fl_ad_container are found but fl_fragment is
    // missing, id holds fl_fragment's id and no later view is looked up.
    missingId: {
      id = R.id.et_test;
      EditText etTest = ViewBindings.findChildViewById(rootView, id);
      if (etTest == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_fragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      // This id comes from the com.quaronia.base resource class, so the layout must use that module's
      // iv_close id.
      id = com.quaronia.base.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mask_disable;
      View maskDisable = ViewBindings.findChildViewById(rootView, id);
      if (maskDisable == null) {
        break missingId;
      }

      // The root is cast here rather than searched for; a root that is not a RelativeLayout raises
      // ClassCastException at this point.
      RelativeLayout rlAddTemplate = (RelativeLayout) rootView;

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // rv_list is resolved from the com.dalnoto.mpx resource class, unlike most ids here.
      id = com.dalnoto.mpx.R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_selected_template;
      RecyclerView rvSelectedTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedTemplate == null) {
        break missingId;
      }

      id = R.id.tl_add_template;
      TabLayout tlAddTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tlAddTemplate == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_selected_folder;
      TextView tvSelectedFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFolder == null) {
        break missingId;
      }

      id = R.id.tv_template_tips;
      TextView tvTemplateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTips == null) {
        break missingId;
      }

      id = R.id.tv_toast_tips;
      TextView tvToastTips = ViewBindings.findChildViewById(rootView, id);
      if (tvToastTips == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so none of the constructor arguments is
      // null.
      return new FragmentAddTemplateBinding((RelativeLayout) rootView, etTest, flAdContainer,
          flFragment, ivCamera, ivClose, maskDisable, rlAddTemplate, rlBottom, rlTitle, rvList,
          rvSelectedTemplate, tlAddTemplate, tvNext, tvSelectedFolder, tvTemplateTips, tvToastTips);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full name, in the
    // package:type/entry form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
