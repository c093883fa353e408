// Hand-written stand-ins for the kotlin-android-extensions plugin's generated view accessors of layout activity_person_info.

package kotlinx.android.synthetic.main.activity_person_info

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quaronia.finevideo.R

/**
 * Each read searches the activity again and a missing view throws, unlike the plugin's cached
 * accessors that give null.
 */
val Activity.et_mine_des: EditText
    get() = findViewById<EditText>(R.id.et_mine_des)!!

val Activity.iv_mine_close: ImageView
    get() = findViewById<ImageView>(R.id.iv_mine_close)!!

val Activity.iv_mine_head: ImageView
    get() = findViewById<ImageView>(R.id.iv_mine_head)!!

val Activity.iv_mine_ok: TextView
    get() = findViewById<TextView>(R.id.iv_mine_ok)!!

val Activity.ll_mine_nike: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_mine_nike)!!

val Activity.ll_mine_sex: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_mine_sex)!!

val Activity.tv_mine_address: TextView
    get() = findViewById<TextView>(R.id.tv_mine_address)!!

val Activity.tv_mine_nike: TextView
    get() = findViewById<TextView>(R.id.tv_mine_nike)!!

val Activity.tv_mine_number: TextView
    get() = findViewById<TextView>(R.id.tv_mine_number)!!

val Activity.tv_mine_sex: TextView
    get() = findViewById<TextView>(R.id.tv_mine_sex)!!
