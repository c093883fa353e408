package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.CrashSettings;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.kwad.sdk.utils.JsonUtils2;

import unnamed.StringCipher;

public final class CrashSettingsJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel s, JSONObject jsonObject) {
        parseFields((CrashSettings) s, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel s, JSONObject jsonObject) {
        return buildJson((CrashSettings) s, jsonObject);
    }

    private static void parseFields(CrashSettings crashSettings, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        crashSettings.ignoredStacks = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringCipher.decrypt("", ""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                crashSettings.ignoredStacks.add((String) optJSONArray.opt(i));
            }
        }
        crashSettings.ignoredThreads = new ArrayList<>();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringCipher.decrypt("", ""));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                crashSettings.ignoredThreads.add((String) optJSONArray2.opt(i2));
            }
        }
        crashSettings.ignoredClasses = new ArrayList<>();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringCipher.decrypt("", ""));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                crashSettings.ignoredClasses.add((String) optJSONArray3.opt(i3));
            }
        }
        crashSettings.sampleRate = jSONObject.optDouble(StringCipher.decrypt("", ""), new Double(StringCipher.decrypt("", "")).doubleValue());
    }

    private static JSONObject buildJson(CrashSettings crashSettings, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), crashSettings.ignoredStacks);
        JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), crashSettings.ignoredThreads);
        JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), crashSettings.ignoredClasses);
        JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), crashSettings.sampleRate);
        return jSONObject;
    }
}
