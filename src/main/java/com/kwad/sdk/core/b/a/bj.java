package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class bj implements d_2 {

	@Override
	public final void a(b_2 jsonModel, JSONObject jsonObject) {
		a((com.kwad.components.core.webview.tachikoma.b.c) jsonModel, jsonObject);
	}

	@Override
	public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
		return b((com.kwad.components.core.webview.tachikoma.b.c) jsonModel, jsonObject);
	}

	private static void a(com.kwad.components.core.webview.tachikoma.b.c model, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// the fallback value is itself stored as an encrypted string
		model.aaS = jsonObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
	}

	private static JSONObject b(com.kwad.components.core.webview.tachikoma.b.c model, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), model.aaS);
		return jsonObject;
	}
}
