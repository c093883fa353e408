/*
 * Callback contract for an XPopup BasePopupView's lifecycle: creation, before and after show and
 * dismiss, page selection, scrolling, outside clicks and back presses. onBackPressed is the only
 * callback that returns a value.
 */
package unnamed;

import com.lxj.xpopup.core.BasePopupView;

public interface PopupLifecycleListener {
    void onDismiss(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onCreated(BasePopupView popupView);

    void onPageSelected(BasePopupView popupView, int position);

    void onScroll(BasePopupView popupView, int value, float percent, boolean upOrLeft);

    boolean onBackPressed(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    void onClickOutside(BasePopupView popupView);
}
