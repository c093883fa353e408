/*
 * Presenter that fetches product and template details, keeps a viewing history and builds a GIF
 * with a caption drawn onto every frame. Both detail requests go through RetrofitHelper and reach
 * the view through onRequestResult, told apart by a HttpRequestCodes tag. saveRecord updates or
 * inserts a LitePal Record for a videoId. composeGif runs as one Rx chain: it decodes the file
 * into frames, stops with a message on a bad status, draws the caption over each frame in an
 * offscreen GL context, and hands the new frames to makeGifObservable, which writes the file. The
 * same gifDecoder instance carries the frames from the decode stage to the drawing stage.
 */
package com.quaronia.finevideo.mvp.presenter

import android.annotation.SuppressLint
import android.net.Uri
import android.opengl.GLES20
import com.bumptech.glide.Glide
import com.quaronia.finevideo.base.BasePresenter
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.ImageDetailRequest
import com.quaronia.finevideo.http.bean.VideoDetailResponse
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.bean.ProductDetailResponse
import com.quaronia.finevideo.mvp.model.db.Record
import com.quaronia.finevideo.ui.activity.EmojiEditActivity
import com.quaronia.finevideo.utils.FileUtils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.Date
import org.litepal.LitePal
import unnamed.HttpRequestCodes
import unnamed.HttpCallback
import unnamed.EglHelper
import unnamed.FrameFilter
import unnamed.OverlayFilter
import unnamed.FboRenderer
import unnamed.GlideBitmapPool
import unnamed.GifDecoder
import unnamed.GifEncoder
import unnamed.ResultTransformer
import unnamed.TextureUtils

class ImageDetailPresenter : BasePresenter<HttpRequestCodes.View>(), HttpRequestCodes.Presenter {

    /**
     * Posts an empty BaseRequestData to the product detail endpoint. On success the whole
     * HttpResult goes to the view tagged PRODUCT_DETAIL, so the view can tell it apart from the
     * other results that arrive through the same onRequestResult.
     */
    @SuppressLint("CheckResult")
    override fun loadProductDetail() {
        addDisposable(
            RetrofitHelper.postObject("nice-finevideo-service/api/product/detail",
                BaseRequestData(),
                object :
                    HttpCallback<HttpResult<ProductDetailResponse>>() {
                    override fun onSuccess(data: HttpResult<ProductDetailResponse>) {
                        view?.onRequestResult(HttpRequestCodes.PRODUCT_DETAIL, data)
                    }
                },
                {
                    // Failures are only printed, and the view receives nothing for this request.
                    it.printStackTrace()
                })
        )
    }

    /**
     * Follows the same flow as loadProductDetail, but sends id and videoSource in an
     * ImageDetailRequest and tags the result TEMPLATE_DETAIL.
     */
    @SuppressLint("CheckResult")
    override fun loadTemplateDetail(id: String, videoSource: Int) {
        addDisposable(
            RetrofitHelper.postObject("nice-finevideo-service/api/app/template/detail",
                ImageDetailRequest(id, videoSource),
                object :
                    HttpCallback<HttpResult<VideoDetailResponse>>() {
                    override fun onSuccess(data: HttpResult<VideoDetailResponse>) {
                        view?.onRequestResult(HttpRequestCodes.TEMPLATE_DETAIL, data)
                    }
                },
                {
                    it.printStackTrace()
                })
        )
    }

