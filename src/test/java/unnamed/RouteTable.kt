package unnamed

import com.alibaba.android.arouter.core.LogisticsCenter

/**
 * On a device ARouter finds kapt's route classes by scanning the APK's dex files; Robolectric has none. This registers
 * them as arouter-register's build step would, then ends ARouter's start (its interceptor service is a route too).
 */
object RouteTable {
    fun load() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Providers\$\$app")
            .forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it") }
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
    }
}
