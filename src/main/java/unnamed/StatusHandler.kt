package unnamed

import android.view.View
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status

interface StatusHandler {

    fun showState(container: StateLayout, state: View, status: Status, tag: Any?) {
        if (container.indexOfChild(state) != -1) {
            state.visibility = View.VISIBLE
        } else {
            container.addView(state)
        }
    }

    fun hideState(container: StateLayout, state: View, status: Status, tag: Any?) {
        state.visibility = View.GONE
    }

    // 默认实现，直接使用接口中的显示/隐藏逻辑
    companion object DEFAULT : StatusHandler

}
