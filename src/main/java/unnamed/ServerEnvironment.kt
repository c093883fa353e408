package unnamed

/**
 * Which backend the app talks to. The own backend is the stand-in server on this machine
 * (stubs/backend): its address comes from the system property "finevideo.baseUrl" or setBaseUrl,
 * else http://127.0.0.1:8686/.
 */
object ServerEnvironment {

    @JvmStatic
    var baseUrl: String = System.getProperty("finevideo.baseUrl") ?: "http://127.0.0.1:8686/"

    @JvmStatic
    fun isTest(): Boolean = false
}
