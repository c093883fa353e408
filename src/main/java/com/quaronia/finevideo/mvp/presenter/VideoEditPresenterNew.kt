/*
 * Drives a video-template editing screen: it fetches a template's audio data from the server,
 * extracts and compresses a cover frame from a local video, and saves or restores an edit draft.
 * Results reach the view through showResult with a numeric code, 100 for the audio response and
 * 101 for the cover path. A draft is one DraftTemplate row plus one DraftMaterial row per layer,
 * keyed by group index and ui index. restoreDraftMaterials matches those rows back to the live
 * Material layers by the same two keys, and text styling moves in both directions through the same
 * view tag ids. Cover extraction and draft saving run in Observables passed through
 * ResultTransformer and registered with addDisposable.
 */
package com.quaronia.finevideo.mvp.presenter

import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.gson.Gson
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BasePresenter
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.VideoAudioResponse
import com.quaronia.finevideo.http.bean.VideoEditRequest
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.VideoDetailModel
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.bean.Material
import com.quaronia.finevideo.mvp.model.db.DraftMaterial
import com.quaronia.finevideo.mvp.model.db.DraftTemplate
import com.quaronia.finevideo.ui.widget.PhotoImageView
import com.quaronia.finevideo.ui.widget.TemplateImageView
import com.quaronia.finevideo.utils.FileUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer
import java.io.File
import java.math.BigDecimal
import java.util.Date
import top.zibin.luban.Luban
import unnamed.BitmapHelper as BitmapUtils
import unnamed.HttpCallback
import unnamed.Logger
import unnamed.ResultTransformer
import unnamed.SensorsTracker
import unnamed.VideoEditContract
import unnamed.TypefaceUtils

class VideoEditPresenterNew:BasePresenter<VideoEditContract.View>(),VideoEditContract.Presenter {


    /**
     * 加載視頻數據
     */
    override fun getVideoAudios(videoTemplateId: String) {
        // Returns without sending a request when no view is attached, because the view is the only
        // consumer of the response.
        if (view == null) return
        // The response goes to the view with code 100. Request failures are only printed through
        // logError, so the view gets no callback on failure.
        addDisposable(RetrofitHelper.postObject("nice-finevideo-service/api/video/app/vidoeaudios", VideoEditRequest(videoTemplateId),object : HttpCallback<HttpResult<VideoAudioResponse>>() {
            override fun onSuccess(data: HttpResult<VideoAudioResponse>) {
                view?.showResult(100,data)
            }
        }, Consumer{ throwable -> logError(throwable) }))
    }

