/*
 * Wraps an inflated show_fragment_make_wallpaper tree: a LinearLayout root with a ConstraintLayout
 * under cl_select_media and a RecyclerView under rv_wallpaper. bind looks them up in that order
 * and builds the binding only when both are found, so callers can use either field without null
 * checks. The inflate overloads only create the tree and forward it to bind.
 */
package com.quaronia.substitute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.substitute.R;

/**
 * Holds the views of the show_fragment_make_wallpaper layout.
 */
public final class ShowFragmentMakeWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Searched before rvWallpaper, so when both are missing the error reports cl_select_media.
   */
  @NonNull
  public final ConstraintLayout clSelectMedia;

  @NonNull
  public final RecyclerView rvWallpaper;

  private ShowFragmentMakeWallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSelectMedia, @NonNull RecyclerView rvWallpaper) {
    this.rootView = rootView;
    this.clSelectMedia = clSelectMedia;
    this.rvWallpaper = rvWallpaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowFragmentMakeWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowFragmentMakeWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below instead of by the inflater. With attach true the inflater
    // would return the parent, so this keeps the returned view the layout's own root, which the
    // LinearLayout cast in bind needs.
    View root = inflater.inflate(R.layout.show_fragment_make_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowFragmentMakeWallpaperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cl_select_media;
      ConstraintLayout clSelectMedia = ViewBindings.findChildViewById(rootView, id);
      if (clSelectMedia == null) {
        break missingId;
      }

      id = R.id.rv_wallpaper;
      RecyclerView rvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpaper == null) {
        break missingId;
      }

      return new ShowFragmentMakeWallpaperBinding((LinearLayout) rootView, clSelectMedia,
          rvWallpaper);
    }
    // Only one id is named per failure, so a second missing view shows up only after the first one
    // exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
