/*
 * Binds the miaopaixiu_fragment_mine layout, whose LinearLayout root must contain six views with
 * the IDs g, b, e, f, d and c. Each is held as a plain View, so a caller that needs a subtype must
 * cast it. inflate creates the tree and passes it to bind, which looks up the six views and fails
 * on the first one that is absent.
 */
package com.dalnoto.mpx.substitute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.substitute.R;

/**
 * Holds the views of the miaopaixiu_fragment_mine layout.
 */
public final class MiaopaixiuFragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is named after its view's ID. bind looks them up in declaration order: g, b, e, f,
   * d, c.
   */
  @NonNull
  public final View g;

  @NonNull
  public final View b;

  @NonNull
  public final View e;

  @NonNull
  public final View f;

  @NonNull
  public final View d;

  @NonNull
  public final View c;

  private MiaopaixiuFragmentMineBinding(@NonNull LinearLayout rootView, @NonNull View g,
      @NonNull View b, @NonNull View e, @NonNull View f, @NonNull View d, @NonNull View c) {
    this.rootView = rootView;
    this.g = g;
    this.b = b;
    this.e = e;
    this.f = f;
    this.d = d;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiaopaixiuFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiaopaixiuFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. With attachToParent true and a null
    // parent, the call fails at addView.
    View root = inflater.inflate(R.layout.miaopaixiu_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiaopaixiuFragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow the field order, not alphabetical order. If both b and e are absent, the
    // message names b because it is checked first.
    missingId: {
      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; anything else throws ClassCastException before the
      // binding exists.
      return new MiaopaixiuFragmentMineBinding((LinearLayout) rootView, g, b, e, f, d, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
