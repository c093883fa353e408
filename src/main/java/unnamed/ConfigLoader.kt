package unnamed

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.GsonBuilder
import com.quaronia.finevideo.mvp.model.bean.ConfigJson
import com.quaronia.finevideo.mvp.model.bean.ConfigJson.Assets
import com.quaronia.finevideo.mvp.model.bean.ConfigJsonNew
import com.quaronia.finevideo.mvp.model.bean.ExtraJson
import com.quaronia.finevideo.mvp.model.bean.ImageConfigJson
import com.quaronia.finevideo.mvp.model.bean.ImageConfigJson.LayersBean
import com.quaronia.finevideo.mvp.model.bean.ImageUIJson
import com.quaronia.finevideo.mvp.model.bean.Material
import com.quaronia.finevideo.mvp.model.bean.TextUIJson
import com.quaronia.finevideo.mvp.model.bean.UIJson
import com.squareup.moshi.Moshi
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import org.json.JSONException
import org.json.JSONObject

/**
 * 配置加载器，提供一系列静态方法用于比较、排序和加载配置文件数据。
 */
object ConfigLoader {
    /**
     * 自定义的 Material 比较方法，根据 group 和 uiIndex 值排序
     *
     * @param m1 第一个 Material 对象
     * @param m2 第二个 Material 对象
     * @return 比较结果，如果 m1 或 m2 为 null，则返回 0
     */
    fun compareMaterials(m1: Material?, m2: Material?): Int {
        if (m1 == null || m2 == null) return 0

        // 首先按照 group 值从小到大排序
        if (m1.group < m2.group) {
            return -1
        } else if (m1.group > m2.group) {
            return 1
        } else {
            // 当 group 值相等时，再根据 uiIndex 值从小到大排序
            if (m1.uiIndex < m2.uiIndex) {
                return -1
            } else if (m1.uiIndex > m2.uiIndex) {
                return 1
            }
        }
        return 0
    }

    /**
     * 自定义的 Assets 比较方法，根据 group 和 uiIndex 值排序
     *
     * @param a1 第一个 ConfigJson.Assets 对象
     * @param a2 第二个 ConfigJson.Assets 对象
     * @return 比较结果，如果 a1 或 a2 为 null，则返回 0
     */
    fun compareAssets(a1: Assets?, a2: Assets?): Int {
        if (a1 == null || a2 == null) return 0

        // 首先按照 group 值从小到大排序
        if (a1.group < a2.group) {
            return -1
        } else if (a1.group > a2.group) {
            return 1
        } else {
            // 当 group 值相等时，再根据 uiIndex 值从小到大排序
            if (a1.uiIndex < a2.uiIndex) {
                return -1
            } else if (a1.uiIndex > a2.uiIndex) {
                return 1
            }
        }
        return 0
    }

    /**
     * 自定义的 LayersBean 比较方法，根据 z 值排序
     *
     * @param l1 第一个 ImageConfigJson.LayersBean 对象
     * @param l2 第二个 ImageConfigJson.LayersBean 对象
     * @return 比较结果，如果 l1 或 l2 为 null，则返回 0
     */
    fun compareLayers(l1: LayersBean?, l2: LayersBean?): Int {
        if (l1 == null || l2 == null) return 0

        // 首先按照 zIndex 值从小到大排序
        if (l1.zIndex < l2.zIndex) {
            return -1
        } else if (l1.zIndex > l2.zIndex) {
            return 1
        }
        return 0
    }

    /**
     * 对素材分组列表按照 Group 值进行排序
     *
     * @param sizeGroup 需要排序的素材分组列表
     */
    fun sortMaterials(sizeGroup: kotlin.collections.List<Material>) {
        Collections.sort(sizeGroup, object : Comparator<Material?> {
            override fun compare(o1: Material?, o2: Material?): Int {
                return compareMaterials(o1, o2)
            }
        })
    }

    /**
     * 对 ConfigJson.Assets 分组列表按照 Group 值进行排序
     *
     * @param transforms 需要排序的 ConfigJson.Assets 分组列表
     */
    fun sortAssets(transforms: kotlin.collections.List<Assets>) {
        Collections.sort(transforms, object : Comparator<Assets?> {
            override fun compare(o1: Assets?, o2: Assets?): Int {
                return compareAssets(o1, o2)
            }
        })
    }

    /**
     * 对 LayersBean 分组列表按照 z 值进行排序
     *
     * @param layers 需要排序的 LayersBean 分组列表
     */
    fun sortLayers(layers: kotlin.collections.List<LayersBean>) {
        Collections.sort(layers, object : Comparator<LayersBean?> {
            override fun compare(o1: LayersBean?, o2: LayersBean?): Int {
                return compareLayers(o1, o2)
            }
        })
    }

    /**
     * 比较两个关联列表是否逐项相同
     *
     * @param link1 链接数据1
     * @param link2 链接数据2
     * @return 是否相同，如果 link1 或 link2 为 null、为空或长度不同，则返回 false
     */
    fun isSameLink(link1: kotlin.collections.List<Int>?, link2: kotlin.collections.List<Int>?): Boolean {
        var result = false
        if (link1 == null || link2 == null) return result
        if (link1.size <= 0) return result
        if (link1.size != link2!!.size) return result

        result = true
        for ((index, i) in link1.withIndex()) {
            result = result && link2[index] == i
        }

        return result
    }

