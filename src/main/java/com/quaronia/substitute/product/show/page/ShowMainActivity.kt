/*
 * Hosts the bottom-navigation screen registered under the router path below. It makes the status
 * bar transparent with dark font, inflates the layout and binds the bottom navigation view to the
 * navigation controller of the nav host fragment.
 */
package com.quaronia.substitute.product.show.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.substitute.R

@Route(path = "/origin_substitute/SubstituteShowMainPage")
class ShowMainActivity : AppCompatActivity() {

    /**
     * Must run after setContentView, because both the bottom navigation view and the nav host are
     * looked up in the inflated layout. The !! throws if the view is missing.
     */
    fun initBottomNav() {
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.main_nav_bottom)!!
        val navController = findNavController(R.id.nav_main_fragment)
        bottomNavigationView.setupWithNavController(navController)
        bottomNavigationView.itemIconTintList = null // 显示图标的原始颜色
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).flymeOSStatusBarFontColor(R.color.white).statusBarDarkFont(true, 0.2f).transparentStatusBar().keyboardEnable(true).init()
        setContentView(R.layout.show_activity_main)
        initBottomNav()
    }
}
