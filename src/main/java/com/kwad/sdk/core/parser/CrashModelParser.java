package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.model.CrashModel;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class CrashModelParser implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((CrashModel) model, json);
    }

    public final void parseJson20(JsonModel model, JSONObject json) {
        fillFromJson((CrashModel) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((CrashModel) model, json);
    }

    private static void fillFromJson(CrashModel crashModel, JSONObject json) {
        if (json == null) {
            return;
        }
        crashModel.errorType = json.optInt(StringCipher.decrypt("", ""));
        crashModel.errorMessage = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(crashModel.errorMessage)) {
            crashModel.errorMessage = "";
        }
        crashModel.sdkType = json.optInt(StringCipher.decrypt("", ""));
        crashModel.stackTrace = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(crashModel.stackTrace)) {
            crashModel.stackTrace = "";
        }
        crashModel.threadName = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(crashModel.threadName)) {
            crashModel.threadName = "";
        }
        crashModel.version = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(crashModel.version)) {
            crashModel.version = "";
        }
        crashModel.osVersion = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(crashModel.osVersion)) {
            crashModel.osVersion = "";
        }
        crashModel.deviceModel = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(crashModel.deviceModel)) {
            crashModel.deviceModel = "";
        }
    }

    private static JSONObject toJson(CrashModel crashModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int errorType = crashModel.errorType;
        if (errorType != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), errorType);
        }
        String errorMessage = crashModel.errorMessage;
        if (errorMessage != null && !errorMessage.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), crashModel.errorMessage);
        }
        int sdkType = crashModel.sdkType;
        if (sdkType != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), sdkType);
        }
        String stackTrace = crashModel.stackTrace;
        if (stackTrace != null && !stackTrace.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), crashModel.stackTrace);
        }
        String threadName = crashModel.threadName;
        if (threadName != null && !threadName.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), crashModel.threadName);
        }
        String version = crashModel.version;
        if (version != null && !version.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), crashModel.version);
        }
        String osVersion = crashModel.osVersion;
        if (osVersion != null && !osVersion.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), crashModel.osVersion);
        }
        String deviceModel = crashModel.deviceModel;
        if (deviceModel != null && !deviceModel.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), crashModel.deviceModel);
        }
        return json;
    }
}
