/* Stand-in for the Umeng share/auth SDK (com.umeng.socialize), which no registry serves: only the members the app calls. No platform app is installed: sharing and sign-in report an error saying so. */
package com.umeng.socialize;

public class Config {
    public static boolean miniPreView;

    public static void setMiniPreView() {
        miniPreView = true;
    }
}
