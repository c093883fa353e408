/*
 * A JUnit rule that swaps the io and Android main-thread schedulers for trampoline before each
 * test and resets both plugin hooks after it.
 */
package com.quaronia.finevideo.mvp.presenter

import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.rules.ExternalResource

/** Runs the presenters' io and main-thread Rx work inline on the test's thread while a test runs. */
class RxInline : ExternalResource() {

    override fun before() {
        // Trampoline runs work on the calling thread, so a subscribe completes before it returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    override fun after() {
        // reset clears every handler of that plugin, not only the one set above.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }
}
