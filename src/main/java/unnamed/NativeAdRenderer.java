/*
 * Base for native ad wrappers. Each holds a source-specific data object, exposes its creative
 * fields through getters and forwards show, click, close and render-failure events to an optional
 * listener. The public notify methods post the private ones to the main thread through ThreadUtil,
 * and each private one checks the listener for null at the moment it runs.
 * registerViewForInteraction2 binds the views at once. After 200 ms on the main handler it falls
 * back to registering the shake view and logging a deprecation warning, unless registerViews has
 * already cleared that post.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NativeAdRenderer<T> {

    public static final String DETAIL_BUTTON_TEXT = "查看详情";

    public T data;
    /**
     * Set by registerViews and never reset here, so onRegisterViews runs at most once per
     * instance.
     */
    public boolean registered;
    public AdListener listener;
    public DialogListener dialogListener;
    public List<String> imageUrlList;
    /**
     * Here it carries only the delayed fallback registration, and registerViews removes everything
     * queued on it.
     */
    public Handler mainHandler;

    public NativeAdRenderer(T data, @Nullable AdListener listener) {
        this.data = data;
        setAdListener(listener);
        // The handler is tied to the main looper explicitly, so the renderer can be constructed on
        // any thread.
        mainHandler = new Handler(Looper.getMainLooper());
        registered = false;
    }

    private void notifyAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    /**
     * 返回按钮文案
     */
    public abstract String getButtonText();

    /**
     * 返回广告源名称
     */
    public abstract String getAdSourceName();

    /**
     * 返回是否是视频广告。
     */
    public abstract boolean isVideo();

    public String getAdContentTag() {
        return null;
    }

    public String getExtraInfo() {
        return null;
    }

    public String getAdTag() {
        return null;
    }

    /**
     * 返回广告的AdLogo。
     */
    public String getAdLogo() {
        return null;
    }

    /**
     * 返回素材的标题
     */
    public abstract String getTitle();

    /**
     * 返回素材的简介
     */
    public abstract String getDescription();

    @DrawableRes
    public abstract int getDefaultIconRes();

    /**
     * 返回广告的icon地址
     */
    public abstract String getIconUrl();

    @Nullable
    public AdListener getListener() {
        return listener;
    }

    /**
     * 返回广告的素材地址列表
     */
    public abstract List<String> getImageUrlList();

    /**
     * 广告id
     */
    public abstract String getAdId();

    private void notifyRenderError(AdErrorInfo adError) {
        if (listener != null) {
            // A listener that is also an AdPlacementInfo receives the error details; any other
            // listener gets onAdShowFailed without the error.
            if (listener instanceof AdPlacementInfo) {
                ((AdPlacementInfo) listener).onShowFailed(adError);
            } else {
                listener.onAdShowFailed();
            }
        }
    }

    /**
     * 广告展示
     */
    private void notifyAdExposed() {
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    /**
     * 广告点击
     */
    private void notifyAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public void notifyAdClosedAsync() {
        ThreadUtil.runOnMainThread(this::notifyAdClosed, false);
    }

    public void notifyRenderErrorAsync(AdErrorInfo loaderError) {
        // The lambda captures the error, so the listener receives that same object later on the
        // main thread.
        ThreadUtil.runOnMainThread(() -> {
            notifyRenderError(loaderError);
        }, false);
    }

    /**
     * 广告展示
     */
    public void notifyAdExposedAsync() {
        ThreadUtil.runOnMainThread(this::notifyAdExposed, false);
    }

    /**
     * 广告点击
     */
    public void notifyAdClickedAsync() {
        ThreadUtil.runOnMainThread(this::notifyAdClicked, false);
    }

    /**
     * 默认不提供容器
     */
    public ViewGroup getShakeGroup(ViewGroup container) {
        return null;
    }

    public abstract void renderAd();

    /**
     * 返回广告视图
     */
    public abstract View getAdView();

    /**
     * 设置广告监听
     */
    public void setAdListener(@Nullable AdListener listener) {
        this.listener = listener;
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * 绑定广告容器与视图，默认空实现
     *
     * @param container -- 广告区域的根容器(包含所有广告相关内容)
     * @param clickView -- 广告具体内容
     */
    public void onBindView(@NonNull ViewGroup container, @NonNull View clickView) {

    }

    public int getRenderTagId() {
        return R.id.tag_native_render;
    }

    /**
     * 先绑定视图，200ms 内未注册点击视图时自动注册并提示旧用法
     */
    public void registerViewForInteraction2(@NonNull final ViewGroup mClickGroup, @NonNull final View mShakeImg) {
        // Binding happens at once, and registration is deferred, so a caller that calls
        // registerViews within 200 ms cancels the fallback.
        onBindView(mClickGroup, mShakeImg);
        mainHandler.postDelayed(() -> {
            logDeprecatedRender(mShakeImg, mClickGroup);
        }, 200);
    }

    /**
     * 注册点击视图，只生效一次，重复调用只记录日志
     */
    public void registerViews(@NonNull final ViewGroup container, @NonNull final List<View> clickViews) {
        // 取消尚未执行的延迟注册
        mainHandler.removeCallbacksAndMessages(null);
        // The removal above runs on repeat calls too, so a pending fallback is cancelled even when
        // only the warning is logged.
        if (!registered) {
            registered = true;
            onRegisterViews(container, clickViews);
        } else {
            AdLog.logWarn(null, "registerView(@NonNull ViewGroup container, @NonNull List<View> clickViews) 重复调用");
        }
    }

    /**
     * 注册点击视图的实现，默认空实现
     */
    public void onRegisterViews(@NonNull final ViewGroup container, @NonNull final List<View> clickViews) {

    }

    private void logDeprecatedRender(View shakeView, ViewGroup clickGroup) {
        // The single shake view becomes the click list. If registerViews already ran, this only
        // logs the repeat warning, and the deprecation warning follows in both cases.
        List<View> viewList = new ArrayList<>();
        viewList.add(shakeView);
        registerViews(clickGroup, viewList);
        AdLog.logWarn(null, "sdk 已不推荐自己通过AdWorker.getNativeData() 的方法获取源数据，自己渲染布局，请尽快修改为 ： adWorkerParams.setCusStyleRenderFactory的方式，不然广告相关的埋点和行为可能会异常");
    }

    public JSONObject toJsonObject() {
        // A JSONException leaves the object holding only the keys put before it. A null getter
        // value leaves its key out, since JSONObject.put with null removes the mapping.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", getTitle());
            jsonObject.put("description", getDescription());
            jsonObject.put("iconUrl", getIconUrl());
            jsonObject.put("imageUrlList", getImageUrlList());
            jsonObject.put("btnText", getButtonText());
        } catch (JSONException e) {
            //ignore
        }
        return jsonObject;
    }

}
