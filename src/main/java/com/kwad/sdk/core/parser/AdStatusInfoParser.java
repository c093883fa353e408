package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdStatusInfoParser implements JsonParser2 {
    private static void parseFrom(AdStatusInfo adStatusInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adStatusInfo.loadFromCache = json.optBoolean(StringCipher.decrypt("", ""));
        adStatusInfo.loadDataTime = json.optLong(StringCipher.decrypt("", ""));
        adStatusInfo.downloadFinishTime = json.optLong(StringCipher.decrypt("", ""));
        adStatusInfo.downloadType = json.optInt(StringCipher.decrypt("", ""));
        adStatusInfo.downloadSize = json.optLong(StringCipher.decrypt("", ""));
        adStatusInfo.downloadStatus = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeTo(AdStatusInfo adStatusInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean loadFromCache = adStatusInfo.loadFromCache;
        if (loadFromCache) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), loadFromCache);
        }
        long loadDataTime = adStatusInfo.loadDataTime;
        if (loadDataTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), loadDataTime);
        }
        long downloadFinishTime = adStatusInfo.downloadFinishTime;
        if (downloadFinishTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), downloadFinishTime);
        }
        int downloadType = adStatusInfo.downloadType;
        if (downloadType != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), downloadType);
        }
        long downloadSize = adStatusInfo.downloadSize;
        if (downloadSize != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), downloadSize);
        }
        int downloadStatus = adStatusInfo.downloadStatus;
        if (downloadStatus != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), downloadStatus);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFrom((AdStatusInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeTo((AdStatusInfo) jsonModel, json);
    }
}
