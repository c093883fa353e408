package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ih implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((RewardWebViewInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((RewardWebViewInfo) jsonModel, jsonObject);
    }

    private static void a(RewardWebViewInfo rewardWebViewInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        rewardWebViewInfo.event = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.event)) {
            rewardWebViewInfo.event = "";
        }
        rewardWebViewInfo.status = jsonObject.optInt(StringCipher.decrypt("", ""));
        rewardWebViewInfo.url = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.url)) {
            rewardWebViewInfo.url = "";
        }
        rewardWebViewInfo.source = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.source)) {
            rewardWebViewInfo.source = "";
        }
        rewardWebViewInfo.sceneId = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.sceneId)) {
            rewardWebViewInfo.sceneId = "";
        }
        rewardWebViewInfo.pageType = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.pageType)) {
            rewardWebViewInfo.pageType = "";
        }
        rewardWebViewInfo.durationMs = jsonObject.optLong(StringCipher.decrypt("", ""));
        rewardWebViewInfo.timeType = jsonObject.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject b(RewardWebViewInfo rewardWebViewInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String event = rewardWebViewInfo.event;
        if (event != null && !event.equals("")) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), rewardWebViewInfo.event);
        }
        int status = rewardWebViewInfo.status;
        if (status != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), status);
        }
        String url = rewardWebViewInfo.url;
        if (url != null && !url.equals("")) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), rewardWebViewInfo.url);
        }
        String source = rewardWebViewInfo.source;
        if (source != null && !source.equals("")) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), rewardWebViewInfo.source);
        }
        String sceneId = rewardWebViewInfo.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), rewardWebViewInfo.sceneId);
        }
        String pageType = rewardWebViewInfo.pageType;
        if (pageType != null && !pageType.equals("")) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), rewardWebViewInfo.pageType);
        }
        long durationMs = rewardWebViewInfo.durationMs;
        if (durationMs != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), durationMs);
        }
        int timeType = rewardWebViewInfo.timeType;
        if (timeType != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), timeType);
        }
        return jsonObject;
    }
}
