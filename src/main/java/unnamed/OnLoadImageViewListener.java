/*
 * A callback pair for a looping banner: createImageView makes each page's view, and onLoadImage
 * then fills that page's ImageView from picUrl.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** Builds a looping banner's pages and loads each page's picture. */
public interface OnLoadImageViewListener {
    /** A page's view; it must hold an ImageView with the id iv_loop_banner. */
    View createImageView(Context context, boolean animationEnabled);

    void onLoadImage(ImageView imageView, String picUrl);
}
