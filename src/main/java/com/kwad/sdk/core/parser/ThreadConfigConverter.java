package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ThreadConfigConverter implements JsonParser2 {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    parseFromJson((ThreadConfig) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    return toJsonObject((ThreadConfig) jsonModel, jSONObject);
  }

  private static void parseFromJson(ThreadConfig threadConfig, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    threadConfig.threadName = jSONObject.optString(StringCipher.decrypt("", ""));
    // optString yields the text "null" for a JSON null
    if (JSONObject.NULL.toString().equals(threadConfig.threadName)) {
      threadConfig.threadName = "";
    }
    threadConfig.corePoolSize = jSONObject.optInt(StringCipher.decrypt("", ""));
    threadConfig.maxPoolSize = jSONObject.optInt(StringCipher.decrypt("", ""));
    threadConfig.queueSize = jSONObject.optInt(StringCipher.decrypt("", ""));
    threadConfig.keepAliveSeconds = jSONObject.optInt(StringCipher.decrypt("", ""));
    threadConfig.startDelay = jSONObject.optLong(StringCipher.decrypt("", ""));
    threadConfig.timeout = jSONObject.optLong(StringCipher.decrypt("", ""));
    threadConfig.interval = jSONObject.optLong(StringCipher.decrypt("", ""));
    threadConfig.retryCount = jSONObject.optInt(StringCipher.decrypt("", ""));
    threadConfig.period = jSONObject.optLong(StringCipher.decrypt("", ""));
    threadConfig.flag = jSONObject.optInt(StringCipher.decrypt("", ""));
  }

  private static JSONObject toJsonObject(ThreadConfig threadConfig, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    if (threadConfig.threadName != null && !threadConfig.threadName.equals("")) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", "")
              , threadConfig.threadName);
    }
    if (threadConfig.corePoolSize != 0) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              threadConfig.corePoolSize);
    }
    if (threadConfig.maxPoolSize != 0) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              threadConfig.maxPoolSize);
    }
    if (threadConfig.queueSize != 0) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              threadConfig.queueSize);
    }
    if (threadConfig.keepAliveSeconds != 0) {
      JsonUtils2.putValue(jSONObject,
              StringCipher.decrypt("", ""), threadConfig.keepAliveSeconds);
    }
    if (threadConfig.startDelay != 0L) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              threadConfig.startDelay);
    }
    if (threadConfig.timeout != 0L) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              threadConfig.timeout);
    }
    if (threadConfig.interval != 0L) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              threadConfig.interval);
    }
    if (threadConfig.retryCount != 0) {
      JsonUtils2.putValue(jSONObject,
              StringCipher.decrypt("", ""), threadConfig.retryCount);
    }
    if (threadConfig.period != 0L) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              threadConfig.period);
    }
    if (threadConfig.flag != 0) {
      JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""),
              threadConfig.flag);
    }
    return jSONObject;
  }
}