    private fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }
    /**
     * The frame grab, file write and compression all run in the map step. coverTimeMs and
     * videoHeight are passed as the first two arguments of extractVideoCover, and the compressed
     * file path it returns goes to onCoverExtracted.
     */
    override fun extractCover(filePath: String, videoWidth: Int, videoHeight: Int, coverTimeMs: Int) {
        addDisposable(Observable.just(filePath)
            .map { filePath: String ->
                extractVideoCover(
                    coverTimeMs, videoHeight, filePath
                )
            }
            .compose(ResultTransformer())
            .subscribe(
                { onCoverExtracted(it) },
                { onComposeError(it) }
            )
        )

    }

    /**
     * Wraps the cover path in an HttpResult so it travels through the same showResult channel as
     * server data, told apart by code 101.
     */
    fun onCoverExtracted(coverPath: String) {
        view?.showResult(101,  HttpResult(coverPath,0,0,""))
    }



    /**
     * 合成失败
     */
    private fun onComposeError(it: Throwable) {
        // This is the error handler for cover extraction. Besides printing, it reports a failure
        // event to SensorsTracker only when a current track info is set, then asks the view to
        // show a retry title.
        it.printStackTrace()
        val videoEffectTrackInfo: VideoEffectTrackInfo? =
            SensorsTracker.currentTrackInfo
        if (videoEffectTrackInfo != null) {
            SensorsTracker.trackMaterialStatus(
                "合成特效视频失败",
                videoEffectTrackInfo,
                "合成失败:${it.localizedMessage}"
            )
        }
        view?.setTitle2("请重试！！")
    }

    /**
     * Grabs one frame from the video file and saves it as a PNG under FileUtils.dirPath. It then
     * compresses the PNG with Luban into the same directory and returns the compressed file's
     * path.
     */
    private  fun extractVideoCover(
        coverTimeSeconds: Int,
        videoDuration: Int,
        filePath: String
    ): String {
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(filePath)
        val durationBigDecimal = BigDecimal.valueOf(coverTimeSeconds.toLong())
        val videoDurationBigDecimal =
            BigDecimal.valueOf(videoDuration.toLong())
        // The first argument is divided by the second to one decimal place. toLong then drops the
        // fraction, and the value is scaled by one million because getFrameAtTime takes
        // microseconds: for example 5 and 2 give 2.5, then 2, then 2000000. A zero second argument
        // makes divide throw ArithmeticException.
        val timeMs = durationBigDecimal.divide(videoDurationBigDecimal, 1, BigDecimal.ROUND_HALF_UP)
            .toLong() * 1000 * 1000
        Logger.log("-- ：Snpe $timeMs")

        val dirPathCache = (FileUtils.dirPath
                + File.separator)
        val dirFile = File(dirPathCache)
        // Creates the cache directory when it is missing, so saveBitmap and Luban have somewhere
        // to write.
        if (!dirFile.isDirectory || !dirFile.exists()) {
            dirFile.mkdirs()
        }
        // OPTION_CLOSEST decodes the exact frame. The sync options that follow return the closest,
        // previous or next key frame instead. If all four return null, the !! below throws and the
        // error travels down the stream to the subscriber.
        var bitmap: Bitmap? = mmr.getFrameAtTime(timeMs, MediaMetadataRetriever.OPTION_CLOSEST)
        // 封面多尝试几次获取
        if (bitmap == null)
            bitmap = mmr.getFrameAtTime(timeMs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        if (bitmap == null)
            bitmap = mmr.getFrameAtTime(timeMs, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC)
        if (bitmap == null)
            bitmap = mmr.getFrameAtTime(timeMs, MediaMetadataRetriever.OPTION_NEXT_SYNC)
        // The millisecond timestamp prefix gives the temporary cover of each call its own file
        // name.
        val coverUrl: String =dirPathCache+ (System.currentTimeMillis()
            .toString() + "_temporary_coverUrl.png")
        FileUtils.saveBitmap(
            bitmap!!,
            coverUrl
        )
        Logger.log("同步压缩图片！！！！$coverUrl")

        // Luban's get() compresses synchronously on the calling thread and returns the output
        // files. Only the first is used, since a single path was loaded.
        val files: MutableList<File> = Luban.with(AppContext.context)
            .load(coverUrl).setTargetDir(dirPathCache)
            .get()
        mmr.release()
        return files[0].absolutePath
    }

    /**
     * 保存模板
     */
    private fun onSaveTemplateSuccess(callBack: Consumer<Boolean>, success: Boolean) {
        view?.hideLoading()
        callBack.accept(success)
    }

    /**
     * 保存草稿
     */
    private  fun saveDraft(
        detailModel: VideoDetailModel,
        positionGroupMap: java.util.HashMap<Long, ArrayList<Material>>,
        it: ObservableEmitter<Boolean>
    ) {
        // The template row is saved before any material, so each DraftMaterial can point at it
        // through draftTemplate.
        val draftTemplate = DraftTemplate()
        draftTemplate.templateId = detailModel.templateId
        draftTemplate.categoryName = detailModel.categoryName
        draftTemplate.templateName = detailModel.templateName
        draftTemplate.coverUrl = detailModel.coverUrl
        draftTemplate.createDate = Date()
        draftTemplate.useDefaultBg = detailModel.isUseDefaultBg
        draftTemplate.materialPath = detailModel.materialPath
        draftTemplate.musicPath = detailModel.musicPath
        draftTemplate.replaceSeconds = detailModel.replaceSeconds
        draftTemplate.replaceVideo = detailModel.replaceVideo
        draftTemplate.templateIndex = detailModel.templateIndex
        draftTemplate.templateLockType = detailModel.templateLockType
        draftTemplate.templateSource = detailModel.templateSource
        // Only this template save result is emitted at the end; the boolean returned by each
        // material's save is not checked.
        val success: Boolean = draftTemplate.save()
        val iterator: MutableIterator<MutableMap.MutableEntry<Long, ArrayList<Material>>> =
            positionGroupMap.entries.iterator()
        // Each map key is a group index and each value holds that group's materials. Every
        // material becomes one DraftMaterial row.
        while (iterator.hasNext()) {
            val mutableEntry = iterator.next()
            val groupIndex = mutableEntry.key
            val materials = mutableEntry.value
            for (material in materials) {
                val draftMaterial = DraftMaterial()
                draftMaterial.groupIndex = groupIndex
                draftMaterial.type = material.type
                draftMaterial.uiIndex = material.uiIndex
                val view: View? = material.layer
                // Image layers store their file path only when it is non-empty. A template type of
                // 1 marks a video, for which the start time is also kept, narrowed from Long to
                // Int.
                if (view is TemplateImageView) {
                    val templateImageView = view
                    if (!TextUtils.isEmpty(templateImageView.filePath)) {
                        draftMaterial.value = templateImageView.filePath
                    }
                    draftMaterial.isVideo =
                        templateImageView.getCurrTemplateType() == 1
                    if (draftMaterial.isVideo) {
                        draftMaterial.startTime = templateImageView.startTime.toInt()
                    }
                } else if (view is AppCompatTextView) {
                    val materialColor: Any? = view.getTag(R.id.tag_text_material_color)
                    val materialAlign: Any? = view.getTag(R.id.tag_text_material_align)
                    val materialFont: Any? = view.getTag(R.id.tag_text_material_font)
                    val materialFontPath: Any? =
                        view.getTag(R.id.tag_text_material_font_path)
                    draftMaterial.value = view.getText().toString()
                    if (materialColor != null) {
                        draftMaterial.textColor = materialColor.toString()
                    }
                    if (materialAlign != null) {
                        draftMaterial.alignText = materialAlign.toString().toInt()
                    }
                    if (materialFont != null) {
                        draftMaterial.fontIndex = materialFont.toString().toInt()
                    }
                    if (materialFontPath != null) {
                        draftMaterial.fontPath = materialFontPath.toString()
                    }
                }
                draftMaterial.draftTemplate = draftTemplate
                draftMaterial.save()
            }
        }
        it.onNext(success)
        it.onComplete()
    }

    /**
     * 保存草稿错误
     */
    private  fun onSaveTemplateError(
        callBack: Consumer<Boolean>,
        throwable: Throwable
    ) {
        // Failures that reach this handler still hide the loading indicator and give the caller's
        // callback false.
        throwable.printStackTrace()
        view?.hideLoading()
        callBack.accept(false)
    }



    /**
     * 是否有播放按钮
     */
    fun hasPlayIcon(material: Material): Boolean {
        // Returns true only when the layer is a PhotoImageView and its layout has a direct child
        // with id fl_play_icon. Nested children are not searched.
        if (material.layer == null || material.layer !is PhotoImageView ||
            material.layout == null
        ) {
            return false
        }
        val layout: ViewGroup = material.layout ?: return false
        for (i in 0 until layout.childCount) {
            if (layout.getChildAt(i).getId() == R.id.fl_play_icon) {
                return true
            }
        }
        return false
    }

    /**
     * 保存草稿模板，完成后回调保存结果
     */
    fun saveTemplate(
        videoDetailModel: VideoDetailModel,
        positionGroupMap: HashMap<Long, ArrayList<Material>>,
        callBack: Consumer<Boolean>
    ) {
        view?.onCancel()
        // saveDraft runs inside Observable.create, emits once and completes. The callback is
        // invoked from either the success or the error handler, and both hide loading first.
        addDisposable(Observable.create<Boolean> {
            saveDraft(videoDetailModel, positionGroupMap, it)
        }
            .compose(ResultTransformer())
            .subscribe(
                { onSaveTemplateSuccess(callBack, it) },
                { onSaveTemplateError(callBack, it) }
            )
        )
    }


    /**
     * 从本地草稿中还原布局
     */
    fun restoreDraftMaterials(
        draftMaterial: DraftTemplate,
        positionGroupMap: HashMap<Long, ArrayList<Material>>
    ) {
        // Each saved DraftMaterial is matched to a live Material, first by group index and then by
        // uiIndex. Rows whose group is absent from the map are skipped.
        val materialList = draftMaterial.getMaterialList()
        for (draftMaterial in materialList) {
            val materials: ArrayList<Material> = positionGroupMap.get(draftMaterial.groupIndex)
                ?: continue
            for (material in materials) {
                if (draftMaterial.uiIndex == material.uiIndex) {
                    when (draftMaterial.type) {
                        // Types 1 and 3 are restored as image or video layers. A continue inside
                        // these when branches moves on to the next material of the group when the
                        // layer is null.
                        1, 3 -> {
                            val view = material.layer ?: continue
                            view.setTag(R.id.tag_material_ui_index, draftMaterial.uiIndex)
                            if (!TextUtils.isEmpty(draftMaterial.value)) {
                                material.materialPath = draftMaterial.value
                                if (view is TemplateImageView) {
                                    // A video draft restores type 1, its start time and file path,
                                    // and shows a frame that BitmapUtils extracts at that start
                                    // time. A still image is loaded straight from its path.
                                    if (draftMaterial.isVideo) {
                                        view.setCurrTemplateType(1)
                                        val videoBitmap =
                                            BitmapUtils.extractBitmap(
                                                draftMaterial.value,
                                                draftMaterial.startTime
                                            )
                                        view.startTime = draftMaterial.startTime.toLong()
                                        view.filePath = draftMaterial.value
                                        view.setImageFromBitmap(videoBitmap)
                                    } else {
                                        view.setImageFromFilePath(draftMaterial.value)
                                    }
                                    // The material is marked as replaced and its background images
                                    // are hidden only for TemplateImageView layers with a
                                    // non-empty saved value.
                                    material.isReplace = true
                                    material.hideAllBgImageView()
                                }

                            }
                        }
                        else -> {}
                    }
                    when (draftMaterial.type) {
                        // Type 4 restores a text layer. It writes the same tag ids that saveDraft
                        // reads, so a draft that is restored and then saved again keeps its style.
                        4 -> {
                            val materialLayer: View = material.layer ?: continue
                            materialLayer.setTag(
                                R.id.tag_material_ui_index,
                                draftMaterial.uiIndex
                            )
                            if (materialLayer is AppCompatTextView) {
                                val textView = materialLayer
                                textView.setText(draftMaterial.value)
                                // A value of -1 means no alignment was stored. 0, 1 and 2 map to
                                // start, end and centered gravity; any other value still sets the
                                // tag but leaves gravity unchanged.
                                if (draftMaterial.alignText != -1) {
                                    materialLayer.setTag(
                                        R.id.tag_text_material_align,
                                        draftMaterial.alignText
                                    )
                                    when (draftMaterial.alignText) {
                                        0 -> textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                                        1 -> textView.gravity =
                                            Gravity.END or Gravity.CENTER_VERTICAL
                                        2 -> textView.gravity = Gravity.CENTER
                                    }
                                }
                                if (!TextUtils.isEmpty(draftMaterial.textColor)) {
                                    materialLayer.setTag(
                                        R.id.tag_text_material_color,
                                        draftMaterial.textColor
                                    )
                                    // Color.parseColor throws IllegalArgumentException on a string
                                    // it cannot parse, and that exception reaches the caller of
                                    // restoreDraftMaterials.
                                    textView.setTextColor(
                                        Color.parseColor(
                                            draftMaterial.textColor
                                        )
                                    )
                                }
                                if (draftMaterial.fontIndex != -1) {
                                    materialLayer.setTag(
                                        R.id.tag_text_material_font,
                                        draftMaterial.fontIndex
                                    )
                                    // Font indices 1 and 2 turn bold off and on through
                                    // TypefaceUtils. Any other index except -1 is treated as a
                                    // custom font, loaded from fontPath when one was stored; the
                                    // path tag is set even when the path is empty.
                                    if (draftMaterial.fontIndex == 1) {
                                        TypefaceUtils.setBold(materialLayer, false)
                                    } else if (draftMaterial.fontIndex == 2) {
                                        TypefaceUtils.setBold(materialLayer, true)
                                    } else {
                                        if (!TextUtils.isEmpty(draftMaterial.fontPath)) {
                                            TypefaceUtils.setFont(
                                                materialLayer,
                                                false,
                                                draftMaterial.fontPath
                                            )
                                        }
                                        materialLayer.setTag(
                                            R.id.tag_text_material_font_path,
                                            draftMaterial.fontPath
                                        )
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Gson receives only the raw class of T, so type arguments of a generic T, such as
     * List<Material>, are not preserved.
     */
    inline fun <reified T> fromJson(json: String): T = Gson().fromJson(json, T::class.java)

}
