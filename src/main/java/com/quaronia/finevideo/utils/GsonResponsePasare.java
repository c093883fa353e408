package com.quaronia.finevideo.utils;

import com.google.gson.Gson;
import com.quaronia.finevideo.mvp.model.bean.HttpResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import unnamed.StringCipher;

public class GsonResponsePasare<T> implements ParameterizedType {

    @Override
    public Type[] getActualTypeArguments() {
        Type mySuperclass = getClass().getGenericSuperclass();
        if (mySuperclass instanceof Class) {
            throw new RuntimeException(StringCipher.decrypt("", ""));
        }
        return ((ParameterizedType)mySuperclass).getActualTypeArguments();
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public Type getRawType() {
        return HttpResult.class;
    }

    public T deal(String str){
        return new Gson().fromJson(str, this);
    }

    public GsonResponsePasare<T> get() {
        return new GsonResponsePasare<T>() { };
    }
}
