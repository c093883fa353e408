/*
 * Immutable data class holding one subscription plan's commodity, pricing, pay channel and display
 * fields; the nullable ones may be absent.
 */
package com.quaronia.finevideo.mvp.model.bean

/**
 * Prices are stored as strings, except unitPrice, which is a Double.
 */
data class VIPSubscribePlanItem(
    val commodityId: String,
    val commodityName: String,
    val commodityProperty: String,
    val originalPrice: String,
    val payChannel: List<PayChannel>,
    val payType: Int,
    val showDayAmountStr: String?,
    val showTotalAmountStr: String?,
    val deductionMoney: String?,
    val configJson: String?,
    val showDoc: String,
    val status: Int,
    val timeliness: Int,
    val unitPrice: Double,
    val countDown: Long?,
    val agreementDto: AgreementDto?,
    val specialTag: Int,
    val complianceCopywrite: String?
)
