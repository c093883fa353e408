package unnamed

import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Sa埋点上报
 */
object SensorsTracker {

    /**
     * 启动埋点
     */
    fun trackStartStatus(activityStatus: String) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", activityStatus)
            }
            trackStartEvent(properties)
        } catch (e: Exception) {
            // Any failure while building or sending the event is logged and swallowed, so
            // analytics never interrupts the caller. The event is simply lost.
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 启动事件是否安装微信
     */
    fun trackWechatInstalled(isInstalled: Boolean) {
        try {
            val properties = JSONObject().apply {
                put("nice_is_install_wechat", isInstalled)
            }
            trackStartEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 启动事件是否安装支付宝
     */
    fun trackAlipayInstalled(isInstalled: Boolean) {
        try {
            val properties = JSONObject().apply {
                put("nice_is_install_Alipay", isInstalled)
            }
            trackStartEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 唤醒成功
     */
    fun trackWakeUpSuccess() {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "拉活成功")
            }
            trackStartEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 进入首页
     */
    fun trackHomeEntered() {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "进入首页")
            }
            trackStartEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 开屏视频播放结果
     */
    fun trackSplashVideoPlay(success: Boolean) {
        val status = if (success) "开屏视频播放成功" else "开屏视频播放失败"
        // Goes through trackStartStatus, so the result lands in nice_start_event with the matching
        // success or failure label.
        trackStartStatus(status)
    }

    /**
     * 登录页弹窗展示
     * @param title 弹窗标题
     */
    fun trackLoginPopupShown(title: String) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "登录页弹窗展示")
                put("nice_popup_title", title)
            }
            trackStartEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 首页-通知权限
     */
    fun trackNotificationPermission() {
        try {
            // The lookup sits inside the try, so a failure here loses only this event.
            val isAllowNotification = DownloadController.areNotificationsEnabled(AppContext.getContext())
            // Builds one of two labels: "有开启通知权限" when notifications are enabled, otherwise
            // "无开启通知权限".
            val status = "${if (isAllowNotification) "有" else "无"}开启通知权限"

            val properties = JSONObject().apply {
                put("nice_activity_status", status)
            }
            trackStartEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 登录页弹窗点击
     */
    fun trackLoginPopupClick(title: String, button: String) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "登录页弹窗点击")
                put("nice_popup_title", title)
                put("nice_popup_button", button)
            }
            trackStartEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 账号登录事件
     */
    fun trackLoginSuccess(loginType: Int, isFirstSign: Boolean) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "账号登录成功")
                // Only login types 2 to 5 are labelled. Any other value sends the event without
                // nice_sign_type, while nice_is_first_sign is still added.
                when (loginType) {
                    2 -> {
                        put("nice_sign_type", "手机号")
                    }
                    3 -> {
                        put("nice_sign_type", "微信")
                    }
                    4 -> {
                        put("nice_sign_type", "QQ")
                    }
                    5 -> {
                        put("nice_sign_type", "一键登录")
                    }
                }
                put("nice_is_first_sign", isFirstSign)
            }
            trackStartEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 账号登录事件
     */
    fun trackLoginFailed(failReason: String) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "账号登录失败")
                put("nice_fail_reason", failReason)
            }
            trackStartEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 截止隐私政策弹窗展示
     */
    fun trackPrivacyPopupShown() {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "截止隐私政策弹窗展示")
            }
            trackStartEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 截止隐私政策弹窗点击
     */
    fun trackPrivacyPopupConfirm(confirmed: Boolean) {
        try {
            val confirmType = if (confirmed) "确认" else "否定"
            val properties = JSONObject().apply {
                // The choice is folded into the status text, for example "截止隐私政策弹窗点击确认". No
                // separate property is sent for it.
                put("nice_activity_status", "截止隐私政策弹窗点击${confirmType}")
            }
            trackStartEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 核心事件埋点
     */
    fun trackCoreStatus(activityStatus: String) {
        try {
            val properties = JSONObject().apply {
                // Same shape as trackActivityStatus. Both send one status property under
                // nice_core_event.
                put("nice_activity_status", activityStatus)
            }
            trackCoreEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 支付结果事件
     */
    fun trackPaymentResult(
        activityStatus: String,
        orderPrice: Double?,
        orderType: String?,
        orderSourceType: String,
        iapOrderSource: String? = null,
        paidType: String?,
        trackInfo: VideoEffectTrackInfo?,
        failReason: String? = null,
    ) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", activityStatus)
                orderPrice?.let {
                    // org.json refuses NaN and infinite doubles with a JSONException. The catch
                    // below then drops the whole payment event, not just the price.
                    put("nice_order_price", it)
                }
                orderType?.let {
                    put("nice_order_type", it)
                }
                put("nice_order_source_type", orderSourceType)
                // This check skips both null and empty sources. failReason further down is checked
                // only for null, so an empty reason is still sent.
                if (iapOrderSource.isNotNullOrEmpty()) {
                    put("nice_order_source", iapOrderSource)
                }
                // Template type, category and name are put without an empty check. Only template
                // and templateId are filtered.
                trackInfo?.let {
                    put("nice_app_template_type", it.templateType)
                    put("nice_app_template_category", it.templateCategory)
                    put("nice_app_template_name", it.templateName)
                    // Template and templateId are omitted when empty here. trackOrderInitiated
                    // puts them without this check, so the two payment events can differ for the
                    // same material.
                    if (it.template.isNotNullOrEmpty()) {
                        put("nice_app_template", it.template)
                    }
                    if (it.templateId.isNotNullOrEmpty()) {
                        put("nice_app_template_id", it.templateId)
                    }
                    // Unknown lock codes are reported as "LockType = n" text rather than being
                    // dropped.
                    put("nice_template_lock_type", getLockTypeName(it.lockType))
                }
                paidType?.let {
                    put("nice_paid_type", it)
                }
                if (failReason != null) {
                    put("nice_fail_reason", failReason)
                }
            }
            trackPaymentEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 订单购买结果
     */
    fun trackOrderResult(orderSource: String, success: Boolean, failReason: String? = null) {
        try {
            val properties = JSONObject().apply {
                // Success and failure share one event name and are split only by the status text.
                put("nice_activity_status", if (success) "订单购买成功" else "订单购买失败")
                put("nice_order_source", orderSource)
                if (failReason != null) {
                    put("nice_fail_reason", failReason)
                }
            }
            trackPaymentEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 页面展示
     */
    fun trackPageShown(pageName: String) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "页面展示")
                put("nice_page_name", pageName)
            }
            trackCoreEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 页面元素点击
     */
    fun trackElementClick(target: String) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "页面元素点击")
                put("nice_appclick_cy", target)
            }
            trackCoreEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 壁纸状态埋点
     */
    fun trackWallpaperStatus(activityStatus: String, wallpaperServiceAlive: Boolean? = null) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", activityStatus)
                // org.json drops a key when put() gets a null value. When wallpaperServiceAlive is
                // left at its default null, the event carries no nice_wallpaper_service_alive
                // field rather than a null one.
                put("nice_wallpaper_service_alive", wallpaperServiceAlive)
            }
            // Wallpaper status goes to nice_outside_push_event rather than the core or start
            // events.
            trackOutsidePushEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 追踪当前素材信息
     */
    var currentTrackInfo: VideoEffectTrackInfo? = null

    /**
     * wallpaper_set事件
     */
    fun trackWallpaperSet(popupTitle: String) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "壁纸设置成功")
                // 添加素材信息
                put("nice_app_template_type", currentTrackInfo?.templateType ?: "")
                put("nice_app_template_category", currentTrackInfo?.templateCategory ?: "")
                put("nice_app_template_name", currentTrackInfo?.templateName ?: "")
                put("nice_app_template_id", currentTrackInfo?.templateId ?: "")
                put("nice_app_template", currentTrackInfo?.template ?: "")
                // With no current material, the lock type falls back to 2, so the event is
                // labelled "会员+广告解锁" even though no template is known. The other template fields
                // are sent as empty strings rather than left out.
                put("nice_template_lock_type", getLockTypeName(currentTrackInfo?.lockType ?: 2))
                put("nice_popup_title", popupTitle)
            }
            trackCoreEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 发起购买订单
     */
    fun trackOrderCreated(iapOrderSource: String) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "发起购买订单")
                put("nice_order_source", iapOrderSource)
            }
            trackPaymentEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 发起购买订单
     */
    fun trackOrderInitiated(
        price: Double,
        orderType: String,
        orderSourceType: String,
        iapOrderSource: String? = null,
        trackInfo: VideoEffectTrackInfo?,
        paidType: String,
    ) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "发起购买订单")
                // A NaN or infinite price throws here as well, and the event is dropped.
                put("nice_order_price", price)
                put("nice_order_type", orderType)
                put("nice_order_source_type", orderSourceType)
                // 判断iapOrderSource是否为空
                if (iapOrderSource.isNotNullOrEmpty()) {
                    put("nice_order_source", iapOrderSource)
                }

                trackInfo?.let {
                    put("nice_app_template_type", it.templateType)
                    put("nice_app_template_category", it.templateCategory)
                    put("nice_app_template_name", it.templateName)
                    // These puts have no empty check, unlike trackPaymentResult. A null value just
                    // leaves its key out.
                    put("nice_app_template", it.template)
                    put("nice_app_template_id", it.templateId)
                    put("nice_template_lock_type", getLockTypeName(it.lockType))
                }

                put("nice_paid_type", paidType)
            }
            trackPaymentEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 选用照片结果
     */
    fun trackFaceMaterialResult(
        activityStatus: String,
        trackInfo: VideoEffectTrackInfo,
        failReason: String? = null,
        materialSource: String? = null,
        age: Int,
        sex: String?,
        faceCount: Int,
    ) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", activityStatus)
                // 添加素材信息
                put("nice_app_template_type", trackInfo.templateType)
                put("nice_app_template_category", trackInfo.templateCategory)
                // Category and name are written under both the nice_app_ and nice_material_ keys,
                // so both property sets stay filled on material events.
                put("nice_material_template_type", trackInfo.templateCategory)
                put("nice_app_template_name", trackInfo.templateName)
                put("nice_material_template_name", trackInfo.templateName)
                put("nice_app_template", trackInfo.template)
                put("nice_app_template_id", trackInfo.templateId)
                put("nice_template_lock_type", getLockTypeName(trackInfo.lockType))

                // 根据传入参数添加不同字段
                materialSource?.let { put("nice_select_material_source", it) }

                // 年龄信息，-1表示不上报
                if (age != -1) {
                    put("nice_age", age)
                }

                // 人脸数量，-1表示不上报
                if (faceCount != -1) {
                    put("nice_face_count", faceCount)
                    // This flag is true only for exactly two faces, so three or more faces report
                    // false.
                    put("nice_is_double_people", faceCount == 2)
                }

                if (sex.isNotNullOrEmpty()) {
                    put("nice_sex", sex)
                }

                // Only null is skipped, so an empty failure reason is still reported.
                if (failReason != null) {
                    put("nice_fail_reason", failReason)
                }

                // 添加videoAD的锁状态
                trackInfo.videoAdLockType?.let { put("nice_videoAD_lock_type", it) }
            }

            trackMaterialEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 选用照片结果（不含年龄、性别和人脸数量）
     */
    fun trackMaterialResult(
        activityStatus: String,
        trackInfo: VideoEffectTrackInfo,
        failReason: String? = null,
        materialSource: String? = null,
    ) {
        // Passing -1 for age and face count and null for sex makes trackFaceMaterialResult skip
        // all three fields. The rest of the payload is identical.
        trackFaceMaterialResult(activityStatus, trackInfo, failReason, materialSource, -1, null, -1)
    }

    /**
     * 上报分享素材埋点数据
     * @param activityStatus 活动状态
     * @param trackInfo 素材追踪信息
     * @param shareIndex 分享位置
     */
    fun trackMaterialShare(activityStatus: String, trackInfo: VideoEffectTrackInfo, shareIndex: String) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", activityStatus)
                put("nice_app_template_type", trackInfo.templateType)
                put("nice_app_template_category", trackInfo.templateCategory)
                // The same keys are duplicated as in trackFaceMaterialResult. Keep the two
                // payloads in step when renaming fields.
                put("nice_material_template_type", trackInfo.templateCategory)
                put("nice_app_template_name", trackInfo.templateName)
                put("nice_material_template_name", trackInfo.templateName)
                put("nice_app_template", trackInfo.template)
                put("nice_app_template_id", trackInfo.templateId)
                put("nice_template_lock_type", getLockTypeName(trackInfo.lockType))
                put("nice_share_index", shareIndex)

                trackInfo.videoAdLockType?.let { put("nice_videoAD_lock_type", it) }
            }

            trackMaterialEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 组件事件上报
     */
    fun trackWidgetStatus(activityStatus: String) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", activityStatus)
            }
            // The status is the only property sent under nice_widget_event.
            trackWidgetEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 分发事件
     */
    fun trackStartEvent(properties: JSONObject) {
        // The dispatch helpers have no try/catch of their own. Callers that use them directly get
        // any exception from the SDK or from their own payload.
        SensorsDataAPI.sharedInstance().track("nice_start_event", properties)
    }

    /**
     * Page, click, popup, draw and wallpaper-set events all share this event name and are told
     * apart only by nice_activity_status.
     */
    fun trackCoreEvent(properties: JSONObject) {
        SensorsDataAPI.sharedInstance().track("nice_core_event", properties)
    }

    fun trackMaterialEvent(properties: JSONObject) {
        SensorsDataAPI.sharedInstance().track("nice_material_event", properties)
    }

    fun trackWidgetEvent(properties: JSONObject) {
        SensorsDataAPI.sharedInstance().track("nice_widget_event", properties)
    }

    fun trackPushEvent(properties: JSONObject) {
        SensorsDataAPI.sharedInstance().track("nice_push_event", properties)
    }

    fun trackPaymentEvent(properties: JSONObject) {
        SensorsDataAPI.sharedInstance().track("nice_payment_event", properties)
    }

    fun trackOutsidePushEvent(properties: JSONObject) {
        SensorsDataAPI.sharedInstance().track("nice_outside_push_event", properties)
    }

    fun trackMustangShowEvent(properties: JSONObject) {
        SensorsDataAPI.sharedInstance().track("nice_mustang_show_event", properties)
    }

    /**
     * 自定义事件埋点
     */
    fun trackNiceEvent(eventName: String, properties: JSONObject) {
        // The event name is passed through unchanged. Unlike the fixed helpers, the caller owns
        // both the name and the payload.
        SensorsDataAPI.sharedInstance().track(eventName, properties)
    }

    /**
     * 素材锁类型名称
     */
    fun getLockTypeName(lockType: Int): String {
        // Only 0, 1, 2 and 4 have names. Any other code, 3 included, falls through to the raw
        // "LockType = n" text, so adding a lock type needs a new branch here.
        return when (lockType) {
            0 -> "免费模版"
            1 -> "纯广告解锁"
            2 -> "会员+广告解锁"
            4 -> "纯会员解锁"
            else -> "LockType = $lockType"
        }
    }

    /**
     * 弹窗点击上报（仅带弹窗来源）
     */
    fun trackPopupClick(title: String, button: String, source: String?) {
        // Delegates with a null pay type and no activity fields, so only title, button and source
        // are sent.
        trackPopupClickDetail(title, button, null, source)
    }

    /**
     * 弹窗点击上报（带活动信息，不带付费类型）
     */
    fun trackActivePopupClick(
        title: String,
        button: String,
        popupSource: String?,
        activeStart: String?,
        activeStartSource: String?,
    ) {
        // Passes a null pay type while forwarding the activity start fields.
        trackPopupClickDetail(title, button, null, popupSource, activeStart, activeStartSource)
    }

    /**
     * 优惠券弹窗点击埋点
     */
    fun trackCouponPopupClick(
        title: String,
        button: String,
        isUserCoupon: Boolean,
        payType: String?,
        popupSource: String?,
        info: VideoEffectTrackInfo?,
    ) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "弹窗点击")
                put("nice_popup_title", title)
                put("nice_popup_button", button)
                put("nice_is_user_coupon", isUserCoupon)
                // Pay type and popup source are omitted when null. The coupon flag is always sent.
                payType?.let { put("nice_pay_type", it) }
                popupSource?.let { put("nice_popup_source", it) }

                // 添加素材信息
                info?.let {
                    put("nice_app_template_type", it.templateType)
                    put("nice_app_template_category", it.templateCategory)
                    put("nice_app_template_name", it.templateName)
                    put("nice_app_template", it.template)
                    put("nice_app_template_id", it.templateId)
                }
                // A missing info object maps to -1, which getLockTypeName has no name for. The
                // field is then sent as "LockType = -1" instead of being omitted.
                put("nice_template_lock_type", getLockTypeName(info?.lockType ?: -1))
            }
            trackCoreEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }


    /**
     * 弹窗点击上报
     * @param title 弹窗标题
     * @param button 按钮
     * @param payType 付费类型（可选）
     * @param popupSource 弹窗来源（可选）
     * @param activeStart 活动开始（可选）
     * @param activeStartSource 活动开始来源（可选）
     */
    fun trackPopupClickDetail(
        title: String,
        button: String,
        payType: String?,
        popupSource: String?,
        activeStart: String? = null,
        activeStartSource: String? = null,
    ) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "弹窗点击")
                put("nice_popup_title", title)
                put("nice_popup_button", button)

                // Each optional argument is added only when non-null. trackPopupClick and
                // trackActivePopupClick reach this method with payType null, so they never send
                // nice_pay_type.
                popupSource?.let { put("nice_popup_source", it) }

                payType?.let { put("nice_pay_type", it) }
                activeStart?.let { put("nice_active_start", it) }
                activeStartSource?.let { put("nice_active_start_source", it) }

            }
            trackCoreEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    fun trackPayPopupClick(
        title: String,
        button: String,
        payType: String?,
        popupSource: String?,
        info: VideoEffectTrackInfo?
    ) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "弹窗点击")
                put("nice_popup_title", title)
                put("nice_popup_button", button)
                payType?.let { put("nice_pay_type", it) }
                popupSource?.let { put("nice_popup_source", it) }

                // 添加素材信息
                info?.let {
                    put("nice_app_template_type", it.templateType)
                    put("nice_app_template_category", it.templateCategory)
                    put("nice_app_template_name", it.templateName)
                    put("nice_app_template_id", it.templateId)
                    put("nice_app_template", it.template)
                }
                // Same fallback as the coupon popup. A null info still yields the lock type field,
                // with the value "LockType = -1".
                put("nice_template_lock_type", getLockTypeName(info?.lockType ?: -1))

            }
            trackCoreEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 弹窗点击埋点（抽奖价格）
     */
    fun trackDrawPopupClick(title: String, button: String, source: String, drawPrice: String) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "弹窗点击")
                put("nice_popup_title", title)
                put("nice_popup_button", button)
                put("nice_popup_source", source)
                put("nice_draw_price", drawPrice)
            }
            trackCoreEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 弹窗点击埋点（抽奖次数）
     */
    fun trackDrawNumberPopupClick(title: String, button: String, source: String, drawNumber: Int) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "弹窗点击")
                put("nice_popup_title", title)
                put("nice_popup_button", button)
                put("nice_popup_source", source)
                put("nice_draw_number", drawNumber)
            }
            trackCoreEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 抽奖活动成功
     */
    fun trackDrawSuccess(drawPrice: String) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "抽奖活动成功")
                put("nice_draw_price", drawPrice)
            }
            trackCoreEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    // ==================== 核心事件（nice_core_event）====================

    /**
     * 广告状态上报
     *
     * @param adStatus 广告状态
     * @param templateType 模板类型
     * @param template 模板名称
     * @param adPositionId 广告位ID
     * @param failReason 失败原因
     * @param popupTitle 弹窗标题（可选）
     * @param popupSource 弹窗来源（可选）
     */
    fun trackAdStatus(
        adStatus: String,
        templateType: String?,
        template: String?,
        adPositionId: String,
        failReason: String?,
        popupTitle: String? = null,
        popupSource: String? = null
    ) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", adStatus)
                // Each of these four puts omits its key when the argument is null, so one event
                // may carry only some of the template, position and failure fields.
                put("nice_app_template_type", templateType)
                put("nice_app_template", template)
                put("nice_adpos_id", adPositionId)
                put("nice_fail_reason", failReason)

                if (popupTitle != null) {
                    put("nice_popup_title", popupTitle)
                }

                if (popupSource != null) {
                    put("nice_popup_source", popupSource)
                }
            }
            // Ad status is sent under nice_mustang_show_event, not nice_core_event, despite the
            // section heading above.
            trackMustangShowEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 核心事件状态上报
     * @param activityStatus 活动状态
     */
    fun trackActivityStatus(
        activityStatus: String
    ) {
        try {
            val properties = JSONObject().apply {
                // Identical payload and destination to trackCoreStatus.
                put("nice_activity_status", activityStatus)
            }
            trackCoreEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 弹窗点击上报
     * @param title 弹窗标题
     * @param source 弹窗来源
     * @param button 按钮
     * @param info 素材信息
     */
    fun trackPopupClickWithTemplate(
        title: String,
        source: String,
        button: String,
        info: VideoEffectTrackInfo?
    ) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "弹窗点击")
                put("nice_popup_title", title)
                put("nice_popup_button", button)
                put("nice_popup_source", source)

                // 添加素材信息
                info?.let {
                    put("nice_app_template_type", it.templateType)
                    put("nice_app_template_category", it.templateCategory)
                    put("nice_app_template_name", it.templateName)
                    put("nice_app_template_id", it.templateId)
                    put("nice_app_template", it.template)
                    put("nice_template_lock_type", getLockTypeName(it.lockType))
                }
            }

            trackCoreEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 弹窗展示上报
     * @param title 弹窗标题
     * @param source 弹窗来源
     */
    fun trackPopupShown(title: String, source: String) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "弹窗展示")
                put("nice_popup_title", title)
                put("nice_popup_source", source)
            }
            trackCoreEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 弹窗展示上报
     * @param title 弹窗标题
     * @param source 弹窗来源
     * @param info 素材信息
     */
    fun trackPopupShownWithTemplate(
        title: String,
        source: String,
        info: VideoEffectTrackInfo?
    ) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "弹窗展示")
                put("nice_popup_title", title)
                put("nice_popup_source", source)

                // 添加素材信息
                info?.let {
                    put("nice_app_template_type", it.templateType)
                    put("nice_app_template_category", it.templateCategory)
                    put("nice_app_template_name", it.templateName)
                    put("nice_app_template_id", it.templateId)
                    put("nice_app_template", it.template)
                    put("nice_template_lock_type", getLockTypeName(it.lockType))
                }
            }

            trackCoreEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 签到弹窗展示
     */
    fun trackSignInPopupShown(title: String, source: String, signInTimes: Int) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "弹窗展示")
                put("nice_popup_title", title)
                put("nice_popup_source", source)
                put("nice_sign_in_times", signInTimes)
            }
            trackCoreEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 权限开启指引结果上报
     *
     * @param permissionTxt 权限名称
     * @param toastMsg 提示内容
     */
    fun trackPermissionResult(permissionTxt: String, toastMsg: String) {
        try {
            val properties = JSONObject().apply {
                // The permission name is prefixed to a fixed suffix. For example "通知" gives
                // "通知权限开启指引结果生成".
                put("nice_activity_status", "${permissionTxt}权限开启指引结果生成")
                put("nice_toast_name", toastMsg)
            }

            trackCoreEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    // ==================== 素材事件（nice_material_event）====================

    /**
     * 活动轮播曝光事件上报
     * @param materialShow 素材展示内容
     */
    fun trackMaterialExposure(
        materialShow: String,
    ) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", "活动轮播曝光")
                put("nice_material_show", materialShow)
            }
            trackMaterialEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 素材事件状态上报
     * @param activityStatus 活动状态
     * @param trackInfo 素材追踪信息
     * @param failReason 失败原因（可选）
     */
    fun trackMaterialStatus(
        activityStatus: String,
        trackInfo: VideoEffectTrackInfo?,
        failReason: String? = null,
    ) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", activityStatus)
                trackInfo?.let {
                    // 添加素材信息
                    put("nice_app_template_type", it.templateType)
                    put("nice_app_template_category", it.templateCategory)
                    put("nice_app_template_name", it.templateName)
                    put("nice_app_template", it.template)
                    put("nice_app_template_id", it.templateId)
                    put("nice_template_lock_type", getLockTypeName(it.lockType))

                    // 添加videoAD的锁状态
                    it.videoAdLockType?.let { videoAdLockType ->
                        put("nice_videoAD_lock_type", videoAdLockType)
                    }
                }

                // Only a null reason is skipped, so an empty string is still reported.
                if (failReason != null) {
                    put("nice_fail_reason", failReason)
                }
            }
            trackMaterialEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * 超限上报
     * 使用当前素材信息填充参数
     * @param activityStatus 活动状态
     * @param isFirstGetLimit 是否为首次获取限制
     */
    fun trackLimitStatus(
        activityStatus: String,
        isFirstGetLimit: Boolean = false,
    ) {
        try {
            val properties = JSONObject().apply {
                // isFirstGetLimit is always sent and defaults to false, so callers that omit it
                // report false rather than no value.
                put("nice_activity_status", activityStatus)
                put("nice_is_first_getlimit", isFirstGetLimit)

                // 添加素材信息（可选）
                currentTrackInfo?.let {
                    put("nice_app_template_type", it.templateType)
                    put("nice_app_template_category", it.templateCategory)
                    put("nice_app_template_name", it.templateName)
                    put("nice_app_template_id", it.templateId)
                    // Unlike trackWallpaperSet, no empty-string defaults are used here. Fields are
                    // present only when currentTrackInfo is set.
                    put("nice_app_template", it.template)
                    put("nice_template_lock_type", getLockTypeName(it.lockType))

                    // 添加videoAD的锁状态
                    it.videoAdLockType?.let { videoAdLockType ->
                        put("nice_videoAD_lock_type", videoAdLockType)
                    }
                }
            }

            trackMaterialEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    // ==================== 推送事件和消息上报（nice_push_event）====================
    /**
     * 推送状态上报
     * @param activityStatus 活动状态
     * @param pushTitle 消息标题
     * @param pushTime 推送时间
     * @param pushType 推送类型
     * @param openTime 打开时间
     */
    fun trackPushStatus(
        activityStatus: String,
        pushTitle: String,
        pushTime: Int,
        pushType: String = "消息推送",
        openTime: Int,
    ) {
        try {
            val properties = JSONObject().apply {
                put("nice_activity_status", activityStatus)
                put("nice_push_title", pushTitle)
                // Push and open times are sent as ints in whatever unit the caller supplies.
                // Nothing here converts them.
                put("nice_push_time", pushTime)
                // pushType defaults to "消息推送" when the caller omits it.
                put("nice_push_type", pushType)
                put("nice_open_time", openTime)
            }
            trackPushEvent(properties)
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

}
