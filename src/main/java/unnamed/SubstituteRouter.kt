/*
 * Maps a product id to the ARouter path of its substitute main page and opens that page, passing
 * the id along. Before navigating, it installs a MineListenerHolder listener for the agreement,
 * feedback and privacy entries. The listener is set again on every call. Each listener method
 * looks up ActivityUtils' top activity when it is tapped, not when navigation happens, so it opens
 * pages on top of whatever activity is showing at that moment.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.quaronia.finevideo.ui.activity.CommonWebActivity

object SubstituteRouter {

    /**
     * prdId picks the route and is also sent as the productId string extra, so the opened page
     * gets the same id.
     */
    fun navigateToSubstitute(prdId: String) {
        // Ids not listed fall back to the general page under origin_substitute. Several ids share
        // a page: 1410114 and 1410147 both go to SubstituteMofaMainPage, and 1410122 and 1410141
        // both go to SubstituteShiGuangMainPage. 1410106 is the only listed id routed under
        // origin_substitute.
        val path = when (prdId) {
            "1410106" -> "/origin_substitute/SubstituteShowMainPage"
            "1410110" -> "/substitute/SubstituteDuoDuoMainPage"
            "1410112" -> "/substitute/SubstituteMagicMainPage"
            "1410114" -> "/substitute/SubstituteMofaMainPage"
            "1410116" -> "/substitute/SubstituteDouDouTeXiaoMainPage"
            "1410120" -> "/substitute/SubstituteMiaoMainPage"
            "1410122" -> "/substitute/SubstituteShiGuangMainPage"
            "1410124" -> "/substitute/SubstituteManshowMainPage"
            "1410126" -> "/substitute/SubstituteAiXuanMainPage"
            "1410127" -> "/substitute/SubstituteLingdongshowMainPage"
            "1410128" -> "/substitute/SubstituteDoudoustarMainPage"
            "1410133" -> "/substitute/SubstituteYuanQiXiuXiuMainPage"
            "1410134" -> "/substitute/SubstituteMiaoPaiXiuMainPage"
            "1410135" -> "/substitute/SubstituteYuanQiXieZhenMainPage"
            "1410136" -> "/substitute/SubstituteMiaoYanXiuMainPage"
            "1410137" -> "/substitute/SubstituteAiXuanXiuXiuMainPage"
            "1410138" -> "/substitute/SubstituteDuoDuoXiuMainPage"
            "1410139" -> "/substitute/SubstituteQuPaiXiuMainPage"
            "1410140" -> "/substitute/SubstituteQuMengXiuMainPage"
            "1410141" -> "/substitute/SubstituteShiGuangMainPage"
            "1410142" -> "/substitute/SubstituteLeYanMainPage"
            "1410143" -> "/substitute/SubstituteKaKaTeXiaoMainPage"
            "1410144" -> "/substitute/SubstituteDouDouCameraMainPage"
            "1410145" -> "/substitute/SubstituteDoudoustarMainPage"
            "1410146" -> "/substitute/SubstituteNewHuaYangMainPage"
            "1410147" -> "/substitute/SubstituteMofaMainPage"
            "1410151" -> "/substitute/SubstituteMagicMainPage"
            "1410153" -> "/substitute/SubstituteNice1410153MainPage"
            "1410154" -> "/substitute/SubstituteNice1410154MainPage"
            "1410155" -> "/substitute/SubstituteHuoLiMainPage"
            "1410157" -> "/substitute/SubstituteYueTuXiuMainPage"
            "1410158" -> "/substitute/SubstituteYueDongShowMainPage"
            "1410159" -> "/substitute/SubstituteKeKeEffectMainPage"
            "1410160" -> "/substitute/SubstituteCaiYunMainPage"
            "1410802" -> "/substitute/SubstituteHYCameraMainPage"
            "1410803" -> "/substitute/SubstituteWeitaMainPage"
            "1410806" -> "/substitute/SubstituteDouDouXiuMainPage"
            "1410807" -> "/substitute/SubstituteDouDouCameraMainPage"
            "1410808" -> "/substitute/SubstituteLingDongMainPage"
            else -> "/origin_substitute/GeneralSubstituteMainPage"
        }
        // 替身页"我的"的用户协议、意见反馈、隐私政策，与设置页打开同样的页面
        MineListenerHolder.setListener(object : MineListenerHolder.Listener {
            override fun navigateAgreement() {
                // PageRouter is looked up again on each tap. If the lookup returns null, the safe
                // call skips it and nothing opens.
                ServiceLocator.getService(PageRouter::class.java)?.openUserAgreement(ActivityUtils.getTopActivity())
            }

            // Feedback does not use PageRouter. It starts CommonWebActivity directly with the
            // feedback URL, read at tap time.
            override fun launchFeedback() = CommonWebActivity.start(ActivityUtils.getTopActivity(), ApiConfig.getFeedbackUrl())

            override fun navigatePrivacy() {
                ServiceLocator.getService(PageRouter::class.java)?.openPrivacyPolicy(ActivityUtils.getTopActivity())
            }
        })
        // The listener is already set before this navigation starts, so it is in place by the time
        // the target page opens.
        ARouter
            .getInstance()
            .build(path)
            .withString("productId", prdId)
            .navigation()
    }
}
