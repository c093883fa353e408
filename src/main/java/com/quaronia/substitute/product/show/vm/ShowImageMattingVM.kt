/*
 * Reads two bundled JSON assets with Gson on the IO dispatcher and publishes what they parse to
 * through LiveData, which screens read via the getters. loadTabList fills the tab list.
 * loadTemplateList parses every template, picks the first whose cid matches, and publishes that
 * template's image info list. Both loads run in viewModelScope, so clearing the ViewModel cancels
 * them, and each returns its Job so a caller can join or cancel it.
 */
package com.quaronia.substitute.product.show.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.quaronia.substitute.product.high.tab1.HighTab1ListItem
import com.quaronia.substitute.product.high.tab1.HighTab1TabItem
import com.quaronia.substitute.product.high.tab1.ImgInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.IOException
import java.io.InputStreamReader

class ShowImageMattingVM : ViewModel() {

    private val gson = Gson()

    private val tabItems = MutableLiveData<List<HighTab1TabItem>>()

    private val imgInfos = MutableLiveData<List<ImgInfoResponse>>()


    /**
     * 读文件
     */
    private fun openAssetReader(context: Context, assetName: String): InputStreamReader? {
        // Prints the stack trace and returns null instead of throwing when the asset cannot be
        // opened; both loaders pass this reader straight to Gson.
        try {
            return InputStreamReader(context.resources.assets.open(assetName))
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取不同tabs
     */
    fun loadTabList(context: Context): Job {
        // The block runs on an IO thread, so results are handed over with postValue rather than
        // value.
        return viewModelScope.launch(Dispatchers.IO) {
            val reader = openAssetReader(context, "high_tab1_data.json")
            val tabListTypeToken = TabListTypeToken()
            val tabList: List<HighTab1TabItem>? = gson.fromJson(reader, tabListTypeToken.type)
            // A null parse result and an empty array are both published as an empty list, so
            // observers never get null from this path.
            if (tabList.isNullOrEmpty()) {
                tabItems.postValue(emptyList())
            } else {
                tabItems.postValue(tabList)
            }
        }
    }

    /**
     * 获取模板信息
     */
    fun loadTemplateList(context: Context, cid: Int): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val reader = openAssetReader(context, "high_tab1_template.json")
            val templateList: List<HighTab1ListItem>? = gson.fromJson(reader, TemplateListTypeToken().type)
            if (templateList.isNullOrEmpty()) {
                imgInfos.postValue(emptyList())
            } else {
                // firstOrNull yields null inside the coroutine when no template has
                // this cid; nothing is posted in that case.
                templateList.firstOrNull { it.cid == cid }?.let { imgInfos.postValue(it.imgInfoResponses) }
            }
        }
    }

    /**
     * 获取tabItems
     */
    fun getTabItems() = tabItems

    /**
     * 获取imgInfos
     */
    fun getImgInfos() = imgInfos

}
