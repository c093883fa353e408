/*
 * Lays children out left to right in wrapping rows, pulling each later child in a row back by
 * itemSpacing so neighbours overlap like a pile, and placing rows lineSpacing apart. onMeasure
 * walks the visible children to find the content width and height. onLayout repeats the walk to
 * position them from their measured sizes, so the two walks need to agree on where rows break.
 * Children must carry MarginLayoutParams, which the layout-params overrides guarantee.
 */
package com.quaronia.finevideo.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.quaronia.finevideo.R;

// 自定义 ViewGroup 类
public class PileLayout extends ViewGroup {

    public float lineSpacing; // 行间距
    public float itemSpacing; // item 间距

    public PileLayout(Context context) {
        this(context, null, 0);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取自定义属性（索引 1 为行间距，索引 0 为 item 间距）
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PileLayout);
        lineSpacing = array.getDimension(1, dpToPx(4)); // 默认间距为 4dp
        itemSpacing = array.getDimension(0, dpToPx(10)); // 默认间距为 10dp
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call stores a provisional size, which setMeasuredDimension replaces at the
        // end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取父容器的宽高信息
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = 0; // 内部 View的宽度
        int innerHeight = 0; // 内部 View 的高度
        int lineWidth = 0; // 当前行的总宽度
        int lineHeight = 0; // 当前行的最大高度

        int childCount = getChildCount(); // 子 View 数量
        int row = 0; // 当前行已放置的子View数
        // 遍历所有的子View
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                // 如果子View隐藏了，就不用管尺寸了
                if (i == childCount - 1) {
                    innerHeight += lineHeight;
                    innerWidth = Math.max(innerWidth, lineWidth);
                }
                continue;
            }

            // 执行子View的测量
            measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0);

            // 获取子View的宽高（包括 margin）
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childHeight = childView.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;

            // Each child after the first in a row adds its width minus itemSpacing. Example: with
            // 100px available, 40px children and itemSpacing 10, the row width runs 40, 70, 100;
            // the third child still fits because the test is strictly greater, and a fourth (130)
            // starts a new row.
            if (lineWidth + childWidth - (row > 0 ? itemSpacing : 0) > widthSize - getPaddingLeft() - getPaddingRight()) {
                // 换行处理
                innerWidth = Math.max(innerWidth, lineWidth);
                // Compound assignment narrows the float sum to int, so any fractional part of
                // lineSpacing is dropped on each row.
                innerHeight += (lineHeight + lineSpacing);
                lineHeight = childHeight;
                lineWidth = childWidth;
                row = 0;
            } else {
                // 当前子View可以放在当前行
                lineWidth += childWidth - (row > 0 ? itemSpacing : 0); // 累加宽度
                lineHeight = Math.max(lineHeight, childHeight); // 更新最大高度
            }

            if (i == childCount - 1) { // 最后一个子视图
                innerHeight += lineHeight; // 最后一行
                innerWidth = Math.max(lineWidth, innerWidth); // 更新最大宽度
            }

            row++;
        }

        // 设置父容器的最终测量尺寸
        int realWidth = (widthMode == MeasureSpec.EXACTLY) ? widthSize : innerWidth + getPaddingLeft() + getPaddingRight();
        // EXACTLY keeps the parent's size; any other mode uses the content size plus padding.
        int realHeight = (heightMode == MeasureSpec.EXACTLY) ? heightSize : innerHeight + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(realWidth, realHeight);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l; // 容器最大宽度
        int startX = getPaddingLeft(); // 当前布局起点 X
        int startY = getPaddingTop(); // 当前布局起点 Y
        int lineHeight = 0; // 当前行的最大高度
        int childCount = getChildCount(); // 子View 数量

        int row = 0;

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue; // 隐藏的View跳过
            }

            // 获取子View的 margin 属性
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();

            // 计算当前子View 是否需要换行
            if (startX + childWidth + layoutParams.leftMargin + layoutParams.rightMargin + getPaddingRight() > maxWidth) {
                // 换行
                startX = getPaddingLeft(); // 重置 X
                // As in onMeasure, the float spacing is truncated when added to the int startY.
                startY += lineHeight + lineSpacing; // 增加行间距
                lineHeight = 0; // 清空当前行的高度
                row = 0; // 重置列数
            }

            // 确定布局位置，考虑 margin
            int left = startX + layoutParams.leftMargin;
            int top = startY + layoutParams.topMargin;
            int right = left + childView.getMeasuredWidth();
            int bottom = top + childView.getMeasuredHeight();

            // 摆放子View
            childView.layout(left, top, right, bottom);

            // 更新布局参数
            startX += childWidth + layoutParams.leftMargin + layoutParams.rightMargin; // 更新 X 坐标
            int childHeightWithMargins = childHeight + layoutParams.topMargin + layoutParams.bottomMargin;
            lineHeight = Math.max(lineHeight, childHeightWithMargins); // 更新当前行的高度

            // 子View 水平方向重叠 item 间距
            if (row != childCount - 1) {
                // Pulls the next child back over this one by itemSpacing, truncated to whole
                // pixels by the compound assignment.
                startX -= itemSpacing;
            }

            row++;
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params makes addView convert them through generateLayoutParams, which
        // keeps the MarginLayoutParams casts in onMeasure and onLayout valid.
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Reads layout_width, layout_height and margin attributes from XML for children declared
        // inside this layout.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
}
