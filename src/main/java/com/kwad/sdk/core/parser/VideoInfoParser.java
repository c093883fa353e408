package com.kwad.sdk.core.parser;

import com.kwad.components.core.video.stats.model.VideoInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class VideoInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        fromJson((VideoInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((VideoInfo) jsonModel, object);
    }

    private static void fromJson(VideoInfo videoInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        videoInfo.playedDuration = object.optLong(StringCipher.decrypt("", ""));
        videoInfo.playedTime = object.optLong(StringCipher.decrypt("", ""));
        videoInfo.pausedTime = object.optLong(StringCipher.decrypt("", ""));
        videoInfo.videoDuration = object.optLong(StringCipher.decrypt("", ""));
        videoInfo.videoType = object.optInt(StringCipher.decrypt("", ""));
        videoInfo.videoUrl = object.optString(StringCipher.decrypt("", ""));
        // a JSON null comes back as the text "null"
        if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
            videoInfo.videoUrl = "";
        }
        videoInfo.llsid = object.optLong(StringCipher.decrypt("", ""));
        videoInfo.creativeId = object.optLong(StringCipher.decrypt("", ""));
        videoInfo.templateId = object.optLong(StringCipher.decrypt("", ""));
        videoInfo.coverUrl = object.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(videoInfo.coverUrl)) {
            videoInfo.coverUrl = "";
        }
    }

    private static JSONObject toJson(VideoInfo videoInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (videoInfo.playedDuration != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), videoInfo.playedDuration);
        }
        if (videoInfo.playedTime != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), videoInfo.playedTime);
        }
        if (videoInfo.pausedTime != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), videoInfo.pausedTime);
        }
        if (videoInfo.videoDuration != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), videoInfo.videoDuration);
        }
        if (videoInfo.videoType != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), videoInfo.videoType);
        }
        if (videoInfo.videoUrl != null && !videoInfo.videoUrl.equals("")) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), videoInfo.videoUrl);
        }
        if (videoInfo.llsid != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), videoInfo.llsid);
        }
        if (videoInfo.creativeId != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), videoInfo.creativeId);
        }
        if (videoInfo.templateId != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), videoInfo.templateId);
        }
        if (videoInfo.coverUrl != null && !videoInfo.coverUrl.equals("")) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), videoInfo.coverUrl);
        }
        return object;
    }
}
