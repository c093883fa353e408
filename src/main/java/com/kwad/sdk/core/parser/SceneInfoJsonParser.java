package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.scene.model.PackageTask;
import com.kwad.sdk.scene.model.SceneInfo;
import com.kwad.sdk.utils.JsonUtils2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringCipher;

public final class SceneInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        readFields((SceneInfo) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return writeFields((SceneInfo) jsonObject, json);
    }

    private static void readFields(SceneInfo sceneInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        sceneInfo.sceneId = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(sceneInfo.sceneId)) {
            sceneInfo.sceneId = "";
        }
        sceneInfo.packageTasks = new ArrayList();
        JSONArray array = json.optJSONArray(StringCipher.decrypt("", ""));
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            PackageTask packageTask = new PackageTask();
            packageTask.parseJson(array.optJSONObject(i));
            sceneInfo.packageTasks.add(packageTask);
        }
    }

    private static JSONObject writeFields(SceneInfo sceneInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        if (sceneInfo.sceneId != null && !sceneInfo.sceneId.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), sceneInfo.sceneId);
        }
        JsonUtils2.putValue(result, StringCipher.decrypt("", ""), sceneInfo.packageTasks);
        return result;
    }
}
