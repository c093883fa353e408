package com.kwad.sdk.core.parser;

import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes the fields of a {@link CommercialInfo} as JSON.
 */
public final class CommercialInfoConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel json, JSONObject object) {
        readFields((CommercialInfo) json, object);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject object) {
        return writeFields((CommercialInfo) json, object);
    }

    private static void readFields(CommercialInfo info, JSONObject object) {
        if (object == null) {
            return;
        }
        info.status = object.optInt(StringCipher.decrypt("", ""));
        info.code = object.optInt(StringCipher.decrypt("", ""));
        info.message = object.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(info.message)) {
            info.message = "";
        }
        info.detail = object.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(info.detail)) {
            info.detail = "";
        }
        info.flag = object.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeFields(CommercialInfo info, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (info.status != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), info.status);
        }
        if (info.code != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), info.code);
        }
        String message = info.message;
        if (message != null && !message.equals("")) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), info.message);
        }
        String detail = info.detail;
        if (detail != null && !detail.equals("")) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), info.detail);
        }
        if (info.flag != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), info.flag);
        }
        return object;
    }
}
