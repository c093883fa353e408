package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelParser;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class CrashMonitorInfoParser implements JsonModelParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((CrashMonitorInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((CrashMonitorInfo) jsonModel, json);
    }

    private static void parseFromJson(CrashMonitorInfo monitorInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        monitorInfo.config = new CrashMonitorConfig();
        monitorInfo.config.parseJson(json.optJSONObject(StringCipher.decrypt("", "")));
    }

    private static JSONObject toJson(CrashMonitorInfo monitorInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonHelper.putJsonModel(json, StringCipher.decrypt("", ""), monitorInfo.config);
        return json;
    }
}
