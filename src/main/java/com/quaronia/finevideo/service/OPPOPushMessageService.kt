package com.quaronia.finevideo.service

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService
import unnamed.Logger

//com.quaronia.finevideo.service.OPPOPushMessageService
class OPPOPushMessageService : DataMessageCallbackService() {
    override fun processMessage(context: Context?, message: DataMessage?) {
        super.processMessage(context, message)
        Logger.d("-- Oppo  ${message?.content}")
    }
}
