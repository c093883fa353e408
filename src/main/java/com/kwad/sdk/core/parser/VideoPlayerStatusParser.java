package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class VideoPlayerStatusParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        fromJson((VideoPlayerStatus) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((VideoPlayerStatus) jsonModel, object);
    }

    private static void fromJson(VideoPlayerStatus videoPlayerStatus, JSONObject object) {
        if (object == null) {
            return;
        }
        videoPlayerStatus.mVideoPlayerType = object.optInt(StringCipher.decrypt("", ""));
        // the fallback value is itself stored as an encoded string
        videoPlayerStatus.mVideoPlayerBehavior = object.optInt(
                StringCipher.decrypt("", ""),
                new Integer(StringCipher.decrypt("", "")).intValue());
    }

    private static JSONObject toJson(VideoPlayerStatus videoPlayerStatus, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (videoPlayerStatus.mVideoPlayerType != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), videoPlayerStatus.mVideoPlayerType);
        }
        JsonUtils2.putValue(object, StringCipher.decrypt("", ""), videoPlayerStatus.mVideoPlayerBehavior);
        return object;
    }
}
