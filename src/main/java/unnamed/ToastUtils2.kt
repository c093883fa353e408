/*
 * Short toasts and a browser launch from any Context; the show and Res variants all end in
 * showToast, which skips null or empty text.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

object ToastUtils2 {

    fun showToast(text: CharSequence?, context: Context) {
        if (text.isNullOrEmpty()) return
        // The application context keeps the toast from holding an Activity.
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }

    fun showToastRes(resId: Int, context: Context) = showToast(context.getString(resId), context)

    fun show(text: CharSequence?, context: Context) = showToast(text, context)

    fun showRes(resId: Int, context: Context) = showToastRes(resId, context)

    // 用浏览器打开链接
    fun openWebPage(url: String, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With no app to handle the link, nothing starts and no error is raised.
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }
}
