package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdInfoJsonConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdInfo((AdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildAdInfoJson((AdInfo) jsonModel, jSONObject);
    }

    private static void parseAdInfo(AdInfo adInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        adInfo.advertiserInfo.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        adInfo.adTrackInfoList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringCipher.decrypt("", ""));
        if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); ++i) {
                    final AdInfo.AdTrackInfo adTrackInfo = new AdInfo.AdTrackInfo();
                    adTrackInfo.parseJson(optJSONArray.optJSONObject(i));
                    adInfo.adTrackInfoList.add(adTrackInfo);
                    }
                }
        adInfo.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
        adInfo.downloadSafeInfo.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        adInfo.unDownloadConf = new AdInfo.UnDownloadConf();
        adInfo.unDownloadConf.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        adInfo.adTkGreyConfig = jSONObject.optJSONObject(StringCipher.decrypt("", ""));
        adInfo.status = jSONObject.optInt(StringCipher.decrypt("", ""));
        adInfo.progress = jSONObject.optInt(StringCipher.decrypt("", ""));
        adInfo.soFarBytes = jSONObject.optLong(StringCipher.decrypt("", ""));
        adInfo.totalBytes = jSONObject.optLong(StringCipher.decrypt("", ""));
        adInfo.downloadFilePath = jSONObject.optString(StringCipher.decrypt("", ""));
        if ("null".equals(adInfo.downloadFilePath)) {
                adInfo.downloadFilePath = "";
                }
        adInfo.downloadId = jSONObject.optString(StringCipher.decrypt("", ""));
        if ("null".equals(adInfo.downloadId)) {
                adInfo.downloadId = "";
                }
        adInfo.mStartDownloadTime = jSONObject.optLong(StringCipher.decrypt("", ""));
        adInfo.adPreloadInfo = new AdInfo.AdPreloadInfo();
        adInfo.adPreloadInfo.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        adInfo.adSplashInfo = new AdInfo.AdSplashInfo();
        adInfo.adSplashInfo.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        adInfo.adStyleInfo = new AdStyleInfo();
        adInfo.adStyleInfo.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        adInfo.adStyleInfo2 = new AdStyleInfo();
        adInfo.adStyleInfo2.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        adInfo.adAggregateInfo = new AdInfo.AdAggregateInfo();
        adInfo.adAggregateInfo.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        adInfo.adRewardInfo = new AdInfo.AdRewardInfo();
        adInfo.adRewardInfo.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        adInfo.serverExt = jSONObject.optString(StringCipher.decrypt("", ""));
        if ("null".equals(adInfo.serverExt)) {
                adInfo.serverExt = "";
                }
        adInfo.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        adInfo.adStyleConfInfo.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        adInfo.fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
        adInfo.fullScreenVideoInfo.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        adInfo.adFeedInfo = new AdInfo.AdFeedInfo();
        adInfo.adFeedInfo.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        adInfo.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
        adInfo.adInsertScreenInfo.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        adInfo.adProductInfo = new AdProductInfo();
        adInfo.adProductInfo.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        adInfo.ocpcActionType = jSONObject.optInt(StringCipher.decrypt("", ""));
        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        adInfo.trace = jSONObject.optString(StringCipher.decrypt("", ""));
        if ("null".equals(adInfo.trace)) {
                adInfo.trace = "";
                }
    }

    private static JSONObject buildAdInfoJson(AdInfo adInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adInfo.adBaseInfo);
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adInfo.advertiserInfo);
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adInfo.adConversionInfo);
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adInfo.adMaterialInfo);
        JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adInfo.adTrackInfoList);
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adInfo.downloadSafeInfo);
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adInfo.unDownloadConf);
        JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adInfo.adTkGreyConfig);
        if (adInfo.status != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adInfo.status);
        }
        if (adInfo.progress != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adInfo.progress);
        }
        if (adInfo.soFarBytes != 0L) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adInfo.soFarBytes);
        }
        if (adInfo.totalBytes != 0L) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adInfo.totalBytes);
        }
        if (adInfo.downloadFilePath != null && !adInfo.downloadFilePath.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adInfo.downloadFilePath);
        }
        if (adInfo.downloadId != null && !adInfo.downloadId.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adInfo.downloadId);
        }
        if (adInfo.mStartDownloadTime != 0L) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adInfo.mStartDownloadTime);
        }
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adInfo.adPreloadInfo);
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adInfo.adSplashInfo);
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adInfo.adStyleInfo);
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adInfo.adStyleInfo2);
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adInfo.adAggregateInfo);
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adInfo.adRewardInfo);
        if (adInfo.serverExt != null && !adInfo.serverExt.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adInfo.serverExt);
        }
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adInfo.adStyleConfInfo);
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adInfo.fullScreenVideoInfo);
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adInfo.adFeedInfo);
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adInfo.adInsertScreenInfo);
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adInfo.adProductInfo);
        if (adInfo.ocpcActionType != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adInfo.ocpcActionType);
        }
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adInfo.adMatrixInfo);
        if (adInfo.trace != null && !adInfo.trace.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adInfo.trace);
        }
        return jSONObject;
    }
}
