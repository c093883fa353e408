/*
 * Shows one image URL in a full-screen dialog with close, collect and save actions, and keeps each
 * button's state in its label text. onCreate inflates the binding and sets the starting labels
 * from the passed collected list and from DataParseModel.COLLECTOR's download record. It then
 * loads the image with Glide and wires the click handlers. Each label change is followed by
 * updateButtons, which derives styling from the labels, so that order keeps label and look in
 * step. Removing an item tells the optional UpdateListener before the dialog closes.
 */
package com.quaronia.substitute.product.meili.tab1

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.quaronia.substitute.R
import com.quaronia.substitute.databinding.MeiliDialogEmojiBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DensityUtil
import unnamed.DownloadResultListener
import com.bumptech.glide.request.RequestOptions as GlideOptions
import unnamed.RoundedBitmapTransform as RoundedTransform
import unnamed.UserManager

class EmojiDialog(
        context: Context,
        private val imgUrl: String,
        private val collectData: List<String>?
) : Dialog(context, R.style.FullScreenDialog) {

    /**
     * Assigned only in onCreate, so setDeleteState and any other use of the binding must come
     * after show() has created the dialog.
     */
    lateinit var binding: MeiliDialogEmojiBinding

    /**
     * Null means a removal just closes the dialog without telling anyone.
     */
    private var updateListener: UpdateListener? = null

    interface UpdateListener {
        fun onUpdate()
    }

    fun setUpdateListener(updateListViewListener: UpdateListener) {
        updateListener = updateListViewListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // window!! relies on the dialog already having a window when onCreate runs.
        BarUtils.setNavBarVisibility(window!!, false)
        binding = MeiliDialogEmojiBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        val radius = DensityUtil.dp2px(5, context)
        val transform = RoundedTransform(context, radius)
        transform.setCorners(true, true, true, true)
        val options = GlideOptions.placeholderOf(R.color.transparent).transform(transform)

        // 初始化
        if (collectData != null && collectData.contains(imgUrl)) {
            binding.collectBtn.text = "已收藏"
            updateButtons(context)
        }
        if (DataParseModel.COLLECTOR.isImageDownloaded(imgUrl)) {
            binding.saveBtn.text = "已下载"
            updateButtons(context)
        }

        // Only URLs ending exactly in .gif take the animated path, so .GIF or a query string after
        // the extension goes to the plain load.
        if (imgUrl.endsWith(".gif")) {
            Glide.with(context).asGif().load(imgUrl).apply(options).into(binding.emojiImg)
        } else {
            Glide.with(context).load(imgUrl).apply(options).into(binding.emojiImg)
        }
        binding.closeBtn.setOnClickListener {
            onCloseClick(it)
        }
        binding.collectBtn.setOnClickListener {
            onCollectClick(it)
        }
        binding.saveBtn.setOnClickListener {
            onSaveClick(it)
        }
    }

    private fun onCollectClick(it: View) {
        // The label picks the branch: the delete label removes the URL and closes the dialog, the
        // collected label only repeats the toast, and any other label collects the URL first.
        if (binding.collectBtn.text == "删除") {
            DataParseModel.COLLECTOR.removeCollected(context, imgUrl)
            updateListener?.onUpdate()
            dismiss()
        } else {
            if (binding.collectBtn.text != "已收藏") {
                binding.collectBtn.text = "已收藏"
                DataParseModel.COLLECTOR.addCollected(context, imgUrl)
                updateButtons(context)
            }
            Toast.makeText(context, "已收藏", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onSaveClick(it: View) {
        // A null UserManager instance counts as locked, because only an explicit true passes.
        if (UserManager.getInstance()?.isUnlocked() != true) {
            Toast.makeText(context, "请点击解锁更多", Toast.LENGTH_SHORT).show()
        } else {
            // The label flips before the download starts, so a second tap during the download gets
            // the downloaded toast instead of starting another download.
            if (binding.saveBtn.text != "已下载") {
                binding.saveBtn.text = "已下载"
                updateButtons(context)
                CoroutineScope(Dispatchers.IO).launch {
                    DataParseModel.COLLECTOR.downloadImage(context, imgUrl, object : DownloadResultListener {
                        override fun onResult(isSuccess: Boolean) {
                            // The result toast is launched on Main, so it is shown from the UI
                            // thread whatever thread calls onResult.
                            CoroutineScope(Dispatchers.Main).launch {
                                if (isSuccess) {
                                    Toast.makeText(context, "下载成功", Toast.LENGTH_SHORT).show()
                                } else {
                                    Toast.makeText(context, "下载失败, 请授予存储权限以保存表情包", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    })
                }
            } else {
                Toast.makeText(context, "已下载", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Puts the collect button into removal mode, so its next tap goes through the removal branch
     * of onCollectClick.
     */
    fun setDeleteState() {
        binding.collectBtn.text = "删除"
        updateButtons(context)
    }

    /**
     * Icons are reset on every call, and each button's background and isClickable depend only on
     * whether its label equals the done text; the delete label, for example, keeps the normal
     * background and stays clickable.
     */
    private fun updateButtons(context: Context) {
        val dra1 = context.resources.getDrawable(R.mipmap.meili_ic_store_btn_down)
        val dra2 = context.resources.getDrawable(R.mipmap.meili_ic_store_btn_collect)
        dra1.setBounds(0, 0, dra1.minimumWidth, dra1.minimumHeight)
        dra2.setBounds(0, 0, dra2.minimumWidth, dra2.minimumHeight)
        binding.saveBtn.setCompoundDrawables(dra1, null, null, null)
        binding.saveBtn.background = if (binding.saveBtn.text == "已下载") context.resources.getDrawable(R.drawable.meili_store_dialog_btn_bg_u) else context.resources.getDrawable(R.drawable.meili_store_dialog_btn_bg)
        binding.saveBtn.isClickable = binding.saveBtn.text != "已下载"

        binding.collectBtn.setCompoundDrawables(dra2, null, null, null)
        binding.collectBtn.background = if (binding.collectBtn.text == "已收藏") context.resources.getDrawable(R.drawable.meili_store_dialog_btn_bg_u) else context.resources.getDrawable(R.drawable.meili_store_dialog_btn_bg)
        binding.collectBtn.isClickable = binding.collectBtn.text != "已收藏"
    }
}
