/*
 * Request carrying a single protocolData string over BaseRequestData, with no default value.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

class ReportJumoHdtRequest (
    val protocolData: String
) : BaseRequestData()