    /**
     * 安静地解析配置文件json
     *
     * @param result json响应数据
     * @return 配置文件bean，解析失败时返回 null
     */
    fun parseConfigJson(result: String): ConfigJson? {
        if (TextUtils.isEmpty(result)) return null
        Logger.log(StringCipher.decrypt("", "") + result)

        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter(ConfigJsonNew::class.java)
        var newConfig: ConfigJsonNew? = null
        try {
            newConfig = jsonAdapter.fromJson(result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (newConfig == null) return null

        val configJson = ConfigJson()
        configJson.fps = newConfig.fps
        configJson.snap = newConfig.snap

        val assets: ArrayList<ConfigJson.Assets> = ArrayList()

        if (newConfig.assets != null) {
            for (assetsBean in newConfig.assets) {
                if (configJson.size == null &&
                    newConfig.ui_group != null && newConfig.ui_group!!.size > 0
                ) {
                    configJson.size = newConfig.ui_group!!.get(0).size
                }
                if (assetsBean == null || assetsBean.ui == null) continue
                val assets1 = ConfigJson.Assets()
                assets1.duration = assetsBean.ui.duration
                assets1.assetIndex = assetsBean.ui.index
                assets1.group = assetsBean.ui.group
                assets1.link = assetsBean.ui.link
                assets1.uiIndex = assetsBean.ui.index
                assets1.uiFile = assetsBean.ui.f
                assets1.key = assetsBean.key
                assets1.name = assetsBean.name
                assets1.type =
                    if (assetsBean.ui.type == 2) 4 else assetsBean.ui
                        .type
                assets1.ui = assetsBean.ui

                assetsBean.ui.editSize
                assets.add(assets1)
            }
        }
        configJson.assets = assets
        return configJson
    }

    /**
     * 加载额外文本Json
     *
     * @param context  上下文
     * @param unDePath 路径
     * @param specific 文本key
     * @return 额外文本Json
     */
    @Throws(IOException::class)
    fun loadExtraJson(
        context: Activity,
        unDePath: String,
        specific: String
    ): ExtraJson? {
        val rawJson = JsonFileReader.readJson(unDePath)
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                val jsonObject = JSONObject(rawJson)
                if (jsonObject.has(specific)) {
                    val moshi = Moshi.Builder().build()
                    val jsonAdapter = moshi.adapter(ExtraJson::class.java)
                    Logger.log(
                        StringCipher.decrypt("", "") +
                        jsonObject.getString(specific)
                    )
                    return jsonAdapter.fromJson(jsonObject.getString(specific))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (AppConfig.isToastEnabled()) {
            context.runOnUiThread(Runnable { showToast() })
        }
        return null
    }

    /**
     * 根据图片json文本转为对象
     *
     * @param unDePath 路径
     * @return 图片json
     */
    @Throws(IOException::class)
    fun loadImageConfig(unDePath: String): ImageConfigJson? {
        val rawJson = JsonFileReader.readJson(unDePath)
        if (TextUtils.isEmpty(rawJson)) return null
        Logger.log(StringCipher.decrypt("", "") + rawJson)
        return GsonBuilder().setLenient().create().fromJson(
            rawJson,
            ImageConfigJson::class.java
        )
    }

    /**
     * 加载配置列表json
     *
     * @param unDePath 路径
     * @return 配置列表，解析失败时返回 null
     */
    @Throws(IOException::class)
    fun loadConfig(unDePath: String): ConfigJson? {
        val rawJson = JsonFileReader.readJson(unDePath)
        if (TextUtils.isEmpty(rawJson)) return null
        Logger.log(StringCipher.decrypt("", "") + rawJson)
        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter(ConfigJson::class.java)
        try {
            return jsonAdapter.fromJson(rawJson)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @Throws(IOException::class, JSONException::class)
    fun loadUiJson(type: Int, unDePath: String, specific: String): UIJson? {
        val rawJson = JsonFileReader.readJson(unDePath)
        if (TextUtils.isEmpty(rawJson)) return null
        val jsonObject = JSONObject(rawJson)
        if (!jsonObject.has(specific)) return null
        val moshi = Moshi.Builder().build()
        when (type) {
            1, 3 -> {
                val jsonAdapter1 = moshi.adapter(
                    ImageUIJson::class.java
                )
                val uiJson = jsonAdapter1.fromJson(jsonObject.getString(specific))!!
                Logger.log(
                    StringCipher.decrypt("", "") +
                    jsonObject.getString(specific)
                )
                return uiJson
            }

            4 -> {
                val jsonAdapter2 = moshi.adapter(
                    TextUIJson::class.java
                )
                return jsonAdapter2.fromJson(jsonObject.getString(specific))!!
            }
        }
        return null
    }

    fun showToast() {
        ToastUtils.showShort(
            StringCipher.decrypt(
                "",
                ""
            )
        )
    }
}
