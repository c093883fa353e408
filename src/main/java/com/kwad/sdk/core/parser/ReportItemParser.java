package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.ReportItem;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ReportItemParser implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((ReportItem) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((ReportItem) model, json);
    }

    private static void fillFromJson(ReportItem reportItem, JSONObject json) {
        if (json == null) {
            return;
        }
        reportItem.url = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportItem.url)) {
            reportItem.url = "";
        }
    }

    private static JSONObject toJson(ReportItem reportItem, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String url = reportItem.url;
        if (url != null && !url.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), reportItem.url);
        }
        return json;
    }
}
