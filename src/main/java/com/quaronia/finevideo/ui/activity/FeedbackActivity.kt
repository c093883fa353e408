package com.quaronia.finevideo.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseActivity
import com.quaronia.finevideo.common.MediaGridInset
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.DictResponse
import com.quaronia.finevideo.http.bean.FeedbackRequest
import com.quaronia.finevideo.http.bean.FeedbackRequestList
import com.quaronia.finevideo.http.bean.FeedbackType
import com.quaronia.finevideo.http.bean.GetConfigResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.bean.IHttpResult
import com.quaronia.finevideo.mvp.model.bean.ImgFileBeanResponse
import com.quaronia.finevideo.mvp.presenter.PersonEdPresenter
import com.quaronia.finevideo.ui.adapter.FeedBackTypeAdapter
import com.quaronia.finevideo.utils.EasyPhoto
import io.reactivex.disposables.Disposable
import java.io.File
import kotlinx.android.synthetic.main.activity_feedback.*
import org.json.JSONObject
import top.zibin.luban.OnCompressListener
import unnamed.ActivityResultRouter
import unnamed.BindView
import unnamed.ConfigKeys
import unnamed.HttpCallback
import unnamed.ImageCompressor
import unnamed.ImageLoaderUtils
import unnamed.MmkvStore
import unnamed.ScreenUtils
import unnamed.StringCipher
import unnamed.VipManager

class FeedbackActivity : BaseActivity(), BindView.BindViewCallback, BaseQuickAdapter.OnItemChildClickListener {

    override fun getToolbarTitle(): String? = StringCipher.decrypt("","")

    private var typeSelected = false
    private var contentFilled = false
    private var contactFilled = false
    private var requestDisposable: Disposable? = null
    private var typeList: ArrayList<FeedbackType>? = null
    private var typeAdapter: FeedBackTypeAdapter? = null
    private var selectedType: FeedbackType? = null
    private lateinit var imgAdapter: BaseQuickAdapter<ImgFileBeanResponse, BaseViewHolder>
    val personEdPresenter by lazy {
        PersonEdPresenter()
    }
    val photoHelper by lazy {
        EasyPhoto().setOnPhotoResult { file ->
            ImageCompressor.compress(this, file.absolutePath, CompressCallback())
        }
    }
    private val imgList = arrayListOf(ImgFileBeanResponse(2))

    inner class CompressCallback : OnCompressListener {
        override fun onStart() {

        }

        override fun onSuccess(index: Int, file: File) {
            imgList.add(0, ImgFileBeanResponse(file, 1))
            imgAdapter.setNewData(imgList)
        }

        override fun onError(index: Int, e: Throwable) {
        }
    }

