/*
 * Pauses and resumes an ImageLoader as a list's scroll state changes, then forwards every scroll
 * event to an optional external listener. Going idle always resumes loading. Touch scrolling and
 * flinging pause it only when the matching flag is set.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageScrollListener implements OnScrollListener {

	public ImageLoader imageLoader;

	public final boolean pauseOnScroll;
	public final boolean pauseOnFling;
	/**
	 * May be null; both callbacks check for null before forwarding.
	 */
	public final OnScrollListener externalListener;

	public ImageScrollListener(ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
		this(imageLoader, pauseOnScroll, pauseOnFling, null);
	}

	public ImageScrollListener(ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling,
			OnScrollListener customListener) {
		this.imageLoader = imageLoader;
		this.pauseOnScroll = pauseOnScroll;
		this.pauseOnFling = pauseOnFling;
		externalListener = customListener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
			case SCROLL_STATE_IDLE:
				imageLoader.resume();
				break;
			case SCROLL_STATE_TOUCH_SCROLL:
				if (pauseOnScroll) {
					imageLoader.pause();
				}
				break;
			case SCROLL_STATE_FLING:
				if (pauseOnFling) {
					imageLoader.pause();
				}
				break;
		}
		// Forwarding comes after the loader is updated, so the external listener sees the loader
		// already paused or resumed.
		if (externalListener != null) {
			externalListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (externalListener != null) {
			externalListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
