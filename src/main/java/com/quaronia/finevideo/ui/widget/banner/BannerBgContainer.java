/*
 * Stacks one background view per image source in this RelativeLayout, each loaded with Glide, and
 * keeps them in a list that getBannerBgViews hands out. Each loadBgImages call discards the
 * earlier views first, so the stack matches the latest list.
 */
package com.quaronia.finevideo.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScreenUtils;

public class BannerBgContainer extends RelativeLayout {

    public List<BannerBgView> bannerViews = new ArrayList<>();

    public BannerBgContainer(Context context) {
        super(context);
    }

    public BannerBgContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerBgContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadBgImages(Context context, List<Object> bgUrlList) {
        bannerViews.clear();
        removeAllViews();
        LayoutParams layoutParams =
                new LayoutParams(LayoutParams.MATCH_PARENT,
                        ScreenUtils.dpToPx(160.0F));
        // Negative margins on both sides let every view extend past the container's left and right
        // edges.
        layoutParams.leftMargin = -ScreenUtils.dpToPx(20.0F);
        layoutParams.rightMargin = -ScreenUtils.dpToPx(20.0F);
        for (Object imageUrl : bgUrlList) {
            BannerBgView bannerBgView = new BannerBgView(context);
            bannerBgView.setLayoutParams(layoutParams);

            Glide.with(context)
                    .load(imageUrl)
                    .into(bannerBgView.getImageView());
            bannerViews.add(bannerBgView);
            addView(bannerBgView);
        }
        // Later children draw on top, so this lifts the first image above the rest; bgUrlList
        // needs at least one entry or get(0) throws.
        bannerViews.get(0).bringToFront();
    }

    public List<BannerBgView> getBannerBgViews() {
        return bannerViews;
    }
}
