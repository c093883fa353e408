/*
 * Extends StateListener and ProgressListener with callbacks that carry a TransformedResource or a
 * VideoSurface. These come with controller-view flags, sizes or visibility, and left and top
 * offsets.
 */
package unnamed;

public interface PlaybackListener extends StateListener, ProgressListener {
    /**
     * Its VideoSurface counterpart is onVideoStateChanged.
     */
    void onPlaybackStateChanged(TransformedResource source, boolean useControllerViews, float scaleX, int speed, int left, int top);

    void onVideoStateChanged(VideoSurface surface, boolean useControllerViews, float scaleY, int controllerShowTimeoutMs, int left, int top);

    void onSourceReady(TransformedResource source, boolean useControllerViews);

    void onSurfaceReady(VideoSurface surface, boolean useControllerViews);

    void onFrameSizeChanged(TransformedResource surface, int visibility, int left);

    void onFrameDimensionsChanged(TransformedResource surface, int visibility, int left);

    void onSurfaceSizeChanged(VideoSurface surface, int visibility, int left);

    void onViewportChanged(VideoSurface surface, int visibility, int left);
}
