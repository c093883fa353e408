package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class LiveShopInfoParser implements JsonParser2 {
    private static void readLiveShopFields(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            adLiveItemShopInfo.status = jsonObject.optInt(StringCipher.decrypt("", ""));
            adLiveItemShopInfo.title = jsonObject.optString(StringCipher.decrypt("", ""));
            // optString yields "null" for JSON nulls; store an empty string instead
            if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.title)) {
                adLiveItemShopInfo.title = "";
            }
            adLiveItemShopInfo.url = jsonObject.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.url)) {
                adLiveItemShopInfo.url = "";
            }
            adLiveItemShopInfo.price = jsonObject.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.price)) {
                adLiveItemShopInfo.price = "";
            }
        }
    }

    private static JSONObject writeLiveShopFields(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int status = adLiveItemShopInfo.status;
        if (status != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), status);
        }
        String title = adLiveItemShopInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adLiveItemShopInfo.title);
        }
        String url = adLiveItemShopInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adLiveItemShopInfo.url);
        }
        String price = adLiveItemShopInfo.price;
        if (price != null && !price.equals("")) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adLiveItemShopInfo.price);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readLiveShopFields((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeLiveShopFields((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, jsonObject);
    }
}
