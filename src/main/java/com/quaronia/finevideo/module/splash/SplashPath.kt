/*
 * TO_MAIN is the only path, and it makes SplashActivity call openMain.
 */
package com.quaronia.finevideo.module.splash

/** Where the splash screen goes once [com.quaronia.finevideo.module.splash.vm.SplashVM] has set up the session. */
enum class SplashPath {
    TO_MAIN
}
