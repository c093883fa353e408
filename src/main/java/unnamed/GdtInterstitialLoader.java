/*
 * Loads and shows a GDT unified interstitial ad inside a bidding flow. fillAd requires an
 * Activity, builds the SDK listener that turns SDK events into price reports and adListener
 * callbacks, creates the ad with or without bidToken, and starts loading. showAd later displays
 * that same instance. notifyLoadCallback and reportBidFailure send the SDK loss and win
 * notifications for it, and destroyAd releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialLoader extends RewardVideoBiddingAd {

    /**
     * Null until fillAd passes the Activity check; the show, option, notification and destroy
     * methods skip their SDK calls while it is null.
     */
    public UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialLoader(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, NotificationParams params, String channelCode) {
        super(context, adContext, configItem, adListener, params, channelCode);
    }

    @Override
    public void fillAd() {
		// The SDK constructor takes an Activity, so a non-Activity context fails the load at once;
		// in debug config a toast also names the position id.
		if (getActivity() == null) {
			AdLog.info(logTag, "GDT 插屏 不支持使用非Activity类型的context！");
			handleLoadFailure();
			recordErrorMessage("GDT 插屏 不支持使用非Activity类型的context！");
			if (SceneAdSdk.getConfig().isDebug()) {
				Toast.makeText(context, "广告位 " + positionId + " GDT 插屏 不支持使用非Activity类型的context！", Toast.LENGTH_SHORT).show();
			}
			return;
		}

		UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
			@Override
			public void onADReceive() {
				AdLog.info(logTag, "GDTLoader onADReceive");
				// 广告已加载
				notifyPrice(interstitialAd.getECPM(),interstitialAd.getECPMLevel());
				reportRequestId(interstitialAd.getExtraInfo());
				// Set before onAdLoaded so that listeners reacting to the callback see the ad as
				// loaded.
				loaded = true;
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}

			@Override
			public void onVideoCached() {

			}

			@Override
			public void onNoAD(AdError adError) {
				AdLog.info(logTag, "GDTLoader onNoAD: " + adError.getErrorMsg());
				// A no-fill calls reportLoss with an empty winner, price 0 and the value 3 before
				// the failure is handled.
				reportLoss("", 0, 3);
				handleLoadFailure();
				recordErrorMessage(adError.getErrorCode() + "-" + adError.getErrorMsg());
			}

			@Override
			public void onRenderSuccess() {

			}

			@Override
			public void onRenderFail() {

			}

			@Override
			public void onADExposure() {
				AdLog.info(logTag, "GDTLoader onADExposure");
				if (adListener != null) {
					adListener.onAdShowed();
				}
			}

			@Override
			public void onADClicked() {
				AdLog.info(logTag, "GDTLoader onADClicked");
				if (adListener != null) {
					adListener.onAdClicked();
				}
			}

			@Override
			public void onADLeftApplication() {

			}

			@Override
			public void onADOpened() {

			}

			@Override
			public void onADClosed() {
				AdLog.info(null, "GDTLoader onADClosed");
				if (adListener != null) {
					adListener.onAdClosed();
				}
			}
		};

		final Activity activity = getActivity();
		// 有竞价token时使用带token的构造方法
		if (TextUtils.isEmpty(bidToken)) {
			// An empty bidToken selects the plain constructor; otherwise the overload that also
			// takes the token is used, with null for its extra argument.
			interstitialAd = new UnifiedInterstitialAD(activity, codeId, listener);
		} else {
			interstitialAd = new UnifiedInterstitialAD(activity, codeId, listener, null, bidToken);
		}
		// Applied right after creation so the mute option is in place before loadAD.
		applyVideoOption();
		interstitialAd.loadAD();
    }

	@Override
	public void notifyLoadCallback(String winnerAdn,int winnerPrice) {
		if(interstitialAd!=null){
			AdLog.debug(logTag, "平台："+getAdSource().getSourceName()+"，代码位："+codeId+" 回传媒体竞价失败，输给第三方ADN："+winnerAdn+"，输给的ecpm："+winnerPrice);
			// Passes the winner's price and name, with 1 as the middle argument.
			interstitialAd.sendLossNotification(winnerPrice, 1, winnerAdn);
		}
	}

	@Override
	public void reportBidFailure() {
		if (interstitialAd != null) {
			// 回传竞胜价格
			interstitialAd.sendWinNotification(bidEcpm);
		}
	}


    @Override
    public void destroyAd() {
        super.destroyAd();
        if (interstitialAd != null) {
            // super.destroyAd runs first, then the SDK instance is released; the field itself is
            // not cleared.
            interstitialAd.destroy();
        }
    }

	@Override
	public boolean isInterstitialAd() {
		return true;
	}

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
			// Reapplies the mute setting so the instance carries the current videoMuteMode when
			// shown.
			applyVideoOption();
            interstitialAd.show(activity);
        }
    }

	public final void applyVideoOption() {
		if (interstitialAd == null) {
			return;
		}
		// Mode 0 leaves the SDK default untouched, 1 mutes both autoplay and the detail page, and
		// any other value, such as 2 or -1, unmutes both.
		switch (videoMuteMode){
			case 0:
				break;
			case 1 :{
				VideoOption videoOption = new VideoOption.Builder()
					.setAutoPlayMuted(true)
					.setDetailPageMuted(true)
					.build();
				interstitialAd.setVideoOption(videoOption);
			}
			break;
			default :{
				VideoOption videoOption = new VideoOption.Builder()
					.setAutoPlayMuted(false)
					.setDetailPageMuted(false)
					.build();
				interstitialAd.setVideoOption(videoOption);
			}
			break;
		}
	}

	@Override
	public JSONObject getAdInfoJson() throws Throwable {
		// Passes interstitialAd as it stands, which is null if fillAd never created it.
		return buildAdInfoJson(interstitialAd);
	}

}
