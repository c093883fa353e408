package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.threads.ThreadTimerConfig;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ThreadTimerConverter implements JsonParser2 {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    parseFromJson((ThreadTimerConfig) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return toJsonObject((ThreadTimerConfig) jsonModel, jSONObject);
  }

  private static void parseFromJson(ThreadTimerConfig threadTimerConfig, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    threadTimerConfig.delay = jSONObject.optInt(StringCipher.decrypt("", ""));
    threadTimerConfig.repeatTimes =
            jSONObject.optInt(StringCipher.decrypt("", ""));
    threadTimerConfig.interval = jSONObject.optLong(StringCipher.decrypt("", ""));
  }

  private static JSONObject toJsonObject(ThreadTimerConfig threadTimerConfig, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    if (threadTimerConfig.delay != 0) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              threadTimerConfig.delay);
    }
    if (threadTimerConfig.repeatTimes != 0) {
      JsonUtils2
              .putValue(jSONObject, StringCipher.decrypt("", ""), threadTimerConfig.repeatTimes);
    }
    if (threadTimerConfig.interval != 0L) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              threadTimerConfig.interval);
    }
    return jSONObject;
  }
}
