/*
 * Every public report goes through one of three private builders. Each builder shapes a JSONObject
 * through properties and passes it to SensorsTracker inside send. send catches any Exception and
 * only logs it, so a failing report never reaches the calling screen. initAnalytics and
 * registerEventListener have empty bodies, and registerSuperProperty is the only method that calls
 * SensorsDataAPI directly.
 */
package unnamed

import android.app.Application
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONArray
import org.json.JSONObject

/**
 * The older screens' analytics calls. Each report goes to Sensors through SensorsTracker's
 * dispatchers: template, material and export reports as material events, push reports as push
 * events, the rest as core events. nice_activity_status names the report; named arguments are sent
 * under their names and positional ones, in order, under nice_values.
 */
object SensorsEventReporter {

    fun initAnalytics(application: Application) {
        // Started in AppInitializer.initThirdParty; nothing more to set up here.
    }

    fun registerEventListener() {
        // Events go straight to the SDK; no listener is kept.
    }

    fun registerSuperProperty(sdkVersionCode: Int, sdkVersionName: String?) {
        // SensorsDataAPI attaches super properties to every later event. A null version name is
        // sent as an empty string.
        SensorsDataAPI.sharedInstance().registerSuperProperties(JSONObject().apply {
            put("nice_sdk_version_code", sdkVersionCode)
            put("nice_sdk_version_name", sdkVersionName ?: "")
        })
    }

    /**
     * Positional nulls become JSONObject.NULL so that later values keep their index, while named
     * nulls are left out. Example: status reportBannerEvent with values ["home", null, 3] gives
     * nice_activity_status reportBannerEvent and nice_values ["home", null, 3]. An empty values
     * array adds no nice_values key.
     */
    private fun properties(status: String, values: Array<out Any?>, named: Map<String, Any?> = emptyMap()) =
        JSONObject().apply {
            put("nice_activity_status", status)
            if (values.isNotEmpty()) put("nice_values", JSONArray(values.map { it ?: JSONObject.NULL }))
            // Named keys are put last, so a named key spelled like either fixed key would
            // overwrite that key.
            named.forEach { (key, value) -> if (value != null) put(key, value) }
        }

    /**
     * core and material differ only in which SensorsTracker dispatcher they call; both send their
     * values by position.
     */
    private fun core(status: String, vararg values: Any?) = send { SensorsTracker.trackCoreEvent(properties(status, values)) }

    private fun material(status: String, vararg values: Any?) = send { SensorsTracker.trackMaterialEvent(properties(status, values)) }

    /**
     * The named variant passes no positional values, so its events carry no nice_values key.
     */
    private fun coreNamed(status: String, named: Map<String, Any?>) = send { SensorsTracker.trackCoreEvent(properties(status, emptyArray(), named)) }

