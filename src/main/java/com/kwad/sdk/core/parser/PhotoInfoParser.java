package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class PhotoInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        PhotoInfo photoInfo = (PhotoInfo) jsonModel;
        if (jSONObject != null) {
            photoInfo.mOriginJString = jSONObject.optString(StringCipher.decode("", ""));
            if (JSONObject.NULL.toString().equals(photoInfo.mOriginJString)) {
                photoInfo.mOriginJString = "";
            }
            photoInfo.baseInfo = new PhotoInfo.BaseInfo();
            photoInfo.baseInfo.parseJson(jSONObject.optJSONObject(StringCipher.decode("", "")));
            photoInfo.videoInfo = new PhotoInfo.VideoInfo();
            photoInfo.videoInfo.parseJson(jSONObject.optJSONObject(StringCipher.decode("", "")));
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((PhotoInfo) jsonModel, jSONObject);
    }

    private static JSONObject toJsonFields(PhotoInfo photoInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        if ((photoInfo.mOriginJString != null) && !photoInfo.mOriginJString.equals(""))
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), photoInfo.mOriginJString);
        JsonUtils2.putJsonModel(jSONObject2, StringCipher.decode("", ""), photoInfo.baseInfo);
        JsonUtils2.putJsonModel(jSONObject2, StringCipher.decode("", ""), photoInfo.videoInfo);
        return jSONObject2;
    }
}
