package com.quaronia.finevideo.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.FileProvider

import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseMvpActivity
import com.quaronia.finevideo.http.bean.GetConfigResponse
import com.quaronia.finevideo.http.bean.LoginResponse
import com.quaronia.finevideo.http.bean.UpdateUserRequest
import com.quaronia.finevideo.http.bean.UserDeRequest
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.bean.IHttpResult
import com.quaronia.finevideo.mvp.presenter.PersonEdPresenter
import com.quaronia.finevideo.utils.DialogUtils
import com.quaronia.finevideo.utils.EasyPhoto

import java.io.File

import kotlinx.android.synthetic.main.activity_person_info.*

import org.json.JSONObject

import top.zibin.luban.OnCompressListener

import unnamed.AddressPicker
import unnamed.BindView
import unnamed.ConfigKeys
import unnamed.EventBus
import unnamed.EventMessage
import unnamed.ImageCompressor
import unnamed.ImageLoaderUtils
import unnamed.KeyboardUtils
import unnamed.MmkvStore
import unnamed.NetworkHelper
import unnamed.PopupManager
import unnamed.StringCipher
import unnamed.VipManager
import unnamed.isNotNullOrEmpty

class PersonalEdActivity : BaseMvpActivity(), View.OnClickListener, BindView.BindViewCallback {

   private var vip: Boolean = false
   private var photoFile: File? = null
   private var clickedView: View? = null
    private val personEdPresenter: PersonEdPresenter by lazy { PersonEdPresenter() }

