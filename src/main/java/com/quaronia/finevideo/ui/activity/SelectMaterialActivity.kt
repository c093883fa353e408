package com.quaronia.finevideo.ui.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.AdapterView
import android.widget.ListPopupWindow
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivitySelectMaterialBinding
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.ui.adapter.SelectMaterialAdapter
import com.quaronia.finevideo.ui.widget.dialog.TemplatePreviewDialog
import com.quaronia.finevideo.vm.SelectMaterialVM
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import top.zibin.luban.OnCompressListener
import unnamed.AdErrorInfo
import unnamed.AdEventListener
import unnamed.AdWorker
import unnamed.CameraHelper
import unnamed.FolderAdapter
import unnamed.ImageCompressor
import unnamed.NoOpAdListener
import unnamed.NotificationParams
import unnamed.PermissionHelper
import unnamed.ScreenUtils
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.ToastUtils2
import unnamed.ViewHelper
import unnamed.VipManager
import java.io.File

class SelectMaterialActivity : BaseVBActivity<ActivitySelectMaterialBinding,SelectMaterialVM>(),
    AdapterView.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    companion object {
        
        @JvmField
        val EXTRA_ENABLE_FLAG: String = StringCipher.decrypt("", "")
        
        @JvmField
        val EXTRA_TEXT: String = StringCipher.decrypt("", "")
        
        /**
         * 启动活动的入口方法，会使用默认的请求码
         * 
         * @param activity 当前活动
         * @param operationType 操作类型
         */
        fun start(activity: Activity, operationType: Int) {
            // 创建启动意图
            val intent = Intent()
            // 添加操作类型参数
            intent.putExtra(StringCipher.decrypt("", ""), operationType)
            // 设置目标活动
            intent.setClass(activity, SelectMaterialActivity::class.java)
            // 启动活动等待结果，使用固定的请求码
            activity.startActivityForResult(intent, 1028)
        }

        /**
         * 启动活动的入口方法，可以自定义所有参数
         * 
         * @param activity 当前活动
         * @param operationType 操作类型
         * @param requestCode 请求码
         * @param enableFlag 开关参数（默认为true）
         * @param text 字符串参数（可选）
         */
        fun startWithOptions(activity: Activity, operationType: Int, requestCode: Int, enableFlag: Boolean = true, text: String? = null) {
            // 创建启动意图
            val intent = Intent()
            // 添加操作类型参数
            intent.putExtra(StringCipher.decrypt("", ""), operationType)
            // 添加开关参数
            intent.putExtra(StringCipher.decrypt("", ""), enableFlag)
            // 添加字符串参数
            intent.putExtra(StringCipher.decrypt("", ""), text)
            // 设置目标活动
            intent.setClass(activity, SelectMaterialActivity::class.java)
            // 启动活动等待结果，使用指定的请求码
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private val mAdapter by lazy {
        SelectMaterialAdapter()
    }
    private val mFolderPopupWindow: ListPopupWindow by lazy {
        ListPopupWindow(this).apply {
            if (VipManager.isNotVipAndHidden()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }

        }
    }
    private var folderAdapter: FolderAdapter? = null
    private var adHelper: AdWorker? = null
    private var previewDialog: TemplatePreviewDialog? = null
    private var loadingAnimator: ObjectAnimator? = null
    private var cameraOutputFile: File? = null
    private var selectJob: Job? = null

    // 图片压缩回调
    private val compressListener = object : OnCompressListener {
        override fun onStart() {
            
        }

        override fun onSuccess(index: Int, file: File) {
            if (file.exists() && file.isFile) {
                selectTemplate(LocalFile(file.absolutePath,file.length(),file.lastModified()))
            }
        }

        override fun onError(index: Int, e: Throwable) {
            
        }
    }

    override fun onBackPressed() {
        cancelSelectJob()
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
        val currentTrack = SensorsTracker.currentTrackInfo ?: return
        SensorsTracker.trackMaterialResult(
            StringCipher.decrypt("", ""),
            currentTrack,
            viewModel.trackExtra
        )
    }

    private fun initAd() {
        adHelper = AdWorker(
            this@SelectMaterialActivity,
            AdEventListener(AdProductIdConst.selectMaterialFlowAdId),
            NotificationParams().apply {
                setContainer(binding.flAdContainer)
            },
            object : NoOpAdListener() {
                override fun onAdClosed() {
                    binding.flAdContainer.removeAllViews()
                    binding.flAdContainer.visibility = View.GONE
                }

                override fun onAdLoaded() {
                    binding.flAdContainer.removeAllViews()
                    binding.flAdContainer.visibility = View.VISIBLE
                    adHelper?.showDefault(this@SelectMaterialActivity)
                }

                override fun onAdError(adError: AdErrorInfo?) {
                    trackEvent(
                        StringCipher.decrypt("", ""),
                        StringCipher.decrypt("", "") + adError?.code +
                            StringCipher.decrypt("", "") + adError?.message
                    )
                }

                override fun onAdFailed(error: String?) {
                    trackEvent(StringCipher.decrypt("", ""), error)
                }
            }
        )
        adHelper?.load()
        adHelper?.onFillTimeoutNow()
        trackEvent(StringCipher.decrypt("", ""))
    }

    private fun trackEvent(event: String, extra: String? = null) {
        SensorsTracker.trackAdStatus(
            event,
            SensorsTracker.currentTrackInfo?.templateType,
            SensorsTracker.currentTrackInfo?.template,
            AdProductIdConst.selectMaterialFlowAdId,
            extra
        )
    }

    override fun initView() {
        viewModel.operationType = intent.getIntExtra(StringCipher.decrypt("", ""), 0)
        viewModel.recordEnabled = intent.getBooleanExtra(EXTRA_ENABLE_FLAG, true)
        viewModel.trackExtra = intent.getStringExtra(EXTRA_TEXT)
        binding.rvList.adapter = mAdapter
        viewModel.setupFolderList()
        initAd()
    }

    override fun initData() {
        initLoadingAnimator()
        binding.ivClose.setOnClickListener(this)
        binding.tvSelectedFolder.setOnClickListener(this)
        mAdapter.setOnItemChildClickListener(this)
        mFolderPopupWindow.setOnItemClickListener(this)
        mFolderPopupWindow.setOnDismissListener {
            ViewHelper.setRightDrawable(this@SelectMaterialActivity,R.mipmap.ic_add_template_close_down,binding.tvSelectedFolder)
        }
        viewModel.folderListLiveData.observe(this){folders->
            folderAdapter = FolderAdapter(this, folders)
            mFolderPopupWindow.isModal = true
            mFolderPopupWindow.setContentWidth(ScreenUtils.getScreenWidth())
            mFolderPopupWindow.height = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(217.0F) - ScreenUtils.getStatusBarHeight()
            mFolderPopupWindow.anchorView = binding.clTop
            mFolderPopupWindow.setAdapter(folderAdapter)
            mFolderPopupWindow.animationStyle = R.style.PopupAnimation
            mFolderPopupWindow.setBackgroundDrawable(ColorDrawable())
            val materialList = ArrayList<LocalFile>()
            materialList.addAll(mutableListOf(LocalFile(), LocalFile(), LocalFile()))
            materialList.addAll(folderAdapter!!.getFirstFolder()?.localFiles!!)
            mAdapter.setNewData(materialList)
        }
        viewModel.loadingLiveData.observe(this){loading->
            setLoadingVisible(loading)
        }
        viewModel.errorLiveData.observe(this){ error->
            binding.root.post {
                ToastUtils2.show(error, this@SelectMaterialActivity)
            }
            if (viewModel.operationType == 12 || viewModel.operationType == 13) {
                val currentTrack = SensorsTracker.currentTrackInfo
                if (currentTrack != null) {
                    SensorsTracker.trackMaterialResult(
                        StringCipher.decrypt("", ""),
                        currentTrack,
                        error,
                        viewModel.trackExtra
                    )
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 处理相机拍照结果
        if (requestCode == 1001) {
            val outputFile = cameraOutputFile
            if (outputFile != null && outputFile.exists()) {
                val path = outputFile.absolutePath
                ImageCompressor.compress(this, path, compressListener)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // 点击关闭按钮
            com.quaronia.base.R.id.iv_close -> {
                // 调用返回方法
                onBackPressed()
            }
            // 点击文件夹选择
            R.id.tv_selected_folder -> {
                // 如果当前处于加载中或页面已销毁或正在结束，直接返回
                if (viewModel.isLoading || isDestroyed || isFinishing) {
                    return
                }

                // 切换弹窗显示状态
                if (!mFolderPopupWindow.isShowing) {
                    // 显示弹窗
                    mFolderPopupWindow.show()
                    // 更新右侧图标
                    ViewHelper.setRightDrawable(this,R.mipmap.ic_add_template_close_up,binding.tvSelectedFolder)
                } else {
                    // 隐藏弹窗
                    mFolderPopupWindow.dismiss()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adHelper?.destroy()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (adapter == null) return
        // 获取被点击的本地文件项
        val localFile = adapter.getItem(position) as LocalFile
        // 如果是素材适配器
        if (adapter is SelectMaterialAdapter) {
            // 判断被点击的子视图类型
            when (view.id) {
                // 点击预览图标
                R.id.iv_preview -> {
                    // 如果不在加载状态
                    if (!viewModel.isLoading) {
                        // 创建预览对话框
                        if (previewDialog == null) {
                            previewDialog = TemplatePreviewDialog(this)
                        }
                        // 设置当前位置
                        previewDialog?.setPosition(position)
                        // 设置选中状态
                        previewDialog?.setSelected(adapter.isSelected(localFile))
                        // 设置选择监听器
                        previewDialog?.setListener(object :
                            TemplatePreviewDialog.SelectListener {
                            override fun onItemSelected(
                                position: Int,
                                isSelected: Boolean,
                                localFile: LocalFile?
                            ) {
                                localFile?.apply {
                                    selectTemplate(this)
                                }
                            }
                        })
                        // 设置选中的本地文件
                        previewDialog?.setLocalFile(localFile)
                        // 显示对话框
                        previewDialog?.showDialog()
                    }
                }

                // 点击相机图标
                R.id.fl_camera -> {
                    // 如果不在加载状态
                    if (!viewModel.isLoading) {
                        // 请求权限
                        PermissionHelper.requestPermissions(
                            this,
                            listOf(
                                StringCipher.decrypt("", ""),
                                StringCipher.decrypt("", "")
                            ),
                            StringCipher.decrypt("", ""),
                            {
                                // 创建输出文件
                                val outputFile = CameraHelper.createOutputFile()
                                if (outputFile != null) {
                                    // 保存输出文件引用
                                    cameraOutputFile = outputFile
                                    // 启动相机
                                    CameraHelper.launchCamera(
                                        this,
                                        outputFile,
                                        1001
                                    )
                                }
                            },
                            { },
                            true
                        )
                    }
                }

                // 点击素材项
                else -> {
                    // 如果不在加载状态且文件路径不为空
                    if (!viewModel.isLoading && localFile.path != null) {
                        // 压缩选中的图片
                        ImageCompressor.compress(this, localFile.path!!, compressListener)
                        val currentTrack = SensorsTracker.currentTrackInfo
                        if (currentTrack != null) {
                            SensorsTracker.trackMaterialResult(
                                StringCipher.decrypt("", ""),
                                currentTrack,
                                viewModel.trackExtra
                            )
                        }
                        if (viewModel.operationType == 12 || viewModel.operationType == 13) {
                            val outputTrack = SensorsTracker.currentTrackInfo
                            if (outputTrack != null) {
                                SensorsTracker.trackMaterialResult(
                                    StringCipher.decrypt("", ""),
                                    outputTrack,
                                    viewModel.trackExtra
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // 获取被点击位置的文件夹
        val folder = folderAdapter?.getItem(position) ?: return
        // 更新标题为文件夹名称
        binding.tvSelectedFolder.text = folder.name
        // 创建新的素材列表
        val materialList = mutableListOf<LocalFile>()
        // 添加一个空的LocalFile
        materialList.add(LocalFile())
        // 添加文件夹中的所有文件
        materialList.addAll(folder.localFiles)
        // 更新适配器数据
        mAdapter.setNewData(materialList)
        // 隐藏文件夹选择弹窗
        mFolderPopupWindow.dismiss()
    }

    private fun cancelSelectJob() {
        selectJob?.cancel()
        selectJob = null
        viewModel.cancelByUser()
    }

    private fun returnSelectedFile(file: LocalFile) {
        val data = Intent().apply {
            putExtra(StringCipher.decrypt("", ""), file)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun setLoadingVisible(loading: Boolean) {
        if (loading) {
            binding.clLoading.visibility = View.VISIBLE
            loadingAnimator?.start()
        } else {
            loadingAnimator?.cancel()
            binding.clLoading.visibility = View.GONE
        }
    }

    private fun initLoadingAnimator() {
        loadingAnimator = ObjectAnimator.ofInt(
            binding.pbLoading,
            StringCipher.decrypt("", ""),
            0,
            9900
        ).apply {
            addUpdateListener {
                binding.tvLoadingProgress.text = "${it.animatedValue as Int / 100}%"
            }
            duration = 5000
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    private val loadingRotateAnimation by lazy {
        RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 2000
            repeatMode = Animation.RESTART
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    private fun selectTemplate(localFile: LocalFile) {
        selectJob?.cancel()
        selectJob = lifecycleScope.launch {
            if (viewModel.checkMaterialValid(localFile)) {
                returnSelectedFile(localFile)
            } else {
                binding.root.post {
                    ToastUtils2.show(StringCipher.decrypt("", ""), this@SelectMaterialActivity)
                }
            }
        }
    }
}
