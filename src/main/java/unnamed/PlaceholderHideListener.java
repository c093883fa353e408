/*
 * Hides a given view and stops its animation once a Glide image load ends, whether it succeeded or
 * failed, so a loading indicator never outlives the request.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class PlaceholderHideListener implements RequestListener<Drawable> {
    private final PopupManager popupManager;
    private final View view;

    public PlaceholderHideListener(PopupManager popupManager, View view) {
        this.popupManager = popupManager;
        this.view = view;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model,
                                   Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        // Hiding the view before clearing its animation stops the spinning overlay from flashing
        // once more as it goes.
        this.view.setVisibility(View.GONE);
        this.view.clearAnimation();
        // Returning false lets Glide carry on and put the loaded drawable on the target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                Target<Drawable> target, boolean isFirstResource) {
        this.view.setVisibility(View.GONE);
        this.view.clearAnimation();
        // Returning false here lets Glide show the request's error drawable as usual.
        return false;
    }
}
