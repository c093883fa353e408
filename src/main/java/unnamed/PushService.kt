/*
 * Every parameter is nullable, so implementations must cope with a null Application, Context or
 * alias.
 */
package unnamed

import android.app.Application
import android.content.Context

/**
 * One push channel (Getui, Xiaomi, Huawei, Meizu, Vivo, OPPO): AppInitializer picks the one the ROM
 * supports and calls init; getType is the channel number uploaded with its registration id.
 */
interface PushService {
    fun init(application: Application?)

    fun bindAlias(context: Context?, alias: String?): Boolean

    fun unbindAlias(context: Context?, alias: String?): Boolean

    fun getType(): Int
}
