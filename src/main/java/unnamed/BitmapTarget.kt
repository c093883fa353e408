/*
 * A Glide target that ignores every callback, so callers override only the ones they need.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target whose callbacks do nothing by default; callers override onResourceReady to use
 * the loaded resource.
 */
open class BitmapTarget<T : Any> : CustomTarget<T>() {

    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
    }

    /**
     * This is empty because the class holds nothing. A subclass that keeps the resource should let
     * go of it here when Glide clears the load.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
