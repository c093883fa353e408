/* Stand-in for the Umeng share/auth SDK (com.umeng.socialize), which no registry serves: only the members the app calls. No platform app is installed: sharing and sign-in report an error saying so. */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
