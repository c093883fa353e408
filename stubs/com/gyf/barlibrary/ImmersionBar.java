// Replacement for ImmersionBar 2.x (com.gyf.barlibrary), which no registry serves: own code that hands each
// call on to the served ImmersionBar 3.x (com.gyf.immersionbar). Only the members this app calls.
package com.gyf.barlibrary;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** The 2.x entry point: builds the status bar settings of an activity or fragment, applied by init(). */
public final class ImmersionBar {
    private final Activity activity;
    private final Fragment fragment;
    private com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(null, fragment);
    }

    /** The 3.x bar is made on the first setting, so destroy() alone makes none. */
    private com.gyf.immersionbar.ImmersionBar bar() {
        if (bar == null) {
            bar = fragment != null ? com.gyf.immersionbar.ImmersionBar.with(fragment) : com.gyf.immersionbar.ImmersionBar.with(activity);
        }
        return bar;
    }

    public ImmersionBar transparentStatusBar() {
        bar().transparentStatusBar();
        return this;
    }

    public ImmersionBar transparentBar() {
        bar().transparentBar();
        return this;
    }

    public ImmersionBar statusBarColor(int statusBarColor) {
        bar().statusBarColor(statusBarColor);
        return this;
    }

    public ImmersionBar statusBarColor(String statusBarColor) {
        bar().statusBarColor(statusBarColor);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        bar().statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        bar().statusBarDarkFont(isDarkFont, statusAlpha);
        return this;
    }

    public ImmersionBar flymeOSStatusBarFontColor(int flymeOSStatusBarFontColor) {
        bar().flymeOSStatusBarFontColor(flymeOSStatusBarFontColor);
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        bar().fitsSystemWindows(fits);
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        bar().keyboardEnable(enable);
        return this;
    }

    public ImmersionBar reset() {
        bar().reset();
        return this;
    }

    public void init() {
        bar().init();
    }

    /** 3.x lets go of an activity's bar by itself when the activity is destroyed; a fragment's is let go here. */
    public void destroy() {
        if (fragment != null) com.gyf.immersionbar.ImmersionBar.destroy(fragment);
    }
}
