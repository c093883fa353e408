/*
 * usesPrimaryPartnerHost reads the test switch on every call; usesSecondaryPartnerHost always
 * returns false.
 */
package unnamed

/**
 * Which agreement host the pages come from: the primary partner host while the test server is on;
 * this app has no second (pre-release) environment.
 */
object RuntimeEnvironment {

    fun usesPrimaryPartnerHost(): Boolean = ServerEnvironment.isTest()

    fun usesSecondaryPartnerHost(): Boolean = false
}
