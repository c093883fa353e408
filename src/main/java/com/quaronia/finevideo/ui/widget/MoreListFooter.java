/*
 * Provides a load-more footer for SmartRefreshLayout. It inflates a layout holding an arrow image
 * and a text label, then rotates the arrow as the refresh layout reports pull-up state changes.
 * Callers can replace the label through setTitleText and keep any int in position for their own
 * use.
 */
package com.quaronia.finevideo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaronia.finevideo.R;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ScreenUtils;

public class MoreListFooter extends InternalAbstract implements RefreshFooter {
    public ImageView arrowView;
    public TextView desView;
    public int position;

    public MoreListFooter(@NonNull Context context) {
        this(context, null);
    }

    public MoreListFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreListFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 初始化一些布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_more_foot, null);
        arrowView = view.findViewById(R.id.ivArrow);
        desView = view.findViewById(R.id.tv_des);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // SmartRefreshLayout waits this many milliseconds after loading finishes before closing
        // the footer.
        return 300;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returning false reports that this footer does not switch into a no-more-data display.
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        switch (newState) {
            // None has no break, so it also runs the PullUpToLoad branch: the arrow is made
            // visible and then turned to 90 degrees.
            case None:
                arrowView.setVisibility(VISIBLE);
            case PullUpToLoad:
                arrowView.animate()
                        .rotation(90);
                break;
            // Releasing past the load threshold turns the arrow to 270 degrees, the opposite
            // direction; other states such as Loading leave the arrow where it is.
            case ReleaseToLoad:
                arrowView.animate()
                        .rotation(270);
                break;
        }
    }


    /**
     * 修改文字
     *
     * @param title 文字
     */
    public void setTitleText(String title) {
        desView.setText(title);
        desView.animate().rotation(90);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) desView.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.dpToPx(8f);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
