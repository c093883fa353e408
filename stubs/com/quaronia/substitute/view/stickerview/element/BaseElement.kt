package com.quaronia.substitute.view.stickerview.element

import android.view.View

/**
 * Stand-in for the sticker engine's element base (see ElementContainerView): an element with no
 * view of its own.
 */
open class BaseElement {
    open fun getElementView(): View? = null
}
