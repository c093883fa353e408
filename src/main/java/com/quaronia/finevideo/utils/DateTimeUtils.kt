/*
 * Wraps System.currentTimeMillis and date formatting. The day checks turn a timestamp into a local
 * day number through toDayIndex. getDaysSinceInstall compares today's number with the day of the
 * first-open time read from MmkvStore.
 */
package com.quaronia.finevideo.utils

import unnamed.AppConstants
import unnamed.MmkvStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 日期时间工具
 */
object DateTimeUtils {

    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    /** 缓存的数据超过该时长即视为过期 */
    private const val EXPIRE_MILLIS = 60 * 1000L

    enum class FormatTimeType(val pattern: String) {
        yyyyMMdd_zh("yyyy年MM月dd日"),
        yyyyMMdd_en("yyyy-MM-dd"),
        mmss_en("mm:ss")
    }

    fun now(): Long = System.currentTimeMillis()

    @JvmStatic
    fun getCurrentTime(): Long = now()

    @JvmStatic
    fun getCurrentTimestamp(): Long = now()

    fun format(time: Long, type: FormatTimeType): String {
        // A new formatter is built on each call, so no two calls share SimpleDateFormat's mutable
        // state.
        val format = SimpleDateFormat(type.pattern, Locale.getDefault())
        // 时长（mm:ss）不受时区影响
        if (type == FormatTimeType.mmss_en) format.timeZone = TimeZone.getTimeZone("GMT")
        // The mm:ss pattern shows minutes only within the hour: 65,000 ms gives 01:05, and
        // 3,665,000 ms also gives 01:05.
        return format.format(Date(time))
    }

    fun formatTime(time: Long, type: FormatTimeType): String = format(time, type)

    fun formatDate(time: Long, type: FormatTimeType): String = format(time, type)

    /** 毫秒时长 -> mm:ss */
    fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        // Minutes are not capped at 59, so 3,665,000 ms gives 61:05.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
    }

    /** 倒计时剩余秒数 */
    fun formatCountdown(millisUntilFinished: Long): String = (millisUntilFinished / 1000).toString()

    /** 本地时区下自1970-01-01起的天数 */
    fun toDayIndex(time: Long): Int =
        ((time + TimeZone.getDefault().getOffset(time)) / DAY_MILLIS).toInt()

    fun getCurrentDay(): Int = toDayIndex(now())

    /**
     * Calendar counts months from 0, hence the +1, which gives "1" to "12".
     */
    fun getCurrentMonth(): String = (Calendar.getInstance().get(Calendar.MONTH) + 1).toString()

    fun isToday(time: Long): Boolean = toDayIndex(time) == getCurrentDay()

    /**
     * True once more than 60 s have passed since the time; a time in the future is never expired.
     */
    fun isExpired(time: Long): Boolean = now() - time > EXPIRE_MILLIS

    /** 首次打开至今的天数，未记录首次打开时间时为0 */
    fun getDaysSinceInstall(): Int {
        val firstOpenTime = MmkvStore.getLong(AppConstants.FIRST_OPEN_APP_TIME)
        if (firstOpenTime <= 0L) return 0
        return getCurrentDay() - toDayIndex(firstOpenTime)
    }
}
