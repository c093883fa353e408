/*
 * Wraps an Activity in one host field and exposes it through typed getters and type checks. The
 * Activity constructor rejects null through Preconditions. getActivity and getFragmentActivity
 * cast the host without checking it, so callers should test isFragmentActivity first, or a
 * ClassCastException follows.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.app.Activity;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class ActivityHost {
  public final Object host;

  public ActivityHost(@RecentlyNonNull Activity activity) {
    Preconditions.checkNotNull(activity, "Activity must not be null");
    host = activity;
  }

  @KeepForSdk
  public ActivityHost(@RecentlyNonNull ContextWrapper contextWrapper) {
	  throw new UnsupportedOperationException();
  }

  @NonNull
  @KeepForSdk
  public Activity getActivity() {
    return (Activity) host;
  }

  @NonNull
  @KeepForSdk
  public Object getHost() {
    return host;
  }

  @KeepForSdk
  public boolean isFragmentActivity() {
    return host instanceof FragmentActivity;
  }

  @KeepForSdk
  public boolean isAttachedToFragment() {
	  return false;
  }

  @NonNull
  @KeepForSdk
  public FragmentActivity getFragmentActivity() {
    return (FragmentActivity) host;
  }

  /**
   * Unlike isFragmentActivity, this tests the broader Activity type, so every host set by the
   * Activity constructor passes.
   */
  public final boolean isActivity() {
    return host instanceof Activity;
  }
}
