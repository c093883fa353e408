package unnamed

import android.view.View

data class StatusInfo2(
    var view: View,
    var tag: Any?
) {
    /**
     * Prints as StatusInfo rather than StatusInfo2, and shows both fields.
     */
    override fun toString(): String = "StatusInfo(view=$view, tag=$tag)"
}
