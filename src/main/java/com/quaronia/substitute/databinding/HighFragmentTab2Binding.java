/*
 * Gives typed access to the high_fragment_tab2 layout: a ViewPager, a TabLayout and an ImageView
 * under a LinearLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * resolves all three children in a fixed order and builds the binding only if every one is found.
 */
package com.quaronia.substitute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of the high_fragment_tab2 layout.
 */
public final class HighFragmentTab2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager vpList;

  @NonNull
  public final TabLayout tlTabLayout;

  @NonNull
  public final ImageView ivCustomImage;

  private HighFragmentTab2Binding(@NonNull LinearLayout rootView, @NonNull ViewPager vpList,
      @NonNull TabLayout tlTabLayout, @NonNull ImageView ivCustomImage) {
    this.rootView = rootView;
    this.vpList = vpList;
    this.tlTabLayout = tlTabLayout;
    this.ivCustomImage = ivCustomImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighFragmentTab2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighFragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than parent,
    // so bind gets the view it casts. Attaching is done separately.
    View root = inflater.inflate(R.layout.high_fragment_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighFragmentTab2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so on a break it names the first missing child. If only
    // tl_tab_layout is absent, vp_list is found, the break fires at the TabLayout, and
    // iv_custom_image is never looked up.
    missingId: {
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

      id = R.id.iv_custom_image;
      ImageView ivCustomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new HighFragmentTab2Binding((LinearLayout) rootView, vpList, tlTabLayout,
          ivCustomImage);
    }
    // Converts the failing ID into its resource name for the message, for example
    // package:id/tl_tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
