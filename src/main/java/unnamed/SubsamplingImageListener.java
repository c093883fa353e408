/*
 * Image event listener for a SubsamplingScaleImageView that hides the progress bar once loading
 * ends, whether it succeeds or fails. On success it picks a minimum scale type from the longImage
 * flag. On a full-image load error it decodes the file itself with BitmapHelper at the view's
 * measured size. It shows that bitmap, or the errorImage resource when decoding gives null. The
 * preview, tile and ready callbacks do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

public class SubsamplingImageListener implements SubsamplingScaleImageView.OnImageEventListener {

    public final SubsamplingScaleImageView imageView;
    public final ProgressBar progressBar;
    public final int errorImage;
    public final boolean longImage;
    public final File resource;

    public SubsamplingImageListener(SubsamplingScaleImageView imageView, ProgressBar progressBar, int errorImage, boolean longImage, File resource) {
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.errorImage = errorImage;
        this.longImage = longImage;
        this.resource = resource;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onImageLoaded() {
        progressBar.setVisibility(View.INVISIBLE);
        if(longImage) {
            // SCALE_TYPE_START anchors a long image at its start rather than fitting the whole
            // image inside the view as CENTER_INSIDE does.
            imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
        }else{
            imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
        }
    }

    @Override
    public void onPreviewLoadError(Exception e) {
    }

    @Override
    public void onImageLoadError(Exception e) {
        // fall back to decoding the file directly, or the error image if that fails too
        Bitmap bitmap = BitmapHelper.INSTANCE.decodeBitmap(resource.getAbsolutePath(), imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
        imageView.setImage(bitmap == null ? ImageSource.resource(errorImage): ImageSource.bitmap(bitmap));
        // Hidden only after the fallback image is set, as in onImageLoaded.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTileLoadError(Exception e) {
    }

    @Override
    public void onPreviewReleased() {
    }
}
