/*
 * Footer for a SmartRefreshLayout list that shows one text line, switching it between a loading
 * message and a no-more-data message. It inflates its own layout and adds it as a full-width child
 * of itself.
 */
package com.quaronia.finevideo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaronia.finevideo.R;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class VideoListFooter extends InternalAbstract implements RefreshFooter {

    public TextView footerText;

    public VideoListFooter(Context context) {
        this(context, null);
    }

    public VideoListFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoListFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated with no parent, so the layout's root parameters are ignored and the addView
        // call below supplies full width and content height.
        View footerView = LayoutInflater.from(context).inflate(R.layout.layout_video_list_footer, null);
        footerText = (TextView) footerView.findViewById(R.id.tv_video_list_footer);
        footerText.setText(R.string.text_nomore_data);

        addView(footerView, ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The refresh layout waits this many milliseconds, 300, before completing the finish.
        return 300;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only the label changes with the no-more-data flag; nothing is hidden or animated.
        if(noMoreData){
            footerText.setText(R.string.text_nomore_data);
        }else{
            footerText.setText(R.string.text_footer_loading);
        }
        return false;
    }
}
