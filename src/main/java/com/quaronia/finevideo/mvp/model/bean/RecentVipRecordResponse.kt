/*
 * Parsed marquee records. The lamps list may be null, and each entry's head picture URL may be
 * null too.
 */
package com.quaronia.finevideo.mvp.model.bean

/**
 * Answer of api/apy/rechargeHorseLamp: recent VIP purchases shown in the marquee.
 */
class RecentVipRecordResponse(val lamps: List<LampsBean>?) {

    class LampsBean(val userHeadUrl: String?, val userName: String, val timeMinutes: Int)
}
