package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.config.item.IntValuesConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ConfigItemJsonAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((IntValuesConfigItem.ConfigItemValues) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildJson((IntValuesConfigItem.ConfigItemValues) model, jSONObject);
    }

    private static void parseFields(final IntValuesConfigItem.ConfigItemValues configItemValues, final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        configItemValues.interval = jSONObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        configItemValues.count = jSONObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
    }
    
    private static JSONObject buildJson(final IntValuesConfigItem.ConfigItemValues configItemValues, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), configItemValues.interval);
        JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), configItemValues.count);
        return jSONObject;
    }
}
