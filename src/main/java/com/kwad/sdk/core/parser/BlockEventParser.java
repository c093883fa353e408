package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringCipher;

public final class BlockEventParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readBlockEvent((BlockEvent) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeBlockEvent((BlockEvent) model, json);
    }

    private static void readBlockEvent(BlockEvent blockEvent, JSONObject json) {
        if (json == null) {
            return;
        }
        blockEvent.blockDuration = json.optLong(StringCipher.decrypt("", ""));
        blockEvent.blockTimeThreshold = json.optLong(StringCipher.decrypt("", ""), new Long(StringCipher.decrypt("", "")));
        blockEvent.blockLoopInterval = json.optLong(StringCipher.decrypt("", ""), new Long(StringCipher.decrypt("", "")));
        blockEvent.calcBlockOverhead = json.optLong(StringCipher.decrypt("", ""));
        blockEvent.currentActivity = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(blockEvent.currentActivity)) {
            blockEvent.currentActivity = "";
        }
        blockEvent.processName = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(blockEvent.processName)) {
            blockEvent.processName = "";
        }
        blockEvent.stackTraceSample = new ArrayList();
        JSONArray array = json.optJSONArray(StringCipher.decrypt("", ""));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                BlockEvent.StackTraceSample stackTraceSample = new BlockEvent.StackTraceSample();
                stackTraceSample.parseJson(array.optJSONObject(i));
                blockEvent.stackTraceSample.add(stackTraceSample);
            }
        }
    }

    private static JSONObject writeBlockEvent(BlockEvent blockEvent, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (blockEvent.blockDuration != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), blockEvent.blockDuration);
        }
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), blockEvent.blockTimeThreshold);
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), blockEvent.blockLoopInterval);
        if (blockEvent.calcBlockOverhead != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), blockEvent.calcBlockOverhead);
        }
        if (blockEvent.currentActivity != null && !blockEvent.currentActivity.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), blockEvent.currentActivity);
        }
        if (blockEvent.processName != null && !blockEvent.processName.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), blockEvent.processName);
        }
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), blockEvent.stackTraceSample);
        return json;
    }
}
