package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class UnDownloadConfConverter implements JsonParser2 {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    parseFromJson((AdInfo.UnDownloadConf) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return toJsonObject((AdInfo.UnDownloadConf) jsonModel, jSONObject);
  }

  private static void parseFromJson(AdInfo.UnDownloadConf unDownloadConf, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    unDownloadConf.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
    unDownloadConf.unDownloadRegionConf
            .parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
  }

  private static JSONObject toJsonObject(AdInfo.UnDownloadConf unDownloadConf, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""),
            unDownloadConf.unDownloadRegionConf);
    return jSONObject;
  }
}
