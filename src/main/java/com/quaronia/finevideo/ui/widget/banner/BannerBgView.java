/*
 * Wraps a single ImageView that stretches its image to fill the view, giving this RevealLayout
 * subclass a ready image target.
 */
package com.quaronia.finevideo.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BannerBgView extends RevealLayout {
    public ImageView imageView;
    public BannerBgView(Context context) {
        super(context);
        initImageView(context);
    }

    /**
     * Every constructor calls this, so each instance holds its image view as a child once built;
     * FIT_XY scales without keeping aspect ratio.
     */
    public void initImageView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackground(null);
        addView(imageView);
    }

    public BannerBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initImageView(context);
    }

    public BannerBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initImageView(context);
    }

    public ImageView getImageView() {
        return imageView;
    }
}
