/*
 * Wraps an inflated qulian_fragment_mine tree whose root must be a LinearLayout and which exposes
 * no child views, so the binding holds only the root. Both inflate overloads end in bind, which
 * checks only that the view is non-null before casting it.
 */
package com.quaronia.substitute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaronia.substitute.R;

/**
 * Holds the views of the qulian_fragment_mine layout.
 */
public final class QulianFragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private QulianFragmentMineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QulianFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QulianFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attach is always false. Attaching
    // happens on the next line, and a null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.qulian_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QulianFragmentMineBinding bind(@NonNull View rootView) {
    // Unlike the other bindings there is no id lookup, so any non-null view reaches the cast, and
    // a root that is not a LinearLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QulianFragmentMineBinding((LinearLayout) rootView);
  }
}
