package unnamed;

import android.view.SurfaceView;

/**
 * {@link SurfaceView} factory; this implementation always returns {@code null}.
 */
public final class SurfaceViewFactory {

	static {
		// Forces initialization of SdkConfig.
		SdkConfig config = SdkConfig.INSTANCE;
	}

	/**
	 * Both arguments are ignored.
	 */
	public static SurfaceView createSurfaceView(int minorVersion, int majorVersion) {
		// Always returns null, so callers have to handle a missing view.
		SurfaceView surfaceView = null;
		return surfaceView;
	}
}
