package com.kwad.sdk.core.parser;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ImpInfoParser implements JsonParser2 {

    private static void fillFromJson(ImpInfo impInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        impInfo.pageScene = jsonObject.optLong(StringCipher.decrypt("", ""));
        impInfo.subPageScene = jsonObject.optLong(StringCipher.decrypt("", ""));
        impInfo.sdkExtraData = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(impInfo.sdkExtraData)) {
            impInfo.sdkExtraData = "";
        }
        impInfo.posId = jsonObject.optLong(StringCipher.decrypt("", ""));
        impInfo.entryScene = jsonObject.optLong(StringCipher.decrypt("", ""));
        impInfo.adNum = jsonObject.optInt(StringCipher.decrypt("", ""));
        impInfo.action = jsonObject.optInt(StringCipher.decrypt("", ""));
        impInfo.width = jsonObject.optInt(StringCipher.decrypt("", ""));
        impInfo.height = jsonObject.optInt(StringCipher.decrypt("", ""));
        impInfo.cpmBidFloor = jsonObject.optLong(StringCipher.decrypt("", ""));
        impInfo.adStyle = jsonObject.optInt(StringCipher.decrypt("", ""));
        URLPackage urlPackage = new URLPackage();
        impInfo.urlPackage = urlPackage;
        urlPackage.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        impInfo.promoteId = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(impInfo.promoteId)) {
            impInfo.promoteId = "";
        }
        impInfo.comment = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(impInfo.comment)) {
            impInfo.comment = "";
        }
        impInfo.backUrl = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(impInfo.backUrl)) {
            impInfo.backUrl = "";
        }
        impInfo.userCommRateBuying = jsonObject.optLong(StringCipher.decrypt("", ""));
        impInfo.userCommRateSharing = jsonObject.optLong(StringCipher.decrypt("", ""));
        impInfo.screenOrientation = jsonObject.optInt(StringCipher.decrypt("", ""));
        impInfo.extraData = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(impInfo.extraData)) {
            impInfo.extraData = "";
        }
    }

    private static JSONObject toJsonObject(ImpInfo impInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long pageScene = impInfo.pageScene;
        if (pageScene != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), pageScene);
        }
        long subPageScene = impInfo.subPageScene;
        if (subPageScene != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), subPageScene);
        }
        String sdkExtraData = impInfo.sdkExtraData;
        if (sdkExtraData != null && !sdkExtraData.equals("")) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), impInfo.sdkExtraData);
        }
        long posId = impInfo.posId;
        if (posId != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), posId);
        }
        long entryScene = impInfo.entryScene;
        if (entryScene != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), entryScene);
        }
        int adNum = impInfo.adNum;
        if (adNum != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adNum);
        }
        int action = impInfo.action;
        if (action != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), action);
        }
        int width = impInfo.width;
        if (width != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), width);
        }
        int height = impInfo.height;
        if (height != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), height);
        }
        long cpmBidFloor = impInfo.cpmBidFloor;
        if (cpmBidFloor != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), cpmBidFloor);
        }
        int adStyle = impInfo.adStyle;
        if (adStyle != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adStyle);
        }
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), impInfo.urlPackage);
        String promoteId = impInfo.promoteId;
        if (promoteId != null && !promoteId.equals("")) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), impInfo.promoteId);
        }
        String comment = impInfo.comment;
        if (comment != null && !comment.equals("")) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), impInfo.comment);
        }
        String backUrl = impInfo.backUrl;
        if (backUrl != null && !backUrl.equals("")) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), impInfo.backUrl);
        }
        long userCommRateBuying = impInfo.userCommRateBuying;
        if (userCommRateBuying != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), userCommRateBuying);
        }
        long userCommRateSharing = impInfo.userCommRateSharing;
        if (userCommRateSharing != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), userCommRateSharing);
        }
        int screenOrientation = impInfo.screenOrientation;
        if (screenOrientation != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), screenOrientation);
        }
        String extraData = impInfo.extraData;
        if (extraData != null && !extraData.equals("")) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), impInfo.extraData);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((ImpInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonObject((ImpInfo) jsonModel, jsonObject);
    }
}