    /**
     * Upserts a history Record keyed by videoId. An existing row gets the new field values and a
     * fresh createDate; otherwise a new row is inserted. Before that insert, one row is deleted
     * once the table holds 50 or more rows.
     */
    override fun saveRecord(
        videoId: String, title: String, coverUrl: String, type: Int, viewCount: String,
        videoType: Int, templateSource: Int, categoryName: String, templateIndex: Int,
        width: Int, height: Int
    ) {
        addDisposable(Observable.create(ObservableOnSubscribe<Boolean> { e ->
            val records = LitePal.where("videoId=?", videoId).order("createDate").find(
                Record::class.java)
            // Only the first row in createDate order is refreshed; any other rows with the same
            // videoId are left unchanged.
            if (records.isNotEmpty()) { //存在重复数据，更新创建时间
                val record = records[0]
                record.createDate = Date()
                record.title = title
                record.coverUrl = coverUrl
                record.type = type
                record.videoType = videoType
                record.templateSource = templateSource
                record.categoryName = categoryName
                record.templateIndex = templateIndex
                record.width = width
                record.height = height
                record.viewCount = viewCount
                // The emitted Boolean is the result of save(), and the bare subscribe() below does
                // not read it.
                e.onNext(record.save())
            } else { //不存在的话，新建记录
                val record = Record(
                    title,
                    coverUrl,
                    type,
                    viewCount,
                    videoId,
                    videoType,
                    templateSource,
                    categoryName,
                    templateIndex,
                    width,
                    height
                )
                //清除老数据，数据库最多存储50条历史数据
                if (LitePal.count(Record::class.java) >= 50) {
                    // With exactly 50 rows the count goes 50 to 49 here, then back to 50 after the
                    // save below.
                    LitePal.findFirst(Record::class.java).delete()
                }
                // createDate is not among the constructor arguments, so it is set here before
                // saving.
                record.createDate = Date()
                e.onNext(record.save())
            }
            e.onComplete()
        }).compose(ResultTransformer<Boolean>()).subscribe())
    }

    /**
     * Writes the frames in list order to a new .gif under FileUtils.getGifDir(), named by the
     * current milliseconds, and emits that path once. Nothing runs until subscription, which in
     * composeGif happens inside flatMap.
     */
    @SuppressLint("CheckResult")
    fun makeGifObservable(frames: ArrayList<GifDecoder.GifFrame>): Observable<String> {
        return Observable.create(ObservableOnSubscribe<String> { e ->
            val activity = view?.getActivity()
            // The activity!! throws when no view is attached. RxJava routes an exception thrown
            // inside create to onError, so in composeGif it reaches the failure consumer.
            val pool = Glide.get(activity!!).bitmapPool
            val gifEncoder = GifEncoder(pool)
            val output =
                FileUtils.getGifDir() + File.separator + System.currentTimeMillis() + ".gif"
            gifEncoder.setOutput(output)
            for (frame in frames) {
                gifEncoder.addFrame(frame)
            }
            gifEncoder.finish()
            // The path is emitted only after finish() returns.
            e.onNext(output)
            e.onComplete()
        }).compose(ResultTransformer<String>())
    }

