package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.block.BlockInfo2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class BlockInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readBlockInfo((BlockInfo2) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeBlockInfo((BlockInfo2) model, json);
    }

    private static void readBlockInfo(BlockInfo2 blockInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        blockInfo.mainThreadName = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(blockInfo.mainThreadName)) {
            blockInfo.mainThreadName = "";
        }
        blockInfo.errorMsg = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(blockInfo.errorMsg)) {
            blockInfo.errorMsg = "";
        }
        blockInfo.reportSwitch = json.optBoolean(StringCipher.decrypt("", ""));
        blockInfo.reportBlockOnce = json.optBoolean(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeBlockInfo(BlockInfo2 blockInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (blockInfo.mainThreadName != null && !blockInfo.mainThreadName.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), blockInfo.mainThreadName);
        }
        if (blockInfo.errorMsg != null && !blockInfo.errorMsg.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), blockInfo.errorMsg);
        }
        if (blockInfo.reportSwitch) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), blockInfo.reportSwitch);
        }
        if (blockInfo.reportBlockOnce) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), blockInfo.reportBlockOnce);
        }
        return json;
    }
}
