/*
 * Shows a native ad's first image URL in one ImageView via the shared Universal Image Loader
 * instance; nothing loads if the view is null or the URL list is null or empty.
 */
package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageAdViewBinder extends BaseAdViewBinder {
    public ImageView imageView;

    public ImageAdViewBinder(ImageView imageView) {
        super();
        this.imageView = imageView;
    }

    @Override
    public void showImage(NativeAdData<?> ad) {
        if (imageView != null) {
            List<String> imgUrls = ad.getImageUrlList();
			if (imgUrls != null && !imgUrls.isEmpty()) {
				ImageLoader.getInstance().displayImage(imgUrls.get(0),	imageView, ImageLoaderOptions.getDefaultOptions());
			}
        }
    }

}