    /**
     * 合成GIF
     */
    @SuppressLint("CheckResult")
    fun composeGif(bgFilePath: String, textInfo: EmojiEditActivity.TextSnapshot) {
        // With no attached activity the method returns before showing loading. hideLoading is
        // called on success, on error, and for the notGif and readFail codes.
        val activity = view?.getActivity() ?: return
        view?.showLoading()
        //第一步：读取GIF图片分帧
        val pool = Glide.get(activity).bitmapPool
        val gifDecoder = GifDecoder(pool)
        // decodeStream returns a status code that is compared against the decoder's own codes
        // below. The decoded frames stay inside gifDecoder and are read by getFrames in the next
        // stage.
        Observable.create(ObservableOnSubscribe<Int> { e ->
            val inputStream = activity.contentResolver.openInputStream(
                Uri.fromFile(File(bgFilePath)))
            e.onNext(gifDecoder.decodeStream(inputStream))
        }).subscribeOn(Schedulers.io())//指定的是被观察者的线程
            .observeOn(Schedulers.io())//指定的是后续操作的线程
            .map { integer ->
                if (integer == gifDecoder.successCode) {
                    true
                } else {
                    // Any other non-success code also yields false, but shows no message.
                    if (integer == gifDecoder.notGifCode) {
                        // This runs on an io thread, so the view methods here are posted to the
                        // main thread.
                        AndroidSchedulers.mainThread().scheduleDirect {
                            view?.showMessage("图片格式不是GIF")
                            view?.hideLoading()
                        }
                    } else if (integer == gifDecoder.readFailCode) {
                        AndroidSchedulers.mainThread().scheduleDirect {
                            view?.showMessage("图片读取失败")
                            view?.hideLoading()
                        }
                    }
                    // The filter below drops false, so the chain ends without reaching the GL
                    // stage or the success consumer.
                    false
                }
            }

            //第二步：每一帧叠加文字
            .filter(Predicate<Boolean> { it })
            .map(object : Function<Boolean, ArrayList<GifDecoder.GifFrame>> {
                // Runs on an io thread with its own EGL context. Frame 0 supplies the size used
                // for the surface, the FBO and the viewport of every frame. When getFrames is
                // null, an empty list goes on to the encoder.
                override fun apply(t: Boolean): ArrayList<GifDecoder.GifFrame> {
                    val list = ArrayList<GifDecoder.GifFrame>()
                    val frames = gifDecoder.getFrames()
                    if (frames != null) {
                        //根据背景图片大小创建渲染的FBO
                        val width: Int = frames[0].bitmap.width
                        val height: Int = frames[0].bitmap.height
                        //准备GL环境
                        val eglHelper = EglHelper()
                        //初始化环境
                        eglHelper.init(width, height)
                        //设置混合模式
                        GLES20.glEnable(GLES20.GL_BLEND)
                        // GL_ONE with GL_ONE_MINUS_SRC_ALPHA is the blend for premultiplied
                        // sources. A caption pixel with alpha 0.5 adds its color to half of the
                        // color beneath it.
                        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
                        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
                        // glClearColor only affects later clears: the glClear just above uses
                        // whatever color was already set, while the clears in the loop get opaque
                        // black.
                        GLES20.glClearColor(0f, 0f, 0f, 1f)
                        val frameFilter = FrameFilter()
                        frameFilter.init()
                        
                        //准备水印滤镜
                        val watermarkFilter = OverlayFilter()
                        watermarkFilter.init()
                        
                        val fboRenderer = FboRenderer()
                        fboRenderer.setSize(width, height)
                        //纹理上传Helper
                        val textureHelper = TextureUtils.TextureHelper
                        // The caption bitmap is uploaded once, outside the loop, and its texture
                        // is reused for each frame.
                        val watermarkTexttureId =
                            textureHelper.uploadBitmapTexture(textInfo.bitmap!!, -1)
                        GLES20.glViewport(0, 0, width, height)
                        for (gifFrame in frames) {
                            // The FBO is bound before clearing, so the clear and drawFrame target
                            // the offscreen buffer and not the EGL surface.
                            fboRenderer.bindFramebuffer()
                            GLES20.glClear(
                                GLES20.GL_COLOR_BUFFER_BIT or
                                        GLES20.GL_DEPTH_BUFFER_BIT
                            )
                            GLES20.glClearColor(0f, 0f, 0f, 1f)
                            val bitmapTextureId =
                                textureHelper.uploadBitmapTexture(
                                    gifFrame.bitmap,
                                    -1
                                )
                            // The two textures are set in this order, frame first and caption
                            // second, on the same filter.
                            watermarkFilter.setTexture(bitmapTextureId)//这个是gif
                            watermarkFilter.setTexture(watermarkTexttureId)//这个是文字
                            fboRenderer.drawFrame()
                            frameFilter.draw(fboRenderer.textureId)
                            // The captured bitmap replaces the frame's own bitmap, so the list
                            // holds the composited frames with their other fields unchanged.
                            gifFrame.bitmap = textureHelper.captureFramebuffer(
                                width,
                                height,
                                eglHelper.mGL
                            )
                            list.add(gifFrame)
                        }
                        // Filters and the FBO are released before the EGL context they were
                        // created in.
                        frameFilter.release()
                        fboRenderer.release()
                        watermarkFilter.release()
                        //释放环境
                        eglHelper.release()
                        // The isRecycled check keeps an already recycled caption bitmap from being
                        // handed to the pool a second time.
                        if (!textInfo.bitmap!!.isRecycled) {
                            //回收Bitmap
                            GlideBitmapPool.recycle(textInfo.bitmap!!)
                        }
                    }
                    return list
                }

            }).flatMap<String> { t -> makeGifObservable(t) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Consumer<String> {
                // The path is wrapped in an HttpResult so the GIF result reaches the view through
                // the same onRequestResult callback as the network results.
                override fun accept(t: String) {
                    view?.hideLoading()
                    view?.onRequestResult(HttpRequestCodes.COMPOSE_GIF,
                        HttpResult<String>(t, 0, 0, ""))
                }
            },
                object :
                    Consumer<Throwable> {
                    // An exception from decoding, GL drawing or encoding in the chain above ends
                    // up here.
                    override fun accept(t: Throwable) {
                        t.printStackTrace()
                        view?.hideLoading()
                        view?.showMessage("合成失败")
                    }
                })

    }
}
