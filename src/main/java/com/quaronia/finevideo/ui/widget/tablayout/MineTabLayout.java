/*
 * Gives each tab a TabItem that remembers its bare title, so a count can be appended and later
 * removed without the texts piling up. TabItems are created lazily and kept in the tab's tag.
 * setOnTabChangeListener turns every selection callback into the TabItem at the tab's position.
 */
package com.quaronia.finevideo.ui.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * "我的"页的作品/草稿/收藏 tab，每个 tab 可在标题后带一个数字角标。
 */
public class MineTabLayout extends TabLayout {

    public MineTabLayout(Context context) {
        super(context);
    }

    public MineTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected com.google.android.material.tabs.TabLayout.Tab createTabFromPool() {
        // Makes every tab this class's Tab, which is the type the unchecked casts in the parent's
        // listener wrapper receive here.
        return new Tab();
    }

    public TabItem getTab(int index) {
        TabLayout.Tab tab = getTabAt(index);
        if (tab == null) {
            return null;
        }
        // Any tag that is not a TabItem is replaced. Once a TabItem is present it is reused, so
        // its title stays the text the tab had at the first call.
        if (!(tab.getTag() instanceof TabItem)) {
            tab.setTag(new TabItem(tab));
        }
        return (TabItem) tab.getTag();
    }

    /**
     * Each call adds one more listener; it does not replace an earlier one.
     */
    public void setOnTabChangeListener(final OnTabChangeListener listener) {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                listener.onTabSelected(getTab(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(Tab tab) {
                listener.onTabUnselected(getTab(tab.getPosition()));
            }

            @Override
            public void onTabReselected(Tab tab) {
                listener.onTabReselected(getTab(tab.getPosition()));
            }
        });
    }

    public static class Tab extends TabLayout.Tab {
    }

    public interface OnTabSelectedListener extends BaseTabSelectedListener<Tab> {
    }

    public interface OnTabChangeListener {
        void onTabSelected(TabItem tabItem);

        void onTabUnselected(TabItem tabItem);

        void onTabReselected(TabItem tabItem);
    }

    public static class TabItem {
        public final TabLayout.Tab tab;
        public final CharSequence title;

        public TabItem(TabLayout.Tab tab) {
            this.tab = tab;
            this.title = tab.getText();
        }

        public int getPosition() {
            return tab.getPosition();
        }

        public void setBadgeText(String badgeText) {
            // With title Drafts and badge 12 the tab reads "Drafts 12". A null or empty badge
            // restores the bare title.
            tab.setText(badgeText == null || badgeText.isEmpty() ? title : title + " " + badgeText);
        }
    }
}
