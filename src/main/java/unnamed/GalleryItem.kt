package unnamed

import androidx.annotation.DrawableRes

/**
 * One card of the VIP rights gallery: picture, title and subtitle.
 */
data class GalleryItem(@DrawableRes val imageRes: Int, val title: String, val subtitle: String)
