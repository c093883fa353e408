package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class MatrixTagParser implements JsonModelParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((AdMatrixInfo.MatrixTag) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.MatrixTag) jsonModel, json);
    }

    private static void parseFromJson(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
        if (json == null) {
            return;
        }
        matrixTag.styleId = json.optInt(StringCipher.decrypt("", ""));
        matrixTag.type = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(matrixTag.type)) {
            matrixTag.type = "";
        }
        matrixTag.isHide = json.optBoolean(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (matrixTag.styleId != 0) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), matrixTag.styleId);
        }
        String type = matrixTag.type;
        if (type != null && !type.equals("")) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), matrixTag.type);
        }
        if (matrixTag.isHide) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), matrixTag.isHide);
        }
        return json;
    }
}
