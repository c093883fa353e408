/*
 * Receives a built LoginRequest so that the receiver can send it.
 */
package unnamed

import com.quaronia.finevideo.http.bean.LoginRequest

/** Handed the LoginRequest a social sign-in built, before it is sent. */
interface LoginRequestCallback {
    fun onRequest(loginRequest: LoginRequest)
}
