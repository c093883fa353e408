/*
 * A bottom-sheet picker that lets the user choose local photos and videos to fill template slots,
 * or pick a single item to return at once. The arguments from newInstance fix the scene and slot
 * count, and the mode checks (isSingleMode, isClipMode, isMusicMode, isReplaceMode,
 * isVideoSelectMode) are all derived from them. The presenter loads the folders and hands them
 * back through onDataResult, which builds the folder popup and fills the grid with the first
 * folder. In multi mode, taps build up selectedFiles, which the grid and the draggable strip of
 * selected cards share, while clip and music scenes also keep a running duration total. Next
 * compresses the images off the main thread before the list reaches selectListener, so the setX
 * builders must run before the sheet is shown.
 */
package com.quaronia.finevideo.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseBottomSheetFragment
import com.quaronia.finevideo.common.MediaGridInset
import com.quaronia.finevideo.http.bean.AdResponse
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.mvp.model.bean.LocalFolder
import com.quaronia.finevideo.mvp.model.bean.VideoMaterial
import com.quaronia.finevideo.mvp.presenter.VideoLoadPresenter
import com.quaronia.finevideo.ui.activity.VipActivity
import com.quaronia.finevideo.ui.adapter.TemplateSelectedAdapter
import com.quaronia.finevideo.ui.adapter.VideoSelectAdapter
import com.quaronia.finevideo.ui.widget.SpacesItemDecoration
import com.quaronia.finevideo.ui.widget.dialog.TemplatePreviewDialog
import com.quaronia.finevideo.ui.widget.dialog.UploadSelectMediaMaxDurationDailog
import com.quaronia.finevideo.ui.widget.tablayout.TabLayout
import com.quaronia.finevideo.utils.FileUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

import unnamed.AdEventListener
import unnamed.AdWorker
import unnamed.CameraHelper
import unnamed.VideoLoadContract
import unnamed.FlyAnimationHelper
import unnamed.FolderAdapter
import unnamed.ImageCompressor
import unnamed.LocalFileCallback
import unnamed.Logger
import unnamed.MmkvStore
import unnamed.NoOpAdListener
import unnamed.NotificationParams
import unnamed.ScreenUtils
import unnamed.SensorsEventReporter
import unnamed.SensorsTracker
import unnamed.AdErrorInfo
import unnamed.ViewHelper

/**
 * The fragment serves as its own click listener, as the data callback for the presenter, as the
 * folder popup's item listener and as the child-click listener for both adapters, so each of those
 * entry points is dispatched inside this class.
 */
