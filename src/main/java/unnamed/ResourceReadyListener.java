/*
 * Abstract Glide RequestListener base that adds a do-nothing onLoadCleared hook and an abstract
 * six-argument onResourceReady for subclasses to fill in.
 */
package unnamed;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

@Deprecated
public abstract class ResourceReadyListener<ResourceT> implements RequestListener<ResourceT> {
    public void onLoadCleared(Object object) {
    }

    public abstract boolean onResourceReady(ResourceT resourcet, Object model,
                                            Target<ResourceT> iTarget, DataSource dataSoure, boolean isFirstImage, boolean isFallback);
}
