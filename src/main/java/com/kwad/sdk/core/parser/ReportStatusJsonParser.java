package com.kwad.sdk.core.parser;

import com.kwad.sdk.commercial.report.ReportStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ReportStatusJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((ReportStatus) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((ReportStatus) jsonModel, json);
    }

    private static void parseFields(ReportStatus reportStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        reportStatus.status = json.optInt(StringCipher.decrypt("", ""));
        reportStatus.resultCode = json.optInt(StringCipher.decrypt("", ""));
        // optString yields the text "null" for a JSON null; such values are stored as empty
        reportStatus.url = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportStatus.url)) {
            reportStatus.url = "";
        }
        reportStatus.landingUrl = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportStatus.landingUrl)) {
            reportStatus.landingUrl = "";
        }
        reportStatus.deepLink = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportStatus.deepLink)) {
            reportStatus.deepLink = "";
        }
    }

    private static JSONObject buildJson(ReportStatus reportStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = reportStatus.status;
        if (status != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), status);
        }
        int resultCode = reportStatus.resultCode;
        if (resultCode != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), resultCode);
        }
        String url = reportStatus.url;
        if (url != null && !url.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), reportStatus.url);
        }
        String landingUrl = reportStatus.landingUrl;
        if (landingUrl != null && !landingUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), reportStatus.landingUrl);
        }
        String deepLink = reportStatus.deepLink;
        if (deepLink != null && !deepLink.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), reportStatus.deepLink);
        }
        return json;
    }
}
