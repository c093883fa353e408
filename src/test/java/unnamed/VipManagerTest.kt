/*
 * Checks VipManager's VIP, ad and free-material answers against values written straight into
 * MmkvStore under the key that StringCipher.decode returns. All three tests write to that one key.
 * The first assertions in two of the tests read before anything is stored and expect no VIP and no
 * free material, so they rely on the key being empty when each test starts.
 */
package unnamed

import com.quaronia.finevideo.http.bean.LoginResponse
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.Utils

/**
 * VipManager's keys are blanked literals, which StringCipher hands back unchanged as "": the
 * stored login response and the free-material count both live under that key here.
 */
@RunWith(RobolectricTestRunner::class)
class VipManagerTest {

    /** The store reaches the app through Utils, which the SDK's init points at the running app. */
    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    private fun storeLogin(vip: Int, expireTime: String?) {
        val response = LoginResponse()
        response.setVip(vip)
        response.setVipExpireTime(expireTime)
        // putObject stores the whole response object, which VipManager then reads back to decide.
        MmkvStore.putObject(StringCipher.decode("", ""), response)
    }

    @Test
    fun storedVipLoginWithExpiryIsVipAndSeesNoInterstitial() {
        // A vip flag of 1 with a far-future expiry counts as VIP, and a VIP is shown no
        // interstitial ad.
        storeLogin(1, "2099-12-31 23:59:59")
        assertTrue(VipManager.isVipNow())
        assertFalse(VipManager.isAdAvailable())
    }

    @Test
    fun vipFlagWithoutExpiryOrNoLoginIsNotVip() {
        assertFalse(VipManager.isVipNow())
        // An empty expiry fails even with vip 1, and vip 0 fails even with an expiry; once the
        // user is not VIP, ads are available.
        storeLogin(1, "")
        assertFalse(VipManager.isVipNow())
        storeLogin(0, "2099-12-31 23:59:59")
        assertFalse(VipManager.isVipNow())
        assertTrue(VipManager.isAdAvailable())
    }

    @Test
    fun freeMaterialOnlyWhileCountIsPositive() {
        assertFalse(VipManager.hasFreeMaterial())
        // A count of 2 allows free material and 0 does not, so the check is for a positive count,
        // not just for the key being present.
        MmkvStore.putInt(StringCipher.decode("", ""), 2)
        assertTrue(VipManager.hasFreeMaterial())
        MmkvStore.putInt(StringCipher.decode("", ""), 0)
        assertFalse(VipManager.hasFreeMaterial())
    }
}
