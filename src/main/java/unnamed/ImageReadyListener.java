/*
 * Single-method callback that receives an ImageView.
 */
package unnamed;

import android.widget.ImageView;

public interface ImageReadyListener {
    void onImageReady(ImageView img);
}
