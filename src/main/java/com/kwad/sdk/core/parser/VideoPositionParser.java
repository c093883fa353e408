package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class VideoPositionParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        fromJson((WebCardVideoPositionHandler.VideoPosition) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((WebCardVideoPositionHandler.VideoPosition) jsonModel, object);
    }

    private static void fromJson(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject object) {
        if (object == null) {
            return;
        }
        videoPosition.leftMarginRation = object.optDouble(StringCipher.decrypt("", ""));
        videoPosition.topMarginRation = object.optDouble(StringCipher.decrypt("", ""));
        videoPosition.widthRation = object.optDouble(StringCipher.decrypt("", ""));
        videoPosition.heightWidthRation = object.optDouble(StringCipher.decrypt("", ""));
        videoPosition.leftMargin = object.optInt(StringCipher.decrypt("", ""));
        videoPosition.topMargin = object.optInt(StringCipher.decrypt("", ""));
        videoPosition.width = object.optInt(StringCipher.decrypt("", ""));
        videoPosition.height = object.optInt(StringCipher.decrypt("", ""));
        videoPosition.borderRadius = object.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (videoPosition.leftMarginRation != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), videoPosition.leftMarginRation);
        }
        if (videoPosition.topMarginRation != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), videoPosition.topMarginRation);
        }
        if (videoPosition.widthRation != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), videoPosition.widthRation);
        }
        if (videoPosition.heightWidthRation != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), videoPosition.heightWidthRation);
        }
        if (videoPosition.leftMargin != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), videoPosition.leftMargin);
        }
        if (videoPosition.topMargin != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), videoPosition.topMargin);
        }
        if (videoPosition.width != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), videoPosition.width);
        }
        if (videoPosition.height != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), videoPosition.height);
        }
        if (videoPosition.borderRadius != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), videoPosition.borderRadius);
        }
        return object;
    }
}
