package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class UrlPackageConverter implements JsonParser2 {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    parseFromJson((URLPackage) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return toJsonObject((URLPackage) jsonModel, jSONObject);
  }

  private static void parseFromJson(URLPackage uRLPackage, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    uRLPackage.page = jSONObject.optInt(StringCipher.decrypt("", ""));
    uRLPackage.identity = jSONObject.optString(StringCipher.decrypt("", ""));
    // optString yields the text "null" for a JSON null
    if (JSONObject.NULL.toString().equals(uRLPackage.identity)) {
      uRLPackage.identity = "";
    }
  }

  private static JSONObject toJsonObject(URLPackage uRLPackage, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    if (uRLPackage.page != 0) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              uRLPackage.page);
    }
    if (uRLPackage.identity != null && !uRLPackage.identity.equals("")) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              uRLPackage.identity);
    }
    return jSONObject;
  }
}
