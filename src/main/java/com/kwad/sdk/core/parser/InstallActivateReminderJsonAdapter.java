package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class InstallActivateReminderJsonAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((InstallActivateReminderConfigItem.InstallActivateReminderConfig) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildJson((InstallActivateReminderConfigItem.InstallActivateReminderConfig) model, jSONObject);
    }

    private static void parseFields(final InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        installActivateReminderConfig.noticeTotalCount = jSONObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        installActivateReminderConfig.perAppNoticeCount = jSONObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        installActivateReminderConfig.noticeAppearTime = jSONObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        installActivateReminderConfig.noticeContinueTime = jSONObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
    }
    
    private static JSONObject buildJson(final InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), installActivateReminderConfig.noticeTotalCount);
        JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), installActivateReminderConfig.perAppNoticeCount);
        JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), installActivateReminderConfig.noticeAppearTime);
        JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), installActivateReminderConfig.noticeContinueTime);
        return jSONObject;
    }
}
