package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.quaronia.substitute.view.stickerview.element.DecorationElement

/**
 * Stand-in for the sticker engine's picture element (see
 * com.quaronia.substitute.view.stickerview.ElementContainerView): it holds the picture and its size
 * and draws nothing.
 */
class BitmapElement(val context: Context, val bitmap: Bitmap, val width: Int, val height: Int) : DecorationElement()
