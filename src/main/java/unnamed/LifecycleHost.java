/*
 * Declares what a lifecycle-aware host offers: its Activity, its created and started state,
 * launching activities for a result, and a registry of LifecycleCallback objects stored by tag.
 * getCallback looks a callback up by tag and expected type, and may return null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.internal.LifecycleCallback;

@KeepForSdk
public interface LifecycleHost {

	@RecentlyNullable
	@KeepForSdk
	<T extends LifecycleCallback> T getCallback(@RecentlyNonNull String tag, @RecentlyNonNull Class<T> type);

	@RecentlyNonNull
	@KeepForSdk
	Activity getActivity();

	@KeepForSdk
	void addCallback(@RecentlyNonNull String tag, @RecentlyNonNull LifecycleCallback callback);

	@KeepForSdk
	void startActivityForResult(@RecentlyNonNull Intent intent, int i);

	@KeepForSdk
	boolean isCreated();

	@KeepForSdk
	boolean isStarted();
}
