package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;

import org.json.JSONObject;

import com.kwad.sdk.utils.JsonUtils2;

import unnamed.StringCipher;

public final class CutRuleInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel s, JSONObject jsonObject) {
        parseFields((AdInfo.CutRuleInfo) s, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel s, JSONObject jsonObject) {
        return buildJson((AdInfo.CutRuleInfo) s, jsonObject);
    }

    private static void parseFields(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        cutRuleInfo.picHeight = jSONObject.optInt(StringCipher.decrypt("", ""));
        cutRuleInfo.viewTopMargin = jSONObject.optInt(StringCipher.decrypt("", ""));
        cutRuleInfo.safeAreaHeight = jSONObject.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject buildJson(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (cutRuleInfo.picHeight != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), cutRuleInfo.picHeight);
        }
        if (cutRuleInfo.viewTopMargin != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), cutRuleInfo.viewTopMargin);
        }
        if (cutRuleInfo.safeAreaHeight != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), cutRuleInfo.safeAreaHeight);
        }
        return jSONObject;
    }
}
