/*
 * Screen opened with an effect kind and an unlock type. initData reads both from the intent into
 * public fields, and the screen reports no layout id and no titles of its own.
 */
package com.quaronia.finevideo.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quaronia.finevideo.base.BaseActivity

/**
 * AI特效预览入口：首页各 tab 按 actionType（特效种类）与 lockType（解锁方式）打开。
 * 它的模板列表（TemplateListFragment.newInstance(actionType, classifyId)）尚未进入构建，这里只收下参数。
 */
class AIEffectPreviewActivity : BaseActivity() {

    companion object {
        const val EXTRA_ACTION_TYPE = "actionType"
        const val EXTRA_LOCK_TYPE = "lockType"

        /**
         * Returns the companion object itself, so launcher.startPreview(...) is the same call as
         * startPreview(...).
         */
        val launcher get() = this

        /**
         * Both values travel as int extras under the EXTRA keys, and initData reads them back
         * under the same keys.
         */
        fun startPreview(context: Context, actionType: Int, lockType: Int) {
            val intent = Intent()
            intent.putExtra(EXTRA_ACTION_TYPE, actionType)
            intent.putExtra(EXTRA_LOCK_TYPE, lockType)
            intent.setClass(context, AIEffectPreviewActivity::class.java)
            context.startActivity(intent)
        }
    }

    var actionType = 0
    var lockType = 0

    override fun getContentLayoutId(): Int = 0

    override fun getToolbarTitle(): String? = null

    override fun getPageTitle(): String? = null

    /**
     * Reports the class's simple name as the screen name.
     */
    override fun getScreenName(): String? = javaClass.simpleName

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra reads as 0.
        actionType = intent.getIntExtra(EXTRA_ACTION_TYPE, 0)
        lockType = intent.getIntExtra(EXTRA_LOCK_TYPE, 0)
    }
}
