package unnamed

object DefaultDelayHolder {
    val mainDelayEnabled: Boolean = SystemPropertyReader.readBoolean("kotlinx.coroutines.main.delay", false)
    @JvmStatic
    val Default: DelaySource = selectDefaultDelay()
    fun selectDefaultDelay(): DelaySource {
        if (!mainDelayEnabled) return kotlinx.coroutines.Y7Bw.f
        val mainDispatcher = DispatcherRegistry.main()
        // a missing main dispatcher, or one that cannot delay, falls back to the default delay
        if (MainDispatcherCheck.isMissing(mainDispatcher)) return kotlinx.coroutines.Y7Bw.f
        return if (mainDispatcher is DelaySource) mainDispatcher else kotlinx.coroutines.Y7Bw.f
    }
}
