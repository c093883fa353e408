package com.kwad.sdk.core.parser;

import com.kwad.sdk.commercial.tag.model.CommercialTagHolder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringCipher;

public final class CommercialTagConverter implements JsonParser2 {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    parseFromJson((CommercialTagHolder) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return toJsonObject((CommercialTagHolder) jsonModel, jSONObject);
  }

  private static void parseFromJson(CommercialTagHolder commercialTagHolder, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    commercialTagHolder.tags = new ArrayList<>();
    JSONArray optJSONArray = jSONObject.optJSONArray(StringCipher.decrypt("", ""));
    if (optJSONArray != null) {
      for (int i = 0; i < optJSONArray.length(); i++) {
        commercialTagHolder.tags.add((String) optJSONArray.opt(i));
      }
    }
  }

  private static JSONObject toJsonObject(CommercialTagHolder commercialTagHolder, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), commercialTagHolder.tags);
    return jSONObject;
  }
}
