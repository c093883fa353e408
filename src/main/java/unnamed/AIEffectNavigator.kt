package unnamed

import android.content.Context
import android.content.Intent
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem
import com.quaronia.finevideo.module.aieffect.allagegeneration.AIEffectAllAgeGenerationEditActivity
import com.quaronia.finevideo.module.aieffect.cartoon.AIEffectCartoonEditActivity
import com.quaronia.finevideo.module.aieffect.common.AIEffectTrackInfo
import com.quaronia.finevideo.module.aieffect.convertphoto.AIEffectConvertPhotoEditActivity
import com.quaronia.finevideo.module.aieffect.facepretty.AIEffectFacePrettyEditActivity
import com.quaronia.finevideo.module.aieffect.gender.AIEffectSwapGenderEditActivity
import com.quaronia.finevideo.module.aieffect.hairstyle.page.AIEffectHairStyleEditActivity
import com.quaronia.finevideo.module.aieffect.imageanimation.AIEffectImageAnimationEditActivity
import com.quaronia.finevideo.module.aieffect.styletrans.AIEffectStyleTransEditActivity
import com.quaronia.finevideo.mvp.model.bean.LocalFile

/**
 * desc  : AI 效果页导航参数分发。
 */
object AIEffectNavigator {

    @JvmField val KEY_TEXT = StringCipher.decode("", "")
    @JvmField val KEY_CLASSIFY_ITEMS = StringCipher.decode("", "")
    @JvmField val KEY_PARAM_ONE = StringCipher.decode("", "")
    @JvmField val KEY_PARAM_TWO = StringCipher.decode("", "")

    fun startEditActivity(
        context: Context,
        entryType: Int,
        localFile: LocalFile,
        trackInfo: AIEffectTrackInfo,
        classifyItems: MutableList<AIEffectClassifyInfoItem>? = null,
        text: String? = null
    ) {
        val activityClass = when (entryType) {
            2 -> AIEffectFacePrettyEditActivity::class.java
            3 -> AIEffectAllAgeGenerationEditActivity::class.java
            4 -> AIEffectConvertPhotoEditActivity::class.java
            5 -> AIEffectImageAnimationEditActivity::class.java
            6 -> AIEffectSwapGenderEditActivity::class.java
            9 -> AIEffectStyleTransEditActivity::class.java
            else -> AIEffectCartoonEditActivity::class.java
        }
        val intent = Intent().apply {
            setClass(context, activityClass)
            putExtra(StringCipher.decode("", ""), localFile)
            putExtra(StringCipher.decode("", ""), trackInfo)
            classifyItems?.let {
                putParcelableArrayListExtra(KEY_CLASSIFY_ITEMS, ArrayList(it))
            }
            text?.let { putExtra(KEY_TEXT, it) }
        }
        context.startActivity(intent)
    }

    fun startHairStyleEdit(
        context: Context,
        localFile: LocalFile,
        trackInfo: AIEffectTrackInfo,
        paramOne: String,
        paramTwo: String
    ) {
        val intent = Intent().apply {
            setClass(context, AIEffectHairStyleEditActivity::class.java)
            putExtra(StringCipher.decode("", ""), localFile)
            putExtra(StringCipher.decode("", ""), trackInfo)
            putExtra(KEY_PARAM_ONE, paramOne)
            putExtra(KEY_PARAM_TWO, paramTwo)
        }
        context.startActivity(intent)
    }
}
