package unnamed

import android.content.Context
import com.quaronia.finevideo.ui.widget.stickerview.DecorationView

object DecorationInitializer2 {

    fun initDecorationView(context: Context) {
        DecorationView.loadResources(context.resources, context)
    }
}
