/*
 * Copies the index, layout and timing of one animated WebP frame from a WebpFrame into immutable
 * fields, and toString lists them for logs.
 */
package unnamed;

import com.bumptech.glide.integration.webp.WebpFrame;

public class WebpFrameInfo {

    public final int frameNumber;

    public final boolean disposeToBackgroundColor;

    public final int xOffset;

    public final int yOffset;

    public final int width;

    public final int height;

    public final int durationMs;

    public final boolean blendWithPreviousFrame;

    /**
     * The caller supplies frameNumber. The frame object itself is not kept, only these copied
     * values.
     */
    public WebpFrameInfo(int frameNumber, WebpFrame webpFrame) {
        this.frameNumber = frameNumber;
        this.xOffset = webpFrame.getXOffest();
        this.yOffset = webpFrame.getYOffest();
        this.width = webpFrame.getWidth();
        this.height = webpFrame.getHeight();
        this.durationMs = webpFrame.getDurationMs();
        this.blendWithPreviousFrame = webpFrame.isBlendWithPreviousFrame();
        this.disposeToBackgroundColor = webpFrame.shouldDisposeToBackgroundColor();
    }

    @Override
    public String toString() {
        // Some labels differ from the field names, such as duration for durationMs.
        return "frameNumber=" + frameNumber +
                ", xOffset=" + xOffset +
                ", yOffset=" + yOffset +
                ", width=" + width +
                ", height=" + height +
                ", duration=" + durationMs +
                ", blendPreviousFrame=" + blendWithPreviousFrame +
                ", disposeBackgroundColor=" + disposeToBackgroundColor;
    }
}
