/*
 * Builds the window parameters and the view for a centered loading tip. createLoadingLayoutParams
 * describes a transparent, wrap-content, centered application window that neither takes focus nor
 * receives touches. inflateTipView supplies the content and can replace its center text.
 */
package unnamed

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.dalnoto.mpx.R

object TipViewFactory {
    fun createLoadingLayoutParams(context: Context): WindowManager.LayoutParams {
        val layoutParam = WindowManager.LayoutParams()
        //透明
        layoutParam.format = PixelFormat.TRANSPARENT
        //宽高
        layoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //重力
        layoutParam.gravity = Gravity.CENTER
        //设置动画
        layoutParam.windowAnimations = 0
        // With these flags, touches and key input go to the windows underneath, so the tip never
        // blocks interaction with the screen.
        layoutParam.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        //应用窗口
        layoutParam.type = WindowManager.LayoutParams.TYPE_APPLICATION
        return layoutParam
    }

    /**
     * 创建加载的视图
     */
    fun inflateTipView(inflater: LayoutInflater, tipTxt: String? = null, rootView: ViewGroup? = null): View {
        // When rootView is not null, inflate attaches the layout to it and returns rootView rather
        // than the inflated layout.
        val view = inflater.inflate(R.layout.layout_ad_video_loading_tip, rootView)
        // A null tipTxt keeps the layout's own text; if tv_center_tip is missing, the safe call
        // skips it.
        if (null != tipTxt) {
            view.findViewById<TextView>(R.id.tv_center_tip)?.text = tipTxt
        }
        return view
    }
}
