package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes the JSON fields of {@link SceneImpl}.
 */
public final class SceneParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		fillFromJson((SceneImpl) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJsonObject((SceneImpl) model, json);
	}

	private static void fillFromJson(SceneImpl output, JSONObject input) {
		if (input == null) {
			return;
		}
		output.urlPackage = new URLPackage();
		output.urlPackage.parseJson(input.optJSONObject(StringCipher.decrypt("", "")));
		output.posId = input.optLong(StringCipher.decrypt("", ""));
		output.entryScene = input.optLong(StringCipher.decrypt("", ""));
		output.adNum = input.optInt(StringCipher.decrypt("", ""));
		output.action = input.optInt(StringCipher.decrypt("", ""));
		output.width = input.optInt(StringCipher.decrypt("", ""));
		output.height = input.optInt(StringCipher.decrypt("", ""));
		output.adStyle = input.optInt(StringCipher.decrypt("", ""));
		output.screenOrientation = input.optInt(StringCipher.decrypt("", ""));
		output.mKsAdLabel = new AdLabelImpl();
		output.mKsAdLabel.parseJson(input.optJSONObject(StringCipher.decrypt("", "")));
		output.splashExtraData = new SplashExtraDataImpl();
		output.splashExtraData.parseJson(input.optJSONObject(StringCipher.decrypt("", "")));
		output.nativeAdExtraData = new NativeAdExtraDataImpl();
		output.nativeAdExtraData.parseJson(input.optJSONObject(StringCipher.decrypt("", "")));
		output.promoteId = input.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(output.promoteId)) {
			output.promoteId = "";
		}
		output.comment = input.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(output.comment)) {
			output.comment = "";
		}
		output.userCommRateBuying = input.optLong(StringCipher.decrypt("", ""));
		output.userCommRateSharing = input.optLong(StringCipher.decrypt("", ""));
		output.backUrl = input.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(output.backUrl)) {
			output.backUrl = "";
		}
		output.bidResponse = input.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(output.bidResponse)) {
			output.bidResponse = "";
		}
		output.bidResponseV2 = input.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(output.bidResponseV2)) {
			output.bidResponseV2 = "";
		}
	}

	private static JSONObject toJsonObject(SceneImpl input, JSONObject output) {
		if (output == null) {
			output = new JSONObject();
		}
		JsonUtils2.putJsonModel(output, StringCipher.decrypt("", ""), input.urlPackage);
		if (input.posId != 0) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.posId);
		}
		if (input.entryScene != 0) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.entryScene);
		}
		if (input.adNum != 0) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.adNum);
		}
		if (input.action != 0) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.action);
		}
		if (input.width != 0) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.width);
		}
		if (input.height != 0) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.height);
		}
		if (input.adStyle != 0) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.adStyle);
		}
		if (input.screenOrientation != 0) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.screenOrientation);
		}
		JsonUtils2.putJsonModel(output, StringCipher.decrypt("", ""), input.mKsAdLabel);
		JsonUtils2.putJsonModel(output, StringCipher.decrypt("", ""), input.splashExtraData);
		JsonUtils2.putJsonModel(output, StringCipher.decrypt("", ""), input.nativeAdExtraData);
		if (input.promoteId != null && !input.promoteId.equals("")) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.promoteId);
		}
		if (input.comment != null && !input.comment.equals("")) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.comment);
		}
		if (input.userCommRateBuying != 0) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.userCommRateBuying);
		}
		if (input.userCommRateSharing != 0) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.userCommRateSharing);
		}
		if (input.backUrl != null && !input.backUrl.equals("")) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.backUrl);
		}
		if (input.bidResponse != null && !input.bidResponse.equals("")) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.bidResponse);
		}
		if (input.bidResponseV2 != null && !input.bidResponseV2.equals("")) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.bidResponseV2);
		}
		return output;
	}
}
