package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringCipher;

public final class ExtraDisplayInfoParser implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((AdStyleInfo.ExtraDisplayInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdStyleInfo.ExtraDisplayInfo) model, json);
    }

    private static void fillFromJson(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        extraDisplayInfo.exposeTagInfoList = new ArrayList();
        JSONArray tagArray = json.optJSONArray(StringCipher.decrypt("", ""));
        if (tagArray == null) {
            return;
        }
        for (int i = 0; i < tagArray.length(); i++) {
            AdStyleInfo.ExposeTagInfo exposeTagInfo = new AdStyleInfo.ExposeTagInfo();
            exposeTagInfo.parseJson(tagArray.optJSONObject(i));
            extraDisplayInfo.exposeTagInfoList.add(exposeTagInfo);
        }
    }

    private static JSONObject toJson(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), extraDisplayInfo.exposeTagInfoList);
        return json;
    }
}
