package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class BottomBannerInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readBottomBannerInfo((AdMatrixInfo.BottomBannerInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeBottomBannerInfo((AdMatrixInfo.BottomBannerInfo) model, json);
    }

    private static void readBottomBannerInfo(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        bottomBannerInfo.bannerSizeType = json.optInt(StringCipher.decrypt("", ""));
        bottomBannerInfo.bannerAdType = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeBottomBannerInfo(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (bottomBannerInfo.bannerSizeType != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), bottomBannerInfo.bannerSizeType);
        }
        if (bottomBannerInfo.bannerAdType != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), bottomBannerInfo.bannerAdType);
        }
        return json;
    }
}
