package com.quaronia.finevideo.service.impl

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.vivo.push.PushClient
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.model.UnvarnishedMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import com.vivo.push.util.VivoPushException
import unnamed.Logger
import unnamed.PushRegistry
import unnamed.PushService

//com.quaronia.finevideo.service.impl.VivoPushServiceImpl
class VivoPushServiceImpl : OpenClientPushMessageReceiver(), PushService {
    override fun onNotificationMessageClicked(context: Context?, msg: UPSNotificationMessage?) {
        super.onNotificationMessageClicked(context, msg)
        Logger.d("PushMessageHandler", "VivoService - >onNotificationMessageClicked msg -> $msg")
    }

    override fun getType(): Int {
        return 6
    }

    override fun init(application: Application?) {
        try {
            PushClient.getInstance(application).initialize()
            PushClient.getInstance(application).turnOnPush {
                onTurnOnResult(application, it)
            }
        } catch (e: VivoPushException) {
            e.printStackTrace()
        }
    }

    override fun onReceiveRegId(context: Context?, regId: String?) {
        super.onReceiveRegId(context, regId)
    }

    override fun onTransmissionMessage(context: Context?, message: UnvarnishedMessage?) {
        super.onTransmissionMessage(context, message)
    }

    override fun bindAlias(context: Context?, alias: String?): Boolean {
        context ?: return false
        PushClient.getInstance(context.applicationContext).bindAlias(alias, null)
        return true
    }

    override fun unbindAlias(context: Context?, alias: String?): Boolean {
        context ?: return false
        PushClient.getInstance(context.applicationContext).unBindAlias(alias, null)
        return true
    }

    companion object {
        fun onTurnOnResult(application: Application?, errorCode: Int) {
            if (errorCode == 0) {
                val regId: String? = PushClient.getInstance(application).regId
                if (!TextUtils.isEmpty(regId)) {
                    PushRegistry.saveRegId(6, regId)
                }
            }
        }
    }

}
