package unnamed

import java.util.Random

internal class ThreadLocalRandomProvider : RandomProvider() {
    private val randomStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val impl: Random get() = randomStorage.get()
}
