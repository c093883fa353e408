package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class PlayableExtraDataJsonHolder implements JsonParser {
   @Override
   public void parseJson(JsonModel model, JSONObject jSONObject) {
      parseJson((com.kwad.components.core.webview.jshandler.PlayableDataHandler.JsPlayableInfo) model, jSONObject);
   }

   @Override
   public JSONObject toJson(JsonModel model, JSONObject jSONObject) {
      return toJson((com.kwad.components.core.webview.jshandler.PlayableDataHandler.JsPlayableInfo) model, jSONObject);
   }

   private static void parseJson(com.kwad.components.core.webview.jshandler.PlayableDataHandler.JsPlayableInfo playableInfo, JSONObject jSONObject) {
      if (jSONObject != null) {
         playableInfo.playableExtraData = jSONObject.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(playableInfo.playableExtraData)) {
            playableInfo.playableExtraData = "";
         }
      }
   }

   private static JSONObject toJson(com.kwad.components.core.webview.jshandler.PlayableDataHandler.JsPlayableInfo playableInfo, JSONObject jSONObject) {
      JSONObject jSONObject1 = jSONObject;
      if (jSONObject == null) {
         jSONObject1 = new JSONObject();
      }

      if (playableInfo.playableExtraData != null && !playableInfo.playableExtraData.equals("")) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), playableInfo.playableExtraData);
      }

      return jSONObject1;
   }
}
