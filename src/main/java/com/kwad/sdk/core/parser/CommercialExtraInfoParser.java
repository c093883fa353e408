package com.kwad.sdk.core.parser;

import com.kwad.sdk.commercial.extra.CommercialExtraInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class CommercialExtraInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        parseJson((CommercialExtraInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return toJson((CommercialExtraInfo) jsonModel, jsonObject);
    }

    private static void parseJson(final CommercialExtraInfo commercialExtraInfo, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        commercialExtraInfo.landingPageUrl = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(commercialExtraInfo.landingPageUrl)) {
            commercialExtraInfo.landingPageUrl = "";
        }
        commercialExtraInfo.reportUrl = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(commercialExtraInfo.reportUrl)) {
            commercialExtraInfo.reportUrl = "";
        }
    }

    private static JSONObject toJson(final CommercialExtraInfo commercialExtraInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (commercialExtraInfo.landingPageUrl != null && !commercialExtraInfo.landingPageUrl.equals("")) {
            final JSONObject target = jsonObject;
            final String key = StringCipher.decrypt("", "");
            final String landingPageUrl = commercialExtraInfo.landingPageUrl;
            JsonUtils2.putValue(target, key, landingPageUrl);
        }
        if (commercialExtraInfo.reportUrl != null && !commercialExtraInfo.reportUrl.equals("")) {
            final JSONObject target = jsonObject;
            final String key = StringCipher.decrypt("", "");
            final String reportUrl = commercialExtraInfo.reportUrl;
            JsonUtils2.putValue(target, key, reportUrl);
        }
        return jsonObject;
    }
}
