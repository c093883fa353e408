/*
 * Reduces Set-Cookie lines to their name=value parts and stores them in private SharedPreferences.
 */
package unnamed

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * Keeps the cookies a login response sets, per request URL and per domain.
 */
object CookieStore {
    private const val PREFS = "cookies_prefs"

    fun parseCookies(cookies: List<String>): String {
        // Drops each cookie's attributes: "a=1; Path=/" and "b=2; HttpOnly" become "a=1;b=2".
        return cookies.joinToString(";") { it.substringBefore(";") }
    }

    fun saveCookies(url: String, domain: String, cookies: String) {
        // The same string is stored under both keys; apply() writes asynchronously.
        Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(url, cookies)
            .putString(domain, cookies)
            .apply()
    }
}
