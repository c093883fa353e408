/*
 * Holds the paging, filter and mode state for a video feed and posts server results to LiveData
 * for observers. refresh and loadMore launch IO coroutines that build a VideoListRequest from the
 * current fields and send it through RetrofitHelper.postRequest. Success and failure callbacks
 * post to the matching LiveData. Callers should set channelId, keyword, isDefaultType and
 * firstLaunchApp before calling, because each request reads them when it is built. Task state is
 * computed separately from the cached NewUserCashActivityMgr config.
 */
package com.quaronia.finevideo.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.VideoListRequest
import com.quaronia.finevideo.http.bean.VideoListResponse
import com.quaronia.finevideo.module.newuser.NewUserCashActivityMgr
import com.quaronia.finevideo.mvp.model.bean.HttpResultList
import com.quaronia.finevideo.mvp.model.bean.NewMaterialList
import com.quaronia.finevideo.utils.DateTimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.HttpCallback
import unnamed.MmkvStore

class VideoListVM : ViewModel() {
    /**
     * Selects the mode. When true, refresh fetches the daily update list and loadMore does
     * nothing. When false, both use the paged feed.
     */
    var hasMore = false
    //当前分类id
    var channelId = 0
    var sortOrder = 0
    //最大分页数
    var maxPage = 0
    //当前分页
    var page = 1

    //每页加载数量
    private val pageSize = 50

    //当前fragment是否展示的默认模式
    var isDefaultType = true

    var keyword = ""
    var taskCompleted = false

    //入参是否是第一次启动app
    var firstLaunchApp = false

    //是否正在进行网络请求
    var isLoading = false

    private val _taskStateLiveData = MutableLiveData<Boolean>()
    val taskStateLiveData: LiveData<Boolean>
        get() = _taskStateLiveData

    private val _videoListLiveData =
        MutableLiveData<VideoListResponse>()
    val videoListLiveData: LiveData<VideoListResponse>
        get() = _videoListLiveData

    //每日更新模式下，最新每日更新列表
    private val _newMaterialLiveData = MutableLiveData<List<NewMaterialList>>()
    val newMaterialLiveData: LiveData<List<NewMaterialList>>
        get() = _newMaterialLiveData

    var pageToken: String? = null

    //首页请求参数
    private fun createVideoListRequest(shuffleStatus: Boolean): VideoListRequest {
        // A blank keyword or the literal "0" counts as no keyword and uses the plain paged
        // constructor. Any other keyword is sent together with the false flag.
        val request: VideoListRequest = if (keyword.isBlank() || "0" == keyword) {
            //常规分页首页请求
            VideoListRequest(page, pageSize, channelId).apply {
                firstLaunchApp = if (this@VideoListVM.firstLaunchApp) 1 else 0
            }
        } else {
            //带关键词
            VideoListRequest(page, pageSize, keyword, false, channelId).apply {
                firstLaunchApp = if (this@VideoListVM.firstLaunchApp) 1 else 0
            }
        }
        // 根据时间戳判断是否是第一次用户
        request.firstOpenPerDay = !DateTimeUtils.isToday(MmkvStore.getLong("lastOpenAppTime"))
        request.isFirstDayUser = DateTimeUtils.isToday(MmkvStore.getLong("firstOpenAppTime"))
        // refresh passes its flag here, so shuffleStatus is 1 on a refresh(true) and 0 when called
        // from loadMore.
        request.shuffleStatus = if (shuffleStatus) 1 else 0
        return request
    }
    /**
     * Sends the keyword with type 1 in default mode and type 3 otherwise.
     */
    private fun createDailyUpdateRequest(): VideoListRequest {
        //每日更新请求
        return VideoListRequest(keyword, if (isDefaultType) 1 else 3)
    }

    // 任务目标大于0且尚未完成任何任务时为true；非初始化时状态变化会通知观察者
    fun updateTaskState(init: Boolean) {
        // When there is no cached config, both values fall back to -1, so the state is false.
        // Example: target 3 with 0 completed gives true, and 1 completed gives false.
        val taskState = (NewUserCashActivityMgr.getCachedConfig()?.taskTargetNum ?: -1) > 0 &&
            (NewUserCashActivityMgr.getCachedConfig()?.userCompleteTaskNum ?: -1) == 0
        // With init set, the baseline is only recorded. Later calls post true only when the value
        // flips, so observers should read taskCompleted for the actual state.
        if (init) {
            taskCompleted = taskState
        } else if (taskCompleted != taskState) {
            taskCompleted = taskState
            _taskStateLiveData.postValue(true)
        }
    }

    /**
     * Both a failure and a null payload post an empty list, so observers always receive a list.
     */
    private fun getNewMaterialList(): Job = viewModelScope.launch(Dispatchers.IO) {
        RetrofitHelper.postRequest("nice-finevideo-service/api/video/dailyUpdateList",
            createDailyUpdateRequest(), object : HttpCallback<HttpResultList<List<NewMaterialList>>>() {
                override fun onSuccess(data: HttpResultList<List<NewMaterialList>>) {
                    if (data.data != null) {
                        _newMaterialLiveData.postValue(data.data)
                    } else {
                        _newMaterialLiveData.postValue(mutableListOf())
                    }
                }
            }, {
                _newMaterialLiveData.postValue(mutableListOf())
            })
    }

    //获取首页数据
    private fun getVideoList(refresh: Boolean = false): Job = viewModelScope.launch(Dispatchers.IO) {
        RetrofitHelper.postRequest(
            "nice-finevideo-service/api/video/list",
            createVideoListRequest(refresh),
            object : HttpCallback<HttpResultList<VideoListResponse>>() {
                override fun onSuccess(data: HttpResultList<VideoListResponse>) {
                    _videoListLiveData.postValue(data.data)
                }
            },
            {
                // A failure posts null, so observers must treat null as a failed load.
                _videoListLiveData.postValue(null)
            })
    }

    /**
     * The returned Job does not track the request, because the fetch launches its own coroutine in
     * viewModelScope instead of running as a child.
     */
    fun refresh(refresh: Boolean = true): Job = viewModelScope.launch(Dispatchers.IO) {
        if (hasMore) {
            getNewMaterialList()
        } else {
            page = 1
            getVideoList(refresh)
        }
    }

    fun loadMore(): Job = viewModelScope.launch(Dispatchers.IO) {
        if (!hasMore) {
            // page advances before the request is sent, so a call from page 1 requests page 2, and
            // the count stays advanced even if the request fails.
            page += 1
            getVideoList()
        }
    }

}
