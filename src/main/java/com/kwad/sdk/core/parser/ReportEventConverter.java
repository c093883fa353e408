package com.kwad.sdk.core.parser;

import com.kwad.components.core.reporting.model.ReportEventConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ReportEventConverter implements JsonParser2 {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    parseFromJson((ReportEventConfig) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return toJsonObject((ReportEventConfig) jsonModel, jSONObject);
  }

  private static void parseFromJson(ReportEventConfig reportEventConfig, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    reportEventConfig.eventName = jSONObject.optString(StringCipher.decrypt("", ""));
    // optString yields the text "null" for a JSON null
    if (JSONObject.NULL.toString().equals(reportEventConfig.eventName)) {
      reportEventConfig.eventName = "";
    }
    reportEventConfig.delay = jSONObject.optLong(StringCipher.decrypt("", ""));
    reportEventConfig.interval = jSONObject.optLong(StringCipher.decrypt("", ""));
    reportEventConfig.duration = jSONObject.optLong(StringCipher.decrypt("", ""));
    reportEventConfig.extra = jSONObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(reportEventConfig.extra)) {
      reportEventConfig.extra = "";
    }
  }

  private static JSONObject toJsonObject(ReportEventConfig reportEventConfig, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    if (reportEventConfig.eventName != null && !reportEventConfig.eventName.equals("")) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              reportEventConfig.eventName);
    }
    if (reportEventConfig.delay != 0L) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              reportEventConfig.delay);
    }
    if (reportEventConfig.interval != 0L) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              reportEventConfig.interval);
    }
    if (reportEventConfig.duration != 0L) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              reportEventConfig.duration);
    }
    if (reportEventConfig.extra != null && !reportEventConfig.extra.equals("")) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              reportEventConfig.extra);
    }
    return jSONObject;
  }
}
