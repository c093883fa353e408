/*
 * Holds string constants naming the cute-sticker and watermark media types.
 */
package unnamed

class MediaTypes {
  companion object {
    const val CUTE_STICKER_TYPE = "type_cute_sticker"
    const val WATER_MARK_TYPE = "type_water_mark"
  }
}
