// Hand-written stand-ins for the kotlin-android-extensions plugin's generated view accessors of layout activity_setting.

package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.kyleduo.switchbutton.SwitchButton
import com.quaronia.finevideo.R

/**
 * Each read searches the activity again with findViewById and a missing view throws
 * NullPointerException, while the plugin's accessors keep found views in a cache and give null for
 * a missing one.
 */
val Activity.btn_logout: Button
    get() = findViewById<Button>(R.id.btn_logout)!!

val Activity.iv_bind_wechat_more: ImageView
    get() = findViewById<ImageView>(R.id.iv_bind_wechat_more)!!

val Activity.iv_new_version: ImageView
    get() = findViewById<ImageView>(R.id.iv_new_version)!!

val Activity.line_bind_phone: View
    get() = findViewById<View>(R.id.line_bind_phone)!!

val Activity.line_bind_wechat: View
    get() = findViewById<View>(R.id.line_bind_wechat)!!

val Activity.line_test_switcher: View
    get() = findViewById<View>(R.id.line_test_switcher)!!

val Activity.line_under_account_cancellation: View
    get() = findViewById<View>(R.id.line_under_account_cancellation)!!

val Activity.ll_account_cancellation: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_account_cancellation)!!

val Activity.ll_assess: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_assess)!!

val Activity.ll_auto_renewal_agreement: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_auto_renewal_agreement)!!

val Activity.ll_bind_phone: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_bind_phone)!!

val Activity.ll_bind_wechat: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_bind_wechat)!!

val Activity.ll_clear_cache: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_clear_cache)!!

val Activity.ll_contact_us: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_contact_us)!!

val Activity.ll_feedback: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_feedback)!!

val Activity.ll_payment_agreement: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_payment_agreement)!!

val Activity.ll_privacy: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_privacy)!!

val Activity.ll_test_switcher: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_test_switcher)!!

val Activity.ll_user_protocol: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_user_protocol)!!

val Activity.ll_wallpaper_float_ball_switcher: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_wallpaper_float_ball_switcher)!!

val Activity.sb_export_720p: SwitchButton
    get() = findViewById<SwitchButton>(R.id.sb_export_720p)!!

val Activity.sb_wallpaper_float_ball: SwitchButton
    get() = findViewById<SwitchButton>(R.id.sb_wallpaper_float_ball)!!

val Activity.tv_cache_size: TextView
    get() = findViewById<TextView>(R.id.tv_cache_size)!!

val Activity.tv_helpful_msg: TextView
    get() = findViewById<TextView>(R.id.tv_helpful_msg)!!

val Activity.tv_test_switcher: TextView
    get() = findViewById<TextView>(R.id.tv_test_switcher)!!

val Activity.tv_toolbar_title: TextView
    get() = findViewById<TextView>(R.id.tv_toolbar_title)!!

val Activity.tv_version_check: LinearLayout
    get() = findViewById<LinearLayout>(R.id.tv_version_check)!!

val Activity.tv_version_name: TextView
    get() = findViewById<TextView>(R.id.tv_version_name)!!

val Activity.tv_wechat_bind_status: TextView
    get() = findViewById<TextView>(R.id.tv_wechat_bind_status)!!
