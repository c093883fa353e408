/*
 * Shows each tab's title in a TextView with id tv_tab_title and restyles that view when the
 * selection changes. addTab supplies the TextView when a tab has none. styleListener applies the
 * selected or normal size, color and weight on every selection change. The style setters restyle
 * all tabs through notifyDataSetChanged. createTabFromPool makes every tab this class's Tab, whose
 * setText also updates the TextView; the casts in newTab, getTabAt and the generic listener
 * wrapper depend on that.
 */
package com.quaronia.finevideo.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.quaronia.finevideo.R;

import java.util.List;

/**
 * Material 的 TabLayout，每个 tab 用一个 id 为 tv_tab_title 的 TextView 显示标题，
 * 选中时换成选中字号、颜色，可加粗。
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    /**
     * Normal size in sp. It starts equal to the selected size, so selection changes only color and
     * weight until one of the two sizes is set.
     */
    private float tabTextSize = 14f;
    public float mTabSelectedTextSize = 14f;
    public boolean isSelectedBold;
    public boolean needRedPointStyle;
    public int textSelectedColor;
    public int textNormalColor;
    private List<?> classifyListBeans;
    /**
     * Registered in the constructor and again after every clearOnTabSelectedListeners, so styling
     * survives callers clearing their own listeners. A reselection changes nothing.
     */
    public final com.google.android.material.tabs.TabLayout.OnTabSelectedListener styleListener =
            new com.google.android.material.tabs.TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
                    updateTabView(tab, true);
                }

                @Override
                public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
                    updateTabView(tab, false);
                }

                @Override
                public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
                }
            };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        // Passes Material's tabStyle attribute, so inflated tabs get the same default style as
        // Material's own TabLayout.
        this(context, attrs, com.google.android.material.R.attr.tabStyle);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default colors come from resources. textNormalColor has no refreshing setter, so after
        // assigning it directly call notifyDataSetChanged.
        textSelectedColor = ContextCompat.getColor(context, R.color.textColor_33);
        textNormalColor = ContextCompat.getColor(context, R.color.textColor_66);
        addOnTabSelectedListener(styleListener);
    }

    @NonNull
    @Override
    protected com.google.android.material.tabs.TabLayout.Tab createTabFromPool() {
        return new Tab();
    }

    @NonNull
    @Override
    public Tab newTab() {
        return (Tab) super.newTab();
    }

    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }

    @SuppressWarnings("unchecked")
    public <T extends Tab> void addOnTabSelectedListener(final BaseTabSelectedListener<T> listener) {
        addOnTabSelectedListener(new com.google.android.material.tabs.TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
                listener.onTabSelected((T) tab);
            }

            @Override
            public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
                listener.onTabUnselected((T) tab);
            }

            @Override
            public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
                listener.onTabReselected((T) tab);
            }
        });
    }

    @Override
    public void addTab(@NonNull com.google.android.material.tabs.TabLayout.Tab tab, int position, boolean setSelected) {
        // A caller-supplied custom view is kept, and it is restyled only if it contains a
        // tv_tab_title view.
        if (tab.getCustomView() == null) {
            TextView title = new TextView(getContext());
            title.setId(R.id.tv_tab_title);
            title.setGravity(Gravity.CENTER);
            title.setText(tab.getText());
            tab.setCustomView(title);
        }
        super.addTab(tab, position, setSelected);
        // A tab added unselected gets no selection callback, so without this call it would keep
        // the TextView defaults instead of the normal size and color.
        updateTabView(tab, tab.isSelected());
    }

    @Override
    public void clearOnTabSelectedListeners() {
        super.clearOnTabSelectedListeners();
        // 选中样式的监听留在最前面
        addOnTabSelectedListener(styleListener);
    }

    public void updateTabView(com.google.android.material.tabs.TabLayout.Tab tab, boolean selected) {
        // Null tabs, and custom views without a tv_tab_title, are skipped without an error.
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        TextView title = tab.getCustomView().findViewById(R.id.tv_tab_title);
        if (title == null) {
            return;
        }
        // The text is copied first, so the view matches tab.getText() even if that text was set
        // without going through this class's Tab.
        title.setText(tab.getText());
        // Sizes are in sp, and bold applies only to a selected tab when isSelectedBold is set. For
        // example, selected size 16 with bold gives 16 sp bold, and the other tabs stay at 14 sp
        // normal.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? mTabSelectedTextSize : tabTextSize);
        title.setTextColor(selected ? textSelectedColor : textNormalColor);
        title.setTypeface(Typeface.defaultFromStyle(selected && isSelectedBold ? Typeface.BOLD : Typeface.NORMAL));
    }

    /** 按当前的字号、颜色重绘所有 tab */
    public void notifyDataSetChanged() {
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            // A null entry is passed on and then ignored by updateTabView.
            updateTabView(tab, tab != null && tab.isSelected());
        }
    }

    public float getTabTextSize() {
        return tabTextSize;
    }

    public void setTabTextSize(float tabTextSize) {
        this.tabTextSize = tabTextSize;
        notifyDataSetChanged();
    }

    public void setmTabSelectedTextSize(float textSize) {
        this.mTabSelectedTextSize = textSize;
        notifyDataSetChanged();
    }

    public void setIsSelectedBold(boolean selectedBold) {
        this.isSelectedBold = selectedBold;
        notifyDataSetChanged();
    }

    /**
     * Only stored; unlike the other style setters, it does not restyle the tabs.
     */
    public void setNeedRedPointStyle(boolean needRedPointStyle) {
        this.needRedPointStyle = needRedPointStyle;
    }

    public void setTextSelectedColor(int color) {
        this.textSelectedColor = color;
        notifyDataSetChanged();
    }

    public List<?> getClassifyListBeans() {
        return classifyListBeans;
    }

    public void setClassifyListBeans(List<?> classifyListBeans) {
        this.classifyListBeans = classifyListBeans;
    }

    /** A tab of this layout: setting its title also sets the text of its tv_tab_title view. */
    public static class Tab extends com.google.android.material.tabs.TabLayout.Tab {
        @NonNull
        @Override
        public com.google.android.material.tabs.TabLayout.Tab setText(CharSequence text) {
            // Sets the Material text and, when present, the tv_tab_title view, so a new title
            // shows without waiting for a selection change.
            super.setText(text);
            if (getCustomView() != null) {
                TextView title = getCustomView().findViewById(R.id.tv_tab_title);
                if (title != null) {
                    title.setText(text);
                }
            }
            return this;
        }
    }

    /** Selection callbacks that receive this layout's own tab type. */
    public interface BaseTabSelectedListener<T extends Tab> {
        void onTabSelected(T tab);

        void onTabUnselected(T tab);

        void onTabReselected(T tab);
    }

    public interface OnTabSelectedListener extends BaseTabSelectedListener<Tab> {
    }
}