    /**
     * Because send is inline, each block runs in the caller's frame with no lambda object. Only
     * Exception is caught, so an Error still propagates.
     */
    private inline fun send(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            Logger.error("SAUtils exception: e = ${e.message}")
        }
    }

    /**
     * Each core report below sends its own function name as nice_activity_status and its arguments
     * in call order.
     */
    fun reportTemplateAction(vararg values: Any?) = core("reportTemplateAction", *values)
    fun reportAccountEvent(vararg values: Any?) = core("reportAccountEvent", *values)
    fun reportBannerClickEvent(vararg values: Any?) = core("reportBannerClickEvent", *values)
    fun reportBannerEvent(vararg values: Any?) = core("reportBannerEvent", *values)
    fun reportBannerExpose(vararg values: Any?) = core("reportBannerExpose", *values)
    fun reportEmojiAction(vararg values: Any?) = core("reportEmojiAction", *values)
    fun reportIconShow(vararg values: Any?) = core("reportIconShow", *values)
    fun reportPageSelect(vararg values: Any?) = core("reportPageSelect", *values)
    fun reportPopupClick(vararg values: Any?) = core("reportPopupClick", *values)
    fun reportPreviewEvent(vararg values: Any?) = core("reportPreviewEvent", *values)
    fun reportResourceEvent(vararg values: Any?) = core("reportResourceEvent", *values)
    fun reportSuperProperty(vararg values: Any?) = core("reportSuperProperty", *values)
    fun reportShareEvent(vararg values: Any?) = core("reportShareEvent", *values)

    /**
     * These follow the same pattern through the material dispatcher.
     */
    fun reportExportEvent(vararg values: Any?) = material("reportExportEvent", *values)
    fun reportExportStart(vararg values: Any?) = material("reportExportStart", *values)
    fun reportItemExposure(vararg values: Any?) = material("reportItemExposure", *values)
    fun reportMaterialExpose(vararg values: Any?) = material("reportMaterialExpose", *values)
    fun reportRecommendClick(vararg values: Any?) = material("reportRecommendClick", *values)
    fun reportTemplateClick(vararg values: Any?) = material("reportTemplateClick", *values)
    fun reportTemplateDetail(vararg values: Any?) = material("reportTemplateDetail", *values)
    fun reportTemplateEdit(vararg values: Any?) = material("reportTemplateEdit", *values)
    fun reportTemplateMake(vararg values: Any?) = material("reportTemplateMake", *values)
    fun reportTemplateSave(vararg values: Any?) = material("reportTemplateSave", *values)
    fun reportTemplateSelect(vararg values: Any?) = material("reportTemplateSelect", *values)
    fun reportTemplateShare(vararg values: Any?) = material("reportTemplateShare", *values)
    fun reportTemplateTry(vararg values: Any?) = material("reportTemplateTry", *values)
    fun reportTemplateUse(vararg values: Any?) = material("reportTemplateUse", *values)
    fun reportVideoShow(vararg values: Any?) = material("reportVideoShow", *values)
    fun trackTemplateEvent(vararg values: Any?) = material("trackTemplateEvent", *values)

    /**
     * loadPosition is always appended as the last value: reportTemplateExposure(1, 2) sends
     * nice_values [1, 2, null], and with loadPosition = 5 it sends [1, 2, 5].
     */
    fun reportTemplateExposure(vararg values: Any?, loadPosition: Any? = null) =
        material("reportTemplateExposure", *values, loadPosition)

    /**
     * Push reports use the push dispatcher but are otherwise built like the positional reports.
     */
    fun reportNotification(vararg values: Any?) = send { SensorsTracker.trackPushEvent(properties("reportNotification", values)) }
    fun reportPushEvent(vararg values: Any?) = send { SensorsTracker.trackPushEvent(properties("reportPushEvent", values)) }

    /**
     * Example: reportAdClick("home", "a", 2, null, "c") sends pageName, adName, adPosition and
     * contentId. redirectType and the unset optional arguments are null, so they are left out.
     */
    fun reportAdClick(
        pageName: Any?, adName: Any?, adPosition: Any?, redirectType: Any?, contentId: Any?,
        componentId: Any? = null, adId: Any? = null, recommendType: Any? = null,
    ) = coreNamed("reportAdClick", mapOf("pageName" to pageName, "adName" to adName, "adPosition" to adPosition,
        "redirectType" to redirectType, "contentId" to contentId, "componentId" to componentId, "adId" to adId,
        "recommendType" to recommendType))

    fun reportAdExposure(
        pageName: Any?, adName: Any?, adPosition: Any?, redirectType: Any?, contentId: Any?,
        componentId: Any? = null, adId: Any? = null,
    ) = coreNamed("reportAdExposure", mapOf("pageName" to pageName, "adName" to adName, "adPosition" to adPosition,
        "redirectType" to redirectType, "contentId" to contentId, "componentId" to componentId, "adId" to adId))

    /**
     * Has the same named shape as reportAdClick, but is keyed by page type and ad source.
     */
    fun reportAdShow(
        pageType: Any?, adName: Any?, adType: Any?, actionType: Any?, adSourceId: Any?,
        adPosition: Any? = null, adId: Any? = null, recommendType: Any? = null,
    ) = coreNamed("reportAdShow", mapOf("pageType" to pageType, "adName" to adName, "adType" to adType,
        "actionType" to actionType, "adSourceId" to adSourceId, "adPosition" to adPosition, "adId" to adId,
        "recommendType" to recommendType))

    fun reportBannerClick(
        activityTitle: Any?, bannerTitle: Any?, bannerJumpType: Any?, bannerClickIdx: Any?, bannerLinkUrl: Any?,
        pageCategory: Any? = null, id: Any? = null, extra: Any? = null,
    ) = coreNamed("reportBannerClick", mapOf("activityTitle" to activityTitle, "bannerTitle" to bannerTitle,
        "bannerJumpType" to bannerJumpType, "bannerClickIdx" to bannerClickIdx, "bannerLinkUrl" to bannerLinkUrl,
        "pageCategory" to pageCategory, "id" to id, "extra" to extra))

    /**
     * This is the only named report sent through the material dispatcher; the others go through
     * coreNamed.
     */
    fun reportItemExpose(
        itemId: Any?, itemType: Any?, templateName: Any?, templateTitle: Any?, templateRow: Any?,
        templateColumn: Any? = null, templateId: Any? = null,
    ) = send {
        SensorsTracker.trackMaterialEvent(properties("reportItemExpose", emptyArray(), mapOf("itemId" to itemId,
            "itemType" to itemType, "templateName" to templateName, "templateTitle" to templateTitle,
            "templateRow" to templateRow, "templateColumn" to templateColumn, "templateId" to templateId)))
    }
}
