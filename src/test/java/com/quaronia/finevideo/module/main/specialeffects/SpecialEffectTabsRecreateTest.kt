package com.quaronia.finevideo.module.main.specialeffects

import androidx.fragment.app.FragmentActivity
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.ui.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.MmkvStore
import unnamed.ShadowBlankColor

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBlankColor::class])
class SpecialEffectTabsRecreateTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StartSupport.startBackend()
    }

    private fun FragmentActivity.container() =
        supportFragmentManager.fragments.filterIsInstance<SpecialEffectContainerFragment>().singleOrNull()

    /**
     * The system restores the video tab through its bare constructor when it recreates the main screen; the restored
     * tab still follows the container's tab index (only the video tab observes it).
     */
    @Test
    fun recreatedVideoTabObservesTheContainerAgain() {
        MmkvStore.remove("new_user_cash_activity_config") // the new-user cash popup stays out, as in StartTest
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(StartSupport.waitFor { controller.get().container()?.viewModel?.tabIndexLiveData?.hasObservers() == true })
        controller.recreate()
        assertTrue(StartSupport.waitFor(5_000) {
            controller.get().container()?.childFragmentManager?.fragments?.any { it is VideoShowFragment && it.isBindingInitialized } == true
        })
        assertTrue(StartSupport.waitFor(5_000) { controller.get().container()!!.viewModel.tabIndexLiveData.hasObservers() })
        StartSupport.end(controller)
    }
}
