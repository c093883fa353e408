/*
 * A mutable holder an AdWorker reads for one ad show. Every field stays null or false until its
 * setter runs. copy gives a shallow duplicate, so a caller can change one field for a single show
 * without touching the original. The one animated field drives isAnimated, isShowAnimation and
 * skipHighPricePool, so the three answers always agree.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * Where and how an AdWorker shows its ad: the container views, the title and subtitle of the
 * reward, the entrance and page it was asked from, and whether the load waits on an animation.
 */
public class NotificationParams {
    private ViewGroup container;
    private ViewGroup bannerContainer;
    private String title;
    private String subtitle;
    private String entrance;
    private String pageId;
    private boolean animated;
    /**
     * copy passes this same factory object on, so the original and every copy share one callback.
     */
    private NativeRenderFactory callback;

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public NativeRenderFactory getCallback() {
        return callback;
    }

    public void setCallback(NativeRenderFactory callback) {
        this.callback = callback;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public boolean isAnimated() {
        return animated;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    /** A new params object with the same values; the views are shared, not copied. */
    public NotificationParams copy() {
        // This is a new object, so setters called on the copy afterwards leave this one unchanged.
        NotificationParams copy = new NotificationParams();
        copy.container = container;
        copy.bannerContainer = bannerContainer;
        copy.title = title;
        copy.subtitle = subtitle;
        copy.entrance = entrance;
        copy.pageId = pageId;
        copy.animated = animated;
        copy.callback = callback;
        return copy;
    }

    /**
     * This is another name for isAnimated; both read the same field.
     */
    public boolean isShowAnimation() {
        return isAnimated();
    }

    /** An animated show opts out of the high-price pool. */
    public boolean skipHighPricePool() {
        return isAnimated();
    }
}
