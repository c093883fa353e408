/*
 * Shows a settings page opened from MeiLiTab4Fragment. Unlike the other screens, it extends
 * AppCompatActivity directly and sets its own layout and status bar.
 */
package com.quaronia.substitute.product.meili.tab4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.substitute.R

class SubstituteSettingActivity : AppCompatActivity() {
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, SubstituteSettingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.meili_activity_substitute_setting_layout)
        // Makes the status bar transparent with light text and lets the layout adjust when the
        // soft keyboard opens.
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.white)
            .statusBarDarkFont(false, 0.2f)
            .transparentStatusBar()
            .keyboardEnable(true)
            .init()
        findViewById<View>(R.id.page_back).setOnClickListener {
            finish()
        }
    }
}
