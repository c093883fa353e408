/* Stand-in for the Meizu push SDK, which no registry serves: only the members the app calls. No push server is reached: registering gives no push id. */
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus {
}
