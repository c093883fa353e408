package com.kwad.sdk.core.parser;

import com.kwad.sdk.commercial.download.DownloadInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class DownloadInfoParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseJson((DownloadInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((DownloadInfo) model, json);
	}

	private static void parseJson(DownloadInfo obj, JSONObject json) {
		if (json == null) {
			return;
		}
		obj.status = json.optInt(StringCipher.decrypt("", ""));
		obj.url = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(obj.url)) {
			obj.url = "";
		}
		obj.appName = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(obj.appName)) {
			obj.appName = "";
		}
		obj.downloadId = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(obj.downloadId)) {
			obj.downloadId = "";
		}
		obj.apkPath = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(obj.apkPath)) {
			obj.apkPath = "";
		}
		obj.apkMd5 = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(obj.apkMd5)) {
			obj.apkMd5 = "";
		}
		obj.fileSize = json.optLong(StringCipher.decrypt("", ""));
		obj.downloadTime = json.optLong(StringCipher.decrypt("", ""));
		obj.startTime = json.optLong(StringCipher.decrypt("", ""));
		obj.progress = json.optInt(StringCipher.decrypt("", ""));
		obj.progressBytes = json.optInt(StringCipher.decrypt("", ""));
	}

	private static JSONObject toJson(DownloadInfo object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (object.status != 0) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.status);
		}
		if (object.url != null && !object.url.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.url);
		}
		if (object.appName != null && !object.appName.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.appName);
		}
		if (object.downloadId != null && !object.downloadId.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.downloadId);
		}
		if (object.apkPath != null && !object.apkPath.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.apkPath);
		}
		if (object.apkMd5 != null && !object.apkMd5.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.apkMd5);
		}
		if (object.fileSize != 0L) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.fileSize);
		}
		if (object.downloadTime != 0L) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.downloadTime);
		}
		if (object.startTime != 0L) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.startTime);
		}
		if (object.progress != 0) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.progress);
		}
		if (object.progressBytes != 0) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.progressBytes);
		}
		return json;
	}
}
