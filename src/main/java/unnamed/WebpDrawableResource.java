/*
 * Wraps a WebpDrawable as a resource whose size is the drawable's own size.
 */
package unnamed;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;

public class WebpDrawableResource extends BaseDrawableResource<WebpDrawable> implements ResourceInitializable {

    public WebpDrawableResource(WebpDrawable drawable) {
        super(drawable);
    }

    @Override
    public Class<WebpDrawable> getResourceClass() {
        return WebpDrawable.class;
    }

    @Override
    public int getSize() {
        return data.getSize();
    }

    @Override
    public void recycle() {
        // The drawable is stopped before it is recycled.
        data.stop();
        data.recycle();
    }

    @Override
    public void initialize() {
        // Prepares the first frame's bitmap for drawing ahead of display.
        data.getFirstFrame().prepareToDraw();
    }

}
