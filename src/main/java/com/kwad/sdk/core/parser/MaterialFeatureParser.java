package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class MaterialFeatureParser implements JsonModelParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, json);
    }

    private static void parseFromJson(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject json) {
        if (json == null) {
            return;
        }
        materialFeature.featureType = json.optInt(StringCipher.decrypt("", ""));
        materialFeature.materialUrl = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(materialFeature.materialUrl)) {
            materialFeature.materialUrl = "";
        }
        materialFeature.photoId = json.optLong(StringCipher.decrypt("", ""));
        materialFeature.coverUrl = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(materialFeature.coverUrl)) {
            materialFeature.coverUrl = "";
        }
        materialFeature.videoDuration = json.optInt(StringCipher.decrypt("", ""));
        materialFeature.firstFrame = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(materialFeature.firstFrame)) {
            materialFeature.firstFrame = "";
        }
        materialFeature.blurBackgroundUrl = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(materialFeature.blurBackgroundUrl)) {
            materialFeature.blurBackgroundUrl = "";
        }
        materialFeature.webpCoverUrl = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(materialFeature.webpCoverUrl)) {
            materialFeature.webpCoverUrl = "";
        }
        materialFeature.videoWidth = json.optInt(StringCipher.decrypt("", ""));
        materialFeature.videoHeight = json.optInt(StringCipher.decrypt("", ""));
        materialFeature.likeCount = json.optLong(StringCipher.decrypt("", ""));
        materialFeature.commentCount = json.optLong(StringCipher.decrypt("", ""));
        materialFeature.source = json.optInt(StringCipher.decrypt("", ""));
        materialFeature.ruleId = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(materialFeature.ruleId)) {
            materialFeature.ruleId = "";
        }
    }

    private static JSONObject toJson(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (materialFeature.featureType != 0) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), materialFeature.featureType);
        }
        String materialUrl = materialFeature.materialUrl;
        if (materialUrl != null && !materialUrl.equals("")) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), materialFeature.materialUrl);
        }
        if (materialFeature.photoId != 0) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), materialFeature.photoId);
        }
        String coverUrl = materialFeature.coverUrl;
        if (coverUrl != null && !coverUrl.equals("")) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), materialFeature.coverUrl);
        }
        if (materialFeature.videoDuration != 0) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), materialFeature.videoDuration);
        }
        String firstFrame = materialFeature.firstFrame;
        if (firstFrame != null && !firstFrame.equals("")) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), materialFeature.firstFrame);
        }
        String blurBackgroundUrl = materialFeature.blurBackgroundUrl;
        if (blurBackgroundUrl != null && !blurBackgroundUrl.equals("")) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), materialFeature.blurBackgroundUrl);
        }
        String webpCoverUrl = materialFeature.webpCoverUrl;
        if (webpCoverUrl != null && !webpCoverUrl.equals("")) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), materialFeature.webpCoverUrl);
        }
        if (materialFeature.videoWidth != 0) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), materialFeature.videoWidth);
        }
        if (materialFeature.videoHeight != 0) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), materialFeature.videoHeight);
        }
        if (materialFeature.likeCount != 0) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), materialFeature.likeCount);
        }
        if (materialFeature.commentCount != 0) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), materialFeature.commentCount);
        }
        if (materialFeature.source != 0) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), materialFeature.source);
        }
        String ruleId = materialFeature.ruleId;
        if (ruleId != null && !ruleId.equals("")) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), materialFeature.ruleId);
        }
        return json;
    }
}
