package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class VideoInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((PhotoInfo.VideoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((PhotoInfo.VideoInfo) jsonModel, jSONObject);
    }

    private static void parseFields(PhotoInfo.VideoInfo videoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        videoInfo.videoUrl = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
            videoInfo.videoUrl = "";
        }
        videoInfo.manifest = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(videoInfo.manifest)) {
            videoInfo.manifest = "";
        }
        videoInfo.firstFrame = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(videoInfo.firstFrame)) {
            videoInfo.firstFrame = "";
        }
        videoInfo.duration = jSONObject.optLong(StringCipher.decrypt("", ""));
        videoInfo.size = jSONObject.optInt(StringCipher.decrypt("", ""));
        videoInfo.width = jSONObject.optInt(StringCipher.decrypt("", ""));
        videoInfo.height = jSONObject.optInt(StringCipher.decrypt("", ""));
        videoInfo.leftRatio = jSONObject.optDouble(StringCipher.decrypt("", ""));
        videoInfo.topRatio = jSONObject.optDouble(StringCipher.decrypt("", ""));
        videoInfo.widthRatio = jSONObject.optDouble(StringCipher.decrypt("", ""), new Double(StringCipher.decrypt("", "")).doubleValue());
        videoInfo.heightRatio = jSONObject.optDouble(StringCipher.decrypt("", ""), new Double(StringCipher.decrypt("", "")).doubleValue());
    }

    private static JSONObject buildJson(PhotoInfo.VideoInfo videoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = videoInfo.videoUrl;
        if (str != null && !str.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), videoInfo.videoUrl);
        }
        String str2 = videoInfo.manifest;
        if (str2 != null && !str2.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), videoInfo.manifest);
        }
        String str3 = videoInfo.firstFrame;
        if (str3 != null && !str3.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), videoInfo.firstFrame);
        }
        if (videoInfo.duration != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), videoInfo.duration);
        }
        if (videoInfo.size != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), videoInfo.size);
        }
        if (videoInfo.width != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), videoInfo.width);
        }
        if (videoInfo.height != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), videoInfo.height);
        }
        if (videoInfo.leftRatio != 0.0d) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), videoInfo.leftRatio);
        }
        if (videoInfo.topRatio != 0.0d) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), videoInfo.topRatio);
        }
        JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), videoInfo.widthRatio);
        JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), videoInfo.heightRatio);
        return jSONObject;
    }
}
