/*
 * Gives typed access to the eight children of the high_activity_tab2_detail layout, among them a
 * ViewPager, a TabLayout and an EditText, under a LinearLayout root. Either inflate overload
 * builds the layout and passes it to bind. bind finds every child by id in field order and returns
 * a binding only when all eight exist. A missing child ends the search with a NullPointerException
 * naming its resource, and a root that is not a LinearLayout fails the final cast.
 */
package com.quaronia.substitute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quaronia.substitute.R;

/**
 * Holds the views of the high_activity_tab2_detail layout.
 */
public final class HighActivityTab2DetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivDetailBack;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivReplace;

  /**
   * Nothing here links tlTabLayout to vpList; the binding only holds both.
   */
  @NonNull
  public final ViewPager vpList;

  @NonNull
  public final TabLayout tlTabLayout;

  @NonNull
  public final EditText etInput;

  /**
   * The only way to get an instance is through bind or inflate, which supply all eight views
   * non-null.
   */
  private HighActivityTab2DetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flImage, @NonNull ImageView ivImage, @NonNull ImageView ivDetailBack,
      @NonNull ImageView ivSave, @NonNull ImageView ivReplace, @NonNull ViewPager vpList,
      @NonNull TabLayout tlTabLayout, @NonNull EditText etInput) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivImage = ivImage;
    this.ivDetailBack = ivDetailBack;
    this.ivSave = ivSave;
    this.ivReplace = ivReplace;
    this.vpList = vpList;
    this.tlTabLayout = tlTabLayout;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighActivityTab2DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighActivityTab2DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root and not parent. attachToParent
    // is honoured by the addView call after it.
    View root = inflater.inflate(R.layout.high_activity_tab2_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighActivityTab2DetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eight lookups run in order from flImage to etInput. id is overwritten before each, so it
    // always names the current search.
    missingId: {
      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_detail_back;
      ImageView ivDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_replace;
      ImageView ivReplace = ViewBindings.findChildViewById(rootView, id);
      if (ivReplace == null) {
        break missingId;
      }

      id = R.id.vp_list;
      ViewPager vpList = ViewBindings.findChildViewById(rootView, id);
      if (vpList == null) {
        break missingId;
      }

      id = R.id.tl_tab_layout;
      TabLayout tlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlTabLayout == null) {
        break missingId;
      }

      // The EditText is checked last, so it is reported missing only when all seven earlier views
      // were found.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      return new HighActivityTab2DetailBinding((LinearLayout) rootView, flImage, ivImage,
          ivDetailBack, ivSave, ivReplace, vpList, tlTabLayout, etInput);
    }
    // For example, if vp_list is absent, the message ends with id/vp_list and the views after it
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
