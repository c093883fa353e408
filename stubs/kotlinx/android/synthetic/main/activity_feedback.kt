// Hand-written stand-ins for the kotlin-android-extensions plugin's generated view accessors of layout activity_feedback.

package kotlinx.android.synthetic.main.activity_feedback

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.R

/**
 * Each read searches again and a missing view throws, unlike the plugin's cached, null-giving
 * accessors.
 */
val Activity.btn_feedback_commit: Button
    get() = findViewById<Button>(R.id.btn_feedback_commit)!!

val Activity.ed_feedback_contact: EditText
    get() = findViewById<EditText>(R.id.ed_feedback_contact)!!

val Activity.et_feedback_content: EditText
    get() = findViewById<EditText>(R.id.et_feedback_content)!!

val Activity.rv_feedback_img: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv_feedback_img)!!

val Activity.rv_type: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv_type)!!

val Activity.tv_feedback_textcount: TextView
    get() = findViewById<TextView>(R.id.tv_feedback_textcount)!!
