/*
 * Mutable pair of a View and a nullable tag; equals and hashCode use both.
 */
package unnamed

import android.view.View

data class StatusInfo(
    var view: View,
    var tag: Any?
) {
    /**
     * Prints as StatusInfo and shows both fields.
     */
    override fun toString(): String = "StatusInfo(view=$view, tag=$tag)"
}
