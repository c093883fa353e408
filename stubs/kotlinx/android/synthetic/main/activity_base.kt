// Hand-written stand-ins for the kotlin-android-extensions plugin's generated view accessors of layout activity_base.

package kotlinx.android.synthetic.main.activity_base

import android.app.Activity
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.quaronia.finevideo.R

/**
 * Unlike the plugin's cached accessors, each read searches anew and a missing view throws.
 */
val Activity.base_viewstub: ViewStub
    get() = findViewById<ViewStub>(R.id.base_viewstub)!!

val Activity.tb_toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.tb_toolbar)!!

val Activity.tv_toolbar_right: TextView
    get() = findViewById<TextView>(R.id.tv_toolbar_right)!!

val Activity.tv_toolbar_right_img: ImageView
    get() = findViewById<ImageView>(R.id.tv_toolbar_right_img)!!

val Activity.tv_toolbar_title: TextView
    get() = findViewById<TextView>(R.id.tv_toolbar_title)!!
