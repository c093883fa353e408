package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class BlockEventConverter implements JsonParser2 {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    parseFromJson((BlockEvent.StackTraceSample) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return toJsonObject((BlockEvent.StackTraceSample) jsonModel, jSONObject);
  }

  private static void parseFromJson(BlockEvent.StackTraceSample stackTraceSample, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    stackTraceSample.timestamp = jSONObject.optLong(StringCipher.decrypt("", ""));
    stackTraceSample.repeatCount =
            jSONObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")));
    stackTraceSample.main = jSONObject.optBoolean(StringCipher.decrypt("", ""));
    stackTraceSample.stackTrace = jSONObject.optString(StringCipher.decrypt("", ""));
    // optString yields the text "null" for a JSON null
    if (JSONObject.NULL.toString().equals(stackTraceSample.stackTrace)) {
      stackTraceSample.stackTrace = "";
    }
    stackTraceSample.duration = jSONObject.optLong(StringCipher.decrypt("", ""));
  }

  private static JSONObject toJsonObject(BlockEvent.StackTraceSample stackTraceSample, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    if (stackTraceSample.timestamp != 0L) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              stackTraceSample.timestamp);
    }
    // the repeat count is always written, even when zero
    JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
            stackTraceSample.repeatCount);
    if (stackTraceSample.main) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), stackTraceSample.main);
    }
    if (stackTraceSample.stackTrace != null && !stackTraceSample.stackTrace.equals("")) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              stackTraceSample.stackTrace);
    }
    if (stackTraceSample.duration != 0L) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              stackTraceSample.duration);
    }
    return jSONObject;
  }
}
