/*
 * Checks how AppConfig combines the custom channel, the nature-user flag and a saved VIP flag into
 * its answers about channels and audit mode.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {

    @Test
    fun adChannelNeedsNatureUserAndListedCustomChannel() {
        AppConfig.setCustomChannel(AppConfig.CHANNEL_TYPE_104)
        assertTrue(AppConfig.isAdChannel())
        // 104 is an ad channel but not a standard one
        assertFalse(AppConfig.isStandardChannel())

        // Channel 70 is not among the listed channels, so it is not an ad channel.
        AppConfig.setCustomChannel("70")
        assertFalse(AppConfig.isAdChannel())

        AppConfig.setCustomChannel(AppConfig.CHANNEL_TYPE_64)
        AppConfig.setNatureUser(false)
        assertFalse(AppConfig.isAdChannel())
        assertFalse(AppConfig.isNatureChannel64())
    }

    @Test
    fun missingPackagedChannelFallsBackToDefault() {
        assertEquals(AppConfig.DEFAULT_CHANNEL, AppConfig.getChannel(null))
    }

    @Test
    fun auditModeIsOnlyOnWhenTheServerFlagIsSet() {
        // Asserted before saveFlagEnabled, so this reads the state with no flag saved.
        assertFalse(AppConfig.isAuditMode())
        assertFalse(AppConfig.isUpdateHidden)
        VipManager.saveFlagEnabled()
        assertTrue(AppConfig.isAuditMode())
        assertTrue(AppConfig.isRestricted())
        assertTrue(AppConfig.isUpdateHidden)
    }
}
