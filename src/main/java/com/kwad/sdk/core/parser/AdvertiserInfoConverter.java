package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes the fields of an {@link AdInfo.AdvertiserInfo} as JSON.
 */
public final class AdvertiserInfoConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel json, JSONObject object) {
        readFields((AdInfo.AdvertiserInfo) json, object);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject object) {
        return writeFields((AdInfo.AdvertiserInfo) json, object);
    }

    private static void readFields(AdInfo.AdvertiserInfo advertiserInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        advertiserInfo.userId = object.optLong(StringCipher.decrypt("", ""));
        advertiserInfo.userName = object.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(advertiserInfo.userName)) {
            advertiserInfo.userName = "";
        }
        advertiserInfo.rawUserName = object.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(advertiserInfo.rawUserName)) {
            advertiserInfo.rawUserName = "";
        }
        advertiserInfo.userGender = object.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(advertiserInfo.userGender)) {
            advertiserInfo.userGender = "";
        }
        advertiserInfo.portraitUrl = object.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(advertiserInfo.portraitUrl)) {
            advertiserInfo.portraitUrl = "";
        }
        advertiserInfo.adAuthorText = object.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(advertiserInfo.adAuthorText)) {
            advertiserInfo.adAuthorText = "";
        }
        advertiserInfo.authorIconGuide = object.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(advertiserInfo.authorIconGuide)) {
            advertiserInfo.authorIconGuide = "";
        }
        advertiserInfo.followed = object.optBoolean(StringCipher.decrypt("", ""));
        advertiserInfo.fansCount = object.optInt(StringCipher.decrypt("", ""));
        advertiserInfo.brief = object.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(advertiserInfo.brief)) {
            advertiserInfo.brief = "";
        }
    }

    private static JSONObject writeFields(AdInfo.AdvertiserInfo advertiserInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (advertiserInfo.userId != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), advertiserInfo.userId);
        }
        String userName = advertiserInfo.userName;
        if (userName != null && !userName.equals("")) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), advertiserInfo.userName);
        }
        String rawUserName = advertiserInfo.rawUserName;
        if (rawUserName != null && !rawUserName.equals("")) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), advertiserInfo.rawUserName);
        }
        String userGender = advertiserInfo.userGender;
        if (userGender != null && !userGender.equals("")) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), advertiserInfo.userGender);
        }
        String portraitUrl = advertiserInfo.portraitUrl;
        if (portraitUrl != null && !portraitUrl.equals("")) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), advertiserInfo.portraitUrl);
        }
        String adAuthorText = advertiserInfo.adAuthorText;
        if (adAuthorText != null && !adAuthorText.equals("")) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), advertiserInfo.adAuthorText);
        }
        String authorIconGuide = advertiserInfo.authorIconGuide;
        if (authorIconGuide != null && !authorIconGuide.equals("")) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), advertiserInfo.authorIconGuide);
        }
        if (advertiserInfo.followed) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), advertiserInfo.followed);
        }
        if (advertiserInfo.fansCount != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), advertiserInfo.fansCount);
        }
        String brief = advertiserInfo.brief;
        if (brief != null && !brief.equals("")) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), advertiserInfo.brief);
        }
        return object;
    }
}
