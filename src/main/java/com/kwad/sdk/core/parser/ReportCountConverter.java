package com.kwad.sdk.core.parser;

import com.kwad.components.ad.stats.report.counter.model.ReportCountConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ReportCountConverter implements JsonParser2 {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    parseFromJson((ReportCountConfig) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return toJsonObject((ReportCountConfig) jsonModel, jSONObject);
  }

  private static void parseFromJson(ReportCountConfig reportCountConfig, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    reportCountConfig.showCount = jSONObject.optInt(StringCipher.decrypt("", ""));
    reportCountConfig.clickCount = jSONObject.optInt(StringCipher.decrypt("", ""));
  }

  private static JSONObject toJsonObject(ReportCountConfig reportCountConfig, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    if (reportCountConfig.showCount != 0) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              reportCountConfig.showCount);
    }
    if (reportCountConfig.clickCount != 0) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              reportCountConfig.clickCount);
    }
    return jSONObject;
  }
}
