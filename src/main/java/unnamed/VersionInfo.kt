package unnamed

object VersionInfo {
    /**
     * Returns the version 1.7.20.
     */
    @JvmStatic
    fun currentVersion(): Version {
        // A new Version is built on every call.
        return Version(1, 7, 20)
    }
}
