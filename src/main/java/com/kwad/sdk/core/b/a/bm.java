package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class bm implements d_2 {

	@Override
	public final void a(b_2 jsonModel, JSONObject jsonObject) {
		a((com.kwad.components.core.webview.jshandler.at.a) jsonModel, jsonObject);
	}

	@Override
	public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
		return b((com.kwad.components.core.webview.jshandler.at.a) jsonModel, jsonObject);
	}

	private static void a(com.kwad.components.core.webview.jshandler.at.a model, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		model.status = jsonObject.optInt(StringCipher.decrypt("", ""));
	}

	private static JSONObject b(com.kwad.components.core.webview.jshandler.at.a model, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (model.status != 0) {
			com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), model.status);
		}
		return jsonObject;
	}
}
