/*
 * Follows the same flow as BaseDialog, but the content comes from a ViewBinding of type VB,
 * created by reflection on first use of binding. onCreate sets binding.root as content, configures
 * the window, runs setupViews and binds the shared commit and close buttons. It then adds
 * FLAG_SECURE when VipManager.isNotVipAndHidden() is true. These setters return Unit, so they do
 * not chain.
 */
package com.quaronia.finevideo.ui.widget.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding
import com.quaronia.finevideo.R
import io.reactivex.functions.Consumer
import unnamed.VipManager
import java.lang.reflect.ParameterizedType

abstract class BaseVBDialog<VB : ViewBinding>(
    protected val activity: Activity
) : AppCompatDialog(activity) {

    var commitListener: View.OnClickListener? = null
    private var closeCallback: Consumer<Boolean>? = null
    private var autoDismiss: Boolean = true


    // 自动绑定 ViewBinding
    val binding: VB by lazy {
        // Reads the first type argument of the direct superclass, so the concrete class must
        // extend BaseVBDialog<SomeBinding> itself. An intermediate generic class or a raw subclass
        // makes these casts throw.
        val type = javaClass.genericSuperclass as ParameterizedType
        val clazz = type.actualTypeArguments[0] as Class<VB>
        // Calls the generated static inflate(LayoutInflater). The receiver passed to invoke is
        // ignored for a static method, and the root is not attached to a parent.
        clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(this, layoutInflater) as VB
    }

    /*** 视图处理逻辑 */
    abstract fun setupViews(contentView: View)

    /** y轴偏移 */
    open val yOffset: Int = 0

    /*** 配置Dialog窗口属性*/
    open fun setupWindow() {
        window!!.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                width = MATCH_PARENT
                height = WRAP_CONTENT
                gravity = Gravity.CENTER
                y = yOffset
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is first accessed here, so the inflation runs once during onCreate.
        setContentView(binding.root)
        setupWindow()
        setupViews(binding.root)
        bindClickListeners()
        // 阻止截屏
        if (VipManager.isNotVipAndHidden()) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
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
            // Passes true to the callback, then dismisses only if autoDismiss is true and the host
            // activity is still alive.
            closeCallback?.accept(true)
            if (autoDismiss) safeDismiss()
        }
    }

    fun withAutoDismiss(autoDismiss: Boolean) {
        this.autoDismiss = autoDismiss
    }

    fun withCommitListener(clickListener: View.OnClickListener) {
        this.commitListener = clickListener
    }

    fun setCloseCallback(clickListener: Consumer<Boolean>) {
        closeCallback = clickListener
    }

    /** 安全显示 */
    fun safeShow() {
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
