/* Stand-in for the Vivo push SDK, which no registry serves: only the members the app calls. The device is reported as not supporting Vivo push, and turning push on fails. */
package com.vivo.push.model;

public class UnvarnishedMessage {
}
