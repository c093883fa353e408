/*
 * Loads one bidding-capable feed ad through the TTAdNative SDK and hands it to a CsjAdWrapper
 * renderer. fillAd builds an AdSlot with createAdSlot, requests the feed and, on success, stores
 * the first ad in feedAd before notifying the listener. getToken and getBidExtras serve the
 * bidding flow, with getToken using a fresh slot and getBidExtras reading the loaded feedAd.
 * destroyAd lets the superclass clean up first and then destroys and clears feedAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class CsjFeedLoader extends CsjBiddingLoader {

  public TTFeedAd feedAd;

  public CsjFeedLoader(Context context, AdContext adContext,
      PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, NotificationParams mParams,
      String sceneAdId) {
    super(context, adContext, positionConfig, listener, mParams, sceneAdId);
    // Set after super returns, so createAdSlot requests render control unless something changes
    // this flag later.
    renderControlEnabled = true;
  }

  @Override
  public void fillAd() {
    TTAdNative tv = createAdNative2();
    final AdSlot adSlot = createAdSlot();
    // Results arrive through the listener callbacks, so callers cannot expect feedAd or adRenderer
    // to be set when fillAd returns.
    tv.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
      @Override
      public void onError(int code, String message) {
        // 广告加载失败
        AdLog.log(logTag,
            "CSJLoader onError sceneAdId:" + sceneAdId + ",position:" + codeId + ",code: " + code + ", message: "
                + message);
        // The failure is reported twice, first without detail and then as "code-message"; for
        // example, code 20001 with message "no ad" gives "20001-no ad".
        onLoadFailed();
        onLoadFailedMessage(code + "-" + message);
      }

      @Override
      public void onFeedAdLoad(List<TTFeedAd> ads) {
        AdLog.log(logTag,
            "CSJLoader onFeedAdLoad sceneAdId:" + sceneAdId + ",position:" + codeId);
        // 广告请求成功
        if (ads != null && !ads.isEmpty()) {
          // Only the first ad is kept, matching the slot's ad count of 1; any extra ads in the
          // list are ignored.
          feedAd = ads.get(0);
          adRenderer = new CsjAdWrapper(feedAd, listener, CsjFeedLoader.this);
          recordRequestIds(ads.get(0).getMediaExtraInfo());
          if (listener != null) {
            listener.onAdLoaded();
          }
        } else {
          // A null or empty list is treated as a failure but passes no message to
          // onLoadFailedMessage.
          onLoadFailed();
        }
      }
    });
  }

  @Override
  public void destroyAd() {
    super.destroyAd();
    // The null check and reset mean a second destroyAd call, or one before any load, skips
    // destroying the ad.
    if (feedAd != null) {
      feedAd.destroy();
      feedAd = null;
    }
  }

  @Override
  public String getToken() {
    // Builds its own new slot, so the token reflects the current codeId, extras and bidAdm at the
    // time of the call.
    AdSlot adSlot = createAdSlot();
    String bidToken =
        TTAdSdk.getAdManager().getBiddingToken(adSlot, false, 5);
    return bidToken;
  }

  @Override
  public void showAd(Activity activity) {
    doShow();
  }

  @Override
  public JSONObject getBidExtras() throws Throwable {
    // Reads the stored feedAd, so before a successful load or after destroyAd it passes null to
    // getAdMainInfo.
    return getAdMainInfo(feedAd);
  }

  public final AdSlot createAdSlot() {
    AdSlot.Builder slotBuilder = new AdSlot.Builder()
        .setCodeId(codeId)
        .setSupportDeepLink(true)
        .setAdCount(1)
        .setImageAcceptedSize(640, 320)
        .setUserID(getUserId())
        .setMediaExtra(getMediaExtra())
        .setOrientation(1);
    // applyExtraParams runs before the render control and bid options are added, so those two
    // settings come last in the builder.
    applyExtraParams(slotBuilder);
    if (renderControlEnabled) {
      slotBuilder.supportRenderControl();
    }
    // withBid is applied only when bidAdm holds text, so a slot built without a bid response is a
    // plain request.
    if (!TextUtils.isEmpty(bidAdm)) {
      slotBuilder.withBid(bidAdm);
    }
    return slotBuilder.build();
  }
}
