/*
 * Runs the view model's version check against the test backend and waits for the asynchronously
 * filled versionConfig before it reads the name and download link.
 */
package com.quaronia.finevideo.vm

import com.quaronia.finevideo.StartSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The update check offers the backend's newer version (4.7.2 over the app's 4710) with its download url. */
@RunWith(RobolectricTestRunner::class)
class VipVMUpdateCheckTest {

    /**
     * The backend is started once, before any test runs, so that checkAppVersion has a server to
     * answer it.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StartSupport.startBackend()
    }

    @Test
    fun newerVersionOnTheBackendIsOffered() {
        val vm = VipVM()
        vm.checkAppVersion()
        assertTrue(StartSupport.waitFor { vm.versionConfig != null })
        assertEquals("4.7.2", vm.versionConfig!!.versionName)
        assertTrue(vm.versionConfig!!.downUrl.endsWith("finevideo-4.7.2.apk"))
    }
}
