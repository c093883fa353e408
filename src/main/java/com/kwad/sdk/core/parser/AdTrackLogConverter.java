package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes the fields of an {@link AdTrackLog} as JSON.
 */
public final class AdTrackLogConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel json, JSONObject object) {
        readFields((AdTrackLog) json, object);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject object) {
        return writeFields((AdTrackLog) json, object);
    }

    private static void readFields(AdTrackLog adTrackLog, JSONObject object) {
        if (object == null) {
            return;
        }
        adTrackLog.templateId = object.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adTrackLog.templateId)) {
            adTrackLog.templateId = "";
        }
        adTrackLog.sceneId = object.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adTrackLog.sceneId)) {
            adTrackLog.sceneId = "";
        }
        adTrackLog.preLandingPageSwitch = object.optInt(StringCipher.decrypt("", ""));
        adTrackLog.preLandingPageShowType = object.optInt(StringCipher.decrypt("", ""));
        adTrackLog.adLiveSwitch = object.optInt(StringCipher.decrypt("", ""));
        adTrackLog.adTkLiveSwitch = object.optInt(StringCipher.decrypt("", ""));
        adTrackLog.adLiveComponentReady = object.optInt(StringCipher.decrypt("", ""));
        adTrackLog.serverCheckSwitch = object.optInt(StringCipher.decrypt("", ""));
        adTrackLog.rewardAdvanceSwitch = object.optInt(StringCipher.decrypt("", ""));
        adTrackLog.rewardSkipShowTime = object.optInt(StringCipher.decrypt("", ""));
        adTrackLog.isPlugin = object.optInt(StringCipher.decrypt("", ""));
        adTrackLog.apiSdkVersion = object.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adTrackLog.apiSdkVersion)) {
            adTrackLog.apiSdkVersion = "";
        }
        adTrackLog.rewardDetailStatusBarHeight = object.optInt(StringCipher.decrypt("", ""));
        adTrackLog.rewardDetailCallPositionY = object.optInt(StringCipher.decrypt("", ""));
        adTrackLog.screenOrientation = object.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeFields(AdTrackLog adTrackLog, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        String templateId = adTrackLog.templateId;
        if (templateId != null && !templateId.equals("")) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adTrackLog.templateId);
        }
        String sceneId = adTrackLog.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adTrackLog.sceneId);
        }
        if (adTrackLog.preLandingPageSwitch != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adTrackLog.preLandingPageSwitch);
        }
        if (adTrackLog.preLandingPageShowType != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adTrackLog.preLandingPageShowType);
        }
        if (adTrackLog.adLiveSwitch != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adTrackLog.adLiveSwitch);
        }
        if (adTrackLog.adTkLiveSwitch != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adTrackLog.adTkLiveSwitch);
        }
        if (adTrackLog.adLiveComponentReady != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adTrackLog.adLiveComponentReady);
        }
        if (adTrackLog.serverCheckSwitch != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adTrackLog.serverCheckSwitch);
        }
        if (adTrackLog.rewardAdvanceSwitch != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adTrackLog.rewardAdvanceSwitch);
        }
        if (adTrackLog.rewardSkipShowTime != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adTrackLog.rewardSkipShowTime);
        }
        if (adTrackLog.isPlugin != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adTrackLog.isPlugin);
        }
        String apiSdkVersion = adTrackLog.apiSdkVersion;
        if (apiSdkVersion != null && !apiSdkVersion.equals("")) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adTrackLog.apiSdkVersion);
        }
        if (adTrackLog.rewardDetailStatusBarHeight != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adTrackLog.rewardDetailStatusBarHeight);
        }
        if (adTrackLog.rewardDetailCallPositionY != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adTrackLog.rewardDetailCallPositionY);
        }
        if (adTrackLog.screenOrientation != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adTrackLog.screenOrientation);
        }
        return object;
    }
}
