package com.kwad.sdk.core.parser;

import com.kwad.components.core.video.report.model.VideoPlayResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class VideoPlayResultJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((VideoPlayResult) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((VideoPlayResult) jsonModel, jSONObject);
    }

    private static void parseFields(VideoPlayResult videoPlayResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        videoPlayResult.code = jSONObject.optInt(StringCipher.decrypt("", ""));
        videoPlayResult.msg = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(videoPlayResult.msg)) {
            videoPlayResult.msg = "";
        }
        videoPlayResult.videoUrl = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(videoPlayResult.videoUrl)) {
            videoPlayResult.videoUrl = "";
        }
        videoPlayResult.llsid = jSONObject.optLong(StringCipher.decrypt("", ""));
        videoPlayResult.creativeId = jSONObject.optLong(StringCipher.decrypt("", ""));
        videoPlayResult.relatedId = jSONObject.optLong(StringCipher.decrypt("", ""));
        videoPlayResult.extraData = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(videoPlayResult.extraData)) {
            videoPlayResult.extraData = "";
        }
    }

    private static JSONObject buildJson(VideoPlayResult videoPlayResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (videoPlayResult.code != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), videoPlayResult.code);
        }
        String str = videoPlayResult.msg;
        if (str != null && !str.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), videoPlayResult.msg);
        }
        String str2 = videoPlayResult.videoUrl;
        if (str2 != null && !str2.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), videoPlayResult.videoUrl);
        }
        if (videoPlayResult.llsid != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), videoPlayResult.llsid);
        }
        if (videoPlayResult.creativeId != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), videoPlayResult.creativeId);
        }
        if (videoPlayResult.relatedId != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), videoPlayResult.relatedId);
        }
        String str3 = videoPlayResult.extraData;
        if (str3 != null && !str3.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), videoPlayResult.extraData);
        }
        return jSONObject;
    }
}
