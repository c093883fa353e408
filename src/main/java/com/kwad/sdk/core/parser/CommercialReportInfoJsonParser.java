package com.kwad.sdk.core.parser;

import com.kwad.sdk.commercial.report.CommercialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import org.json.JSONObject;

import com.kwad.sdk.utils.JsonUtils2;

import unnamed.StringCipher;

public final class CommercialReportInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel s, JSONObject jsonObject) {
        parseFields((CommercialReportInfo) s, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel s, JSONObject jsonObject) {
        return buildJson((CommercialReportInfo) s, jsonObject);
    }

    private static void parseFields(CommercialReportInfo reportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        reportInfo.status = jSONObject.optInt(StringCipher.decrypt("", ""));
        reportInfo.url = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.url)) {
            reportInfo.url = "";
        }
        reportInfo.actionUrl = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.actionUrl)) {
            reportInfo.actionUrl = "";
        }
        reportInfo.deepLinkUrl = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.deepLinkUrl)) {
            reportInfo.deepLinkUrl = "";
        }
    }

    private static JSONObject buildJson(CommercialReportInfo reportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (reportInfo.status != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), reportInfo.status);
        }
        if (reportInfo.url != null && !reportInfo.url.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), reportInfo.url);
        }
        if (reportInfo.actionUrl != null && !reportInfo.actionUrl.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), reportInfo.actionUrl);
        }
        if (reportInfo.deepLinkUrl != null && !reportInfo.deepLinkUrl.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), reportInfo.deepLinkUrl);
        }
        return jSONObject;
    }
}
