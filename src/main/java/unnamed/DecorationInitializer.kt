/*
 * Both methods pass the context's resources and the context itself to DecorationView.init, so
 * either entry point performs the same setup.
 */
package unnamed

import android.content.Context
import com.quaronia.substitute.view.stickerview.DecorationView

object DecorationInitializer {
    fun initialize(context: Context) {
        DecorationView.init(context.resources, context)
    }

    fun initDecorationView(context: Context) {
        DecorationView.init(context.resources, context)
    }
}
