/*
 * Shows a seven-day sign-in board as a popup built from SignConfig, marking the days already
 * signed.
 */
package com.quaronia.finevideo.module.sign

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.module.sign.bean.SignConfig
import com.quaronia.finevideo.module.sign.view.SignDashBoardAdapter
import razerdp.basepopup.BasePopupWindow
import unnamed.SensorsTracker
import unnamed.SignConfigFetcher
import unnamed.SignDayInfo
import unnamed.StringCipher

/**
 * 签到弹窗：七天签到面板
 */
class SignDialog(
    val activity: FragmentActivity,
    val popupSource: String,
    private val signConfig: SignConfig
) : BasePopupWindow(activity) {

    private var trackTag = StringCipher.decrypt("", "")

    init {
        // Days up to signConfig.signDay count as received. With signDay 3, days 1 to 3 are
        // received and days 4 to 7 are not, and day 7 gets its own item types.
        val dayList = (1..7).map { day ->
            val received = day <= signConfig.signDay
            val type = if (day == 7) {
                if (received) SignDashBoardAdapter.TYPE_SEVENTH_DAY_RECEIVED else SignDashBoardAdapter.TYPE_SEVENTH_DAY
            } else {
                if (received) SignDashBoardAdapter.TYPE_NORMAL_RECEIVED else SignDashBoardAdapter.TYPE_NORMAL
            }
            SignDayInfo(
                day,
                SignConfigFetcher.getDayLabel(day, signConfig),
                if (received) 1 else 0,
                signConfig.signDay,
                type
            )
        }
        val recyclerView = RecyclerView(activity).apply {
            // Four columns put the seven days into two rows, one of four and one of three.
            layoutManager = GridLayoutManager(activity, 4)
            adapter = SignDashBoardAdapter(dayList)
        }
        setContentView(recyclerView)
        setOutSideDismiss(true)
        setBackPressEnable(true)
    }

    override fun onBeforeShow(): Boolean {
        // A show event is tracked on every show, before the base class decides whether to go
        // ahead.
        SensorsTracker.trackPopupShown(trackTag, popupSource)
        return super.onBeforeShow()
    }
}
