package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringCipher;

public final class HttpDnsInfoParser implements JsonParser2 {

    private static void fillFromJson(HttpDnsInfo httpDnsInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            httpDnsInfo.recommendList = new ArrayList();
            JSONArray recommendArray = jsonObject.optJSONArray(StringCipher.decrypt("", ""));
            if (recommendArray != null) {
                for (int i = 0; i < recommendArray.length(); i++) {
                    HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                    ipInfo.parseJson(recommendArray.optJSONObject(i));
                    httpDnsInfo.recommendList.add(ipInfo);
                }
            }
            httpDnsInfo.backUpList = new ArrayList();
            JSONArray backUpArray = jsonObject.optJSONArray(StringCipher.decrypt("", ""));
            if (backUpArray != null) {
                for (int i = 0; i < backUpArray.length(); i++) {
                    HttpDnsInfo.IpInfo ipInfo2 = new HttpDnsInfo.IpInfo();
                    ipInfo2.parseJson(backUpArray.optJSONObject(i));
                    httpDnsInfo.backUpList.add(ipInfo2);
                }
            }
            httpDnsInfo.otherList = new ArrayList();
            JSONArray otherArray = jsonObject.optJSONArray(StringCipher.decrypt("", ""));
            if (otherArray != null) {
                for (int i = 0; i < otherArray.length(); i++) {
                    HttpDnsInfo.IpInfo ipInfo3 = new HttpDnsInfo.IpInfo();
                    ipInfo3.parseJson(otherArray.optJSONObject(i));
                    httpDnsInfo.otherList.add(ipInfo3);
                }
            }
        }
    }

    private static JSONObject toJsonObject(HttpDnsInfo httpDnsInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), httpDnsInfo.recommendList);
        JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), httpDnsInfo.backUpList);
        JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), httpDnsInfo.otherList);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((HttpDnsInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonObject((HttpDnsInfo) jsonModel, jsonObject);
    }
}
