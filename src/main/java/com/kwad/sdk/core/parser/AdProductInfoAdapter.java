package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdProductInfoAdapter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdProductInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdProductInfo) model, json);
    }

    private static void fromJson(AdProductInfo adProductInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields "null" for a JSON null; an empty string is stored instead
        adProductInfo.icon = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adProductInfo.icon)) {
            adProductInfo.icon = "";
        }
        adProductInfo.name = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adProductInfo.name)) {
            adProductInfo.name = "";
        }
        adProductInfo.price = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adProductInfo.price)) {
            adProductInfo.price = "";
        }
        adProductInfo.originPrice = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adProductInfo.originPrice)) {
            adProductInfo.originPrice = "";
        }
        adProductInfo.couponList = new ArrayList();
        JSONArray array = json.optJSONArray(StringCipher.decrypt("", ""));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                CouponInfo couponInfo = new CouponInfo();
                couponInfo.parseJson(array.optJSONObject(i));
                adProductInfo.couponList.add(couponInfo);
            }
        }
        adProductInfo.volume = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adProductInfo.volume)) {
            adProductInfo.volume = "";
        }
        adProductInfo.rating = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adProductInfo.rating)) {
            adProductInfo.rating = "";
        }
        adProductInfo.seckillInfo = new AdProductInfo.SpikeInfo();
        adProductInfo.seckillInfo.parseJson(json.optJSONObject(StringCipher.decrypt("", "")));
    }

    private static JSONObject toJson(AdProductInfo adProductInfo, JSONObject object) {
        JSONObject result = object;
        if (object == null) {
            result = new JSONObject();
        }
        String icon = adProductInfo.icon;
        if (icon != null && !icon.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adProductInfo.icon);
        }
        String name = adProductInfo.name;
        if (name != null && !name.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adProductInfo.name);
        }
        String price = adProductInfo.price;
        if (price != null && !price.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adProductInfo.price);
        }
        String originPrice = adProductInfo.originPrice;
        if (originPrice != null && !originPrice.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adProductInfo.originPrice);
        }
        JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adProductInfo.couponList);
        String volume = adProductInfo.volume;
        if (volume != null && !volume.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adProductInfo.volume);
        }
        String rating = adProductInfo.rating;
        if (rating != null && !rating.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adProductInfo.rating);
        }
        JsonUtils2.putModel(result, StringCipher.decrypt("", ""), adProductInfo.seckillInfo);
        return result;
    }
}
