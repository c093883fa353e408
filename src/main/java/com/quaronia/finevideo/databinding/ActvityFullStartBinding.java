/*
 * Binds the full start layout's single child, a DesPlayView, to a typed field. inflate builds the
 * tree, and bind returns the binding or throws if that child is missing.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.ui.widget.paly.DesPlayView;
import com.dalnoto.mpx.R;

public final class ActvityFullStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DesPlayView videoView;

  private ActvityFullStartBinding(@NonNull FrameLayout rootView, @NonNull DesPlayView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvityFullStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityFullStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is qualified with the app's R class, while the view id below uses the R class
    // imported at the top, so the two come from different resource classes.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.actvity_full_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvityFullStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.video_view;
      // Searched among the root's descendants, so the video view must sit below the FrameLayout
      // root and cannot be the root itself.
      DesPlayView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActvityFullStartBinding((FrameLayout) rootView, videoView);
    }
    // id still holds the video view id here, since it is the only lookup, so the message names
    // that view whenever this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
