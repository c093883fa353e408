package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ImageLoaderInfoParser implements JsonParser2 {

    private static void fillFromJson(ImageLoaderInfo imageLoaderInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        imageLoaderInfo.totalCount = jsonObject.optInt(StringCipher.decrypt("", ""));
        imageLoaderInfo.failedCount = jsonObject.optInt(StringCipher.decrypt("", ""));
        imageLoaderInfo.successCount = jsonObject.optInt(StringCipher.decrypt("", ""));
        imageLoaderInfo.duration = jsonObject.optDouble(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJsonObject(ImageLoaderInfo imageLoaderInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int totalCount = imageLoaderInfo.totalCount;
        if (totalCount != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), totalCount);
        }
        int failedCount = imageLoaderInfo.failedCount;
        if (failedCount != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), failedCount);
        }
        int successCount = imageLoaderInfo.successCount;
        if (successCount != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), successCount);
        }
        double duration = imageLoaderInfo.duration;
        if (duration != 0.0d) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), duration);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((ImageLoaderInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonObject((ImageLoaderInfo) jsonModel, jsonObject);
    }
}
