package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class CsjDrawFeedLoader extends CsjBiddingLoader {
    public TTDrawFeedAd drawFeedAd;

    public CsjDrawFeedLoader(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem positionId,
                             AdLoaderCallback callback, AdSourceInfo sourceInfo, String sourceId) {
        super(context, provider, positionId, callback, sourceInfo, sourceId);
    }

    @Override
    public void loadAd() {
        TTAdNative adNative = createAdNative2();
        adNative.loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int errorCode, String error) {
                notifyLoadError();
                notifyLoadErrorMessage(errorCode + "-" + error);
                AdLog.error(sourceName, "CSJLoader onError");
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                if (list == null || list.isEmpty()) {
                    notifyLoadError();
                    notifyLoadErrorMessage("加载广告数据为null");
                    return;
                }
                drawFeedAd = list.get(0);

                applyMediaExtraInfo(drawFeedAd.getMediaExtraInfo());
                drawFeedAd.setCanInterruptVideoPlay(true);
                adWrapper = new CsjAdWrapper(drawFeedAd, callbackListener, CsjDrawFeedLoader.this);

                if (callbackListener != null) {
                    callbackListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public DialogListener wrapAdView(DialogListener dialogListener) {
        dialogListener = super.wrapAdView(dialogListener);
        if (dialogListener instanceof CsjDialogListener) {
            return dialogListener;
        }

        ViewGroup container = sourceInfo == null ? null : sourceInfo.getContainer();
        if (container == null) {
            return dialogListener;
        }

        CsjDialogListener csjDialogListener = new CsjDialogListener(context, container);
        if (sourceInfo.getMargins() != null) {
            csjDialogListener.setMargins(sourceInfo.getMargins());
        }
        if (sourceInfo.getPriority() != 0) {
            csjDialogListener.setPriority(sourceInfo.getPriority());
        }
        return csjDialogListener;
    }

    @Override
    public void bindActivity(Activity activity) {
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        onActivityBound();
    }

    @Override
    public void release() {
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.release();
    }

    @Override
    public String getToken() {
        AdSlot adSlot = buildAdSlot();
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, false, 9);
    }

    @Override
    public JSONObject getBidExtras() throws Throwable {
        return getAdMainInfo(drawFeedAd);
    }
}
