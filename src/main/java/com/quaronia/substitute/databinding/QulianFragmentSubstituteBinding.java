/*
 * Wraps an inflated qulian_fragment_substitute tree: a LinearLayout root and the
 * BottomNavigationView with id main_nav_bottom. Either inflate overload inflates the layout and
 * hands its root to bind. bind finds the navigation view among the root's descendants and throws a
 * NullPointerException naming the id when it is absent.
 */
package com.quaronia.substitute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quaronia.substitute.R;

/**
 * Holds the views of the qulian_fragment_substitute layout.
 */
public final class QulianFragmentSubstituteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once in the constructor and never null, because bind only constructs the binding
   * after the lookup succeeds.
   */
  @NonNull
  public final BottomNavigationView mainNavBottom;

  private QulianFragmentSubstituteBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView mainNavBottom) {
    this.rootView = rootView;
    this.mainNavBottom = mainNavBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QulianFragmentSubstituteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QulianFragmentSubstituteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qulian_fragment_substitute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QulianFragmentSubstituteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label and the String local below can share the name missingId because Java keeps labels
    // and variables in separate namespaces. Breaking out lands on the error path with id already
    // set.
    missingId: {
      id = R.id.main_nav_bottom;
      BottomNavigationView mainNavBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainNavBottom == null) {
        break missingId;
      }

      return new QulianFragmentSubstituteBinding((LinearLayout) rootView, mainNavBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
