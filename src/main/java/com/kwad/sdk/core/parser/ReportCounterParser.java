package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.ReportStats;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ReportCounterParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readReportCounter((ReportStats.ReportCounter) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeReportCounter((ReportStats.ReportCounter) model, json);
    }

    private static void readReportCounter(ReportStats.ReportCounter reportCounter, JSONObject json) {
        if (json == null) {
            return;
        }
        reportCounter.count = json.optInt(StringCipher.decrypt("", ""));
        reportCounter.failCount = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeReportCounter(ReportStats.ReportCounter reportCounter, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (reportCounter.count != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), reportCounter.count);
        }
        if (reportCounter.failCount != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), reportCounter.failCount);
        }
        return json;
    }
}
