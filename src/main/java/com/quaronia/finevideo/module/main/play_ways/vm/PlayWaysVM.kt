/*
 * Loads the play-ways home once on construction and again on demand, and reads the redirect JSON
 * carried by its banners and entries. fetchHomeInfo posts the home response, or null on failure,
 * to homeLiveData from an IO coroutine. The two parse helpers share no state with it, and both
 * turn any parse failure into null.
 */
package com.quaronia.finevideo.module.main.play_ways.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.module.main.play_ways.bean.HomeResponse
import com.quaronia.finevideo.module.main.specialeffects.bean.SpecialEffectTopBannerRedirectInfo
import com.quaronia.finevideo.module.main.template.bean.TemplateTabRequest
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.HttpCallback
import unnamed.StringCipher

/**
 * The play-ways home: its banners and feature entries (the same home request as the face-swap
 * tab), and the redirect data that its banners and entries carry as JSON.
 */
class PlayWaysVM : ViewModel() {

    /** Posts null when the request fails, so the page still ends its refresh. */
    val homeLiveData = MutableLiveData<HomeResponse?>()

    /**
     * Starting the request here means observers that attach later still get the result, since
     * MutableLiveData replays its latest value to new observers.
     */
    init {
        fetchHomeInfo()
    }

    /**
     * Can be called again to refresh; each call starts a new request, and the last one to answer
     * sets homeLiveData. postValue is needed because this work starts on Dispatchers.IO.
     */
    fun fetchHomeInfo(): Job = viewModelScope.launch(Dispatchers.IO) {
        RetrofitHelper.postObject(
            url = StringCipher.decrypt(
                "",
                ""
            ),
            params = TemplateTabRequest(),
            callback = object : HttpCallback<HttpResult<HomeResponse>>() {
                override fun onSuccess(result: HttpResult<HomeResponse>) {
                    homeLiveData.postValue(result.data)
                }
            },
            onError = {
                homeLiveData.postValue(null)
            }
        )
    }

    /**
     * Maps the redirect JSON of a banner or entry onto SpecialEffectTopBannerRedirectInfo. Gson
     * gives null for a null string, and malformed JSON is caught and also gives null.
     */
    fun parseRedirectInfo(redirectJson: String?): SpecialEffectTopBannerRedirectInfo? {
        return try {
            Gson().fromJson(redirectJson, SpecialEffectTopBannerRedirectInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /** The target id in an entry's redirect JSON, or null when there is none. */
    fun extractRedirectUrl(redirectJson: String?): String? {
        // Null and empty strings are turned away before JSONObject, which would throw on them; the
        // catch covers text that is not a JSON object.
        if (redirectJson.isNullOrEmpty()) return null
        return try {
            // optString with a null fallback returns null when the key is absent, not an empty
            // string.
            JSONObject(redirectJson).optString(StringCipher.decrypt("", ""), null)
        } catch (e: Exception) {
            null
        }
    }
}