    override fun initData(bundle: Bundle?) {
        personEdPresenter.attachView(this)
        clearConfig(StringCipher.decrypt("",""))
        initTypeList()
        fillPhoneFromLogin()
        rv_feedback_img.layoutManager = GridLayoutManager(this, 4)
        imgAdapter = object : BaseQuickAdapter<ImgFileBeanResponse, BaseViewHolder>(
            R.layout.item_feedback_img, imgList
        ) {
            override fun convert(helper: BaseViewHolder, item: ImgFileBeanResponse?) {
                helper.addOnClickListener(R.id.iv_img)
                helper.addOnClickListener(R.id.iv_delete)

                val iv = helper.getView<ImageView>(R.id.iv_img)
                // Type 2 is the add-image placeholder; other items show the picked picture
                if (item?.itemType != 2) {
                    helper.setGone(R.id.iv_delete, true)
                    iv.visibility = View.VISIBLE
                    ImageLoaderUtils.loadRoundedCorners(
                        this@FeedbackActivity,
                        item?.file!!.absolutePath,
                        iv,
                        ScreenUtils.dpToPx(6f)
                    )

                } else {
                    helper.setGone(R.id.iv_img, data.size < 5)
                    helper.setGone(R.id.iv_delete, false)

                    iv.setImageResource(R.mipmap.ic_feedback_img_add)
                }
            }
        }
        imgAdapter.setOnItemChildClickListener { adapter, _, position ->
            adapter.getItem(position)?.let {
                if ((it as ImgFileBeanResponse).itemType == 2) {
                    selectPhoto()
                } else {
                    adapter.remove(position)
                }
            }
        }

        et_feedback_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tv_feedback_textcount.text =
                    et_feedback_content.text.length.toString() + StringCipher.decrypt("","")
                contentFilled = et_feedback_content.text.isNotEmpty()
                updateCommitButton()
            }

        })
        ed_feedback_contact.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                contactFilled = ed_feedback_contact.text.isNotEmpty()
                updateCommitButton()
            }

        })

        imgAdapter.bindToRecyclerView(rv_feedback_img)

        btn_feedback_commit.setOnClickListener {
            selectedType ?: run {
                showMessage(StringCipher.decrypt("",""))
                return@setOnClickListener
            }
            if (et_feedback_content.text.isEmpty()) {
                showMessage(StringCipher.decrypt("",""))
                return@setOnClickListener
            }
            if (ed_feedback_contact.text.isEmpty()) {
                showMessage(StringCipher.decrypt("",""))
                return@setOnClickListener
            }
            var imgStr = ArrayList<String>()
            for (i in 0 until imgAdapter.data.size) {
                var item = imgAdapter.getItem(i)
                if (item?.itemType == 1) {
                    imgStr.add(item.file!!.absolutePath)
                }
            }

            personEdPresenter.submitFeedback(
                FeedbackRequest(
                    selectedType!!.code,
                    et_feedback_content.text.toString(),
                    imgStr.toArray(Array(imgStr.size) { "" }),
                    ed_feedback_contact.text.toString()
                )
            )
        }

        loadDictData()

    }

    override fun onConfigLoaded(type: String, tag: String, response: HttpResult<*>) {
        if (type == ConfigKeys.CONFIG_KEY) {
            val data = response.data as GetConfigResponse
            if (isValidText(data.value) && tag == StringCipher.decrypt("","")) {
                try {
                    val json = JSONObject(data.value)
                    MmkvStore.putString(StringCipher.decrypt("",""), json.optString(StringCipher.decrypt("","")))
                    MmkvStore.putString(StringCipher.decrypt("",""), json.optString(StringCipher.decrypt("","")))
                    MmkvStore.putString(StringCipher.decrypt("",""), json.optString(StringCipher.decrypt("","")))
                    MmkvStore.putString(StringCipher.decrypt("",""), json.optString(StringCipher.decrypt("","")))
                    MmkvStore.putString(StringCipher.decrypt("",""), json.optString(StringCipher.decrypt("","")))
                    MmkvStore.putString(StringCipher.decrypt("",""), json.optString(StringCipher.decrypt("","")))
                    AppContext.instance.initOss()
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onSuccess(type: String, response: IHttpResult<*>) {
        if (response.code == 0) {
            showMessage(StringCipher.decrypt("",""))
            finish()
        }
    }

    fun fillPhoneFromLogin() {
        val loginResponse = VipManager.loginResponse ?: return
        val phone = loginResponse.phone
        if (phone != null) {
            ed_feedback_contact.setText(phone)
            contactFilled = true
        }
    }

    fun initTypeList() {
        typeList = arrayListOf()
        typeAdapter = FeedBackTypeAdapter(typeList)
        rv_type.layoutManager = GridLayoutManager(this, 3)
        rv_type.addItemDecoration(
            MediaGridInset(
                3,
                resources!!.getDimensionPixelSize(R.dimen.dist_6),
                false
            )
        )
        rv_type.adapter = typeAdapter

        typeAdapter?.setOnItemChildClickListener(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        var item = adapter?.getItem(position) as FeedbackType
        item.select = true
        typeSelected = true
        typeList?.let {
            for (i in it) {
                if (i != item) {
                    i.select = false
                }
            }
        }
        selectedType = item
        adapter?.notifyDataSetChanged()
        updateCommitButton()
    }

    override fun getContentLayoutId() = R.layout.activity_feedback

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ActivityResultRouter.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun showTitle(title: String) {}

    override fun onDestroy() {
        requestDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        super.onDestroy()
    }

    override fun getPageTitle(): String? = getString(R.string.sensor_title_feedback)
    override fun getScreenName(): String? = getString(R.string.sensor_event_id_feedback)

    fun selectPhoto() {
        requestPermissions(
            listOf(
                StringCipher.decrypt("",""),
                StringCipher.decrypt("",""),
                StringCipher.decrypt("","")
            ),
            StringCipher.decrypt("",""),
            onAllGranted = { photoHelper.startPick(this) },
            onGrantDenied = { },
            true
        )
    }


    fun updateCommitButton() {
        logMessage(StringCipher.decrypt("","") + typeSelected + StringCipher.decrypt("","") + contentFilled + StringCipher.decrypt("","") + contactFilled)

        if (typeSelected && contentFilled && contactFilled) {
            btn_feedback_commit.setBackgroundResource(R.mipmap.bg_common_btn_pressed)
        } else {
            btn_feedback_commit.setBackgroundResource(R.mipmap.bg_feedback_normal)
        }
    }

    fun loadDictData() {
        requestDisposable =
            RetrofitHelper.postJsonCallback(
                StringCipher.decrypt("",""),
                FeedbackRequestList(),
                object : HttpCallback<HttpResult<DictResponse>>() {

                    override fun onSuccess(response: HttpResult<DictResponse>) {
                        if (response.data != null) {
                            response.data?.dictList?.let {
                                for (dict in it) {
                                    var feedBackType = FeedbackType(dict.code, dict.value)
                                    typeList?.add(feedBackType)
                                }
                            }
                            typeAdapter?.setNewData(typeList)
                        }
                    }
                })
    }

}
