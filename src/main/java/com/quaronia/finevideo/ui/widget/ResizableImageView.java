/*
 * Measures the image at the full width from the measure spec and derives the height from the
 * drawable's aspect ratio, so the image is never cropped or letterboxed.
 */
package com.quaronia.finevideo.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 宽度铺满，高度按图片宽高比缩放的 ImageView
 */
public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // With no drawable, or one without a positive intrinsic width such as a plain color,
        // normal ImageView measuring is used.
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height spec is ignored, e.g. width 1080 with a 400x300 drawable gives ceil(1080
            // * 300 / 400) = 810; the spec size is used whatever its mode.
            int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
