/*
 * Sends two analytics events through MobclickAgent with string-valued maps: a VIP purchase and a
 * template creation. Each method turns nullable inputs into defaults and converts numbers to
 * strings before calling onEvent with the app context.
 */
package unnamed

import android.text.TextUtils
import com.quaronia.finevideo.AppContext
import com.umeng.analytics.MobclickAgent

/*
* 保存模版事件追踪
* */
object ExportTracker {

    fun reportEvent(vipAmount: Int, vipSource: Int = 1, templateName: String? = null) {
        var name = templateName ?: ""
        val map = HashMap<String, String>()
        map[AppKeys.vipSource] = vipSource.toString()
        // The template name key is added only when a non-empty name was given; the source defaults
        // to 1.
        if (!TextUtils.isEmpty(name)) {
            map[AppKeys.templateName] = name
        }
        map[AppKeys.vipAmount] = vipAmount.toString()
        MobclickAgent.onEvent(AppContext.getContext(), EventNames.buyVipEvent, map)
    }
    fun reportTemplateMake(
      makeResult: Boolean,
      makeTime: Long,
      templateId: String?,
      templateType: Int?,
      templateName: String?,
      picNums: Int?,
      textNums: Int?,
      videoNums: Int?,
      alignEditCount: Int?,
      colorEditCount: Int?,
      fontEditCount: Int?,
      templateLockType: Int?,
      categoryName: String?,
      templateIndex: Int?,
      templateSource: Int?
    ) {

        // Every missing value becomes 0 or an empty string, so no key is left out; for example, a
        // null picNums is sent as "0".
        val type = templateType ?: 0
        val id = templateId ?: ""
        val name = templateName ?: ""
        val pic = picNums ?: 0
        val text = textNums ?: 0
        val video = videoNums ?: 0
        val align = alignEditCount ?: 0
        val color = colorEditCount ?: 0
        val font = fontEditCount ?: 0
        val lockType = templateLockType ?: 0
        val index = templateIndex ?: 0
        val source = templateSource ?: 0
        val category = categoryName ?: ""

        val map = HashMap<String, String>()
        map[AppKeys.templateId] = id
        map[AppKeys.templateType] = type.toString()
        map[AppKeys.templateName] = name
        map[AppKeys.photoNumber] = pic.toString()
        map[AppKeys.editTextNumber] = text.toString()
        map[AppKeys.videoNumber] = video.toString()
        // The alignment and color edit counts go under the text-format and text-color keys.
        map[AppKeys.editTextFormat] = align.toString()
        map[AppKeys.editTextColor] = color.toString()
        map[AppKeys.editFontNumber] = font.toString()
        // The Boolean becomes "true" or "false", and the time is sent as its raw Long digits.
        map[AppKeys.isMakeResult] = makeResult.toString()
        map[AppKeys.makeTime] = makeTime.toString()
        map[AppKeys.templateLockType] = lockType.toString()
        map[AppKeys.templateIndex] = index.toString()
        map[AppKeys.categoryName] = category
        map[AppKeys.templateSource] = source.toString()

        MobclickAgent.onEvent(AppContext.getContext(), EventNames.opusMakeEvent, map)
    }
}
