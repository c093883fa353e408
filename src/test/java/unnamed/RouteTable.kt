/*
 * Makes ARouter usable in a Robolectric test. Call load() before any navigation in a test: it
 * registers the generated route classes, then starts ARouter on that test's application.
 */
package unnamed

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.RuntimeEnvironment

/**
 * On a device ARouter finds kapt's route classes by scanning the APK's dex files; Robolectric has none. This registers
 * them as arouter-register's build step would, then starts ARouter again on this test's application (ARouter keeps the
 * first test's application in a static field, and its interceptor service is a route too).
 */
object RouteTable {
    fun load() {
        // register is private and static in LogisticsCenter, so it is reached by reflection and
        // made accessible, and it is invoked with a null receiver.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Providers\$\$app")
            .forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it") }
        // Clearing hasInit makes the init below run again instead of returning early on the state
        // left from an earlier test.
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        ARouter.init(RuntimeEnvironment.getApplication())
    }
}
