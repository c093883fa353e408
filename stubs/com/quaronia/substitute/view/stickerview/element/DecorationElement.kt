package com.quaronia.substitute.view.stickerview.element

/**
 * Stand-in for the sticker engine's decorated element (see ElementContainerView): it has no
 * buttons, so no point is ever inside one, and single-finger scale and rotate change nothing.
 */
open class DecorationElement : BaseElement() {
    fun isInScaleAndRotateButton(x: Float, y: Float) = false
    fun isInCopyButton(x: Float, y: Float) = false
    fun isInDeleteButton(x: Float, y: Float) = false
    fun isInMirrorButton(x: Float, y: Float) = false
    fun isInReplaceButton(x: Float, y: Float) = false
    fun onSingleFingerScaleAndRotateStart() {}
    fun onSingleFingerScaleAndRotateProcess(x: Float, y: Float) {}
    fun onSingleFingerScaleAndRotateEnd() {}
}
