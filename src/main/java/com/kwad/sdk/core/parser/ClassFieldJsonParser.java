package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.reflect.config.model.ClassFieldRef;
import com.kwad.sdk.utils.JsonUtils2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringCipher;

public final class ClassFieldJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        readFields((ClassFieldRef) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return writeFields((ClassFieldRef) jsonObject, json);
    }

    private static void readFields(ClassFieldRef classFieldRef, JSONObject json) {
        if (json == null) {
            return;
        }
        classFieldRef.refId = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(classFieldRef.refId)) {
            classFieldRef.refId = "";
        }
        classFieldRef.refType = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(classFieldRef.refType)) {
            classFieldRef.refType = "";
        }
        classFieldRef.refValue = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(classFieldRef.refValue)) {
            classFieldRef.refValue = "";
        }
        classFieldRef.keys = new ArrayList();
        JSONArray keyArray = json.optJSONArray(StringCipher.decrypt("", ""));
        if (keyArray != null) {
            for (int i = 0; i < keyArray.length(); i++) {
                classFieldRef.keys.add((String) keyArray.opt(i));
            }
        }
        classFieldRef.fieldName = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(classFieldRef.fieldName)) {
            classFieldRef.fieldName = "";
        }
        classFieldRef.className = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(classFieldRef.className)) {
            classFieldRef.className = "";
        }
        classFieldRef.refs = new ArrayList();
        JSONArray refArray = json.optJSONArray(StringCipher.decrypt("", ""));
        if (refArray == null) {
            return;
        }
        for (int i2 = 0; i2 < refArray.length(); i2++) {
            ClassFieldRef childRef = new ClassFieldRef();
            childRef.parseJson(refArray.optJSONObject(i2));
            classFieldRef.refs.add(childRef);
        }
    }

    private static JSONObject writeFields(ClassFieldRef classFieldRef, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        if (classFieldRef.refId != null && !classFieldRef.refId.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), classFieldRef.refId);
        }
        if (classFieldRef.refType != null && !classFieldRef.refType.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), classFieldRef.refType);
        }
        if (classFieldRef.refValue != null && !classFieldRef.refValue.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), classFieldRef.refValue);
        }
        JsonUtils2.putValue(result, StringCipher.decrypt("", ""), classFieldRef.keys);
        if (classFieldRef.fieldName != null && !classFieldRef.fieldName.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), classFieldRef.fieldName);
        }
        if (classFieldRef.className != null && !classFieldRef.className.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), classFieldRef.className);
        }
        JsonUtils2.putValue(result, StringCipher.decrypt("", ""), classFieldRef.refs);
        return result;
    }
}
