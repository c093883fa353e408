/*
 * Loads the templates of one category for a given AI-effect action and keeps the last result.
 * loadData posts the list on templateListLiveData from an IO coroutine and also stores it, so
 * templateList can be read synchronously by code that is not observing.
 */
package com.quaronia.finevideo.module.main.template.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoRequest
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.HttpCallback
import unnamed.StringCipher

/** One category's templates of an AI-effect action; an empty list when the request fails. */
class TemplateListVM : ViewModel() {
    val templateListLiveData = MutableLiveData<List<AIEffectClassifyInfoItem>>()
    /**
     * Mirrors the last posted value; it is written before postValue, so a read right after the
     * callback already sees the new list.
     */
    private var templates: List<AIEffectClassifyInfoItem> = emptyList()

    fun templateList(): List<AIEffectClassifyInfoItem> = templates

    /**
     * Each call starts a new request; when calls overlap, whichever answers last decides the list.
     */
    fun loadData(actionType: Int, classifyId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            RetrofitHelper.postObject(
                url = StringCipher.decrypt(
                    "",
                    ""
                ),
                params = AIEffectClassifyInfoRequest(actionType = actionType, classifyId = classifyId),
                callback = object : HttpCallback<HttpResult<List<AIEffectClassifyInfoItem>>>() {
                    override fun onSuccess(result: HttpResult<List<AIEffectClassifyInfoItem>>) {
                        // A success without data is treated like an empty category.
                        templates = result.data ?: emptyList()
                        templateListLiveData.postValue(templates)
                    }
                },
                onError = {
                    templates = emptyList()
                    templateListLiveData.postValue(templates)
                }
            )
        }
    }
}
