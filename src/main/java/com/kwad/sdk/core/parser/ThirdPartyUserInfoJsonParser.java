package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.ThirdPartyUserInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ThirdPartyUserInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((ThirdPartyUserInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((ThirdPartyUserInfo) jsonModel, jSONObject);
    }

    private static void parseFields(ThirdPartyUserInfo thirdPartyUserInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        thirdPartyUserInfo.thirdUserId = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(thirdPartyUserInfo.thirdUserId)) {
            thirdPartyUserInfo.thirdUserId = "";
        }
        thirdPartyUserInfo.thirdUserName = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(thirdPartyUserInfo.thirdUserName)) {
            thirdPartyUserInfo.thirdUserName = "";
        }
        thirdPartyUserInfo.thirdAge = jSONObject.optInt(StringCipher.decrypt("", ""));
        thirdPartyUserInfo.thirdGender = jSONObject.optInt(StringCipher.decrypt("", ""));
        thirdPartyUserInfo.thirdInterest = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(thirdPartyUserInfo.thirdInterest)) {
            thirdPartyUserInfo.thirdInterest = "";
        }
    }

    private static JSONObject buildJson(ThirdPartyUserInfo thirdPartyUserInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = thirdPartyUserInfo.thirdUserId;
        if (!(str == null || str.equals(""))) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), thirdPartyUserInfo.thirdUserId);
        }
        String str2 = thirdPartyUserInfo.thirdUserName;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), thirdPartyUserInfo.thirdUserName);
        }
        if (thirdPartyUserInfo.thirdAge != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), thirdPartyUserInfo.thirdAge);
        }
        if (thirdPartyUserInfo.thirdGender != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), thirdPartyUserInfo.thirdGender);
        }
        String str3 = thirdPartyUserInfo.thirdInterest;
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), thirdPartyUserInfo.thirdInterest);
        }
        return jSONObject;
    }
}
