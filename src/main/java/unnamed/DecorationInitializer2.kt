package unnamed

import android.content.Context
import com.quaronia.substitute.view.stickerview.DecorationView

object DecorationInitializer2 {

    fun initDecorationView(context: Context) {
        DecorationView.init(context.resources, context)
    }
}
