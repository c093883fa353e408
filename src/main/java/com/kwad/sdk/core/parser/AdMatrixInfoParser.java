package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdMatrixInfoParser implements JsonParser2 {
    private static void parseFields(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adDataV2.templateDataList = new ArrayList<>();
        JSONArray optJSONArray = jsonObject.optJSONArray(StringCipher.decrypt("", ""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdMatrixInfo.TemplateData templateData = new AdMatrixInfo.TemplateData();
                templateData.parseJson(optJSONArray.optJSONObject(i));
                adDataV2.templateDataList.add(templateData);
            }
        }
        adDataV2.bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo();
        adDataV2.bottomBannerInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.actionBarInfo = new AdMatrixInfo.ActionBarInfoNew();
        adDataV2.actionBarInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo();
        adDataV2.aggregationCardInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.halfCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.halfCardInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.endCardInfo = new AdMatrixInfo.EndCardInfo();
        adDataV2.endCardInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
        adDataV2.interstitialCardInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.feedInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.feedInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.feedTKCardInfo = new AdMatrixInfo.FeedTKInfo();
        adDataV2.feedTKCardInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.adUnionFeedLiveMediaInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveMediaInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.adUnionFeedLiveTemplateInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveTemplateInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.complianceCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.complianceCardInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.downloadConfirmCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.downloadConfirmCardInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.splashInfo = new AdMatrixInfo.SplashInfo();
        adDataV2.splashInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.neoVideoInfo = new AdMatrixInfo.NeoVideoInfo();
        adDataV2.neoVideoInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
        adDataV2.fullScreenInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.middleTKCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.middleTKCardInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.actionBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.actionBarTKInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.topBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.topBarTKInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.splashPlayCardTKInfo = new AdMatrixInfo.SplashPlayCardTKInfo();
        adDataV2.splashPlayCardTKInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo();
        adDataV2.splashEndCardTKInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.topFloorTKInfo = new AdMatrixInfo.TopFloorTKInfo();
        adDataV2.topFloorTKInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.activityMiddlePageInfo = new AdMatrixInfo.ActivityMiddlePageInfo();
        adDataV2.activityMiddlePageInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.confirmTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.confirmTKInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.playendTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.playendTKInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.activityTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.activityTKInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.neoTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.neoTKInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.rewardVideoInteractInfo = new AdMatrixInfo.RewardVideoInteractInfo();
        adDataV2.rewardVideoInteractInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
        adDataV2.rewardVideoTaskInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.rewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo();
        adDataV2.rewardWebTaskCloseInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.merchantLiveReservationInfo = new AdMatrixInfo.MerchantLiveReservationInfo();
        adDataV2.merchantLiveReservationInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.pushTKInfo = new AdMatrixInfo.PushTKInfo();
        adDataV2.pushTKInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.splashActionBarInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.splashActionBarInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.videoLiveTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoLiveTKInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.preLandingPageTKInfo = new AdMatrixInfo.PreLandingPageTKInfo();
        adDataV2.preLandingPageTKInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.installedActivateInfo = new AdMatrixInfo.InstalledActivateInfo();
        adDataV2.installedActivateInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adDataV2.videoImageTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoImageTKInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
    }

    private static JSONObject buildJson(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adDataV2.templateDataList);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.bottomBannerInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.actionBarInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.aggregationCardInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.halfCardInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.endCardInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.interstitialCardInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.feedInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.feedTKCardInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.adUnionFeedLiveMediaInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.adUnionFeedLiveTemplateInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.complianceCardInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.downloadConfirmCardInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.splashInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.neoVideoInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.fullScreenInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.middleTKCardInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.actionBarTKInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.topBarTKInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.splashPlayCardTKInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.splashEndCardTKInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.topFloorTKInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.activityMiddlePageInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.confirmTKInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.playendTKInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.activityTKInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.neoTKInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.rewardVideoInteractInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.rewardVideoTaskInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.rewardWebTaskCloseInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.merchantLiveReservationInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.pushTKInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.splashActionBarInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.videoLiveTKInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.preLandingPageTKInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.installedActivateInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adDataV2.videoImageTKInfo);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdMatrixInfo.AdDataV2) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((AdMatrixInfo.AdDataV2) jsonModel, jsonObject);
    }
}
