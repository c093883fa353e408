// Hand-written stand-ins for the kotlin-android-extensions plugin's generated view accessors of layout activity_image_make_completed.

package kotlinx.android.synthetic.main.activity_image_make_completed

import android.app.Activity
import android.widget.ImageView
import com.quaronia.finevideo.R

/**
 * Each read searches again and a missing view throws, unlike the plugin's cached accessors that
 * give null.
 */
val Activity.iv_back: ImageView
    get() = findViewById<ImageView>(R.id.iv_back)!!

val Activity.iv_export: ImageView
    get() = findViewById<ImageView>(R.id.iv_export)!!

val Activity.iv_make_completed: ImageView
    get() = findViewById<ImageView>(R.id.iv_make_completed)!!

val Activity.iv_share_more: ImageView
    get() = findViewById<ImageView>(R.id.iv_share_more)!!

val Activity.iv_share_pyq: ImageView
    get() = findViewById<ImageView>(R.id.iv_share_pyq)!!

val Activity.iv_share_qq: ImageView
    get() = findViewById<ImageView>(R.id.iv_share_qq)!!

val Activity.iv_share_wechat: ImageView
    get() = findViewById<ImageView>(R.id.iv_share_wechat)!!

val Activity.iv_share_weibo: ImageView
    get() = findViewById<ImageView>(R.id.iv_share_weibo)!!

val Activity.iv_toolbar_more: ImageView
    get() = findViewById<ImageView>(R.id.iv_toolbar_more)!!
