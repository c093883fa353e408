/*
 * Calls SpecialEffectContainerVM against the in-process backend and checks two results, polling
 * each with StartSupport.waitFor: the top banners it loads for tab index 1, and the names of the
 * photo-studio tabs.
 */
package com.quaronia.finevideo.module.main.specialeffects.vm

import com.quaronia.finevideo.StartSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The special-effects home's top banners and photo-studio tabs come from the backend stand-in.
 * (The container fragment itself stops in setupTabLayout on Color.parseColor of a hidden blank colour.)
 */
@RunWith(RobolectricTestRunner::class)
class SpecialEffectContainerVMTest {

    @Test
    fun bannersOfTheVideoTabAndPhotoStudioTabsComeFromTheBackend() {
        StartSupport.startBackend()
        val vm = SpecialEffectContainerVM()

        vm.switchTopBannerConfigList(1)
        assertTrue(StartSupport.waitFor { vm.topBannerConfigLiveData.value != null })
        assertEquals(listOf("宝宝长相预测", "AI发型"), vm.topBannerConfigLiveData.value!!.map { it.adName })

        vm.fetchAllTabListInfo()
        // photoStudioTabs is a plain list rather than live data, so the poll waits for it to
        // become non-empty.
        assertTrue(StartSupport.waitFor { vm.photoStudioTabs.isNotEmpty() })
        assertEquals(listOf("热门", "搞笑", "古风"), vm.photoStudioTabs.map { it.name })
    }
}
