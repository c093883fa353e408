/* Stand-in for the Getui (igexin) push SDK, which no registry serves: only the members the app calls. No push server is reached, so no client id or message ever arrives. */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
