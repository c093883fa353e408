/*
 * Reads two bundled JSON assets on the IO dispatcher, parses them with one shared Gson instance
 * and the two TypeToken subclasses, and publishes the results through LiveData. Each call launches
 * its own coroutine in viewModelScope and returns its Job, so work stops when the ViewModel is
 * cleared.
 */
package com.quaronia.substitute.product.high.tab1

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.IOException
import java.io.InputStreamReader

class HighTab1ViewModel : ViewModel() {

    private val gson = Gson()

    val tabListData: MutableLiveData<List<HighTab1TabItem>> = MutableLiveData()

    val templateListData: MutableLiveData<List<ImgInfoResponse>> = MutableLiveData()

    /**
     * Returns null instead of throwing when the asset cannot be opened, after printing the stack
     * trace.
     */
    private fun openAssetReader(context: Context, jsonName: String): InputStreamReader? {
        return try {
            InputStreamReader(context.resources.assets.open(jsonName))
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Runs on Dispatchers.IO, so results are sent with postValue, which may be called off the main
     * thread.
     */
    fun getTabList(context: Context): Job = viewModelScope.launch(Dispatchers.IO) {
        val tabListTypeToken = TabListTypeToken().type
        val list = gson.fromJson<List<HighTab1TabItem>>(
            openAssetReader(
                context,
                "high_tab1_data.json"
            ), tabListTypeToken
        )
        // Gson returns null for an empty asset, so this turns null or empty into an empty list for
        // observers.
        if (list.isNullOrEmpty()) {
            tabListData.postValue(listOf())
        } else {
            tabListData.postValue(list)
        }
    }

    fun getTabTemplateList(context: Context, cid: Int): Job =
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            val templateListTypeToken = TabTemplateListTypeToken().type
            val list =
                gson.fromJson<List<HighTab1ListItem>>(
                    openAssetReader(
                        context,
                        "high_tab1_template.json"
                    ), templateListTypeToken
                )
            // For cid 3, only the first entry with cid 3 is used; later duplicates are ignored.
            if (list.isNullOrEmpty()) {
                templateListData.postValue(listOf())
            } else {
                // Posts nothing when no item has the requested cid
                list.firstOrNull { it.cid == cid }?.let { templateListData.postValue(it.imgInfoResponses) }
            }
        }
}
