/*
 * Pager adapter that makes a short list of ads look endless by reporting a very large page count
 * and mapping each page position back onto the list by remainder. Page views come from the
 * supplied image listener, are cached by page position while they exist, and forward taps to the
 * click listener with the real list index. setAnimationEnabled should be called before pages are
 * built, since the flag is only read when a view is created.
 */
package com.quaronia.finevideo.ui.widget.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.quaronia.finevideo.R;
import com.quaronia.finevideo.mvp.model.bean.AdInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.OnBannerItemClickListener;
import unnamed.OnLoadImageViewListener;

public class LoopAdapterWrapper extends PagerAdapter {
    public final Context context;
    public final ArrayList<AdInfo> bannerInfos;
    public final OnBannerItemClickListener onBannerItemClickListener;
    public final OnLoadImageViewListener onLoadImageViewListener;

    /**
     * Keyed by pager position, not list index, so two pages showing the same ad have separate
     * entries.
     */
    public Map<Integer, View> itemViews = new HashMap<>();
    public boolean animationEnabled;

    public LoopAdapterWrapper(Context context, ArrayList<AdInfo> bannerInfos,
                               OnBannerItemClickListener onBannerItemClickListener,
                               OnLoadImageViewListener onLoadImageViewListener) {
        this.context = context;
        this.bannerInfos = bannerInfos;
        this.onBannerItemClickListener = onBannerItemClickListener;
        this.onLoadImageViewListener = onLoadImageViewListener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Dropping the entry keeps getItemView from returning a view that is no longer in the
        // pager.
        itemViews.remove(position);
    }

    @Override
    public int getCount() {
        return 32767;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup viewGroup, int position) {
        // With 3 ads, position 7 gives 7 % 3 = 1, the second ad; an empty list makes this divide
        // by zero and throw.
        int realPosition = position % bannerInfos.size();
        AdInfo bannerData = bannerInfos.get(realPosition);
        // Fails fast with a NullPointerException when no image listener was given, before any view
        // is made.
        Objects.requireNonNull(onLoadImageViewListener, "LoopViewPagerLayout onLoadImageViewListener is not initialize,Be sure to initialize the onLoadImageView");
        View layout = onLoadImageViewListener.createImageView(context, animationEnabled);
        ImageView imageView = layout.findViewById(R.id.iv_loop_banner);
        onLoadImageViewListener.onLoadImage(imageView, bannerData.getPicUrl());//这里回调给用户显示广告图片
        viewGroup.addView(layout);
        viewGroup.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        // realPosition is captured, so the click reports the list index rather than the pager
        // position.
        layout.setOnClickListener(v -> onItemClick(realPosition, v));
        itemViews.put(position, layout);
        return layout;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        itemViews.put(position, (View) object);
    }

    @SensorsDataInstrumented
    private void onItemClick(int position, View view) {
        if (onBannerItemClickListener != null) {
            onBannerItemClickListener.onBannerItemClick(position, bannerInfos);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    /**
     * Returns null for positions whose page is not currently instantiated.
     */
    public View getItemView(int position) {
        return itemViews.get(position);
    }
}
