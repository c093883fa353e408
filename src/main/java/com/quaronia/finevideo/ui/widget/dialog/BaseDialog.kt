/*
 * Base dialog that inflates a subclass layout, stretches it across the width, centres it with a
 * subclass y offset and wires shared commit and close buttons. onCreate runs these steps in order:
 * content, window, subclass setupViews, shared listeners, then FLAG_SECURE when
 * VipManager.isNotVipAndHidden() is true. The with* setters return this, so they chain before
 * safeShow.
 */
package com.quaronia.finevideo.ui.widget.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.quaronia.finevideo.R
import io.reactivex.functions.Consumer
import unnamed.VipManager

/**
 * baseDialog基类 实现不同dialog不同的内容区域  相同的底部和关闭
 */
abstract class BaseDialog(protected val activity: Activity) : AppCompatDialog(activity) {
    var commitListener: View.OnClickListener? = null
    private var closeCallback: Consumer<Boolean>? = null
    /**
     * When true, both shared buttons dismiss after their callback. False leaves closing to the
     * caller.
     */
    private var autoDismiss = true

    abstract fun getLayoutId(): Int

    /**
     * 视图处理逻辑
     */
    abstract fun setupViews(contentView: View)

    /**
     * y轴偏移
     */
    open val yOffset: Int = 0

    /**
     * 配置Dialog窗口属性
     */
    open fun setupWindow() {
        window!!.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                y = yOffset
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A layout id of 0 skips all setup, including window settings and listeners, leaving an
        // empty dialog.
        if (getLayoutId() != 0) {
            val contentView = LayoutInflater.from(context).inflate(getLayoutId(), null)
            setContentView(contentView)

            setupWindow()
            setupViews(contentView)
            // This runs after setupViews, so any subclass listener on dialog_commit_btn or
            // dialog_close_btn is replaced here. Layouts without these ids are skipped because
            // findViewById returns null.
            bindClickListeners()
            // 阻止截屏
            if (VipManager.isNotVipAndHidden()) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    /**
     * 统一绑定通用点击事件
     */
    fun bindClickListeners() {
        // 提交按钮
        findViewById<View>(R.id.dialog_commit_btn)?.setOnClickListener {
            commitListener?.onClick(it)
            if (autoDismiss) safeDismiss()
        }

        // 关闭按钮
        findViewById<View>(R.id.dialog_close_btn)?.setOnClickListener {
            // The close callback always receives true.
            closeCallback?.accept(true)
            if (autoDismiss) safeDismiss()
        }
    }

    fun withCommitListener(clickListener: View.OnClickListener): BaseDialog {
        this.commitListener = clickListener
        return this
    }

    fun withCloseCallback(clickListener: Consumer<Boolean>): BaseDialog {
        closeCallback = clickListener
        return this
    }

    // 流畅式配置
    fun withAutoDismiss(autoDismiss: Boolean): BaseDialog {
        this.autoDismiss = autoDismiss
        return this
    }

    /**
     * 安全显示
     */
    fun safeShow() {
        // Does nothing if the dialog is already showing or the host activity is finishing or
        // destroyed.
        if (!isShowing && !activity.isFinishing && !activity.isDestroyed) {
            show()
        }
    }

    /**
     * 安全隐藏Dialog
     */
    fun safeDismiss() {
        if (isShowing && !activity.isFinishing && !activity.isDestroyed) {
            dismiss()
        }
    }
}
