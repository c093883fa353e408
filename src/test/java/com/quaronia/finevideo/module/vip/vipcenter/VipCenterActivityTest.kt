/*
 * Walks from MineActivity to VipCenterActivity for a user whose stored login says VIP. The login
 * object is written to MmkvStore after the mine page is set up, and then the VIP entrance is
 * clicked. The intent it started is replayed into a new VipCenterActivity, whose name and
 * days-left text are compared with the stored values. Finally, the renew button must start
 * VipActivity among the activities it launches.
 */
package com.quaronia.finevideo.module.vip.vipcenter

import android.content.Intent
import com.quaronia.finevideo.R
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.http.bean.LoginResponse
import com.quaronia.finevideo.module.mine.MineActivity
import com.quaronia.finevideo.ui.activity.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MmkvStore
import unnamed.StringCipher

@RunWith(RobolectricTestRunner::class)
class VipCenterActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StartSupport.startBackend()
    }

    /** A VIP's VIP entrance on the mine page opens the VIP centre, which shows the VIP's name and days left and offers renewal. */
    @Test
    fun vipEntranceOpensTheCentreWithTheDaysLeft() {
        // The test's own call makes the user a VIP: the stored login (under the blank key, as VipManagerTest does).
        val login = LoginResponse().apply { nickname = "会员用户"; vip = 1; vipExpireTime = "2099-12-31 23:59:59"; vipExpireDay = 30 }
        val mineController = Robolectric.buildActivity(MineActivity::class.java).setup()
        val mine = mineController.get()
        // stored once the page is up: its own refresh of an earlier test's login would overwrite the shared blank slot
        MmkvStore.putObject(StringCipher.decode("", ""), login)
        mine.binding.clUpgradeVip.performClick()
        val next = shadowOf(mine).nextStartedActivity
        assertEquals(VipCenterActivity::class.java.name, next.component!!.className)

        // Building the centre from the captured intent carries over whatever extras the mine page
        // put on it.
        val centreController = Robolectric.buildActivity(VipCenterActivity::class.java, next).setup()
        val centre = centreController.get()
        assertEquals("会员用户", centre.binding.tvNickname.text.toString())
        // The expected text comes from the same string resource formatted with 30 as a Long,
        // matching vipExpireDay, so the check does not depend on the resource's wording.
        assertEquals(centre.getString(R.string.text_vip_days_due).format(30L), centre.binding.tvVipExpireTime.text.toString())
        centre.binding.tvUpgradeVip.performClick()
        // This drains every activity the renew click started, because VipActivity need not come
        // first. A component may be null, hence the safe call below.
        val started = generateSequence { shadowOf(centre).nextStartedActivity }.map(Intent::getComponent).toList()
        assertTrue(started.any { it?.className == VipActivity::class.java.name })
        StartSupport.end(mineController, centreController)
    }
}
