package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.util.Timer
import java.util.TimerTask

object KeyboardUtils {

    // 收起或展开键盘
    fun toggleKeyboard(context: Context) {
        val inputMethodManager =
            context.getSystemService(StringCipher.decrypt("", ""))
                    as InputMethodManager

        // 键盘激活状态
        val isActive = inputMethodManager.isActive
        if (isActive) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    // 隐藏键盘
    fun hideKeyboard(context: Context, text: EditText) {
        val imm =
            context.getSystemService(StringCipher.decrypt("", "")) as InputMethodManager
        imm.hideSoftInputFromWindow(text.windowToken, 0)
    }

    // 隐藏当前焦点控件的键盘
    fun hideSoftInput(context: Context, view: View?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    // 显示键盘
    fun showKeyboard(context: Context, text: EditText) {
        val imm =
            context.getSystemService(StringCipher.decrypt("", "")) as InputMethodManager
        imm.showSoftInput(text, 2)
        // toggleSoftInput 这个方法里面会判断键盘状态，
        // 如果是显示则隐藏，如果是隐藏则显示
        imm.toggleSoftInput(2, 1)
    }

    // 键盘是否显示
    fun isKeyboardShown(activity: Activity): Boolean {
        val ScreenHeight = activity.window.decorView.height
        val Rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(Rect)
        return ScreenHeight * 2 / 3 > Rect.bottom
    }

    // 收起
    fun hideKeyboardFromView(context: Context, view: View?) {
        val inputMethodManager = context.getSystemService(StringCipher.decrypt("", ""))
        if (inputMethodManager != null) {
            if ((inputMethodManager as InputMethodManager).isActive && view != null) {
                if (view.windowToken != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }
    }

    // 延时收起键盘
    class HideKeyboardTask(val view: View) : TimerTask() {
        override fun run() {
            val t =
                view.context.getSystemService(StringCipher.decrypt("", "")) as InputMethodManager
            if (t.isActive) {
                // 输入法开启则关闭输入法
                t.hideSoftInputFromWindow(view.applicationWindowToken, 0)
            }
        }
    }

    fun hideKeyboardDelayed(view: View?) {
        view ?: return
        Timer().schedule(HideKeyboardTask(view), 10)
    }
}
