package unnamed

import android.view.MotionEvent
import android.view.View

/**
 * Callbacks raised for the selected sticker view. Every method is abstract, so an implementer must
 * supply all of them, even those that may do nothing.
 */
interface StickerEventListener {
    /**
     * onSelected  当前选中的view
     */
    fun onClick(selected: View)

    /**
     * 触摸事件  请自行控制手势冲突
     */
    fun onTouchDown(selected: View, event: MotionEvent)
    fun onTouchMove(selected: View, event: MotionEvent)

    /**
     * 编辑状态
     * 内容view需要自己替换成可编辑的view
     * 如果是文本类型的可编辑，需自行完成键盘弹出等功能
     */
    fun onEditStateChanged(isEdit: Boolean, stickerType: String?, view: View?)

    /**
     * view被删除
     * can do nothing
     */
    fun onViewRemoved(rootView: View)

    /**
     * view被加入到decorationView
     * can do nothing
     */
    fun onViewAttached(view: View)

    /**
     * 销毁
     */
    fun dismiss()

}
