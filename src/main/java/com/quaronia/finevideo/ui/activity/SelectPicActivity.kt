package com.quaronia.finevideo.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.rastermill.FrameSequenceDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListPopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseActivity
import com.quaronia.finevideo.common.MediaGridInset
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.mvp.model.bean.LocalFolder
import com.quaronia.finevideo.mvp.presenter.ImageLoadPresenter
import com.quaronia.finevideo.ui.widget.CoordinatorLinearLayout
import com.quaronia.finevideo.ui.widget.CoordinatorRecyclerView
import com.quaronia.finevideo.utils.EasyPhoto
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import io.reactivex.disposables.Disposable

import java.io.File

import kotlinx.android.synthetic.main.activity_select_pic.*

import top.zibin.luban.OnCompressListener

import unnamed.ViewHelper
import unnamed.FolderAdapter
import unnamed.ImageCompressor
import unnamed.ImageLoaderUtils
import unnamed.ImageLoadContract
import com.bumptech.glide.request.transition.Transition as ResourceTransition
import unnamed.ScreenUtils
import unnamed.SensorsEventReporter
import unnamed.StringCipher
import com.bumptech.glide.request.target.ViewTarget as ViewTargetBase

class SelectPicActivity : BaseActivity(), ImageLoadContract.View,View.OnClickListener,AdapterView.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

    private var easyPhoto: EasyPhoto
    private var cropWidth = 0
    private var cropHeight = 0
    private var folderPopup: ListPopupWindow?=null
    private var photoFile: File?=null
    private var compressDisposable: Disposable?=null
    private var adapter: BaseQuickAdapter<LocalFile, BaseViewHolder>?=null
    private lateinit var folders: ArrayList<LocalFolder>
    private val presenter5 = ImageLoadPresenter()

    init {
        easyPhoto = EasyPhoto().setCallback {
            ImageCompressor.compress(this,it.absolutePath,object :OnCompressListener{
                override fun onStart() {
                }

                override fun onSuccess(index: Int, file: File?) {
                    photoFile?.delete()
                    file?.let {
                        photoFile = it
                        loadPreviewBitmap(it.absolutePath)
                    }

                }

                override fun onError(index: Int, e: Throwable?) {
                }

            })
        }

    }

    override fun <T> onFoldersLoaded(type: Int, result: T) {
        if(type==1){
            folders = (result ?: throw NullPointerException(StringCipher.decrypt("", ""))) as ArrayList<LocalFolder>
            Glide.with(this).load(folders[1].cover).into(iv_cv)
            showFolderPopup()
        }
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        photoFile?.delete()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initListeners()

        val itemWidth = ScreenUtils.getScreenWidth() / 4
        presenter5.attachView(this)
        val photos = arrayListOf<LocalFile>()
        adapter = object : BaseQuickAdapter<LocalFile, BaseViewHolder>(
            R.layout.layout_cover_list_item,
            photos
        ) {
            override fun convert(helper: BaseViewHolder, item: LocalFile) {
                if (item.type == 2) {
                    helper.getView<ImageView>(R.id.iv_album_cover).setImageResource(R.drawable.ic_camera)
                } else {
                    val path = item.path
                    if (path.matches(Regex(StringCipher.decrypt("", "")))) {
                        Glide.with(mContext)
                            .`as`(FrameSequenceDrawable::class.java)
                            .load(item.path)
                            .into(helper.getView<ImageView>(R.id.iv_album_cover))
                    } else {
                        ImageLoaderUtils.loadResPlaceholder(
                            mContext,
                            item.path,
                            helper.getView(R.id.iv_album_cover),
                            R.color.color_d9d9
                        )
                    }
                }
                helper.addOnClickListener(R.id.iv_album_cover)
            }

            override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
                return mLayoutInflater.inflate(layoutResId, parent, false).apply {
                    layoutParams.height = itemWidth
                    layoutParams.width = itemWidth
                }
            }
        }
        rv_list.layoutManager = GridLayoutManager(this, 4)
        rv_list.addItemDecoration(
            MediaGridInset(
                4, resources!!.getDimensionPixelSize(R.dimen.dist_2),
                false
            )
        )
        adapter?.bindToRecyclerView(rv_list)
        adapter?.setOnItemChildClickListener(this)
        presenter5.loadImages(true)
        tv_confirm.setOnClickListener(this)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_select_pic
    }

    override fun getScreenName(): String? {
       return getString(R.string.sensor_event_id_emoji_select_pic)
    }

    override fun getPageTitle(): String? {
        return getString(R.string.sensor_title_emoji_select_pic)
    }

    override fun getStatusBarColor(): Int {
        return R.color.textColor_f5
    }

    override fun getToolbarTitle(): String? {
        return null
    }

    private fun loadCropImage(path: String?) {
        val sizeArray = ViewHelper.calculateFitSize(fl_content.measuredHeight, cropWidth, cropHeight, 0f)
        fl_content.layoutParams.width = sizeArray[0]
        fl_content.layoutParams.height = sizeArray[1]
        rv_list.setMaxParentScrollRange(sizeArray[1])
        Glide.with(this)
            .load(path)
            .into(crop_view)
    }

    private fun initListeners() {
        cropWidth = intent.getIntExtra(StringCipher.decrypt("", ""), 544)
        cropHeight = intent.getIntExtra(StringCipher.decrypt("", ""), 960)
        val path = intent.getStringExtra(StringCipher.decrypt("", ""))
        iv_cv.setAlpahView(crop_view)
        fl_content.post {
            loadCropImage(path)
        }
        rv_list.setOnCoordinatorListener(object : CoordinatorRecyclerView.OnCoordinatorListener {
            override fun onScroll(scrollX: Float, scrollY: Float, currentParenScrollY: Int) {
                coordinator_layout.dispatchScroll(scrollX, scrollY, currentParenScrollY)
            }

            override fun onClickAt(x: Int, y: Int) {
                clickChildAt(rv_list, x, y)
            }

            override fun onChildScrollChanged(currentChildScrollY: Int) {
                // CoordinatorLinearLayout keeps no record of the list's own scroll.
            }
        })
        coordinator_layout.setOnScrollListener(object : CoordinatorLinearLayout.ScrollListener {
            override fun onExpanded() {
                rv_list.resetScroll()
            }

            override fun onExpandChanged(isExpand: Boolean) {
                rv_list.setExpand(isExpand)
            }

            override fun onScrolled(currentParentScrollY: Int) {
                rv_list.setCurrentParenScrollY(currentParentScrollY)
            }

        })
        tv_pic_floder.setOnClickListener(this)
        tv_cancel.setOnClickListener(this)
    }

    private fun clickChildAt(recyclerView: RecyclerView?, x: Int, y: Int) {
        recyclerView ?: return
        if (recyclerView.childCount > 0) {
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                if (child != null && isPointInView(x, y, child)) {
                    child.performClick()
                    return
                }
            }
        }
    }

    private fun isPointInView(x: Int, y: Int, view: View): Boolean {
        val location = Rect()
        view.getGlobalVisibleRect(location)
        return location.contains(x, y)
    }

    private fun showFolderPopup() {
        folderPopup = ListPopupWindow(context)
        folderPopup?.run {
            isModal = true
            setContentWidth(resources?.displayMetrics!!.widthPixels)
            height = resources?.displayMetrics!!.heightPixels - ScreenUtils.dp2px(150f)
            val folderAdapter = FolderAdapter(context, folders)
            setAdapter(folderAdapter)
            anchorView = tv_pic_floder
            animationStyle = R.style.PopupAnimation
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.white)))
            setOnItemClickListener(this@SelectPicActivity)
            setOnDismissListener {
                ViewHelper.setRightDrawable(context, R.drawable.ic_down_black, tv_pic_floder)
            }
            adapter?.setNewData(folderAdapter.getFirstFolder()?.localFiles)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_pic_floder -> {
                folderPopup?.run {
                    if (!isShowing) {
                        show()
                        ViewHelper.setRightDrawable(this@SelectPicActivity, R.drawable.ic_up_black, tv_pic_floder)
                    } else {
                        dismiss()
                    }
                }
            }
            R.id.tv_cancel -> {
                onBackPressedSupport()
            }
            R.id.tv_confirm -> {
                showDefaultLoading()
                compressDisposable = ViewHelper.saveViewAsync(fl_content,cropWidth,cropHeight,this){
                    dismissLoading()
                    val intent = Intent()
                    intent.putExtra(StringCipher.decrypt("", ""),it)
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }
                SensorsEventReporter.reportEmojiAction(StringCipher.decrypt("", ""),StringCipher.decrypt("", ""),"")
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroy() {
        super.onDestroy()
        photoFile?.delete()
        compressDisposable?.dispose()
    }

    private fun takePhoto() {
        requestPermissions(
            listOf(
                StringCipher.decrypt("", ""),
                StringCipher.decrypt("", "")
            ),
            StringCipher.decrypt("", ""),
            {
                easyPhoto.setCropEnabled(false).startCamera(this)
            },
            {}
            , true
        )
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        adapter?.getItem(position)?.let {
            it as LocalFile
            if(it.type == 2){
                takePhoto()
            }else{
                loadPreviewBitmap(it.path)
            }
            rv_list.scrollToPosition(0)
            coordinator_layout.animateToExpand(true)
        }
    }

    @SensorsDataInstrumented
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        folders[position].run {
            tv_pic_floder.text = name
            adapter?.setNewData(localFiles)
            folderPopup?.dismiss()
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position)
    }

    private fun loadPreviewBitmap(path: String) {
        Glide.with(this@SelectPicActivity).asBitmap().load(path).into(object : ViewTargetBase<ImageView, Bitmap>(iv_cv) {
            override fun onLoadStarted(placeholder: Drawable?) {

            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: ResourceTransition<in Bitmap>?
            ) {
                iv_cv.setImageFromFilePath(resource)
            }
        })
    }

}
