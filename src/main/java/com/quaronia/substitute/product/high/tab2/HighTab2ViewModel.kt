/*
 * Reads the tab list and the per-category image lists from bundled JSON assets on an IO coroutine.
 * Results are published through LiveData with postValue, because the work runs off the main
 * thread. Each call parses the whole file again with Gson, and a null or empty result posts an
 * empty list.
 */
package com.quaronia.substitute.product.high.tab2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HighTab2ViewModel : ViewModel() {
    private val gson = Gson()
    val tabLiveData = MutableLiveData<List<HighTab2TabItem>>()
    val templateLiveData = MutableLiveData<List<ImgInfoResponse>>()

    fun loadTabList(context: Context) = viewModelScope.launch(Dispatchers.IO) {
        val type = object : TypeToken<List<HighTab2TabItem>>() {}.type
        val first = openAssetReader(context, "high_tab2_data.json").let {
            gson.fromJson<List<HighTab2TabItem>>(it, type)
        }
        if (first.isNullOrEmpty()) {
            tabLiveData.postValue(emptyList())
        } else {
            tabLiveData.postValue(first)
        }
    }

    /**
     * With cid 3 it posts the gifImg list of the first entry whose cid is 3, so a repeated id
     * resolves to its earliest entry.
     */
    fun loadTemplateList(context: Context, cid: Long) = viewModelScope.launch(Dispatchers.IO) {
        val type = object : TypeToken<List<HighTab2ListItem>>() {}.type
        val first = openAssetReader(context, "high_tab2_template.json").let {
            gson.fromJson<List<HighTab2ListItem>>(it, type)
        }
        if (first.isNullOrEmpty()) {
            templateLiveData.postValue(emptyList())
        } else {
            // Posts nothing when no entry matches cid.
            first.firstOrNull { it.cid == cid }?.let { templateLiveData.postValue(it.gifImg) }
        }
    }

    /**
     * Returns null when opening the asset throws an IOException. The stack trace is printed and
     * the exception is not rethrown.
     */
    private fun openAssetReader(context: Context, jsonName: String): InputStreamReader? {
        var reader: InputStreamReader? = null
        try {
            reader = context.resources.assets.open(jsonName).let {
                InputStreamReader(it)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return reader
    }
}
