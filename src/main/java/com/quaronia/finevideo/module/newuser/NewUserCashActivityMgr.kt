/*
 * Talks to the server about the new-user cash activity. fetchConfig loads the user's progress and
 * mirrors it into MmkvStore, and requestReward claims a reward and then refreshes that progress.
 * Every request is a callback-style RetrofitHelper.postObject call wrapped in suspendCoroutine,
 * and a failure resumes with null instead of throwing. fetchConfig also reloads the recent VIP
 * record, which is kept only in memory, so getRecentVipRecord stays null until a fetch has
 * finished.
 */
package com.quaronia.finevideo.module.newuser

import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.module.newuser.bean.NewUserCashActivityConfig
import com.quaronia.finevideo.module.newuser.bean.NewUserCashRewardRequest
import com.quaronia.finevideo.module.newuser.bean.NewUserCashRewardResponse
import com.quaronia.finevideo.module.newuser.bean.NewUserCashRewardType
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.bean.RecentVipRecordResponse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.ApiConfig
import unnamed.HttpCallback
import unnamed.MmkvStore

/**
 * 新人现金活动：拉取并缓存用户的活动进度，领取（或翻倍领取）现金奖励
 */
object NewUserCashActivityMgr {

    private const val KEY_CONFIG = "new_user_cash_activity_config"

    /**
     * Filled by fetchRecentVipRecord, and a failed request overwrites it with null.
     */
    private var recentVipRecord: RecentVipRecordResponse? = null

    /**
     * 拉取活动配置与进度，成功时缓存，无数据时清除缓存；同时拉取最近开通 VIP 的记录
     */
    suspend fun fetchConfig(): NewUserCashActivityConfig? {
        // Awaited first, so the two requests run one after the other rather than in parallel.
        fetchRecentVipRecord()
        return suspendCoroutine { continuation ->
            RetrofitHelper.postObject(
                ApiConfig.getUserInfoPath69,
                BaseRequestData(),
                object : HttpCallback<HttpResult<NewUserCashActivityConfig>>() {
                    override fun onSuccess(t: HttpResult<NewUserCashActivityConfig>) {
                        val config: NewUserCashActivityConfig? = t.data
                        // A successful reply without data clears the cached config, while a failed
                        // request leaves the cache as it was.
                        if (config == null) {
                            MmkvStore.remove(KEY_CONFIG)
                        } else {
                            MmkvStore.putObject(KEY_CONFIG, config)
                        }
                        continuation.resume(config)
                    }
                },
                { continuation.resume(null) }
            )
        }
    }

    /**
     * Reads only the local copy, and a missing entry or an object of another type gives null.
     */
    fun getCachedConfig(): NewUserCashActivityConfig? =
        MmkvStore.getObject(KEY_CONFIG) as? NewUserCashActivityConfig

    fun getRecentVipRecord(): RecentVipRecordResponse? = recentVipRecord

    private suspend fun fetchRecentVipRecord() {
        recentVipRecord = suspendCoroutine { continuation ->
            RetrofitHelper.postObject(
                ApiConfig.payPath,
                BaseRequestData(),
                object : HttpCallback<HttpResult<RecentVipRecordResponse>>() {
                    override fun onSuccess(t: HttpResult<RecentVipRecordResponse>) {
                        continuation.resume(t.data)
                    }
                },
                { continuation.resume(null) }
            )
        }
    }

    /**
     * 领取现金奖励，成功后刷新活动进度
     * @param isDouble 是否翻倍领取
     * @return 领到的金额，失败时为 null
     */
    suspend fun requestReward(rewardType: NewUserCashRewardType, isDouble: Boolean = false): String? {
        // isDouble picks the double-reward path, and the request body carries only
        // rewardType.type.
        val money: String? = suspendCoroutine { continuation ->
            RetrofitHelper.postObject(
                if (isDouble) ApiConfig.addDoubleCashPath else ApiConfig.addCashAwardPath,
                NewUserCashRewardRequest(rewardType.type),
                object : HttpCallback<HttpResult<NewUserCashRewardResponse>>() {
                    override fun onSuccess(t: HttpResult<NewUserCashRewardResponse>) {
                        continuation.resume(t.data?.money)
                    }
                },
                { continuation.resume(null) }
            )
        }
        // Only a granted reward triggers fetchConfig, which also reloads the VIP record. The
        // refreshed config is not returned from here.
        if (money != null) {
            fetchConfig()
        }
        return money
    }
}