class AddTemplateFragment : BaseBottomSheetFragment(), View.OnClickListener,
    VideoLoadContract.DataCallback, AdapterView.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {
    /**
     * This is the amount added to selectedDuration for each non-video item in clip and music
     * modes, and the same amount is subtracted again when the item is deselected.
     */
    val clipDuration = 4

    private var testEditText: EditText? = null
    private var titleLayout: RelativeLayout? = null
    /**
     * Shows the name of the current folder, and tapping it opens or closes the folder popup.
     */
    private var folderText //当前的文件夹
            : TextView? = null
    private var nextButton: TextView? = null
    private var cameraButton: ImageView? = null
    private var tabLayout: TabLayout? = null
    private var adContainer: FrameLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Covers the grid when isTemplateFull is true at init, and tapping it shows the limit toast
     * for 3 seconds.
     */
    private var maskView //遮罩view
            : View? = null
    private var bottomLayout: RelativeLayout? = null
    private var tipsText: TextView? = null
    private var toastText: TextView? = null
    private var selectedRecyclerView: RecyclerView? = null
    /**
     * Read from the arguments, this value is one input to isVideoSelectMode.
     */
    private var canSelectVideo = false

    //进入模板页的来源（SCENE_*）
    private var addScene = -1

    //模板个数
    private var templateCount = 0

    //对应音视频需要替换的时候,真实替换素材的时长
    private var replaceSeconds = 0f

    //需要替换的素材
    private var videoMaterial: VideoMaterial? = null

    //0 仅视频  1 全部   按视频tab的状态区分
    private var tabType = 1
    /**
     * Attached in initView, and its folder result comes back through onDataResult with what == 1.
     */
    private val presenter: VideoLoadPresenter = VideoLoadPresenter()
    private var folderList = arrayListOf<LocalFolder>()
    private var videoFiles = ArrayList<LocalFile>() //全部视频列表缓存
    /**
     * Despite its name, this holds every file of the current folder, filled by refreshFileList.
     */
    private var imageFiles = ArrayList<LocalFile>() //全部文件列表缓存
    /**
     * The one list that the grid adapter (via setSelectedItems) and templateAdapter (via its
     * constructor and setNewData) both read, so every change must be followed by refreshing both
     * adapters.
     */
    private var selectedFiles = arrayListOf<LocalFile>() //选中的列表
    /**
     * Copies are made before compressImages rewrites paths, so in the cover scene the listener
     * gets the original paths as its second argument.
     */
    private var processedFiles = ArrayList<LocalFile>() //封面场景选中素材的原始文件

    //1 初始，2 已复原选中素材
    private var selectedMode = 1

    // 存 选中的 key（itemPosition） - value （对应item 的 LocalFile对象）
    private var selectedFileMap = LongSparseArray<LocalFile>()
    private var previewDialog: TemplatePreviewDialog? = null
    private var rootLayout: RelativeLayout? = null
    private var videoAdapter: VideoSelectAdapter? = null
    private var templateAdapter: TemplateSelectedAdapter? = null
    private var folderPopup: ListPopupWindow? = null
    private var disposables: CompositeDisposable? = null
    private var flyAnimator: FlyAnimationHelper? = null
    private var adLoader: AdWorker? = null
    /**
     * The running total used in clip and music modes, which setSelectedDuration can seed before
     * showing.
     */
    private var selectedDuration: Long = 0

    private var adResponse: AdResponse? = null

    private var videoForClipAdd = false

    //是否手动关闭
    private var manuallyClose = false
    private var durationDialog: UploadSelectMediaMaxDurationDailog? = null
    private var selectListener: LocalFileCallback? = null
    private var closeListener: BaseBottomSheetFragment.DismissListener? = null
    /**
     * Kept from openCamera until onActivityResult with request code 1001 compresses it.
     */
    private var photoFile: File? = null
    private var lastPath: String? = null
    private var guideHelper: com.app.hubert.guide.core.Controller? = null
    private var hasReplaceSource = false
    /**
     * Switches the grid between the filtered video list and the full folder list, then scrolls
     * back to the top.
     */
    private val tabListener: TabLayout.OnTabSelectedListener =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                // Matched by label text, so the tab titles set in initView must stay the same as
                // this string.
                if (tab.text == "视频") {
                    tabType = 0
                    videoAdapter?.setNewData(videoFiles)
                } else {
                    tabType = 1
                    videoAdapter?.setNewData(imageFiles)
                }
                recyclerView?.scrollToPosition(0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }

    /**
     * Handles compressed camera photos: only in single mode is the compressed file wrapped in a
     * LocalFile and returned, while in other modes and on error nothing happens.
     */
    private val compressListener: OnCompressListener = object : OnCompressListener {
        override fun onStart() {}

        override fun onSuccess(index: Int, file: File) {
            if (file.exists() && file.isFile && isSingleMode()) {
                val localFile = LocalFile(file.absolutePath, file.length(), file.lastModified())
                selectListener?.onSelect(listOf(localFile), null)
                if (!manuallyClose) {
                    hideSheet(false)
                }
            }
        }

        override fun onError(index: Int, e: Throwable) {}
    }

    /**
     * Reads the arguments, closes the sheet right away if they are invalid, restores stored
     * selections, sets up the views for the mode, and only then starts the ad and the folder load.
     * Restoring before the adapters are built lets them show the restored items straight away.
     */
    override fun initView() {
        rootLayout = requireViewById<View>(R.id.rl_add_template) as RelativeLayout?
        testEditText = requireViewById<View>(R.id.et_test) as EditText?
        titleLayout = requireViewById<View>(R.id.rl_title) as RelativeLayout?
        folderText = requireViewById<View>(R.id.tv_selected_folder) as TextView?
        nextButton = requireViewById<View>(R.id.tv_next) as TextView?
        cameraButton = requireViewById<View>(R.id.iv_camera) as ImageView?
        tabLayout = requireViewById<View>(R.id.tl_add_template) as TabLayout?
        adContainer = requireViewById<View>(R.id.fl_ad_container) as FrameLayout?
        recyclerView = requireViewById<View>(com.dalnoto.mpx.R.id.rv_list) as RecyclerView?
        maskView = requireViewById<View>(R.id.mask_disable)
        bottomLayout = requireViewById<View>(R.id.rl_bottom) as RelativeLayout?
        tipsText = requireViewById<View>(R.id.tv_template_tips) as TextView?
        toastText = requireViewById<View>(R.id.tv_toast_tips) as TextView?
        selectedRecyclerView = requireViewById<View>(R.id.rv_selected_template) as RecyclerView?
        (requireViewById<View>(com.quaronia.base.R.id.iv_close) as ImageView).setOnClickListener(this)
        nextButton?.setOnClickListener(this)
        folderText?.setOnClickListener(this)
        cameraButton?.setOnClickListener(this)
        // Tab 1 is selected before the listener is added, so this first selection does not fire
        // tabListener, and tabType's default of 1 already matches it.
        tabLayout?.let {
            it.setIsSelectedBold(true)
            it.setmTabSelectedTextSize(16f)
            it.addTab(it.newTab().setText("视频"))
            it.addTab(it.newTab().setText("全部"))
            it.getTabAt(1)?.select()
            it.addOnTabSelectedListener(tabListener)
        }
        // These keys are the ones newInstance writes, and the fallback values apply when the
        // arguments are missing.
        canSelectVideo = arguments?.getBoolean("canSelectVideo") ?: false
        addScene = arguments?.getInt("addScene") ?: -1
        templateCount = arguments?.getInt("templateCount") ?: 0
        replaceSeconds = arguments?.getFloat("replaceSeconds") ?: 0f

        // Only used when the serialized value really is a VideoMaterial; otherwise the field stays
        // null, and isReplaceMode then can't be true.
        val videoMaterial = arguments?.getSerializable("videoMaterial")
        if (videoMaterial != null && videoMaterial is VideoMaterial) {
            this.videoMaterial = videoMaterial
        }
        // For example, a fragment made without newInstance has addScene -1 and is hidden at once,
        // before any adapter or presenter setup.
        if (templateCount <= 0 || addScene <= 0) {
            hideSheet(false)
            return
        }
        //复原已选中的素材
        if (isClipMode() || isMusicMode() || isPhotoLimit()) {
            // Each scene has its own storage key, and onBackKey chooses the same key to remove.
            val key = if (isClipMode()) {
                "selectedClipTemplate"
            } else if (isMusicMode()) {
                "selectedMusicMVTemplate"
            } else {
                "selectedStickingingPointFlashTemplate"
            }
            val selectedTemplate = MmkvStore.getObject(key)
            // Nothing is restored when the stored object is missing, not a list, or empty.
            if (selectedTemplate != null && selectedTemplate is ArrayList<*> && selectedTemplate.isNotEmpty()) {
                selectedTemplate.forEachIndexed { index, any ->
                    if (any is LocalFile) {
                        //简单校验一手
                        if (!TextUtils.isEmpty(any.path) && File(any.path).exists()) {
                            if (isPhotoLimit()) {
                                // The cap uses the index in the stored list, not the count already
                                // accepted: with templateCount 5, if stored entry 2 is missing,
                                // entries 0, 1, 3 and 4 are restored and entry 5 is still dropped.
                                if (index < templateCount) {
                                    selectedFiles.add(any)
                                }
                            } else {
                                selectedFiles.add(any)
                            }
                        }
                    }
                }
                selectedMode = 2
            }
            // Only these three scenes get the back-key handling that clears the stored selection.
            initKeyListener()
        }
        // Single mode has no strip of selected cards, so templateAdapter stays null there.
        if (!isSingleMode()) {
            //若不是单选 需要初始化右上角已选择的模板
            initSelectedRecyclerView()
        }
        updateTipsText()
        updateNextButton()
        // The camera shows only in single mode, the tabs only when videos can be chosen, and the
        // bottom bar and tips only in multi mode, with the tips also hidden for video add.
        toastText?.let { ViewHelper.updateVisibility(it, false) }
        cameraButton?.let { ViewHelper.updateVisibility(it, isSingleMode()) }
        tabLayout?.let { ViewHelper.updateVisibility(it, isVideoSelectMode()) }
        bottomLayout?.let { ViewHelper.updateVisibility(it, !isSingleMode()) }
        tipsText?.let { ViewHelper.updateVisibility(it, !isSingleMode() && !isVideoAdd()) }
        checkOutOfTrialModeView()
        initVideoAdapter()
        loadAd()
        presenter.attachView(this)
        // The folder list comes back later through onDataResult, and the grid stays empty until
        // then.
        presenter.loadVideos(isVideoSelectMode(), replaceSeconds)
    }

    /**
     * 复原的素材已达上限时，遮罩盖住素材列表，点遮罩提示上限
     */
    private fun checkOutOfTrialModeView() {
        maskView?.let {
            ViewHelper.updateVisibility(it, isTemplateFull())
            it.setOnClickListener(this)
        }
    }

    /**
     * 初始化返回键监听
     */
    fun initKeyListener() {
        if (testEditText != null && (isClipMode() || isMusicMode() || isPhotoLimit())) {
            testEditText?.isFocusableInTouchMode = true
            testEditText?.requestFocus()
            testEditText?.setOnKeyListener { _, keyCode, event ->
                onBackKey(keyCode, event)
            }
        }
    }

    private fun onBackKey(keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_DOWN counts, so one back press is handled once, and returning true consumes
        // it.
        val result = event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
        if (result) {
            val key = if (isClipMode()) {
                "selectedClipTemplate"
            } else if (isMusicMode()) {
                "selectedMusicMVTemplate"
            } else {
                "selectedStickingingPointFlashTemplate"
            }
            val popupSensor = if (isClipMode()) {
                "剪辑页"
            } else if (isMusicMode()) {
                "相册mv"
            } else {
                "卡点神器"
            }
            // Clearing the stored selection means the next time the sheet opens it starts empty
            // for this scene.
            MmkvStore.remove(key)
            hideSheet(false)
            SensorsEventReporter.reportPopupClick(popupSensor, 59)
        }
        return result
    }

    /**
     * Only what == 1 is handled, and the data is cast to a folder list without a check.
     */
    override fun <T : Any?> onDataResult(what: Int, data: T) {
        if (1 == what) {
            folderList = data as ArrayList<LocalFolder>
            showFolderPopup()
        }
    }

    /**
     * 当前是否是视频添加模式
     */
    fun isVideoAdd(): Boolean {
        return addScene == SCENE_VIDEO_ADD
    }

    /**
     * 是否是开头/封面模式
     */
    fun isCoverMode(): Boolean {
        return addScene == SCENE_COVER
    }

    /**
     * 是否是仅仅图片拼接传入5的场景
     */
    fun isPhotoLimit(): Boolean {
        return addScene == SCENE_PHOTO_LIMIT
    }

    /**
     * 是否是剪辑混剪模式
     */
    fun isClipMode(): Boolean {
        // Clip mode needs the count to be exactly 9: SCENE_CLIP with templateCount 5 is treated as
        // a plain multi-select with no duration tracking.
        return addScene == SCENE_CLIP && templateCount == CLIP_TEMPLATE_COUNT
    }

    /**
     * 是否是音乐混剪模式
     */
    fun isMusicMode(): Boolean {
        // Music mode needs the count to be exactly 60, just as clip mode needs 9.
        return addScene == SCENE_MUSIC && templateCount == MUSIC_TEMPLATE_COUNT
    }

    /**
     * 是否是替换模式
     */
    fun isReplaceMode(): Boolean {
        // All four conditions must hold, and since templateCount is then 1, replace mode is also
        // single mode.
        return addScene == SCENE_COVER && replaceSeconds > 0 && templateCount == 1 && videoMaterial != null
    }

    /**
     * 复原场景之后的模板是否达到上限
     */
    fun isTemplateFull(): Boolean {
        // Single mode never counts as full, and the check uses equality: templateCount 3 with 3
        // restored items gives true, while 2 gives false.
        if (templateCount <= 1) {
            return false
        }
        return selectedFiles.size == templateCount
    }

    override fun getTitle(): String? {
        return getString(R.string.sensor_event_id_add_template)
    }

    override fun getDescription(): String? {
        return getString(R.string.sensor_title_add_template)
    }

    //单选或替换模式
    fun isSingleMode(): Boolean {
        return templateCount == 1 || isReplaceMode()
    }

    /**
     * 是否是可以选择视频的模式
     */
    fun isVideoSelectMode(): Boolean {
        // Decides both whether the tabs and the video-only list are used and what the presenter is
        // asked to load.
        return canSelectVideo && (isReplaceMode() || isVideoAdd() || isClipMode() || isMusicMode())
    }

    override fun getDialogTheme(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_template
    }

    /**
     * Request code 1001 is the camera launch from openCamera, while 1006 carries filePath, isMute
     * and startTime extras that are turned into a single returned LocalFile.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            val photoFile = photoFile
            if (photoFile != null && photoFile.exists()) {
                // The compressed result goes to compressListener, which returns it only in single
                // mode.
                ImageCompressor.compress(requireActivity(), photoFile.absolutePath, compressListener)
            }
        } else if (requestCode == 1006) {
            // Without RESULT_OK and a filePath extra the result is ignored, and isMute falls back
            // to true.
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("filePath")) {
                val localFile = LocalFile(
                    data.getStringExtra("filePath"),
                    data.getBooleanExtra("isMute", true)
                )
                localFile.startTime = data.getLongExtra("startTime", 0L)
                selectListener?.onSelect(listOf(localFile), null)
                if (!manuallyClose) {
                    hideSheet(false)
                }
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            // The toast is hidden again 3 seconds later by a delayed post on the same view.
            R.id.mask_disable -> {
                toastText?.visibility = View.VISIBLE
                toastText?.postDelayed({ toastText?.visibility = View.GONE }, 3000)
            }

            R.id.tv_selected_folder -> {
                // The popup exists only once the presenter has delivered folders, and taps before
                // that are ignored.
                val folderPopup = folderPopup ?: return
                if (!folderPopup.isShowing) {
                    folderPopup.show()
                    // The arrow turns up when the popup opens, and the dismiss listener set in
                    // showFolderPopup turns it back down.
                    ViewHelper.setRightDrawable(
                        getAttachedContext()!!,
                        R.mipmap.ic_add_template_close_up,
                        folderText!!
                    )
                } else {
                    folderPopup.dismiss()
                }
            }

            R.id.tv_next -> {
                // templateAdapter is null in single mode, so Next does nothing there and also does
                // nothing while the list is empty.
                if (templateAdapter != null && templateAdapter!!.itemCount == 0) {
                    return
                }
                if (templateAdapter == null || templateAdapter!!.data == null
                    || templateAdapter!!.data.isEmpty()
                ) {
                    return
                }
                // The adapter's data is submitted, so the card order after dragging is the order
                // the listener receives.
                processSelectedFiles(templateAdapter!!.data)
            }

            R.id.iv_camera -> {
                // The camera is only opened from an Activity context.
                if (getAttachedContext() == null || getAttachedContext() !is Activity) {
                    return
                }
                openCamera()
            }

            com.quaronia.base.R.id.iv_close -> {
                hideSheet(false)
            }
        }
    }

    /**
     * Shared by the grid and the selected strip, it dispatches first on the adapter type and then
     * on the tapped view id, and it assumes both adapters hold LocalFile items.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (getAttachedContext() == null) {
            return
        }
        if (getAttachedContext() !is Activity) {
            return
        }
        if (adapter == null) {
            return
        }
        val localFile = adapter.getItem(position) as LocalFile
        if (adapter is VideoSelectAdapter) {
            if (view.id == R.id.iv_preview) {
                // The dialog is made once and reused, and its listener is set again on every open
                // so that it uses the view that was just tapped.
                if (previewDialog == null && getAttachedContext() != null) {
                    previewDialog = TemplatePreviewDialog(getAttachedContext()!!)
                }
                previewDialog?.setPosition(position)
                previewDialog?.setSelected(adapter.isSelected(localFile))
                previewDialog?.setListener(object : TemplatePreviewDialog.SelectListener {
                    override fun onItemSelected(index: Int, isSelect: Boolean, any: LocalFile?) {
                        if (any == null) {
                            return
                        }
                        if (isSelect) {
                            // Selecting from the preview calls selectFile without the fly
                            // animation.
                            selectFile(index, any, view, false)
                        } else {
                            deleteSelectedFile(any)
                        }
                    }
                })
                previewDialog?.setLocalFile(localFile)
                previewDialog?.showDialog()
                SensorsEventReporter.reportTemplateAction(
                    getDescription()!!, "预览按钮", ""
                )
            } else {
                // Tapping anywhere other than the preview icon toggles selection, with the fly
                // animation.
                selectFile(position, localFile, view, true)
                SensorsEventReporter.reportTemplateAction(getDescription()!!, "选中按钮", "")
            }
        } else if (adapter is TemplateSelectedAdapter) {
            // In the selected strip only the close icon does anything, and it removes that card.
            if (view.id == com.quaronia.base.R.id.iv_close) {
                deleteSelectedFile(localFile)
            }
        }
    }

    /**
     * Picking a folder swaps the grid to that folder's files and closes the popup.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Logger.log("切换文件夹： " + folderList[position].name)
        val selectFolder = folderList[position]
        folderText?.text = selectFolder.name
        refreshFileList(selectFolder.localFiles)
        folderPopup?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        initKeyListener()
    }

    /**
     * 处理选中的素材，封面场景另存一份原始文件
     */
    private fun processSelectedFiles(selectedFiles: List<LocalFile>) {
        // In the cover scene, copies of the selection are saved before compression. The list is
        // then compressed and submitted only if its size is between 1 and templateCount.
        val size = selectedFiles.size
        if (addScene == SCENE_COVER) {
            processedFiles.clear()
            for (file in selectedFiles) {
                processedFiles.add(
                    LocalFile(
                        file.path,
                        file.fileSize, file.time
                    )
                )
            }
        }
        // For example, with templateCount 9 a selection of 10 items submits nothing.
        if (size in 1..templateCount) {
            if (disposables == null) {
                disposables = CompositeDisposable()
            }
            // Compression runs on the io scheduler and delivery on the main thread. Errors are
            // logged and replaced by an empty stream, so the listener is not called when
            // compression fails.
            disposables?.add(
                Flowable.just(selectedFiles)
                    .observeOn(Schedulers.io())
                    .map { selectedResList -> compressImages(selectedResList) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { throwable -> logError(throwable) }
                    .onErrorResumeNext(Flowable.empty())
                    .subscribe { result -> submitTemplates(result) }
            )
        }
    }

    /**
     * 对图片进行压缩
     */
    private fun compressImages(localList: List<LocalFile>): List<LocalFile> {
        // Compresses each type 0 item one by one on the calling thread and writes the compressed
        // path back into the same LocalFile, which is also the object held in selectedFiles. Items
        // of other types pass through unchanged.
        for (file in localList) {
            if (file.type == 0) {
                val files = Luban.with(getAttachedContext()).setTargetDir(
                    FileUtils.getCompressDir()
                )
                    .setFocusAlpha(true).load(file.path).get()
                // One path is loaded, so the loop assigns the path of whichever result comes last.
                for (item in files) {
                    file.path = item.absolutePath
                }
            }
        }
        return localList
    }

    /**
     * The compressed list goes to the listener along with processedFiles, which is only filled in
     * the cover scene, and the sheet closes unless manuallyClose is set.
     */
    private fun submitTemplates(selectedTemplates: List<LocalFile>) {
        selectListener?.onSelect(selectedTemplates, processedFiles)
        if (!manuallyClose) {
            hideSheet(false)
        }
    }

    private fun logError(throwable: Throwable) {
        Logger.log(throwable.localizedMessage)
    }

    /**
     * Starts VipActivity with the buy source, and adds the title only when it is non-null.
     */
    fun openVipPage(buyVipSuccessSource: Int, h5Title: String?) {
        val intent = Intent(getAttachedContext(), VipActivity::class.java)
        if (h5Title != null) {
            intent.putExtra("h5Title", h5Title)
        }
        intent.putExtra("buyVipSource", buyVipSuccessSource)
        startActivity(intent)
    }

    /**
     * 判断当前文件是否已经添加到模板列表中
     */
    fun isFileSelected(file: LocalFile): Boolean {
        // Matching on path plus fileSize rather than identity means the same file from a different
        // folder listing still counts as selected.
        for (localFile in selectedFiles) {
            if (localFile.path == file.path && localFile.fileSize == file.fileSize) {
                return true
            }
        }
        return false
    }

    /**
     * 初始化视频列表
     */
    private fun initVideoAdapter() {
        // Sets up a 4-column grid with a 2dp inset and gives the adapter selectedFiles, so
        // restored items show as selected.
        videoAdapter = VideoSelectAdapter(ArrayList())
        recyclerView?.layoutManager = GridLayoutManager(getAttachedContext(), 4)
        recyclerView?.addItemDecoration(
            MediaGridInset(
                4,
                ScreenUtils.dpToPx(2f), false
            )
        )
        videoAdapter?.setSelectedItems(selectedFiles) //每次做回显
        videoAdapter?.bindToRecyclerView(recyclerView)
        videoAdapter?.onItemChildClickListener = this
    }

    /**
     * 刷新素材列表
     */
    private fun refreshFileList(list: List<LocalFile>?) {
        // A null list leaves the grid unchanged. In video-select mode with 10 files of which 3 are
        // videos, the full-list tab shows 10 and the video tab shows 3, and the current tab
        // decides which list is bound.
        if (list == null) {
            return
        }
        if (isVideoSelectMode()) {
            imageFiles.clear()
            videoFiles.clear()
            imageFiles.addAll(list)
            videoFiles.addAll(list.filter { it.type == 1 })
            if (tabType == 0) {
                videoAdapter?.setNewData(videoFiles)
            } else {
                videoAdapter?.setNewData(imageFiles)
            }
        } else {
            imageFiles.clear()
            imageFiles.addAll(list)
            videoAdapter?.setNewData(imageFiles)
        }
        recyclerView?.scrollToPosition(0)
    }

    /**
     * 展示文件夹列表
     */
    private fun showFolderPopup() {
        // Builds a new popup each time folders arrive, anchored under the title bar, with height
        // equal to the screen height minus 217dp minus the status bar. It also fills the grid from
        // the first folder, which is how the grid gets its first contents.
        if (getAttachedContext() == null) {
            return
        }
        folderPopup = ListPopupWindow(getAttachedContext()!!)
        if (folderText != null) {
            folderPopup!!.isModal = true
            folderPopup!!.setContentWidth(ScreenUtils.getScreenWidth()) //设置宽
            folderPopup!!.height =
                ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(217f) - ScreenUtils.getStatusBarHeight()
            val folderAdapter = FolderAdapter(getAttachedContext()!!, folderList)
            folderPopup!!.setAdapter(folderAdapter)
            folderPopup!!.anchorView = titleLayout
            folderPopup!!.setAnimationStyle(R.style.PopupAnimation)
            folderPopup!!.setBackgroundDrawable(ColorDrawable()) //背景透明
            folderPopup!!.setOnItemClickListener(this)
            folderPopup!!.setOnDismissListener { updateFolderArrow() }
            val folder = folderAdapter.getFirstFolder()
            refreshFileList(folder?.localFiles)
        }
    }

    /**
     * Restores the down arrow after the popup closes, and needs an attached context and
     * folderText.
     */
    private fun updateFolderArrow() {
        ViewHelper.setRightDrawable(
            getAttachedContext()!!,
            R.mipmap.ic_add_template_close_down, folderText!!
        )
    }

    /**
     * 选择素材的逻辑
     */
    fun selectFile(position: Int, localFile: LocalFile, view: View, flyAnimation: Boolean = false) {
        // In single mode a pick returns straight away, except for a video outside video add, which
        // only records its path on videoMaterial and keeps the sheet open. In multi mode the pick
        // is toggled, the duration caps are applied in clip and music modes, and both lists are
        // refreshed.
        if (isSingleMode()) {
            if (localFile.type == 1) {
                if (isVideoAdd()) { //单选,直接返回
                    selectListener?.onSelect(listOf(localFile), null)
                    if (!manuallyClose) {
                        hideSheet(false)
                    }
                } else {
                    //记录需要替换的素材路径
                    videoMaterial?.inputPath = localFile.path
                }
            } else {
                selectListener?.onSelect(listOf(localFile), null)
                if (!manuallyClose) {
                    hideSheet(false)
                }
            }
            return
        }
        // The count shown in the selected strip is what the limit is checked against.
        val itemCount = if (templateAdapter == null) 0 else templateAdapter!!.itemCount
        val isSelected = isFileSelected(localFile)
        // At the limit, a new item only brings up the toast, but deselecting an already selected
        // item is still allowed.
        if (itemCount >= templateCount && !isSelected) {
            toastText?.visibility = View.VISIBLE
            toastText?.postDelayed({ toastText?.visibility = View.GONE }, 3000)
        } else {
            // Example: with 100 selected, adding a video of duration 50 is checked as 150 against
            // 1800 and gives 150, and then adding a photo gives 154. The check uses the item's
            // duration field for both types, while a photo adds clipDuration to the total.
            if (isClipMode()) {
                if (isSelected) {
                    if (localFile.type == 1) {
                        selectedDuration = selectedDuration - localFile.duration
                    } else {
                        selectedDuration -= clipDuration
                    }
                } else {
                    if (selectedDuration + localFile.duration > maxDuration) {
                        showMaxDurationDialog()
                        return
                    }
                    if (localFile.type == 1) {
                        selectedDuration = selectedDuration + localFile.duration
                    } else {
                        selectedDuration += clipDuration
                    }
                }
            } else if (isMusicMode()) { //相册的时长复用剪辑的限制
                if (isSelected) {
                    if (localFile.type == 1) {
                        selectedDuration = selectedDuration - localFile.duration
                    } else {
                        selectedDuration -= clipDuration
                    }
                } else {
                    if (selectedDuration + localFile.duration > maxDuration) {
                        showMaxDurationDialog()
                        return
                    }
                    if (localFile.type == 1) {
                        selectedDuration = selectedDuration + localFile.duration
                    } else {
                        selectedDuration += clipDuration
                    }
                }
            }
            // The selection lists change only when the tapped view is an ImageView with a drawable
            // and a context and root layout are present; otherwise only the duration total and the
            // Next button are updated.
            if (getAttachedContext() != null && rootLayout != null && view is ImageView) {
                if (view.drawable != null) {
                    val width = ScreenUtils.dpToPx(62f)
                    val startXY = IntArray(2)
                    var endX: Float
                    val endY: Float
                    // Position of the last card currently in the strip, or 0 when the strip is
                    // empty.
                    val index = if ((itemCount - 1) < 0) 0 else (itemCount - 1)
                    var isSelect = false
                    if (!isFileSelected(localFile)) {
                        isSelect = true
                        selectedFiles.add(localFile)
                        // The grid position is stored as the key so that a later removal can
                        // refresh that grid item.
                        val key = position.toLong()
                        selectedFileMap.put(key, localFile)
                    } else {
                        //删除选中项
                        selectedFiles.removeAll { item: LocalFile ->
                            item.path == localFile.path && item.fileSize == localFile.fileSize
                        }
                        // The scan keeps the last matching index, so only one entry is removed
                        // even if several match.
                        selectedFileMap.apply {
                            var keyIndex = -1
                            for (i in 0 until size()) {
                                if (valueAt(i) != null && valueAt(i).path == localFile.path && valueAt(i).fileSize == localFile.fileSize) {
                                    keyIndex = i
                                }
                            }
                            if (keyIndex >= 0) {
                                removeAt(keyIndex)
                            }
                        }
                    }
                    videoAdapter?.refreshSelection(position, selectedFiles)
                    if (isSelect) {
                        // The fly target is just to the right of the last card. For example, with
                        // that card at x = 100 the target is 100 + width + 8. If the card is not
                        // laid out, the target is estimated from the strip's origin as itemCount ×
                        // (width + 8).
                        val firstKeyView = selectedRecyclerView?.layoutManager?.findViewByPosition(index)
                        if (firstKeyView != null) {
                            firstKeyView.getLocationInWindow(startXY)
                            endX = startXY[0] + width + 8f
                            endY = startXY[1].toFloat()
                        } else {
                            selectedRecyclerView?.getLocationInWindow(startXY)
                            endX = startXY[0] + (itemCount * (width + 8f))
                            endY = startXY[1].toFloat()
                        }
                        // If the target goes past the strip's measured width, it is moved back by
                        // one card width plus spacing.
                        if (endX >= (selectedRecyclerView?.measuredWidth ?: 0)) {
                            endX -= width + 8f
                        }
                        // With the animation, the strip is refreshed and scrolled only when the
                        // flight ends; without it, the refresh happens straight away.
                        if (flyAnimation) {
                            flyAnimator = FlyAnimationHelper(rootLayout!!, view).apply {
                                setEndListener(object : FlyAnimationHelper.AnimationEndListener {
                                    override fun onAnimationEnd() {
                                        templateAdapter?.setNewData(selectedFiles)
                                        val scrollIndex =
                                            if ((selectedFiles.size - 1) < 0) 0 else (selectedFiles.size - 1)
                                        selectedRecyclerView?.run {
                                            ViewHelper.scrollRecyclerTo(scrollIndex, this)
                                        }
                                    }
                                })
                            }
                            flyAnimator?.startFlyAnimation(
                                getAttachedContext()!!,
                                400L, view.drawable, width, width, endX, endY
                            )
                        } else {
                            templateAdapter?.setNewData(selectedFiles)
                            selectedRecyclerView?.run {
                                val scrollIndex =
                                    if ((selectedFiles.size - 1) < 0) 0 else (selectedFiles.size - 1)
                                ViewHelper.scrollRecyclerTo(scrollIndex, this)
                            }
                        }
                    } else {
                        templateAdapter?.setNewData(selectedFiles)
                        selectedRecyclerView?.run {
                            val scrollIndex =
                                if ((selectedFiles.size - 1) < 0) 0 else (selectedFiles.size - 1)
                            ViewHelper.scrollRecyclerTo(scrollIndex, this)
                        }
                    }
                }
            }
        }
        // Runs on every outcome except the early return for the duration cap.
        updateNextButton()
    }

    /**
     * 最大时长限制
     */
    private fun showMaxDurationDialog() {
        // Nothing is shown unless the context is an Activity that is not finishing, and the dialog
        // is made once and then reused.
        if (getAttachedContext() == null || getAttachedContext() !is Activity) {
            return
        }
        if ((getAttachedContext() is Activity) && (getAttachedContext() as Activity).isFinishing) {
            return
        }
        if (durationDialog == null) {
            durationDialog = UploadSelectMediaMaxDurationDailog(requireActivity())
        }
        durationDialog?.safeShow()
    }

    //最大可选时长
    private val maxDuration: Long = 30 * 60L

    /**
     * true,说明超出了时长
     */
    private fun isExceedDuration(): Boolean {
        // Only a total strictly above 1800 counts as exceeded.
        return selectedDuration > maxDuration
    }

    /**
     * The strip is built on selectedFiles itself, laid out horizontally with spacing of 8. Items
     * can be dragged only left or right, by the fl_selected_template view, with long-press
     * dragging enabled.
     */
    private fun initSelectedRecyclerView() {
        templateAdapter = TemplateSelectedAdapter(selectedFiles)
        selectedRecyclerView?.layoutManager = LinearLayoutManager(getAttachedContext(), RecyclerView.HORIZONTAL, false)
        selectedRecyclerView?.addItemDecoration(SpacesItemDecoration(8))
        templateAdapter!!.bindToRecyclerView(selectedRecyclerView)
        templateAdapter!!.onItemChildClickListener = this
        // 先new一个 ItemDragAndSwipeCallback
        val dragAndSwipeCallback = ItemDragAndSwipeCallback(templateAdapter)
        dragAndSwipeCallback.setDragMoveFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
        val dragHelper = ItemTouchHelper(dragAndSwipeCallback)
        dragHelper.attachToRecyclerView(selectedRecyclerView)
        // 开启拖动 并制定拖动view的id
        templateAdapter!!.enableDragItem(dragHelper, R.id.fl_selected_template, true)
        templateAdapter!!.setOnItemDragListener(object : OnItemDragListener {
            // The close icons are hidden while a card is being dragged and shown again when it is
            // dropped.
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, position: Int) {
                //隐藏图标
                setCloseVisibility(View.INVISIBLE)
            }

            override fun onItemDragMoving(
                startViewHolder: RecyclerView.ViewHolder?, startPosition: Int, endViewHolder:
                RecyclerView.ViewHolder?, endPosition: Int
            ) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, position: Int) {
                //恢复图标
                setCloseVisibility(View.VISIBLE)
            }
        })
    }

    /**
     * Only child views currently attached to the strip are changed.
     */
    private fun setCloseVisibility(visibility: Int) {
        val count = selectedRecyclerView?.childCount ?: 0
        //改变已选卡片右上方叉号图标的显隐
        for (i in 0 until count) {
            val mainLayout = selectedRecyclerView?.getChildAt(i)
            if (mainLayout != null) {
                mainLayout.findViewById<ImageView>(com.quaronia.base.R.id.iv_close).visibility = visibility
            }
        }
    }

    /**
     * The item is removed from selectedFiles by equals, unlike the path-plus-size match in
     * selectFile. The map gives back its grid position, and that position stays -1 when the file
     * is not in the map.
     */
    private fun deleteSelectedFile(file: LocalFile) {
        selectedFiles.remove(file)
        var key = -1
        var keyIndex = selectedFileMap.indexOfValue(file)
        if (keyIndex >= 0) {
            key = selectedFileMap.keyAt(keyIndex).toInt()
            selectedFileMap.removeAt(keyIndex)
        }
        videoAdapter?.refreshSelection(key, selectedFiles)
        templateAdapter?.setNewData(selectedFiles)
        updateNextButton()
        // The duration total goes down by the video's duration, or by clipDuration for a
        // non-video.
        if (isClipMode() || isMusicMode()) {
            if (file.type == 1) {
                selectedDuration = selectedDuration - file.duration
            } else {
                selectedDuration -= clipDuration
            }
        }
    }

    /**
     * The label shows only the count in clip and music modes and count/limit otherwise, for
     * example "下一步(2/5)". The button is disabled at 0.6 alpha while nothing is selected.
     */
    private fun updateNextButton() {
        if (isClipMode() || isMusicMode()) {
            nextButton?.text = "下一步(" + selectedFiles.size + ")"
        } else {
            nextButton?.text = "下一步(" + selectedFiles.size + "/" + templateCount + ")"
        }
        if (selectedFiles.size > 0) {
            nextButton?.alpha = 1f
            nextButton?.isEnabled = true
        } else {
            nextButton?.alpha = 0.6f
            nextButton?.isEnabled = false
        }
    }

    /**
     * The tip text is set only in multi mode, while the toast text is always set, with wording for
     * images in the photo-limit scene.
     */
    private fun updateTipsText() {
        //单选模式不设置提示
        if (!isSingleMode()) {
            val tipsStr = when {
                isMusicMode() -> "推荐选择4个以上素材"
                isClipMode() -> "支持视频与照片拼接"
                isPhotoLimit() -> "最多可选择${templateCount}张图片"
                else -> "添加${templateCount}个素材效果最佳"
            }
            tipsText?.text = tipsStr
        }
        if (isPhotoLimit()) {
            toastText?.text = "最多可选择${templateCount}张图片"
        } else {
            toastText?.text = "最多可选${templateCount}个素材"
        }
    }

    /**
     * Asks for camera and storage permissions first. Once granted, the camera starts with request
     * code 1001 when a photo file can be made, and the analytics event is sent either way. A
     * denial is ignored.
     */
    fun openCamera() {
        requestPermissions(
            listOf(
                "android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ),
            "国家规定该权限仅用于拍摄照片，不会保留您的人脸照片和数据信息，请知悉",
            {
                val photoFile = CameraHelper.getPhotoFile()
                if (photoFile != null) {
                    this.photoFile = photoFile
                    CameraHelper.startCamera(
                        this,
                        photoFile,
                        1001
                    )
                }
                SensorsEventReporter.reportTemplateEdit(
                    "素材选择页",
                    0, 2, true,
                    0, 1, 1, 4, "单张", 0, false,
                    selectedMode
                )
            },
            { _ ->

            }, true
        )
    }

    /**
     * 设置已选时长
     */
    fun setSelectedDuration(duration: Long): AddTemplateFragment {
        // Values of 0 or below are ignored, leaving the current total.
        if (duration > 0) {
            selectedDuration = duration
        }
        return this
    }

    fun setSelectListener(listener: LocalFileCallback): AddTemplateFragment {
        selectListener = listener
        return this
    }

    /**
     * Has effect only once the views exist, and updateTipsText in initView overwrites the text.
     */
    fun setToastText(toastText: String): AddTemplateFragment {
        this.toastText?.text = toastText
        return this
    }

    /**
     * Appends with no duplicate check, and anything restored from storage in initView is added to
     * the same list afterwards.
     */
    fun addSelectedTemplates(selectedTemplate: ArrayList<LocalFile>): AddTemplateFragment {
        for (localFile in selectedTemplate) {
            selectedFiles.add(localFile)
        }
        return this
    }

    fun setCloseListener(closeListener: BaseBottomSheetFragment.DismissListener): AddTemplateFragment {
        this.closeListener = closeListener
        return this
    }

    /**
     * Must be set before a result is delivered, because every delivery point reads it.
     */
    fun setManuallyClose(manuallyClose: Boolean): AddTemplateFragment {
        this.manuallyClose = manuallyClose
        return this
    }

    fun setVideoForClipAdd(videoForClipAdd: Boolean): AddTemplateFragment {
        this.videoForClipAdd = videoForClipAdd
        return this
    }

    /**
     * The ad view is placed in adContainer, which is cleared and shown when the ad loads and
     * cleared and hidden when it closes. Request failures and display failures are each reported.
     */
    private fun loadAd() {
        val notificationParams = NotificationParams().apply { setContainer(adContainer) }
        adLoader =
            AdWorker(
                getAttachedContext(),
                AdEventListener(AdProductIdConst.selectMaterialFlowAdId),
                notificationParams,
                object : NoOpAdListener() {
                    override fun onAdFailed(errorInfo: String?) {
                        trackEvent("广告请求失败", errorInfo)
                    }

                    override fun onAdError(error: AdErrorInfo?) {
                        trackEvent("广告展示失败", "code = ${error?.code}, msg = ${error?.message}")
                    }

                    override fun onAdLoaded() {
                        if (getAttachedContext() == null || getAttachedContext() !is Activity) return
                        adContainer?.removeAllViews()
                        adContainer?.visibility = View.VISIBLE
                        adLoader?.showDefault(getAttachedContext() as Activity)
                    }

                    override fun onAdClosed() {
                        adContainer?.removeAllViews()
                        adContainer?.visibility = View.GONE
                    }
                }
            )
        adLoader?.load()

        adLoader?.onFillTimeoutNow()
        trackEvent("广告发起请求")
    }

    /**
     * Sends the ad status together with the current track info's template type and template, and
     * the error text when there is one.
     */
    private fun trackEvent(adStatus: String, adErrorMsg: String? = null) {
        SensorsTracker.trackAdStatus(
            adStatus,
            SensorsTracker.currentTrackInfo?.templateType,
            SensorsTracker.currentTrackInfo?.template,
            AdProductIdConst.selectMaterialFlowAdId,
            adErrorMsg
        )
    }


    /**
     * The scene values must match what callers pass to newInstance, and the clip and music counts
     * must match templateCount exactly for those modes to switch on.
     */
    companion object {
        const val SCENE_COVER = 1
        const val SCENE_VIDEO_ADD = 2

        //模板剪辑
        const val SCENE_CLIP = 3

        //模板相册
        const val SCENE_MUSIC = 4

        const val SCENE_PHOTO_LIMIT = 5

        const val SINGLE_TEMPLATE_COUNT = 1

        //剪辑的模板数默认
        const val CLIP_TEMPLATE_COUNT = 9

        //相册的模板数（要求）
        const val MUSIC_TEMPLATE_COUNT = 60

        /**
         * A null replaceSeconds is stored as 0f, and a null videoMaterial leaves replace mode off,
         * because initView ignores it.
         */
        fun newInstance(
            canSelectVideo: Boolean,
            addScene: Int, templateCount: Int, replaceSeconds: Float? = 0f,
            videoMaterial: VideoMaterial? = null
        ): AddTemplateFragment {
            val bundle = Bundle()
            bundle.putBoolean("canSelectVideo", canSelectVideo)
            bundle.putInt("addScene", addScene)
            bundle.putInt("templateCount", templateCount)
            bundle.putFloat("replaceSeconds", replaceSeconds ?: 0f)
            bundle.putSerializable("videoMaterial", videoMaterial)
            val fragment = AddTemplateFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
