package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.tachikoma.vars.TachikomaVarConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class TachikomaVarConverter implements JsonParser2 {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    parseFromJson((TachikomaVarConfig) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return toJsonObject((TachikomaVarConfig) jsonModel, jSONObject);
  }

  private static void parseFromJson(TachikomaVarConfig tachikomaVarConfig, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    tachikomaVarConfig.value = jSONObject.optInt(StringCipher.decrypt("", ""));
  }

  private static JSONObject toJsonObject(TachikomaVarConfig tachikomaVarConfig, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    if (tachikomaVarConfig.value != 0) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              tachikomaVarConfig.value);
    }
    return jSONObject;
  }
}
