/* Stand-in for the HeyTap/OPPO push SDK (msp), which no registry serves: only the members the app calls. The device is reported as not supporting OPPO push; registering reports an error. */
package com.heytap.msp.push.callback;

public interface IGetAppNotificationCallBackService {
}
