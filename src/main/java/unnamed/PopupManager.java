/*
 * Builds, shows and dismisses the app's popup windows: pickers, share sheets, payment choosers,
 * menus, a template preview carousel and a material editor. Each show method inflates a layout,
 * wires its clicks to caller callbacks (often through a private handler), stores the window in the
 * shared popupWindow field, and shows it at the bottom, at the centre or as a dropdown. Most show
 * methods also dim the host Activity by lowering its window alpha. Their dismiss listeners restore
 * the alpha and null the field. Click handlers usually close the popup through dismissPopup before
 * calling back, then report the click to the analytics helper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaronia.finevideo.mvp.model.bean.DiyTemplateItem;
import com.quaronia.finevideo.ui.adapter.ConfigShareAdapter;
import com.quaronia.finevideo.ui.widget.SeekBarView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dalnoto.mpx.R;

import java.util.List;
import java.util.Objects;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Singleton; all popups share one popupWindow slot, so only the latest one shown can be closed
 * through dismissPopup.
 */
public class PopupManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built object.
     */
    public static volatile PopupManager instance;
    /**
     * Holds the popup most recently shown. Each show method overwrites it, and dismiss listeners
     * or dismissPopup set it back to null.
     */
    public PopupWindow popupWindow;

    /**
     * Receives the share platform picked in the share sheet or the password-copied dialog.
     */
    public interface ShareListener {
        void onShareSelected(SHARE_MEDIA platform);
    }

    /**
     * Receives the label string of the config entry tapped in showConfigShare.
     */
    public interface ConfigItemListener {
        void onConfigSelected(String itemLabel);
    }

    /**
     * Callbacks from the material editor popup; one method is called for each button, plus the
     * seek bar progress.
     */
    public interface MaterialActionListener {
        void onMaterialChange();
        void onProgressChanged(int progress);
        void onConfirm();
        void onReset();
        void onBigger();
        void onSmaller();
        void onHorizontalRotation();
    }

    /**
     * Lock-free fast path once created; the second null check inside the lock stops two threads
     * from each building an instance.
     */
    public static PopupManager getInstance() {
        if (instance == null) {
            synchronized (PopupManager.class) {
                if (instance == null) {
                    instance = new PopupManager();
                }
            }
        }
        return instance;
    }

    /**
     * Passes all three options, cancel included, to the one caller listener, which must tell them
     * apart by view id. Nothing here closes the popup on click, so the caller must call
     * dismissPopup.
     */
    public void showPictureSelector(final Context context, final View anchorView,
                                    final View.OnClickListener clickListener) {
        View pickerView = LayoutInflater.from(context).inflate(R.layout.layout_picture_selector, null);
        TextView takePhotoTxt = pickerView.findViewById(R.id.tv_take_photo);
        TextView albumTxt = pickerView.findViewById(R.id.tv_select_album);
        TextView cancelTxt = pickerView.findViewById(com.quaronia.base.R.id.tv_cancel);

        takePhotoTxt.setOnClickListener(clickListener);
        albumTxt.setOnClickListener(clickListener);
        cancelTxt.setOnClickListener(clickListener);

        // Full width; height follows the inflated layout.
        popupWindow = new PopupWindow(pickerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setupPopup(popupWindow);
        popupWindow.setAnimationStyle(R.style.SharePopupWindowStyle);
        // Shown first, then dimmed; the dismiss listener below undoes the dim.
        showAtBottom(context, anchorView);
        applyDimBackground(context);
        popupWindow.setOnDismissListener(() -> onPictureDismiss(context));
    }

    /**
     * Puts the host window's alpha back to 1 and frees the slot after any kind of close.
     */
    private void onPictureDismiss(Context context) {
        restoreBackground(context);
        popupWindow = null;
    }

    /**
     * shareKou adds a third share option; when false that option is hidden and gets no listener,
     * so it can't fire.
     */
    public void showShareDialog(final Context context, final View anchorView, boolean shareKou,
                                final ShareListener shareListener) {
        View.OnClickListener clickListener = view -> onShareOptionClick(shareListener, view);

        View shareView = LayoutInflater.from(context).inflate(R.layout.layout_share, null);

        View kouShare = shareView.findViewById(R.id.tv_share_kou);
        if (shareKou) {
            kouShare.setVisibility(View.VISIBLE);
            kouShare.setOnClickListener(clickListener);
        } else {
            kouShare.setVisibility(View.GONE);
        }

        TextView wechatShare = shareView.findViewById(R.id.tv_share_wechat);
        TextView pyqShare = shareView.findViewById(R.id.tv_share_pyq);
        View cancelBtn = shareView.findViewById(com.quaronia.base.R.id.tv_cancel);

        wechatShare.setOnClickListener(clickListener);
        pyqShare.setOnClickListener(clickListener);
        cancelBtn.setOnClickListener(clickListener);

        // Fixed 168dp height, converted to pixels for the current screen density.
        popupWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(168.0F));
        setupPopup(popupWindow);
        popupWindow.setAnimationStyle(R.style.SharePopupWindowStyle);
        showAtBottom(context, anchorView);
        applyDimBackground(context);
        popupWindow.setOnDismissListener(() -> onShareDismiss(context));
    }

    @SensorsDataInstrumented
    private void onShareOptionClick(ShareListener shareListener, View view) {
        dismissPopup();
        if (shareListener != null) {
            if (view.getId() == R.id.tv_share_wechat) {
                shareListener.onShareSelected(SHARE_MEDIA.WEIXIN);
            } else if (view.getId() == R.id.tv_share_pyq) {
                shareListener.onShareSelected(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (view.getId() == R.id.tv_share_kou) {
                shareListener.onShareSelected(SHARE_MEDIA.MORE);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onShareDismiss(Context context) {
        restoreBackground(context);
        popupWindow = null;
    }

    /**
     * A full-screen chooser that is not dimmed. The two check marks are exclusive: payValue > 0
     * ticks WeChat, and anything else (0 or negative, e.g. 0) ticks Alipay. Tapping the backdrop
     * image or the close icon only dismisses.
     */
    public void showPayMethodDialog(final Context context, final View anchorView,
                                    int payValue, View.OnClickListener wechatPayListener,
                                    View.OnClickListener aliPayListener) {
        View.OnClickListener dismissListener = view -> onPayDialogClose(view);
        View payView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_pay_method, null);
        ImageView backgroundImg = payView.findViewById(R.id.iv_bg);
        FrameLayout wechatPayLayout = payView.findViewById(R.id.fl_wechat_pay);
        FrameLayout aliPayLayout = payView.findViewById(R.id.fl_alipay);
        ImageView closeImg = payView.findViewById(com.quaronia.base.R.id.iv_close);
        ImageView wechatCheck = payView.findViewById(R.id.iv_wechat_pay);
        ImageView aliCheck = payView.findViewById(R.id.iv_alipay);

        wechatCheck.setVisibility(payValue > 0 ? View.VISIBLE : View.GONE);
        aliCheck.setVisibility(payValue <= 0 ? View.VISIBLE : View.GONE);

        wechatPayLayout.setOnClickListener(view -> onWechatPayClick(wechatPayListener, view));
        aliPayLayout.setOnClickListener(view -> onAlipayLayoutClick(aliPayListener, view));
        closeImg.setOnClickListener(dismissListener);
        backgroundImg.setOnClickListener(dismissListener);

        // Covers the whole screen so the backdrop image can catch taps outside the card.
        popupWindow = new PopupWindow(payView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setupPopup(popupWindow);
        showCenter(context, anchorView);
        // No dim was applied, so on close only the slot is cleared.
        popupWindow.setOnDismissListener(() -> clearPopupOnPayDismiss());
    }

    private void clearPopupOnPayDismiss() {
        popupWindow = null;
    }

    /**
     * Same chooser from a second layout, with no check marks and no preselection input.
     */
    public void showAltPayMethodDialog(final Context context, final View anchorView,
                                       View.OnClickListener wechatPayListener,
                                       View.OnClickListener aliPayListener) {
        View.OnClickListener dismissListener = view -> onAltPayDialogClose(view);
        View payView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_pay_method_2, null);
        ImageView backgroundImg = payView.findViewById(R.id.iv_bg);
        FrameLayout wechatPayLayout = payView.findViewById(R.id.fl_wechat_pay);
        FrameLayout aliPayLayout = payView.findViewById(R.id.fl_alipay);
        ImageView closeImg = payView.findViewById(com.quaronia.base.R.id.iv_close);

        wechatPayLayout.setOnClickListener(view -> onWechatOptionClick(wechatPayListener, view));
        aliPayLayout.setOnClickListener(view -> onAlipayOptionClick(aliPayListener, view));
        closeImg.setOnClickListener(dismissListener);
        backgroundImg.setOnClickListener(dismissListener);

        popupWindow = new PopupWindow(payView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setupPopup(popupWindow);
        showCenter(context, anchorView);
        popupWindow.setOnDismissListener(() -> clearPopupOnAltPayDismiss());
    }

    private void clearPopupOnAltPayDismiss() {
        popupWindow = null;
    }

    @SensorsDataInstrumented
    private void onPayDialogClose(View view) {
        dismissPopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAltPayDialogClose(View view) {
        dismissPopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onWechatPayClick(View.OnClickListener wechatPayListener, View view) {
        dismissPopup();
        if (wechatPayListener != null) {
            wechatPayListener.onClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAlipayLayoutClick(View.OnClickListener aliPayListener, View view) {
        dismissPopup();
        if (aliPayListener != null) {
            aliPayListener.onClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onWechatOptionClick(View.OnClickListener wechatPayListener, View view) {
        dismissPopup();
        if (wechatPayListener != null) {
            wechatPayListener.onClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAlipayOptionClick(View.OnClickListener aliPayListener, View view) {
        dismissPopup();
        if (aliPayListener != null) {
            aliPayListener.onClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shows the copied password text in a fixed 276x164dp centred card with four share icons, and
     * dims the host window behind it.
     */
    public void showPasswordCopied(final Context context, final View anchorView,
                                   String password, final ShareListener shareListener) {
        View.OnClickListener clickListener = view -> onPasswordShareClick(shareListener, view);
        View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_password_copy_success, null);
        TextView passwordTxt = popupView.findViewById(com.quaronia.base.R.id.tv_content);
        ImageView wechatShare = popupView.findViewById(R.id.iv_wechat);
        ImageView weiboShare = popupView.findViewById(R.id.iv_weibo);
        ImageView qqShare = popupView.findViewById(R.id.iv_qq);
        ImageView qzoneShare = popupView.findViewById(R.id.iv_qzone);

        passwordTxt.setText(password);
        wechatShare.setOnClickListener(clickListener);
        weiboShare.setOnClickListener(clickListener);
        qqShare.setOnClickListener(clickListener);
        qzoneShare.setOnClickListener(clickListener);

        popupWindow = new PopupWindow(popupView, ScreenUtils.dp2px(276.0F), ScreenUtils.dp2px(164.0F));
        setupPopup(popupWindow);
        showCenter(context, anchorView);
        applyDimBackground(context);
        popupWindow.setOnDismissListener(() -> onPasswordDialogDismiss(context));
    }

    @SensorsDataInstrumented
    private void onPasswordShareClick(ShareListener shareListener, View view) {
        dismissPopup();
        if (shareListener != null) {
            if (view.getId() == R.id.iv_wechat) {
                shareListener.onShareSelected(SHARE_MEDIA.WEIXIN);
            } else if (view.getId() == R.id.iv_weibo) {
                shareListener.onShareSelected(SHARE_MEDIA.SINA);
            } else if (view.getId() == R.id.iv_qq) {
                shareListener.onShareSelected(SHARE_MEDIA.QQ);
            } else if (view.getId() == R.id.iv_qzone) {
                shareListener.onShareSelected(SHARE_MEDIA.QZONE);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Undoes the dim from showPasswordCopied and frees the slot.
     */
    private void onPasswordDialogDismiss(Context context) {
        restoreBackground(context);
        popupWindow = null;
    }

    /**
     * Dropdown menu whose height in dp follows the rows left visible. All rows shown gives 160. A
     * null filePathListener or showSave false drops the file-location row and its divider, giving
     * 120. showMakeAgain false gives 120. Both flags false gives 60. It sets no dim and no dismiss
     * listener, so after an outside tap the slot keeps the closed window until the next show.
     */
    public void showCompletedMenu(final Context context, final View anchorView,
                                  boolean showMakeAgain, boolean showSave,
                                  View.OnClickListener makeAgainListener,
                                  View.OnClickListener deleteListener,
                                  View.OnClickListener filePathListener) {
        View menuView = LayoutInflater.from(context).inflate(R.layout.pw_video_completed_menu, null);
        View makeAgainBtn = menuView.findViewById(R.id.rl_make_again);
        View lineDelete = menuView.findViewById(R.id.line_delete);
        View cantFind = menuView.findViewById(R.id.rl_cant_find_creation);

        makeAgainBtn.setOnClickListener(makeAgainListener);
        menuView.findViewById(R.id.rl_delete).setOnClickListener(deleteListener);
        menuView.findViewById(R.id.rl_cant_find_creation).setOnClickListener(filePathListener);

        // Starting height for the full menu, in dp; converted to pixels only when the window is
        // built.
        int height = 160;
        if (filePathListener == null) {
            menuView.findViewById(R.id.line_delete).setVisibility(View.GONE);
            menuView.findViewById(R.id.rl_cant_find_creation).setVisibility(View.GONE);
            height = 120;
        }
        if (!showMakeAgain) {
            makeAgainBtn.setVisibility(View.GONE);
            height = 120;
        }
        if (!showSave) {
            cantFind.setVisibility(View.GONE);
            lineDelete.setVisibility(View.GONE);
            height = 120;
        }
        // Checked last so it overrides the 120 set by either branch above.
        if (!showMakeAgain && !showSave) {
            height = 60;
        }

        // Fixed 160dp width.
        popupWindow = new PopupWindow(menuView, ScreenUtils.dp2px(160.0F), ScreenUtils.dp2px(height));
        setupPopup(popupWindow);

        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            // The -15dp y offset lifts the menu to overlap the bottom of the anchor.
            popupWindow.showAsDropDown(anchorView, 0, ScreenUtils.dp2px(-15.0F));
        }
    }

    /**
     * Always passes showSave true, so only showMakeAgain and filePathListener decide which rows
     * stay.
     */
    public void showMakeAgainMenu(final Context context, final View anchorView,
                                  boolean showMakeAgain, View.OnClickListener makeAgainListener,
                                  View.OnClickListener deleteListener,
                                  View.OnClickListener filePathListener) {
        showCompletedMenu(context, anchorView, showMakeAgain, true,
                makeAgainListener, deleteListener, filePathListener);
    }

    /**
     * Places the guide relative to the anchor's bottom-left corner using the rectangle. For left
     * 20, top 300, width 100, the offsets are x 20 and y -(300 + 50) = -350 pixels, lifting it up
     * from below the anchor. No dim and no dismiss listener.
     */
    public void showImageEditGuide(final Context context, final View anchorView, Rect anchorRect) {
        View guideView = LayoutInflater.from(context).inflate(R.layout.layout_image_edit_guide, null);
        popupWindow = new PopupWindow(guideView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setupPopup(popupWindow);

        int xOffset = anchorRect.left;
        int yOffset = -(anchorRect.top + anchorRect.width() / 2);

        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            popupWindow.showAsDropDown(anchorView, xOffset, yOffset);
        }
    }

    public void showDiyPreview(final Context context, final View anchorView,
                               final List<DiyTemplateItem> dataList, int currentIndex,
                               final DiyPreviewCallback diyListener) {
        // Returns quietly, showing nothing, for a null or empty list or an index outside [0,
        // size).
        if (dataList == null || dataList.size() == 0 || currentIndex < 0 || currentIndex >= dataList.size()) {
            return;
        }

        View preview = LayoutInflater.from(context).inflate(R.layout.layout_diy_preview, null);
        ImageView previousImg = preview.findViewById(R.id.iv_previous);
        ImageView nextImg = preview.findViewById(R.id.iv_next);
        final ImageView contentImg = preview.findViewById(R.id.iv_content);
        ImageView exportImg = preview.findViewById(R.id.iv_export);
        ImageView shareWechatImg = preview.findViewById(R.id.iv_share_wechat);
        ImageView shareQqImg = preview.findViewById(R.id.iv_share_qq);
        Button makeBtn = preview.findViewById(R.id.btn_make);
        View loadingOverlay = preview.findViewById(R.id.gv_dialog_process);

        // The loading overlay spins from the start and stops when the cover load ends or the popup
        // closes.
        Animation loadingAnim = AnimationUtils.loadAnimation(context, R.anim.anim_loading);
        loadingAnim.setInterpolator(new LinearInterpolator());
        loadingOverlay.startAnimation(loadingAnim);

        // One handler serves all six controls. It reads the current index from contentImg's tag
        // instead of a captured value, so paging changes what later actions use.
        View.OnClickListener clickListener = view -> onDiyPreviewClick(contentImg, dataList,
                loadingOverlay, loadingAnim, context, previousImg, nextImg, diyListener, view);

        previousImg.setOnClickListener(clickListener);
        nextImg.setOnClickListener(clickListener);
        exportImg.setOnClickListener(clickListener);
        shareWechatImg.setOnClickListener(clickListener);
        shareQqImg.setOnClickListener(clickListener);
        makeBtn.setOnClickListener(clickListener);

        // Starts a load only when the cover URL is non-empty. Rounded 5dp corners on all sides,
        // and the same placeholder drawable for loading and error.
        if (!TextUtils.isEmpty(dataList.get(currentIndex).getCoverUrl())) {
            ImageLoaderUtils.INSTANCE.loadRoundedWithCache(context,
                    Objects.requireNonNull(dataList.get(currentIndex).getCoverUrl()),
                    contentImg, ScreenUtils.dp2px(5.0F), 0,
                    R.drawable.bg_diy_preview_placeholder,
                    R.drawable.bg_diy_preview_placeholder,
                    RoundedCornersTransformation.CornerType.ALL,
                    new RequestListener<Drawable>() {
                        // Inline version of PlaceholderHideListener: stops and hides the overlay
                        // on either outcome, and returns false so Glide still sets the image.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target,
                                                       DataSource dataSource,
                                                       boolean isFirstResource) {
                            loadingOverlay.clearAnimation();
                            loadingOverlay.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target,
                                                    boolean isFirstResource) {
                            loadingOverlay.clearAnimation();
                            loadingOverlay.setVisibility(View.GONE);
                            return false;
                        }
                    });
        }

        // The tag is the carousel's only position state; onDiyPreviewClick reads and rewrites it
        // on every page turn.
        contentImg.setTag(R.id.tag_material_ui_index, currentIndex);

        // Hides an arrow at either end. A one-item list hides both, since index 0 is also size -
        // 1.
        if (currentIndex == 0) {
            previousImg.setVisibility(View.INVISIBLE);
        }
        if (currentIndex == dataList.size() - 1) {
            nextImg.setVisibility(View.INVISIBLE);
        }

        // 400dp tall bottom sheet, slide animation, dimmed host.
        popupWindow = new PopupWindow(preview, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(400.0F));
        setupPopup(popupWindow);
        popupWindow.setAnimationStyle(R.style.SharePopupWindowStyle);
        showAtBottom(context, anchorView);
        applyDimBackground(context);
        // Stops the overlay animation in case a load is still pending, then restores the alpha and
        // frees the slot.
        popupWindow.setOnDismissListener(() -> dismissPreview(loadingOverlay, context));
    }

    @SensorsDataInstrumented
    private void onDiyPreviewClick(ImageView contentImg, List<DiyTemplateItem> dataList,
                                   View loadingOverlay, Animation loadingAnim, Context context,
                                   ImageView previousImg, ImageView nextImg,
                                   final DiyPreviewCallback diyListener, View view) {
        // Without a stored index no action can tell which item is meant, so the click is only
        // tracked.
        if (contentImg.getTag(R.id.tag_material_ui_index) == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int tagIndex = (int) contentImg.getTag(R.id.tag_material_ui_index);

        // Paging moves the index by one. For size 3 at index 1, next gives 2: the cover for item 2
        // loads, the tag becomes 2, and the next arrow hides because 2 >= size - 1.
        if (view.getId() == R.id.iv_previous || view.getId() == R.id.iv_next) {
            int newIndex = tagIndex;
            if (view.getId() == R.id.iv_previous) {
                newIndex--;
            } else if (view.getId() == R.id.iv_next) {
                newIndex++;
            }

            // Guards the list read. A move off either end changes nothing but the arrow visibility
            // below.
            if (newIndex >= 0 && newIndex < dataList.size()) {
                DiyTemplateItem templateItem = dataList.get(newIndex);
                // An item with no cover gets the placeholder directly, and the overlay is stopped
                // because no load will end it.
                if (TextUtils.isEmpty(templateItem.getCoverUrl())) {
                    loadingOverlay.clearAnimation();
                    loadingOverlay.setVisibility(View.GONE);
                    contentImg.setImageResource(R.drawable.bg_diy_preview_placeholder);
                } else {
                // Restarts the spinner; PlaceholderHideListener hides it when this load succeeds
                // or fails.
                loadingOverlay.setVisibility(View.VISIBLE);
                loadingOverlay.startAnimation(loadingAnim);
                ImageLoaderUtils.INSTANCE.loadRoundedWithCache(context,
                        Objects.requireNonNull(templateItem.getCoverUrl()),
                        contentImg, ScreenUtils.dp2px(5.0F), 0,
                        R.drawable.bg_diy_preview_placeholder,
                        R.drawable.bg_diy_preview_placeholder,
                        RoundedCornersTransformation.CornerType.ALL,
                        new PlaceholderHideListener(this, loadingOverlay));
                }
                contentImg.setTag(R.id.tag_material_ui_index, newIndex);
                // Reports the new page with a 1-based position (newIndex + 1); the other arguments
                // are fixed.
                SensorsEventReporter.INSTANCE.trackTemplateEvent(templateItem.getId(),
                        templateItem.getName(), "", 4,
                        newIndex + 1, 5, 15, false);
            }

            // At the first item only the previous arrow hides, leaving next as it was.
            if (newIndex <= 0) {
                previousImg.setVisibility(View.INVISIBLE);
            }
            if (newIndex >= dataList.size() - 1) {
                nextImg.setVisibility(View.INVISIBLE);
            }
            // Any page before the last shows both arrows. For size 3, moving from 0 to 1 gives 1 <
            // 2, so both show. On the last page neither is forced visible.
            if (newIndex >= 0 && newIndex < dataList.size() - 1) {
                previousImg.setVisibility(View.VISIBLE);
                nextImg.setVisibility(View.VISIBLE);
            }
        } else if (diyListener != null) {
            DiyTemplateItem selectedItem = dataList.get(tagIndex);
            if (view.getId() == R.id.iv_export) {
                diyListener.onExport(selectedItem);
            } else if (view.getId() == R.id.iv_share_wechat) {
                diyListener.onShareWechat(selectedItem);
            } else if (view.getId() == R.id.iv_share_qq) {
                diyListener.onShareQq(selectedItem);
            } else if (view.getId() == R.id.btn_make) {
                diyListener.onMake(selectedItem);
            }
            dismissPopup();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs for every close. Stopping the overlay here keeps its animation from running on after
     * the popup is gone.
     */
    private void dismissPreview(View loadingOverlay, Context context) {
        loadingOverlay.clearAnimation();
        restoreBackground(context);
        popupWindow = null;
    }

    /**
     * Bottom editor for a selected material. The anchor RecyclerView is hidden while the editor is
     * open and shown again on dismiss. Unlike the other bottom sheets, it neither dims nor checks
     * whether the Activity is finishing.
     */
    public void showMaterialEditor(final Context context, final RecyclerView anchorView,
                                   final boolean isVideoMaterial, final MaterialActionListener listener) {
        View editorView = LayoutInflater.from(context).inflate(R.layout.layout_edit_material, null);
        TextView resetTxt = editorView.findViewById(R.id.tv_reset);
        TextView confirmTxt = editorView.findViewById(com.quaronia.base.R.id.tv_confirm);
        SeekBarView progressBar = editorView.findViewById(R.id.seekbar);
        TextView changeTxt = editorView.findViewById(R.id.tv_material_change);
        TextView changeVideoTxt = editorView.findViewById(R.id.tv_material_change_video);
        TextView biggerTxt = editorView.findViewById(R.id.tv_material_bigger);
        TextView smallerTxt = editorView.findViewById(R.id.tv_material_smaller);
        TextView rotationTxt = editorView.findViewById(R.id.tv_horizontal_rotation);

        // Seek bar spans the screen width less 80dp.
        progressBar.setWidth(ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(80.0F));

        View.OnClickListener clickListener = view -> handleMaterialClick(listener, resetTxt, progressBar, view);
        SeekBarView.ProgressChangedListener progressChangedListener = progress -> onSeekChanged(listener, resetTxt, progress);

        resetTxt.setOnClickListener(clickListener);
        confirmTxt.setOnClickListener(clickListener);
        confirmTxt.setOnClickListener(clickListener);
        progressBar.setOnProgressChangedListener(progressChangedListener);
        changeTxt.setOnClickListener(clickListener);
        changeVideoTxt.setOnClickListener(clickListener);
        biggerTxt.setOnClickListener(clickListener);
        smallerTxt.setOnClickListener(clickListener);
        rotationTxt.setOnClickListener(clickListener);

        // Video material keeps only the video-change option: the top bar, the bottom row and the
        // seek bar are hidden.
        if (isVideoMaterial) {
            editorView.findViewById(R.id.fl_top).setVisibility(View.GONE);
            editorView.findViewById(R.id.ll_bottom).setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            changeVideoTxt.setVisibility(View.VISIBLE);
        }

        popupWindow = new PopupWindow(editorView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(205.0F));
        setupPopup(popupWindow);
        popupWindow.setAnimationStyle(R.style.SharePopupWindowStyle);
        // Anchored at the bottom of the window that holds the RecyclerView.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(() -> onEditDismiss(anchorView));
        anchorView.setVisibility(View.INVISIBLE);
    }

    /**
     * Static, so it works only on its arguments. Reset calls back, then disables itself and zeroes
     * the seek bar. Bigger, smaller and rotate re-enable reset. Confirm only calls back and leaves
     * the popup open. A null listener makes every tap a no-op apart from tracking.
     */
    @SensorsDataInstrumented
    public static void handleMaterialClick(MaterialActionListener listener, TextView resetTxt,
                                           SeekBarView progressBar, View view) {
        if (listener != null) {
            if (view.getId() == R.id.tv_reset) {
                listener.onReset();
                resetTxt.setEnabled(false);
                progressBar.setProgress(0);
            } else if (view.getId() == com.quaronia.base.R.id.tv_confirm) {
                listener.onConfirm();
            } else if (view.getId() == R.id.tv_material_change ||
                    view.getId() == R.id.tv_material_change_video) {
                listener.onMaterialChange();
            } else if (view.getId() == R.id.tv_material_bigger) {
                listener.onBigger();
                if (!resetTxt.isEnabled()) {
                    resetTxt.setEnabled(true);
                }
            } else if (view.getId() == R.id.tv_material_smaller) {
                listener.onSmaller();
                if (!resetTxt.isEnabled()) {
                    resetTxt.setEnabled(true);
                }
            } else if (view.getId() == R.id.tv_horizontal_rotation) {
                listener.onHorizontalRotation();
                if (!resetTxt.isEnabled()) {
                    resetTxt.setEnabled(true);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Any reported progress is passed on and makes reset available again. Nothing happens with a
     * null listener.
     */
    public static void onSeekChanged(MaterialActionListener listener, TextView resetTxt, int progress) {
        if (listener != null) {
            listener.onProgressChanged(progress);
            if (!resetTxt.isEnabled()) {
                resetTxt.setEnabled(true);
            }
        }
    }

    /**
     * Shows the RecyclerView hidden by showMaterialEditor again and frees the slot.
     */
    private void onEditDismiss(RecyclerView anchorView) {
        anchorView.setVisibility(View.VISIBLE);
        popupWindow = null;
    }

    /**
     * Returns without showing anything for a null or empty list. Entries scroll horizontally in a
     * 168dp bottom sheet, and the caller's dismiss listener runs after the host alpha is restored.
     */
    public void showConfigShare(final Context context, final View anchorView,
                                List<String> configs, final ConfigItemListener configListener,
                                final PopupWindow.OnDismissListener dismissListener) {
        if (configs == null || configs.size() == 0) {
            return;
        }

        View configView = LayoutInflater.from(context).inflate(R.layout.layout_config_share, null);
        View cancelBtn = configView.findViewById(com.quaronia.base.R.id.tv_cancel);
        BaseQuickAdapter configAdapter = new ConfigShareAdapter(configs);
        configAdapter.setOnItemClickListener((adapter, view, position) ->
                onConfigItemClick(configListener, configs, adapter, view, position));

        RecyclerView configRecycler = configView.findViewById(R.id.rv_config_share);
        configRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        configRecycler.setAdapter(configAdapter);
        cancelBtn.setOnClickListener(view -> onConfigCancelClick(view));

        popupWindow = new PopupWindow(configView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(168.0F));
        setupPopup(popupWindow);
        popupWindow.setAnimationStyle(R.style.SharePopupWindowStyle);
        showAtBottom(context, anchorView);
        applyDimBackground(context);
        popupWindow.setOnDismissListener(() -> onConfigDismiss(context, dismissListener));
    }

    /**
     * The caller is told after the dim is undone and before the slot is cleared.
     */
    private void onConfigDismiss(Context context, PopupWindow.OnDismissListener dismissListener) {
        restoreBackground(context);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        popupWindow = null;
    }

    /**
     * Closes first. The position check keeps configs.get in range if the adapter reports a row
     * past the list, and a null listener just closes.
     */
    private void onConfigItemClick(ConfigItemListener configListener, List<String> configs,
                                   BaseQuickAdapter adapter,
                                   View view, int position) {
        dismissPopup();
        if (configListener != null && position < configs.size()) {
            configListener.onConfigSelected(configs.get(position));
        }
    }

    @SensorsDataInstrumented
    private void onConfigCancelClick(View view) {
        dismissPopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Width and height are given in dp and converted; offsetX and offsetY go to showAtLocation
     * unchanged, as pixels from centre.
     */
    public final void showCustomDialog(final Context context, final View anchorView,
                                       View contentView, int width, int height, int offsetX, int offsetY) {
        popupWindow = new PopupWindow(contentView, ScreenUtils.dp2px(width), ScreenUtils.dp2px(height));
        setupPopup(popupWindow);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            popupWindow.showAtLocation(anchorView, Gravity.CENTER, offsetX, offsetY);
        }
        applyDimBackground(context);
        popupWindow.setOnDismissListener(() -> onGenericDismiss(context));
    }

    /**
     * Centres the current popupWindow over the anchor's window. Skipped when the context is not an
     * Activity or the Activity is finishing, so nothing is attached to a closing window.
     */
    private void showCenter(final Context context, final View anchorView) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Undoes the dim from showCustomDialog and frees the slot.
     */
    private void onGenericDismiss(Context context) {
        restoreBackground(context);
        popupWindow = null;
    }

    /**
     * Focusable so the popup takes key input, such as back, and outside-touchable so a tap beyond
     * it can close it.
     */
    private void setupPopup(PopupWindow window) {
        window.setFocusable(true);
        window.setOutsideTouchable(true);
    }

    /**
     * Same Activity guard as showCenter; shows the current popupWindow at the bottom of the
     * anchor's window.
     */
    private void showAtBottom(final Context context, final View anchorView) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * The context must be an Activity; it is cast directly. Lowers the host window's alpha to 0.7
     * behind the popup.
     */
    public final void applyDimBackground(Context context) {
        setBackgroundAlpha((Activity) context, 0.7F);
    }

    /**
     * Same Activity precondition; alpha 1 makes the host window fully opaque again.
     */
    public final void restoreBackground(Context context) {
        setBackgroundAlpha((Activity) context, 1.0F);
    }

    // Sets the window alpha and toggles FLAG_DIM_BEHIND unless fully opaque.
    public final void applyWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        // Exact float comparison: only 1.0 clears the dim flag, and any other value, 0.99
        // included, sets it.
        if (alpha == 1.0f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(params);
    }

    /**
     * Changes only the alpha and leaves the dim flag alone. The attributes must be set back for
     * the change to take effect.
     */
    public final void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Does nothing when no popup is showing. If the popup's Activity is finishing it returns
     * without dismissing, and the slot keeps that window.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            View contentView = popupWindow.getContentView();
            if (contentView != null && contentView.getContext() != null &&
                    contentView.getContext() instanceof Activity && ((Activity) contentView.getContext()).isFinishing()) {
                return;
            }
            popupWindow.dismiss();
            // Cleared here as well as in the dismiss listeners, since some popups, such as the
            // menu and the guide, set none.
            popupWindow = null;
        }
    }

    /**
     * Same guards as dismissPopup, but it leaves the field alone. The slot is cleared only if the
     * shown popup set a dismiss listener that does so.
     */
    public void dismissQuietly() {
        if (popupWindow != null && popupWindow.isShowing()) {
            View contentView = popupWindow.getContentView();
            if (contentView != null && contentView.getContext() != null &&
                    contentView.getContext() instanceof Activity && ((Activity) contentView.getContext()).isFinishing()) {
                return;
            }
            popupWindow.dismiss();
        }
    }
}
