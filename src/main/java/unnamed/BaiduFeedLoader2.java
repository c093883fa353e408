/*
 * Loads one Baidu native feed ad sized to the app screen width at a 16:9 ratio, then shows it
 * through the inherited banner path. loadAd must run first: its success callback keeps the first
 * response in nativeAd, wraps it in the inherited nativeAdData and signals adListener. showAd then
 * binds that wrapper to the activity before calling showBannerView. Each failure path records a
 * message and calls handleLoadFailure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedLoader2 extends BaseAdLoader {
    public final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad succeeds; only the first response of a batch is kept.
     */
    public NativeResponse nativeAd;

    public BaiduFeedLoader2(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem configBean, AdListener listener, NotificationParams params, String requestMgrAdCode) {
        super(context, adContext, configBean, listener, params, requestMgrAdCode);
		nativeManager = new BaiduNativeManager(context, codeId, true);
    }


    @Override
    public Object getAdData() {
        return nativeAd;
    }

    @Override
    public Object getAdInstanceInfo() throws Throwable {
		// Reads the mAdInstanceInfo field of the loaded response by reflection, so any reflection
		// failure reaches the caller as the declared Throwable.
		return ReflectUtils.reflect(nativeAd).field("mAdInstanceInfo").get();
    }

	@Override
	public void showAd(Activity activity) {
		NotificationParams params = notificationParams;
		// 判断横幅容器
		if (params == null || params.getContainer() == null) {
			AdLog.error(logTag, "BaiduLoader5 params.getBannerContainer() is null");
			recordErrorMessage("BaiduLoader5 params.getBannerContainer() is null");
			// With no container there is nowhere to render, so the show is reported as a failure
			// and showBannerView is skipped.
			handleLoadFailure();
			return;
		}
		// nativeAdData is set only by a successful onNativeLoad, so before a load the banner is
		// shown without rebinding the listener.
		if (nativeAdData != null) {
			if (nativeAdData instanceof BaiduNativeAdData) {
				((BaiduNativeAdData) nativeAdData).attachActivity(activity);
			}
			nativeAdData.setAdListener(new AdListenerProxy(adListener, null) {
				@Override
				public void onAdShowed() {
					super.onAdShowed();
				}
			});
		}
		// 横幅展示
		showBannerView();
	}

    @Override
    public void loadAd() {
        // Height is width divided by 16/9: a 1080-pixel width gives 1080 / 1.7777778 ≈ 607.5,
        // truncated to 607.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = (int) (screenWidth / 1.7777778F);
        RequestParameters requestParameters = createRequestBuilder()
                .setWidth(screenWidth).setHeight(screenHeight)
                .build();
		nativeManager.setAppSid(SceneAdSdk.getConfig().getBaiduAppId());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
			@Override
			public void onNativeFail(int errorCode, String errorMsg) {
				String msg = errorCode+"-"+errorMsg;
                AdLog.error(logTag, "BaiduLoader5 onNativeFail " + msg);
                recordErrorMessage(msg);
                handleLoadFailure();
			}

			@Override
			public void onNativeLoad(List<NativeResponse> list) {
				AdLog.info(logTag, "BaiduLoader5 onNativeLoad");
				if (list == null || list.size() == 0) {
					recordErrorMessage("BaiduLoader5 数据返回为空");
					handleLoadFailure();
				} else {
					nativeAd = list.get(0);
					// 广告加载成功，如果是竞价配置，需要上报
					if (isBiddingAd()) {
						// The price is derived from the response's ECPM level and reported only
						// for bidding configs.
						double currentAdPrice = priceFromEcpmLevel(nativeAd.getECPMLevel());
						updateEcpm(currentAdPrice);
					}
					nativeAdData = new BaiduNativeAdData(context, nativeAd, adListener);
					// The cast assumes the response is an XAdNativeResponse; any other type throws
					// ClassCastException here, before onAdLoaded.
					XAdNativeResponse xAdNativeResponse = (XAdNativeResponse)nativeAd;
					// 预加载视频素材
					xAdNativeResponse.preloadVideoMaterial();
					// 广告加载成功
					if (adListener != null) {
						// Fires only after nativeAdData exists, so a showAd call made from this
						// callback finds the wrapper ready.
						adListener.onAdLoaded();
					}
				}
			}

			@Override
			public void onNoAd(int errorCode, String errorMsg) {
				String msg = errorCode+"-"+errorMsg;
                AdLog.error(logTag, "BaiduLoader5 onNoAd " + msg);
                recordErrorMessage(msg);
                handleLoadFailure();
			}

			@Override
			public void onLpClosed() {
                AdLog.info(logTag, "BaiduLoader5 onLpClosed");
			}

			@Override
			public void onVideoDownloadFailed() {
                AdLog.info(logTag, "BaiduLoader5 onVideoDownloadFailed");
			}

			@Override
			public void onVideoDownloadSuccess() {
                AdLog.info(logTag, "BaiduLoader5 onVideoDownloadSuccess");
			}

		});
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean isNativeAd(){
        return true;
    }



}
