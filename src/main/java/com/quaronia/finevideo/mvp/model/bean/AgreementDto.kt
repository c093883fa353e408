/*
 * Carries two required, non-null strings, firstPurchaseStr and signRenewStr.
 */
package com.quaronia.finevideo.mvp.model.bean

data class AgreementDto(
    val firstPurchaseStr: String,
    val signRenewStr: String,
)
