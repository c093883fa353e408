package unnamed

import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.module.sign.bean.SignConfig
import kotlin.coroutines.suspendCoroutine

/**
 * 签到配置和奖励金额获取工具类
 * 用于获取签到配置、激活状态以及领取金额
 */
object SignConfigFetcher {
    /**
     * 异步获取签到配置信息
     * 成功时写入缓存，无数据或失败时清除缓存
     * @return SignConfig 签到配置，可能为null
     */
    suspend fun fetchSignConfig(): SignConfig? {
        return suspendCoroutine { continuation ->
            val requestData = BaseRequestData()
            val requestUrl = StringCipher.decrypt(
                "" +
                        "",
                ""
            )
            RetrofitHelper.postObject(
                requestUrl,
                requestData,
                SignConfigCallback(continuation),
                SignConfigErrorConsumer(continuation)
            )
        }
    }

    /**
     * 获取 index 对应的下一天奖励标签
     * @param index 阶段索引：1-第2天, 2-第3天, 3-第4天, 4-第5天, 5-第6天, 6-第7天, 其他-默认
     * @param config 签到配置，如果为null则从缓存获取
     * @return 奖励标签，无配置时返回空串
     */
    fun getSecondaryDayLabel(index: Int, config: SignConfig? = null): String {
        val signConfig = config ?: getCachedSignConfig() ?: return ""
        return when (index) {
            1 -> signConfig.secondDay
            2 -> signConfig.thirdDay
            3 -> signConfig.fourthDay
            4 -> signConfig.fifthDay
            5 -> signConfig.sixthDay
            6 -> signConfig.seventhDay
            else -> StringCipher.decrypt("", "") // 默认值
        }
    }

    /**
     * 获取阶段奖励标签
     * @param index 阶段索引：1-第1天, 2-第2天, ..., 7-第7天, 其他-默认
     * @param config 签到配置，如果为null则从缓存获取
     * @return 奖励标签，无配置时返回空串
     */
    fun getDayLabel(index: Int, config: SignConfig? = null): String {
        val signConfig = config ?: getCachedSignConfig() ?: return ""
        return when (index) {
            1 -> signConfig.firstDay
            2 -> signConfig.secondDay
            3 -> signConfig.thirdDay
            4 -> signConfig.fourthDay
            5 -> signConfig.fifthDay
            6 -> signConfig.sixthDay
            7 -> signConfig.seventhDay
            else -> StringCipher.decrypt("", "") // 默认值
        }
    }

    /**
     * 检查用户状态是否激活
     * @param config 签到配置，如果为null则从缓存获取
     * @return userStatus 为 1 时返回 true；活动未激活或无配置时也返回 true
     */
    fun isUserActive(config: SignConfig? = null): Boolean {
        // 全局活动未激活时，用户默认激活
        if (!isActivityActive(config)) {
            return true
        }
        val signConfig = config ?: getCachedSignConfig() ?: return true
        // userStatus == 1 表示激活
        return signConfig.userStatus == 1
    }

    /**
     * 检查全局签到活动是否激活
     * @param config 签到配置，如果为null则从缓存获取
     * @return activityStatus 为 1 或无配置时返回 true
     */
    fun isActivityActive(config: SignConfig? = null): Boolean {
        val signConfig = config ?: getCachedSignConfig() ?: return true
        // activityStatus == 1 表示激活
        return signConfig.activityStatus == 1
    }

    /**
     * 异步领取签到奖励金额
     * @param isDouble 是否双倍领取，true-双倍, false-单倍
     * @return 成功时返回金额（String），无数据或失败时返回null
     */
    suspend fun fetchRewardMoney(isDouble: Boolean = false): String? {
        return suspendCoroutine { continuation ->
            val requestData = BaseRequestData()
            val url = if (isDouble) {
                StringCipher.decrypt(
                    "" +
                            "",
                    ""
                )
            } else {
                StringCipher.decrypt(
                    "" +
                            "",
                    ""
                )
            }
            RetrofitHelper.postObject(
                url,
                requestData,
                RewardMoneyCallback(continuation),
                RewardMoneyErrorConsumer(continuation)
            )
        }
    }

    /**
     * 从缓存中获取签到配置
     * @return SignConfig，如果缓存不存在或读取失败则返回null
     */
    fun getCachedSignConfig(): SignConfig? {
        return try {
            val cacheKey = StringCipher.decrypt("", "")
            (MmkvStore.getObject(cacheKey)
                ?: throw NullPointerException(
                    StringCipher.decrypt(
                        "" +
                                "",
                        ""
                    )
                )) as SignConfig
        } catch (e: Exception) {
            null
        }
    }
}
