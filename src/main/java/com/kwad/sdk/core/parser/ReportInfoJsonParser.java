package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.AdReportInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ReportInfoJsonParser implements JsonParser2 {
    private static void parseReportInfo(AdReportInfo adReportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adReportInfo.llsid = jSONObject.optLong(StringCipher.decrypt("", ""));
        adReportInfo.creativeId = jSONObject.optLong(StringCipher.decrypt("", ""));
        adReportInfo.score = jSONObject.optInt(StringCipher.decrypt("", ""));
        adReportInfo.rank = jSONObject.optInt(StringCipher.decrypt("", ""));
        adReportInfo.source = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adReportInfo.source)) {
            adReportInfo.source = "";
        }
    }

    private static JSONObject toJsonReportInfo(AdReportInfo adReportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long j = adReportInfo.llsid;
        if (j != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), j);
        }
        long j2 = adReportInfo.creativeId;
        if (j2 != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), j2);
        }
        int i = adReportInfo.score;
        if (i != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), i);
        }
        int i2 = adReportInfo.rank;
        if (i2 != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), i2);
        }
        String str = adReportInfo.source;
        if (str != null && !str.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adReportInfo.source);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseReportInfo((AdReportInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonReportInfo((AdReportInfo) jsonModel, jSONObject);
    }
}
