package com.quaronia.finevideo.ui.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListPopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseActivity
import com.quaronia.finevideo.common.MediaGridInset
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.mvp.model.bean.LocalFolder
import com.quaronia.finevideo.mvp.presenter.ImageLoadPresenter
import com.quaronia.finevideo.ui.widget.SpacesItemDecoration
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import kotlinx.android.synthetic.main.activity_batch_import.*

import unnamed.FolderAdapter
import unnamed.ImageLoadContract
import unnamed.ImageLoaderUtils
import unnamed.Logger
import unnamed.PermissionHelper
import unnamed.ScreenUtils
import unnamed.SensorsEventReporter
import unnamed.StringCipher
import unnamed.ViewHelper

class BatchImportActivity : BaseActivity(), ImageLoadContract.View, AdapterView.OnItemClickListener {
    private lateinit var folders: ArrayList<LocalFolder>
    private lateinit var adapter: BaseQuickAdapter<LocalFile,BaseViewHolder>
    private lateinit var draggableAdapter: BaseItemDraggableAdapter<LocalFile, BaseViewHolder>
    var itemSize = 0
    private val imageLoadPresenter = ImageLoadPresenter()
    private var popupWindow: ListPopupWindow? = null
    private var maxCount = 4

    override fun getContentLayoutId() = R.layout.activity_batch_import

    override fun getScreenName() = getString(R.string.sensor_event_id_batch_import)

    override fun getPageTitle() = getString(R.string.sensor_title_batch_import)

