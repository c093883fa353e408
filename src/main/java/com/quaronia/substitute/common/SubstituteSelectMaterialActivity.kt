/*
 * Lets the user pick one local media file from a folder and returns it to the calling screen as an
 * activity result. Once storage permission is settled, the view model loads the folders. Its
 * folder data feeds showFolderPopup, which builds the folder list popup and fills the grid with
 * the first folder's files. Tapping the folder title opens or closes that popup, and choosing a
 * folder there swaps the grid contents. Tapping a file ends the screen with RESULT_OK, while close
 * or back ends it with RESULT_CANCELED.
 */
package com.quaronia.substitute.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteActivity
import com.quaronia.substitute.common.permission.PermissionPreTipsDialog
import com.quaronia.substitute.databinding.ActivitySubstituteSelectMaterialBinding
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.mvp.model.bean.LocalFolder
import unnamed.FolderAdapter
import unnamed.PermissionHelper
import unnamed.ScreenUtils

class SubstituteSelectMaterialActivity :
    BaseSubstituteActivity<ActivitySubstituteSelectMaterialBinding>(), AdapterView.OnItemClickListener,
    View.OnClickListener {

    private val viewModel: SelectMaterialVM by lazy {
        getActivityViewModel(SelectMaterialVM::class.java)
    }

    private val materialAdapter: SelectMaterialAdapter by lazy {
        SelectMaterialAdapter()
    }

    private val folderPopupWindow: ListPopupWindow by lazy {
        ListPopupWindow(this)
    }

    var folderAdapter: FolderAdapter? = null

    /**
     * Callers must handle REQUEST_CODE_SELECT in onActivityResult and read the chosen file under
     * EXTRA_LOCAL_FILE.
     */
    companion object Launcher {
        const val REQUEST_CODE_SELECT = 1028
        const val EXTRA_LOCAL_FILE = "localFile"

        fun start(activity: Activity) {
            val intent = Intent(activity, SubstituteSelectMaterialActivity::class.java)
            activity.startActivityForResult(intent, REQUEST_CODE_SELECT)
        }

        /**
         * Starting through the fragment sends the result to that fragment's onActivityResult
         * instead of the host activity's.
         */
        fun startFromFragment(fragment: Fragment) {
            val intent = Intent(fragment.requireContext(), SubstituteSelectMaterialActivity::class.java)
            fragment.startActivityForResult(intent, REQUEST_CODE_SELECT)
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true, 0.2f)
            .transparentStatusBar()
            .init()

        binding.ivClose.setOnClickListener(this)
        binding.tvSelectedFolder.setOnClickListener(this)
        materialAdapter.setOnItemClickListener { adapter, view, position ->
            onMaterialClick(adapter, view, position)
        }
        binding.rvList.adapter = materialAdapter
        // Every way the popup closes goes through this dismiss listener, whether by item choice,
        // title tap or touch outside the modal popup, so the arrow icon always flips back down.
        folderPopupWindow.setOnItemClickListener(this)
        folderPopupWindow.setOnDismissListener {
            resetFolderArrow()
        }
        // Each emission rebuilds the popup adapter and resets the grid to the first folder, which
        // discards any folder the user chose earlier.
        viewModel.getFolders().observe(this, {
            showFolderPopup(it)
        })
        // Folders load only after permission is handled. If it is already granted they load at
        // once; otherwise the request is sent from the pre-tips dialog's callback and its granted
        // callback triggers the load.
        if (!PermissionHelper.allGranted(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            PermissionPreTipsDialog.show(this) {
                PermissionHelper.requestPermissions(
                    this,
                    listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    "权限仅用于获取相册图片进行作品制作，用完即删，不会保留您的照片数据信息，请知悉",
                    { viewModel.loadFolders() },
                    {},
                    true,
                    { dontAskAgain ->
                        if (dontAskAgain) {
                            viewModel.loadFolders()
                        } else {
                            finish()
                        }
                    }
                )
            }
        } else {
            viewModel.loadFolders()
        }
    }

    private fun onMaterialClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val file = adapter.getItem(position) as LocalFile
        finishWithFile(file)
    }

    /**
     * The popup is fully reconfigured here but not shown. It only appears when the folder title is
     * tapped.
     */
    private fun showFolderPopup(list: ArrayList<LocalFolder>) {
        folderAdapter = FolderAdapter(this@SubstituteSelectMaterialActivity, list)

        folderPopupWindow.isModal = true
        folderPopupWindow.setContentWidth(ScreenUtils.screenWidth())
        //设置弹窗高度
        folderPopupWindow.height =
            ScreenUtils.screenHeight() - ScreenUtils.dp2px(217f) - ScreenUtils.statusBarHeight()
        folderPopupWindow.anchorView = binding.clTop
        folderPopupWindow.setAdapter(folderAdapter)
        folderPopupWindow.animationStyle = R.style.PopupAnimation
        folderPopupWindow.setBackgroundDrawable(ColorDrawable())
        //显示当前选中文件夹内的素材
        val fullList = ArrayList<LocalFile>()
        fullList.addAll(folderAdapter!!.getFirstFolder()?.localFiles!!)
        materialAdapter.setNewData(fullList)
    }

    /**
     * Called from onMaterialClick. The result must be set before finish so the caller receives the
     * file.
     */
    fun finishWithFile(file: LocalFile) {
        val returnIntent = Intent()
        returnIntent.putExtra(EXTRA_LOCAL_FILE, file)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    fun setCompoundIcon(
        context: Context,
        @DrawableRes iconRes: Int,
        view: TextView,
    ) {
        // Only the end-side icon is set, and the other three sides are cleared. Intrinsic bounds
        // spare the caller from sizing the drawable.
        view.setCompoundDrawablesWithIntrinsicBounds(
            null /* left */,
            null /* top */,
            context.resources.getDrawable(iconRes) /* right */,
            null /* bottom */
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The cancel result is set before super, which finishes the activity, so both the back key
        // and the close icon return RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                onBackPressed()
            }
            R.id.tv_selected_folder -> {
                // The same title tap toggles the popup. Opening it swaps in the up arrow, and
                // closing it relies on the dismiss listener to restore the down arrow.
                if (!folderPopupWindow.isShowing) {
                    folderPopupWindow.show()
                    setCompoundIcon(
                        this@SubstituteSelectMaterialActivity,
                        R.mipmap.ic_add_template_close_up,
                        binding.tvSelectedFolder
                    )
                } else {
                    folderPopupWindow.dismiss()
                }
            }
        }
    }

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // The position comes from the popup's list, so it indexes folderAdapter. This stays null
        // until the first folder data arrives.
        val folder = folderAdapter?.getItem(position)
        if (folder != null) {
            binding.tvSelectedFolder.text = folder.name
            val updateList = ArrayList<LocalFile>()
            updateList.addAll(folder.localFiles)
            materialAdapter.setNewData(updateList)
            folderPopupWindow.dismiss()
        }
    }

    private fun resetFolderArrow() {
        setCompoundIcon(
            this@SubstituteSelectMaterialActivity,
            R.mipmap.ic_add_template_close_down,
            binding.tvSelectedFolder
        )
    }
}
