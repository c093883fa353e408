package com.kwad.sdk.core.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringCipher;

public final class FeedPageInfoParser2 implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFromJson((FeedPageInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((FeedPageInfo) jsonModel, jSONObject);
    }

    private static void parseFromJson(FeedPageInfo feedPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        feedPageInfo.status = jSONObject.optInt(StringCipher.decrypt("", ""));
        feedPageInfo.loadStatus = jSONObject.optInt(StringCipher.decrypt("", ""));
        feedPageInfo.adNum = jSONObject.optInt(StringCipher.decrypt("", ""));
        feedPageInfo.type = jSONObject.optInt(StringCipher.decrypt("", ""));
        feedPageInfo.loadType = jSONObject.optLong(StringCipher.decrypt("", ""));
        feedPageInfo.loadDataDuration = jSONObject.optLong(StringCipher.decrypt("", ""));
        feedPageInfo.resourceLoadDuration = jSONObject.optLong(StringCipher.decrypt("", ""));
        feedPageInfo.materialType = jSONObject.optInt(StringCipher.decrypt("", ""));
        feedPageInfo.materialUrl = jSONObject.optString(StringCipher.decrypt("", ""));
        // optString yields "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(feedPageInfo.materialUrl)) {
            feedPageInfo.materialUrl = "";
        }
        feedPageInfo.renderDuration = jSONObject.optLong(StringCipher.decrypt("", ""));
        feedPageInfo.renderType = jSONObject.optInt(StringCipher.decrypt("", ""));
        feedPageInfo.expectedRenderType = jSONObject.optInt(StringCipher.decrypt("", ""));
        feedPageInfo.convertDuration = jSONObject.optLong(StringCipher.decrypt("", ""));
        feedPageInfo.extMsg = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(feedPageInfo.extMsg)) {
            feedPageInfo.extMsg = "";
        }
        feedPageInfo.abParams = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(feedPageInfo.abParams)) {
            feedPageInfo.abParams = "";
        }
        feedPageInfo.callbackType = jSONObject.optInt(StringCipher.decrypt("", ""));
        feedPageInfo.materialInfoList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringCipher.decrypt("", ""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                FeedPageInfo.MaterialInfo materialInfo = new FeedPageInfo.MaterialInfo();
                materialInfo.parseJson(optJSONArray.optJSONObject(i));
                feedPageInfo.materialInfoList.add(materialInfo);
            }
        }
    }

    private static JSONObject toJson(FeedPageInfo feedPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (feedPageInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedPageInfo.status);
        }
        if (feedPageInfo.loadStatus != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedPageInfo.loadStatus);
        }
        if (feedPageInfo.adNum != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedPageInfo.adNum);
        }
        if (feedPageInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedPageInfo.type);
        }
        if (feedPageInfo.loadType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedPageInfo.loadType);
        }
        if (feedPageInfo.loadDataDuration != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedPageInfo.loadDataDuration);
        }
        if (feedPageInfo.resourceLoadDuration != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedPageInfo.resourceLoadDuration);
        }
        if (feedPageInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedPageInfo.materialType);
        }
        String str = feedPageInfo.materialUrl;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedPageInfo.materialUrl);
        }
        if (feedPageInfo.renderDuration != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedPageInfo.renderDuration);
        }
        if (feedPageInfo.renderType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedPageInfo.renderType);
        }
        if (feedPageInfo.expectedRenderType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedPageInfo.expectedRenderType);
        }
        if (feedPageInfo.convertDuration != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedPageInfo.convertDuration);
        }
        String str2 = feedPageInfo.extMsg;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedPageInfo.extMsg);
        }
        String str3 = feedPageInfo.abParams;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedPageInfo.abParams);
        }
        if (feedPageInfo.callbackType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedPageInfo.callbackType);
        }
        JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedPageInfo.materialInfoList);
        return jSONObject;
    }
}
