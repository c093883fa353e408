/*
 * Shows a full-screen dialog for one image URL, with a close button, a collect button and a save
 * button. Each button's label text is its only state. onCreate sets the starting labels from the
 * passed collect list and DataParseModel.hasGif. The click handlers change those labels and call
 * DataParseModel, and updateButtons then sets both buttons' style and clickability from the
 * labels. Because binding is assigned in onCreate, updateButtons and markDeleted work only after
 * the dialog has been shown.
 */
package com.quaronia.substitute.product.meili.tab2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.quaronia.substitute.R
import com.quaronia.substitute.databinding.MeiliDialog2EmojiBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DensityUtil
import unnamed.DownloadResultListener
import com.bumptech.glide.request.RequestOptions as PlaceholderRequestOptions
import unnamed.RoundedBitmapTransform as RoundedCornersTransform
import unnamed.UserManager

class EmojiDialog(context: Context, private val imgUrl: String, private val collectData: List<String>?) : Dialog(context, R.style.FullScreenDialog) {

    lateinit var binding: MeiliDialog2EmojiBinding

    /**
     * Called only from the collect button's "删除" branch, just before the dialog is dismissed; when
     * it is null, nobody is told.
     */
    private var updateListener: UpdateListViewListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the navigation bar for this dialog's window before the content is set.
        BarUtils.setNavBarVisibility(this.window!!, false)

        binding = MeiliDialog2EmojiBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        // Rounds all four corners with a 5 dp radius converted to pixels; the transparent
        // placeholder keeps the area empty until the image loads.
        val roundedCornersTransform = RoundedCornersTransform(context, DensityUtil.dp2px(5, context))
        roundedCornersTransform.setCorners(true, true, true, true)
        val options = PlaceholderRequestOptions.placeholderOf(R.color.transparent).transform(roundedCornersTransform)

        // 初始状态
        if (collectData?.contains(imgUrl) == true) {
            // Reached only when the collect list is non-null and holds this exact URL string; a
            // null list counts as not collected.
            binding.collectBtn.text = "已收藏"
            updateButtons(context)
        }

        if (DataParseModel.hasGif(imgUrl)) {
            binding.saveBtn.text = "已下载"
            updateButtons(context)
        }

        // A URL ending in .gif is decoded as an animated GIF; any other URL, including a GIF whose
        // name lacks that suffix, loads as a still image.
        if (imgUrl.endsWith(".gif")) {
            Glide.with(context).asGif().load(imgUrl).apply(options).into(binding.emojiImg)
        } else {
            Glide.with(context).load(imgUrl).apply(options).into(binding.emojiImg)
        }

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        // The label picks the branch: "删除" removes the item, notifies the listener and closes; any
        // label other than "已收藏" collects the item and locks the button. setOnClickListener makes
        // the view clickable again, so a button that started collected still reaches the last
        // branch, which only shows a toast.
        binding.collectBtn.setOnClickListener {
            if (binding.collectBtn.text == "删除") {
                DataParseModel.removeCollect(context, imgUrl)
                updateListener?.onUpdate()
                dismiss()
            } else if (binding.collectBtn.text != "已收藏") {
                binding.collectBtn.text = "已收藏"
                DataParseModel.addCollect(context, imgUrl)
                updateButtons(context)
                Toast.makeText(context, "已收藏", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "已收藏", Toast.LENGTH_SHORT).show()
            }
        }

        binding.saveBtn.setOnClickListener {
            // A null UserManager instance counts as locked, so saving is refused.
            if (UserManager.getInstance()?.isUnlocked != true) {
                Toast.makeText(context, "请点击解锁更多", Toast.LENGTH_SHORT).show()
            } else if (binding.saveBtn.text != "已下载") {
                // The label flips to downloaded before the download starts, so a second tap falls
                // through to the final branch; the result is reported only by toast.
                binding.saveBtn.text = "已下载"
                updateButtons(context)

                // 在IO线程执行耗时操作（下载）
                CoroutineScope(Dispatchers.IO).launch {
                    DataParseModel.saveGifToAlbum(context, imgUrl, object : DownloadResultListener {
                        override fun onResult(isSuccess: Boolean) {
                            // The toast is posted on Main because this callback comes from work
                            // started on the IO dispatcher.
                            CoroutineScope(Dispatchers.Main).launch {
                                val message = if (isSuccess) "下载成功" else "下载失败"
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
                }
            } else {
                Toast.makeText(context, "已下载", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Restyles both buttons from their current labels. A button showing its done label gets the _u
     * background and becomes unclickable; any other label gets the normal background and becomes
     * clickable. It reads binding, so it must run after onCreate.
     */
    fun updateButtons(context: Context) {
        val downDrawable = context.resources.getDrawable(R.mipmap.meili_ic_store_btn_down)
        val collectDrawable = context.resources.getDrawable(R.mipmap.meili_ic_store_btn_collect)

        // setCompoundDrawables draws nothing without bounds, so each icon is sized to its minimum
        // width and height.
        downDrawable.setBounds(0, 0, downDrawable.minimumWidth, downDrawable.minimumHeight)
        collectDrawable.setBounds(0, 0, collectDrawable.minimumWidth, collectDrawable.minimumHeight)

        binding.saveBtn.setCompoundDrawables(downDrawable, null, null, null)
        binding.saveBtn.background = context.resources.getDrawable(
            if (binding.saveBtn.text == "已下载") R.drawable.meili_store_dialog_btn_bg_u
            else R.drawable.meili_store_dialog_btn_bg
        )
        binding.saveBtn.isClickable = binding.saveBtn.text != "已下载"

        binding.collectBtn.setCompoundDrawables(collectDrawable, null, null, null)
        binding.collectBtn.background = context.resources.getDrawable(
            if (binding.collectBtn.text == "已收藏") R.drawable.meili_store_dialog_btn_bg_u
            else R.drawable.meili_store_dialog_btn_bg
        )
        binding.collectBtn.isClickable = binding.collectBtn.text != "已收藏"
    }

    fun setUpdateListViewListener(listener: UpdateListViewListener) {
        this.updateListener = listener
    }

    /**
     * "删除" is not "已收藏", so updateButtons makes the collect button clickable again, and its next
     * tap deletes the item; this needs binding, so call it only after show().
     */
    fun markDeleted() {
        binding.collectBtn.text = "删除"
        updateButtons(context)
    }

    interface UpdateListViewListener {
        fun onUpdate()
    }
}
