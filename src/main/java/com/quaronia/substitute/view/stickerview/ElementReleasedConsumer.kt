/*
 * Forwards the release of a decoration element to the given listener, but only when it is an
 * ImageMattingView.ElementGestureListener; a null listener or any other listener type is ignored.
 */
package com.quaronia.substitute.view.stickerview

import com.quaronia.substitute.view.stickerview.element.DecorationElement

class ElementReleasedConsumer(private val element: DecorationElement)
    : ElementContainerView.ElementConsumer<ElementContainerView.ElementListener> {
    override fun accept(listener: ElementContainerView.ElementListener?) {
        val whiteEditElementGestureListener = listener as? ImageMattingView.ElementGestureListener
        if (whiteEditElementGestureListener != null) {
            whiteEditElementGestureListener.onElementReleased(element)
        }
    }
}