    override fun initData(savedInstanceState: Bundle?) {
        imageLoadPresenter.attachView(this)
        maxCount = intent.getIntExtra(StringCipher.decrypt("", ""),4)
        itemSize = ScreenUtils.getScreenWidth() / 4
        tv_tips.text = String.format(getString(R.string.text_image_select_tip),0,maxCount)
        adapter = object : BaseQuickAdapter<LocalFile, BaseViewHolder>( R.layout.layout_cover_list_item,
            arrayListOf() ){
            override fun convert(helper: BaseViewHolder, item: LocalFile) {
                // 添加点击 增加对应的自控件点击事件
                ImageLoaderUtils.loadResPlaceholder(mContext,item.path,helper.getView(R.id.iv_album_cover),R.color.color_d9d9)
                helper.addOnClickListener(R.id.iv_album_cover)
            }

            override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
                return mLayoutInflater.inflate(layoutResId, parent, false).also {
                    it.layoutParams.height = itemSize
                    it.layoutParams.width = itemSize
                }
            }
        }
        rv_list.layoutManager = GridLayoutManager(this,4)
        rv_list.addItemDecoration(MediaGridInset(4, resources!!.getDimensionPixelSize(R.dimen.dist_2),false))
        adapter.bindToRecyclerView(rv_list)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onImageItemChildClick(adapter, view, position)
        }

        draggableAdapter = object : BaseItemDraggableAdapter<LocalFile, BaseViewHolder>(
            R.layout.item_feedback_img, ArrayList<LocalFile>()) {
            override fun convert(helper: BaseViewHolder, item: LocalFile?) {
                helper.addOnClickListener(R.id.iv_delete)
                ImageLoaderUtils.loadResPlaceholder(mContext,item!!.path,helper.getView(R.id.iv_img),R.color.color_d9d9)
            }

            override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
                val view = mLayoutInflater.inflate(layoutResId, parent, false)
                val lp = view.layoutParams as RecyclerView.LayoutParams
                val size = ScreenUtils.dpToPx(65f)
                lp.width = size
                lp.height = size
                return view
            }
        }
        draggableAdapter.setOnItemChildClickListener { adapter, view, position ->
            onBottomItemChildClick(adapter, view, position)
        }
        rv_bottom_list.layoutManager = LinearLayoutManager(this,LinearLayout.HORIZONTAL,false)
        rv_bottom_list.addItemDecoration(SpacesItemDecoration(12))
        draggableAdapter.bindToRecyclerView(rv_bottom_list)
        val touchCallback = ItemDragAndSwipeCallback(draggableAdapter)
        val itemTouchHelper = ItemTouchHelper(touchCallback)
        itemTouchHelper.attachToRecyclerView(rv_bottom_list)
        draggableAdapter.enableDragItem(itemTouchHelper,R.id.fl_feedback_img,true)
        draggableAdapter.setOnItemDragListener(null)

        tv_filepath.setOnClickListener { onFilePathClick(it) }
        iv_back.setOnClickListener { onBackClick(it) }
        tv_commit.setOnClickListener { onCommitClick(it) }

        PermissionHelper.requestPermissions(this,
            listOf(StringCipher.decrypt("", "")),
            StringCipher.decrypt("",
                ""),
            {imageLoadPresenter.loadImages(false)},{},true)
    }
    @SensorsDataInstrumented
    fun onCommitClick(v: View) {
        if (draggableAdapter.itemCount != 0){
            val path = Intent()
            val paths = arrayListOf<String>()
            draggableAdapter.data.forEach {  paths.add(it.path) }
            path.putStringArrayListExtra(StringCipher.decrypt("", ""),paths)
            setResult(-1,path)
            SensorsEventReporter.reportTemplateAction(
                StringCipher.decrypt("",""),
                StringCipher.decrypt("",""),
                StringCipher.decrypt("",""))
            finish()
        }
    }
    @SensorsDataInstrumented
    fun onBackClick(v: View) {
        finish()
    }
    @SensorsDataInstrumented
    fun onFilePathClick(v: View) {
        if (popupWindow == null){
            return
        }
        if (popupWindow!!.isShowing){
            popupWindow!!.dismiss()
        }else{
            popupWindow!!.show()
            ViewHelper.setRightDrawable(this, R.mipmap.ic_up, tv_filepath)
        }
    }

    override fun <T : Any?> onFoldersLoaded(type: Int, t: T) {
        if (type == 1){
            folders = t as ArrayList<LocalFolder>
            showFolderPopup()
        }
    }

    override fun onBackPressedSupport() {
        if (popupWindow?.isShowing == true){
            popupWindow?.dismiss()
        }
        super.onBackPressedSupport()
    }

    private fun showFolderPopup() {
        popupWindow = ListPopupWindow(context)
        popupWindow?.run {
            isModal = true
            setContentWidth(resources?.displayMetrics!!.widthPixels)
            height = ll_bottom_layout.top - ScreenUtils.dpToPx(50f)
            val adapter = FolderAdapter(context, folders)
            setAdapter(adapter)
            setAnchorView(tv_filepath)
            animationStyle = R.style.PopupAnimation
            setBackgroundDrawable( ColorDrawable(ContextCompat.getColor(context,R.color.white)))
            setOnItemClickListener(this@BatchImportActivity)
            setOnDismissListener {
                ViewHelper.setRightDrawable(context, R.mipmap.ic_down, tv_filepath)
            }
            val currentFolder = adapter.getFirstFolder()
            this@BatchImportActivity.adapter.setNewData(currentFolder?.getLocalFiles())
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(false)
            .statusBarColor(StringCipher.decrypt("",""))
            .fitsSystemWindows(true)
            .init()
    }

    override fun getToolbarTitle(): String? = null

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Logger.log(StringCipher.decrypt("","")+folders[position])
        val folder = folders[position]
        tv_filepath.text = folder.name
        adapter.setNewData(folder.getLocalFiles())
        popupWindow?.dismiss()
        SensorsEventReporter.reportTemplateAction(
            StringCipher.decrypt("",""),
            StringCipher.decrypt("",""),
            StringCipher.decrypt("",""))
    }

    /**
     * 图片展示列表Item的点击事件
     */
    private fun onImageItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val count = draggableAdapter.itemCount
        if (count < maxCount){
            draggableAdapter.addData(adapter.getItem(position) as LocalFile)
            ViewHelper.scrollRecyclerTo(adapter.itemCount - 1, rv_bottom_list)
            tv_tips.text = String.format(getString(R.string.text_image_select_tip),count + 1,maxCount)
        }else{
            showMessage(StringCipher.decrypt("","") + maxCount + "张")
        }
    }

    /**
     * 底部列表Item的子View点击事件
     */
    private fun onBottomItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        draggableAdapter.remove(position)
        tv_tips.text = String.format(getString(R.string.text_image_select_tip),draggableAdapter.itemCount,maxCount)
    }
}
