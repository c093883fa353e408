/*
 * isTest reads the stored switch on every call. baseUrl takes its value once, when the object
 * first loads, and changes only when assigned.
 */
package unnamed

/**
 * Which backend the app talks to: the test server while the stored switch is on, else production.
 * Both are served here by the stand-in server on this machine (stubs/backend): its address comes from
 * the system property "finevideo.baseUrl" or [baseUrl], else http://127.0.0.1:8686/.
 */
object ServerEnvironment {
    const val TEST_SERVER_KEY = "isTestServer"

    @JvmStatic
    var baseUrl: String = System.getProperty("finevideo.baseUrl") ?: "http://127.0.0.1:8686/"

    @JvmStatic
    fun isTest(): Boolean = MmkvStore.getBoolean(TEST_SERVER_KEY)
}
