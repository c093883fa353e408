/*
 * Gives typed access to the meili_activity_collect_layout layout: an ImageView, a ViewPager2 and a
 * TabLayout under a LinearLayout root. Both inflate overloads produce the view tree and route its
 * root through bind. bind looks up each child in turn and either returns a fully populated binding
 * or throws naming the first absent ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quaronia.substitute.R;

/**
 * Holds the views of the meili_activity_collect_layout layout.
 */
public final class MeiliActivityCollectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pageBack;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final TabLayout topClassify;

  private MeiliActivityCollectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pageBack, @NonNull ViewPager2 viewpager, @NonNull TabLayout topClassify) {
    this.rootView = rootView;
    this.pageBack = pageBack;
    this.viewpager = viewpager;
    this.topClassify = topClassify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeiliActivityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeiliActivityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent, which bind needs for
    // its cast. Attaching is done by hand when requested.
    View root = inflater.inflate(R.layout.meili_activity_collect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeiliActivityCollectLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order page_back, viewpager, top_classify decides which ID is reported when several are
    // missing. id is overwritten just before each search and left unchanged by the break.
    missingId: {
      id = R.id.page_back;
      ImageView pageBack = ViewBindings.findChildViewById(rootView, id);
      if (pageBack == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // A view with this ID but of another class fails the implicit cast to ViewPager2 with
      // ClassCastException instead of yielding null.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.top_classify;
      TabLayout topClassify = ViewBindings.findChildViewById(rootView, id);
      if (topClassify == null) {
        break missingId;
      }

      return new MeiliActivityCollectLayoutBinding((LinearLayout) rootView, pageBack, viewpager,
          topClassify);
    }
    // id here is the ID of the failed search; its resource name, such as package:id/viewpager,
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
