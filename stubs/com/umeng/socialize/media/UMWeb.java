/* Stand-in for the Umeng share/auth SDK (com.umeng.socialize), which no registry serves: only the members the app calls. No platform app is installed: sharing and sign-in report an error saying so. */
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private final String title;
    private final String description;
    private final UMImage thumb;

    public UMWeb(String url, String title, String description, UMImage thumb) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumb = thumb;
    }
}
