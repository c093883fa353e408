/* Working replacement for BannerViewPager (not served by any registry): a ViewPager2 with an indicator
 * below it, fed by a BaseBannerAdapter; paging without looping or auto-play (the app turns looping off).
 * Only the members the app calls. */
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.base.BaseIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private BaseIndicatorView indicatorView;
    /**
     * Only the setter writes this and nothing reads it, so pages never wrap whatever the app
     * passes; in the library, looping is on by default and, when on, paging past the last page
     * wraps to the first.
     */
    private boolean canLoop = true;
    /**
     * Only the setter writes this and nothing reads it; the library watches this lifecycle to
     * pause and resume auto-play, which this stub lacks.
     */
    private Lifecycle lifecycle;
    private int sliderNormalWidth;
    private int sliderCheckedWidth;
    private int indicatorHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private final int[] indicatorMargins = new int[4];
    private int indicatorGravity;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        return this;
    }

    public BannerViewPager<T> setIndicatorView(BaseIndicatorView indicatorView) {
        this.indicatorView = indicatorView;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        this.sliderNormalWidth = normalWidth;
        this.sliderCheckedWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        this.indicatorHeight = height;
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        indicatorMargins[0] = left;
        indicatorMargins[1] = top;
        indicatorMargins[2] = right;
        indicatorMargins[3] = bottom;
        return this;
    }

    /** 0 centres the indicator; other values are Gravity horizontal flags. */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public List<T> getData() {
        return adapter == null ? new ArrayList<>() : adapter.getData();
    }

    /** Attaches the adapter and indicator; call after the setters. */
    public void create() {
        viewPager.setAdapter(adapter);
        if (indicatorView != null) {
            if (indicatorView.getParent() == null) {
                LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, indicatorHeight);
                params.gravity = Gravity.BOTTOM | (indicatorGravity == 0 ? Gravity.CENTER_HORIZONTAL : indicatorGravity);
                params.setMargins(indicatorMargins[0], indicatorMargins[1], indicatorMargins[2], indicatorMargins[3]);
                int pages = adapter == null ? 0 : adapter.getItemCount();
                if (sliderCheckedWidth > 0 && pages > 0) {
                    params.width = sliderCheckedWidth + sliderNormalWidth * (pages - 1);
                }
                addView(indicatorView, params);
            }
            viewPager.registerOnPageChangeCallback(indicatorView.getPageChangeCallback());
            indicatorView.setPageSize(adapter == null ? 0 : adapter.getItemCount());
        }
    }

    public void refreshData(List<? extends T> list) {
        if (adapter == null) {
            return;
        }
        adapter.setData(list);
        adapter.notifyDataSetChanged();
        if (indicatorView != null) {
            indicatorView.setPageSize(adapter.getItemCount());
            indicatorView.setCurrentPosition(viewPager.getCurrentItem());
        }
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        if (adapter != null) {
            adapter.setPageClickListener(listener);
        }
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }
}