    private val photo: EasyPhoto by lazy {
        EasyPhoto().setOnPhotoSelected { file ->
            ImageCompressor.compress(this, file.absolutePath, object : OnCompressListener {

                override fun onStart() {
                }

                override fun onSuccess(index: Int, compressedFile: File?) {
                    compressedFile?.takeIf { it.exists() }?.let {
                        photoFile = it
                        uploadAvatar()
                    }
                }

                override fun onError(index: Int, e: Throwable?) {
                }
            })
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_person_info
    }

    override fun getScreenName(): String? {
        return getString(R.string.sensor_event_id_edit_info)
    }

    override fun getPageTitle(): String? {
        return getString(R.string.sensor_title_edit_info)
    }

    override fun getToolbarTitle(): String? {
        return null
    }

    private fun isVip(loginResponse: LoginResponse?): Boolean {
        return loginResponse?.let { it.vip > 0 && it.vipExpireTime.isNotNullOrEmpty() } ?: false
    }

    private var userInfo: LoginResponse? = null
    private var uploadedAvatarUrl: String? = null
    private var dirty = false
    private var provinceName: String? = null
    private var cityName: String? = null
    private var districtName: String? = null

    private fun openAlbum() {
        var albumIntent = Intent(
            StringCipher.decrypt("", ""),
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        albumIntent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            StringCipher.decrypt("", "")
        )
        startActivityForResult(albumIntent, 1000)
    }

    private fun bindUserInfo(loginResponse: LoginResponse) {
        vip = isVip(loginResponse)
        if (loginResponse.avatarUrl.isNotNullOrEmpty()) {
            ImageLoaderUtils.loadAvatarColor(
                this, loginResponse.avatarUrl, iv_mine_head, true,
                vip
            )
        } else {
            iv_mine_head.setImageResource(R.mipmap.ic_empty_head)
        }

        if (!loginResponse.nickname.isNullOrEmpty()) {
            tv_mine_nike.text = loginResponse.nickname
        }

        val genderText = when (loginResponse.gender) {
            1 -> StringCipher.decrypt("", "")
            2 -> StringCipher.decrypt("", "")
            else -> StringCipher.decrypt("", "")
        }
        tv_mine_sex.text = genderText

        if (!loginResponse.province.isNullOrEmpty() &&
            !loginResponse.city.isNullOrEmpty()) {
            tv_mine_address.text = loginResponse.province + loginResponse.city
        }

        if (!loginResponse.describe.isNullOrEmpty()) {
            val wasDirty = dirty
            et_mine_des.setText(loginResponse.describe)
            dirty = wasDirty
        }
    }



    private fun uploadAvatar() {
        val bucketName = MmkvStore.getString(StringCipher.decrypt("", ""))
        val objectName = FileUtils.getFileName(photoFile!!)
        uploadToOss(bucketName, objectName, photoFile!!.absolutePath)
    }

    private fun uploadToOss(bucketName: String, objectName: String, appAbsolutePath: String) {
        val endpoint = MmkvStore.getString(StringCipher.decrypt("", ""))
        val fileName =
            StringCipher.decrypt("", "") + "${System.currentTimeMillis()}.${FileUtils.getFileExtension(appAbsolutePath)}"

        val put = PutObjectRequest(bucketName, fileName, appAbsolutePath)
        val objectMetadata = ObjectMetadata()
        objectMetadata.setHeader(
            StringCipher.decrypt("", ""),
            StringCipher.decrypt("", "")
        )
        objectMetadata.setHeader(
            StringCipher.decrypt("", ""),
            StringCipher.decrypt("", "")
        )
        put.metadata = objectMetadata
        Thread {
            try {
                val putObjectResult = AppContext.getInstance().oss?.putObject(put)
                putObjectResult?.let {
                    val objectName = StringCipher.decrypt("", "") + "$bucketName.$endpoint/${fileName}" //oss对象存储完整路径地址
                    runOnUiThread {
                        if (!isFinishing) {
                            uploadedAvatarUrl = objectName
                            dirty = true
                            ImageLoaderUtils.loadAvatarColor(
                                this, uploadedAvatarUrl, iv_mine_head, true,
                                vip
                            )
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    private fun confirmDiscardChanges(): Boolean {
        if (dirty) {
            showAlert(
                StringCipher.decrypt("", ""),
                StringCipher.decrypt("", ""),
                getString(R.string.confirm),
                { _, _ ->
                    dirty = false
                    finish()
                },
                StringCipher.decrypt("", ""),
                null
            )
            return true
        }
        return false
    }

    override fun onBackPressedSupport() {
        if (confirmDiscardChanges()) return
        super.onBackPressedSupport()
    }


    override fun onSuccess(tag: String, iHttpResult: IHttpResult<*>) {
        if (tag == StringCipher.decrypt("", "")) {
            val httpResult = iHttpResult as HttpResult<*>
            userInfo = httpResult.data as LoginResponse?
            userInfo?.let { bindUserInfo(it) }
        } else if (tag == StringCipher.decrypt("", "") && iHttpResult.code == 0) {
            showMessage(StringCipher.decrypt("", ""))
            //发送用户信息已更新的消息
            EventBus.getDefault().post(EventMessage<Any>(10002))
            dirty = false
            finish()
        }
    }

    override fun onConfigLoaded(tag: String, type: String, iHttpResult: HttpResult<*>) {
        if (tag == ConfigKeys.CONFIG_KEY) {
            val config = iHttpResult.data as GetConfigResponse
            if (config.value.isNotNullOrEmpty() &&
                type == StringCipher.decrypt("", "")
            ) {
                try {
                    val jsonObject = JSONObject(config.value)
                    MmkvStore.putString(
                        StringCipher.decrypt("", ""),
                        jsonObject.optString(StringCipher.decrypt("", ""))
                    )
                    MmkvStore.putString(
                        StringCipher.decrypt("", ""),
                        jsonObject.optString(StringCipher.decrypt("", ""))
                    )
                    MmkvStore.putString(
                        StringCipher.decrypt("", ""),
                        jsonObject.optString(StringCipher.decrypt("", ""))
                    )
                    MmkvStore.putString(
                        StringCipher.decrypt("", ""),
                        jsonObject.optString(StringCipher.decrypt("", ""))
                    )
                    MmkvStore.putString(
                        StringCipher.decrypt("", ""),
                        jsonObject.optString(StringCipher.decrypt("", ""))
                    )
                    MmkvStore.putString(
                        StringCipher.decrypt("", ""),
                        jsonObject.optString(StringCipher.decrypt("", ""))
                    )

                    AppContext.getInstance().initOss()
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun getPhotoFileUri(file: File): Uri {
        var photoFile: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoFile = FileProvider.getUriForFile(
                AppContext.getInstance(),
                AppContext.getInstance().packageName + StringCipher.decrypt("", ""),
                file
            )
        } else {
            photoFile = Uri.fromFile(file)
        }
        return photoFile
    }


    private fun startCrop(uri: File) {
        val cropIntent = buildCropIntent(uri) ?: return
        startActivityForResult(cropIntent, 1002)
    }

    private fun buildCropIntent(backgroundFile: File): Intent? {
        val imageUri = getCropFileUri(backgroundFile)
        if (imageUri == null) {
            return null
        }

        val cropIntent = Intent(StringCipher.decrypt("", ""))
        cropIntent.setDataAndType(imageUri, StringCipher.decrypt("", ""))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

        cropIntent.putExtra(StringCipher.decrypt("", ""), imageUri)
        cropIntent.putExtra(StringCipher.decrypt("", ""), StringCipher.decrypt("", ""))
        cropIntent.putExtra(StringCipher.decrypt("", ""), true)
        cropIntent.putExtra(StringCipher.decrypt("", ""), 1)
        cropIntent.putExtra(StringCipher.decrypt("", ""), 1)
        cropIntent.putExtra(StringCipher.decrypt("", ""), false)
        cropIntent.putExtra(
            StringCipher.decrypt("", ""), Bitmap.CompressFormat.JPEG.toString()
        )
        return cropIntent
    }

    private fun getCropFileUri(file: File): Uri? {
        val imageUri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(
                AppContext.getInstance(),
                AppContext.getInstance().packageName + StringCipher.decrypt("", ""),
                file
            )
        } else {
            imageUri = Uri.fromFile(file)
        }
        return imageUri
    }

    private fun getExternalPhotoDir(): File? {
        val photoDir = AppContext.getInstance().getExternalFilesDir(StringCipher.decrypt("", "")) ?: return null
        if (!photoDir.exists()) {
            photoDir.mkdirs()
        }
        return photoDir
    }

    private fun createTempFile(): File? {
        val photoDir = getExternalPhotoDir() ?: return null
        return File(
            photoDir,
            StringCipher.decrypt("", "") + System.currentTimeMillis() + StringCipher.decrypt("", "")
        )
    }

    private fun showPhotoSelector(view: View) {
        PopupManager.getInstance().showPictureSelector(this, view) { v ->
            PopupManager.getInstance().dismissPopup()
            clickedView = v
            requestPermissions(
                listOf(
                    StringCipher.decrypt("", ""),
                    StringCipher.decrypt("", "")
                ),
                StringCipher.decrypt("", ""), {
                when (clickedView?.id) {
                    R.id.tv_take_photo  -> {
                        val photoFile = createTempFile() ?: return@requestPermissions
                        this.photoFile = photoFile
                        startCamera(photoFile)
                    }
                    R.id.tv_select_album -> {
                        photo.pickFromAlbum(this)
                    }
                }
            }, {

            }, true)
        }
    }

    private fun startCamera(file : File) {
        // 这里使用自己项目中的路径，Uri方法用7.0拍照适配，
        val i = Intent(StringCipher.decrypt("", ""))
        val uri: Uri = getPhotoFileUri(file)
        i.putExtra(StringCipher.decrypt("", ""), uri)
        startActivityForResult(i, 1001)
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            //拍照返回
           val file = photoFile
            if (file != null && file.exists()) {
               photoFile?.let { startCrop(it) }
            }
        } else if (requestCode == 1000) {
            if (resultCode == RESULT_OK && data != null && data.data != null) {
                //相册返回
                val selectedImage = data.data!!
                var convertFile = UriUtils.uri2File(selectedImage)
                if (convertFile != null && convertFile.exists()) {
                    photoFile = convertFile
                    startCrop(convertFile)
                }
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            //裁剪之后的
            if (photoFile != null && photoFile!!.exists()) {
                uploadAvatar()
            }
        }
    }


    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.ll_mine_nike -> {
                val nickname = tv_mine_nike.text.toString()
                DialogUtils.showNicknameDialog(v.context, nickname, object :
                    DialogUtils.InputListener {
                    override fun validateInput(input: String?): Boolean {
                        if (input.isNullOrEmpty()) {
                            showMessage(getString(R.string.toast_nickname_can_not_null))
                            return false
                        }
                        if (10 < input.length) {
                            showMessage(getString(R.string.toast_nickname_can_not_more_than8))
                            return false
                        } else {
                            tv_mine_nike.text = input
                            dirty = true
                            return true
                        }
                    }

                    override fun onDismiss() {
                    }
                })
            }
            R.id.ll_mine_sex -> {
                showItemsDialog(R.array.gender) { _, which ->
                    tv_mine_sex.text = StringCipher.decrypt("", "")
                    if (which == 0) {
                        tv_mine_sex.text = StringCipher.decrypt("", "")
                    }
                    if (which == 1) {
                        tv_mine_sex.text = StringCipher.decrypt("", "")
                    }
                    this.dirty = true
                }
            }
            R.id.iv_mine_close -> {
               if(confirmDiscardChanges()) {
                   return
               }
               finish()
            }
            R.id.iv_mine_ok -> {
                if (dirty) {
                    var sex = 0
                    val sexStr = tv_mine_sex.text.toString()
                    if (sexStr == StringCipher.decrypt("", "")) {
                        sex = 1
                    } else if (sexStr == StringCipher.decrypt("", "")) {
                        sex = 2
                    }
                    personEdPresenter.updateUserInfo(
                        UpdateUserRequest(
                            uploadedAvatarUrl, sex, tv_mine_nike.text.toString(), provinceName, cityName, districtName,
                            et_mine_des.text.toString()
                        )
                    )
                } else {
                    showMessage(StringCipher.decrypt("", ""))
                }
            }
            R.id.iv_mine_head -> {
                showPhotoSelector(v)
            }
            R.id.tv_mine_address -> {
                AddressPicker(this) { province, city, district ->
                    provinceName = province.name
                    cityName = city.name
                    if (district != null) {
                        districtName = district.name
                    }
                    if (province.name != null && city.name != null) {
                        tv_mine_address.text = province.name + city.name
                    }
                    dirty = true
                }.show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(this, currentFocus)
    }

    override fun initData(bundle: Bundle?) {
        ll_mine_nike.setOnClickListener(this)
        ll_mine_sex.setOnClickListener(this)
        iv_mine_close.setOnClickListener(this)
        iv_mine_head.setOnClickListener(this)
        tv_mine_address.setOnClickListener(this)
        iv_mine_ok.setOnClickListener(this)
        personEdPresenter.attachView(this)
        clearConfig(StringCipher.decrypt("", ""))
        et_mine_des.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tv_mine_number.text = et_mine_des.text.length.toString() + StringCipher.decrypt("", "")
                dirty = true
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        //本地数据
        val loginResponse = VipManager.loginResponse
        loginResponse?.let {
            userInfo = it
            if(!NetworkHelper.isNetworkAvailable(AppContext.getInstance())) {
                bindUserInfo(it)
            } else {
                personEdPresenter.getUserDetail(UserDeRequest(VipManager.getUserId()))
            }
        }

    }

}
