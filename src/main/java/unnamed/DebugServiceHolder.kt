/*
 * Looks the service up again on every read; runCatching turns any exception from the lookup into
 * null rather than letting it propagate.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.quaronia.router.service.IDebugService

/**
 * The debug tool's IDebugService, when an ARouter provider for it is registered; else null.
 */
object DebugServiceHolder {
    val debugService: IDebugService?
        get() = runCatching { ARouter.getInstance().navigation(IDebugService::class.java) }.getOrNull()
}
