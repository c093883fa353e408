package unnamed

/**
 * Stand-in for the sticker engine's sticker (see
 * com.quaronia.substitute.view.stickerview.ElementContainerView): no sticker is ever made; it only
 * keeps the icon size DecorationView hands it.
 */
class Sticker {
    companion object {
        private var iconSize = 0

        fun setIconSize(size: Int) {
            iconSize = size
        }
    }
}
