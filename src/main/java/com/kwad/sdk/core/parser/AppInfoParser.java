package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AppInfoParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseJson((AppInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((AppInfo) model, json);
	}

	private static void parseJson(AppInfo obj, JSONObject json) {
		if (json == null) {
			return;
		}
		obj.appName = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(obj.appName)) {
			obj.appName = "";
		}
		obj.pkgName = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(obj.pkgName)) {
			obj.pkgName = "";
		}
		obj.version = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(obj.version)) {
			obj.version = "";
		}
		obj.versionCode = json.optInt(StringCipher.decrypt("", ""));
		obj.fileSize = json.optLong(StringCipher.decrypt("", ""));
		obj.md5 = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(obj.md5)) {
			obj.md5 = "";
		}
		obj.url = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(obj.url)) {
			obj.url = "";
		}
		obj.icon = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(obj.icon)) {
			obj.icon = "";
		}
		obj.description = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(obj.description)) {
			obj.description = "";
		}
	}

	private static JSONObject toJson(AppInfo object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (object.appName != null && !object.appName.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.appName);
		}
		if (object.pkgName != null && !object.pkgName.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.pkgName);
		}
		if (object.version != null && !object.version.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.version);
		}
		if (object.versionCode != 0) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.versionCode);
		}
		if (object.fileSize != 0L) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.fileSize);
		}
		if (object.md5 != null && !object.md5.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.md5);
		}
		if (object.url != null && !object.url.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.url);
		}
		if (object.icon != null && !object.icon.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.icon);
		}
		if (object.description != null && !object.description.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.description);
		}
		return json;
	}
}
