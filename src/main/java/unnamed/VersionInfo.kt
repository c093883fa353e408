package unnamed

object VersionInfo {
    /**
     * Returns the version 1.7.20.
     */
    @JvmStatic
    fun currentVersion(): KotlinVersion {
        // A new KotlinVersion is built on every call.
        return KotlinVersion(1, 7, 20)
    }
}
