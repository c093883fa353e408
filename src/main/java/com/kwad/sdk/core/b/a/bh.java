package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class bh implements d_2 {

	@Override
	public final void a(b_2 jsonModel, JSONObject jsonObject) {
		a((com.kwad.components.core.webview.tachikoma.a.x.a) jsonModel, jsonObject);
	}

	@Override
	public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
		return b((com.kwad.components.core.webview.tachikoma.a.x.a) jsonModel, jsonObject);
	}

	private static void a(com.kwad.components.core.webview.tachikoma.a.x.a model, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		model.aaL = jsonObject.optBoolean(StringCipher.decrypt("", ""));
		model.aaM = jsonObject.optInt(StringCipher.decrypt("", ""));
	}

	private static JSONObject b(com.kwad.components.core.webview.tachikoma.a.x.a model, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (model.aaL) {
			com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), model.aaL);
		}
		if (model.aaM != 0) {
			com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), model.aaM);
		}
		return jsonObject;
	}
}
