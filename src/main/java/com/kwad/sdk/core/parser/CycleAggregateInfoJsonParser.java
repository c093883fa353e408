package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

import com.kwad.sdk.utils.JsonUtils2;

import unnamed.StringCipher;

public final class CycleAggregateInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel s, JSONObject jsonObject) {
        parseFields((AdMatrixInfo.CycleAggregateInfo) s, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel s, JSONObject jsonObject) {
        return buildJson((AdMatrixInfo.CycleAggregateInfo) s, jsonObject);
    }

    private static void parseFields(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        cycleAggregateInfo.cutIconUrl = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.cutIconUrl)) {
            cycleAggregateInfo.cutIconUrl = "";
        }
        cycleAggregateInfo.refreshIconUrl = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.refreshIconUrl)) {
            cycleAggregateInfo.refreshIconUrl = "";
        }
        cycleAggregateInfo.convertIconUrl = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.convertIconUrl)) {
            cycleAggregateInfo.convertIconUrl = "";
        }
    }

    private static JSONObject buildJson(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (cycleAggregateInfo.cutIconUrl != null && !cycleAggregateInfo.cutIconUrl.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), cycleAggregateInfo.cutIconUrl);
        }
        if (cycleAggregateInfo.refreshIconUrl != null && !cycleAggregateInfo.refreshIconUrl.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), cycleAggregateInfo.refreshIconUrl);
        }
        if (cycleAggregateInfo.convertIconUrl != null && !cycleAggregateInfo.convertIconUrl.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), cycleAggregateInfo.convertIconUrl);
        }
        return jSONObject;
    }
}
