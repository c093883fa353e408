/*
 * Number extensions forwarding to DensityUtil: dp2px rounds to Int, dpToPx and dimenX return
 * Float, and dpToPx always uses the no-context density.
 */
package unnamed

import android.content.Context

/** dp to px for a number, as DensityUtil does. */
fun Number.dp2px(context: Context?): Int = DensityUtil.dp2px(this, context)

fun Number.dpToPx(): Float = DensityUtil.dp2pxFloat(this, null)

fun Number.dimenX(context: Context?): Float = DensityUtil.dp2pxFloat(this, context)
