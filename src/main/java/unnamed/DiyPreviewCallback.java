/*
 * The preview popup's four actions each receive the DiyTemplateItem being shown, so one callback
 * instance can serve any item.
 */
package unnamed;

import com.quaronia.finevideo.mvp.model.bean.DiyTemplateItem;

/**
 * The DIY template preview popup's actions (PopupManager.showDiyPreview), each with the item
 * shown when the button was tapped.
 */
public interface DiyPreviewCallback {
    void onExport(DiyTemplateItem item);

    void onShareWechat(DiyTemplateItem item);

    void onShareQq(DiyTemplateItem item);

    void onMake(DiyTemplateItem item);
}
