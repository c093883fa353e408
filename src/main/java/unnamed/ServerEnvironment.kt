package unnamed

/**
 * Which backend the app talks to: the test server while the stored switch is on, else production.
 */
object ServerEnvironment {
    const val TEST_SERVER_KEY = "isTestServer"

    fun isTest(): Boolean = MmkvStore.getBoolean(TEST_SERVER_KEY)
}
