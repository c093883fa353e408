package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdLabelParser implements JsonParser2 {
    private static void readLabelFields(AdLabelImpl adLabelImpl, JSONObject jsonObject) {
        if (jsonObject != null) {
            adLabelImpl.thirdAge = jsonObject.optInt(StringCipher.decrypt("", ""));
            adLabelImpl.thirdGender = jsonObject.optInt(StringCipher.decrypt("", ""));
            adLabelImpl.thirdInterest = jsonObject.optString(StringCipher.decrypt("", ""));
            // optString yields "null" for JSON nulls; store an empty string instead
            if (JSONObject.NULL.toString().equals(adLabelImpl.thirdInterest)) {
                adLabelImpl.thirdInterest = "";
            }
            adLabelImpl.prevTitle = jsonObject.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(adLabelImpl.prevTitle)) {
                adLabelImpl.prevTitle = "";
            }
            adLabelImpl.postTitle = jsonObject.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(adLabelImpl.postTitle)) {
                adLabelImpl.postTitle = "";
            }
            adLabelImpl.historyTitle = jsonObject.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(adLabelImpl.historyTitle)) {
                adLabelImpl.historyTitle = "";
            }
            adLabelImpl.channel = jsonObject.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(adLabelImpl.channel)) {
                adLabelImpl.channel = "";
            }
            adLabelImpl.cpmBidFloor = jsonObject.optLong(StringCipher.decrypt("", ""));
        }
    }

    private static JSONObject writeLabelFields(AdLabelImpl adLabelImpl, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int thirdAge = adLabelImpl.thirdAge;
        if (thirdAge != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), thirdAge);
        }
        int thirdGender = adLabelImpl.thirdGender;
        if (thirdGender != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), thirdGender);
        }
        String thirdInterest = adLabelImpl.thirdInterest;
        if (thirdInterest != null && !thirdInterest.equals("")) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adLabelImpl.thirdInterest);
        }
        String prevTitle = adLabelImpl.prevTitle;
        if (prevTitle != null && !prevTitle.equals("")) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adLabelImpl.prevTitle);
        }
        String postTitle = adLabelImpl.postTitle;
        if (postTitle != null && !postTitle.equals("")) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adLabelImpl.postTitle);
        }
        String historyTitle = adLabelImpl.historyTitle;
        if (historyTitle != null && !historyTitle.equals("")) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adLabelImpl.historyTitle);
        }
        String channel = adLabelImpl.channel;
        if (channel != null && !channel.equals("")) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adLabelImpl.channel);
        }
        long cpmBidFloor = adLabelImpl.cpmBidFloor;
        if (cpmBidFloor != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), cpmBidFloor);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readLabelFields((AdLabelImpl) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeLabelFields((AdLabelImpl) jsonModel, jsonObject);
    }
}
