/* Stand-in for the Umeng share/auth SDK (com.umeng.socialize), which no registry serves: only the members the app calls. No platform app is installed: sharing and sign-in report an error saying so. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
    private final Object source;
    private UMImage thumb;
    private String description;

    public UMImage(Context context, String url) {
        this.source = url;
    }

    public UMImage(Context context, File file) {
        this.source = file;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.source = bitmap;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
