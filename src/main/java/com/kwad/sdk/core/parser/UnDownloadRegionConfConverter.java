package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class UnDownloadRegionConfConverter implements JsonParser2 {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    parseFromJson((AdInfo.UnDownloadRegionConf) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return toJsonObject((AdInfo.UnDownloadRegionConf) jsonModel, jSONObject);
  }

  private static void parseFromJson(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    unDownloadRegionConf.materialJumpType = jSONObject.optInt(StringCipher.decrypt("", ""));
    unDownloadRegionConf.actionBarType = jSONObject.optInt(StringCipher.decrypt("", ""));
    unDownloadRegionConf.describeBarType =
            jSONObject.optInt(StringCipher.decrypt("", ""));
  }

  private static JSONObject toJsonObject(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    if (unDownloadRegionConf.materialJumpType != 0) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              unDownloadRegionConf.materialJumpType);
    }
    if (unDownloadRegionConf.actionBarType != 0) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              unDownloadRegionConf.actionBarType);
    }
    if (unDownloadRegionConf.describeBarType != 0) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              unDownloadRegionConf.describeBarType);
    }
    return jSONObject;
  }
}
