/*
 * Pull-to-refresh header for a SmartRefreshLayout list that shows a state label and a
 * frame-animated loading icon. onStateChanged sets the label and hides or shows the icon for the
 * pull, release and refreshing states. onReleased shows the icon and starts its animation, and
 * onFinish hides and stops it. The remaining callbacks are empty, and getView returns this layout
 * itself.
 */
package com.quaronia.finevideo.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaronia.finevideo.R;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

//支持刷新状态
public class VideoListHeader extends LinearLayout implements RefreshHeader {



    public ImageView loadingImage  ;//正在刷新的图标
    public TextView stateText      ;//刷新状态的文字
    public AnimationDrawable loadingAnimation;

    public VideoListHeader(Context context) {
        this(context, null);
    }

    public VideoListHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        View headerView = LayoutInflater.from(context).inflate(R.layout.layout_video_list_header, null);
        loadingImage = (ImageView) headerView.findViewById(R.id.iv_header_loading);
        stateText = (TextView) headerView.findViewById(R.id.tv_header_loading);

        // The icon's drawable in the layout must be an AnimationDrawable, otherwise this cast
        // throws ClassCastException when the header is created.
        loadingAnimation = (AnimationDrawable)loadingImage.getDrawable();
        addView(headerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    //region 刷新控制接口
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header slide into view with the content as it is pulled, rather than
        // staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        loadingImage.setVisibility(VISIBLE);
        // Starting here means the animation runs from the moment the finger lifts, before the
        // Refreshing state arrives.
        loadingAnimation.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        loadingImage.setVisibility(GONE);
        loadingAnimation.stop();
        // The returned 500 is the delay in milliseconds before the refresh layout closes the
        // header, after the animation has been stopped.
        return 500;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Any other state leaves the label and icon as the previous state set them.
        switch (newState) {
            case PullDownToRefresh:
                loadingImage.setVisibility(GONE);
                stateText.setText(R.string.text_refresh_pull);
                break;
            case Refreshing:
                loadingImage.setVisibility(VISIBLE);
                stateText.setText(R.string.text_refreshing);
                break;
            case ReleaseToRefresh:
                loadingImage.setVisibility(GONE);
                stateText.setText(R.string.text_refresh_release);
                break;
        }
    }

    /**
     * Drag progress is not shown; the label changes only through onStateChanged.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int headerWidth, int renderWidth) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }
    //endregion
}
