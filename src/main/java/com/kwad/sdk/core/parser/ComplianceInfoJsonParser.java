package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ComplianceInfoJsonParser implements JsonParser2 {
    private static void parseCompliance(AdInfo.ComplianceInfo complianceInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        complianceInfo.materialJumpType = jSONObject.optInt(StringCipher.decrypt("", ""));
        complianceInfo.actionBarType = jSONObject.optInt(StringCipher.decrypt("", ""));
        complianceInfo.describeBarType = jSONObject.optInt(StringCipher.decrypt("", ""));
        complianceInfo.titleBarTextSwitch = jSONObject.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJsonCompliance(AdInfo.ComplianceInfo complianceInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = complianceInfo.materialJumpType;
        if (i != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), i);
        }
        int i2 = complianceInfo.actionBarType;
        if (i2 != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), i2);
        }
        int i3 = complianceInfo.describeBarType;
        if (i3 != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), i3);
        }
        int i4 = complianceInfo.titleBarTextSwitch;
        if (i4 != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), i4);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseCompliance((AdInfo.ComplianceInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonCompliance((AdInfo.ComplianceInfo) jsonModel, jSONObject);
    }
}
