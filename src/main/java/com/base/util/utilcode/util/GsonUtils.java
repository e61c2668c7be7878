/*
 * Converts objects to and from JSON with one shared Gson; the Type overload keeps generic element
 * types, such as a TypeToken's type for a list.
 */
package com.base.util.utilcode.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 封装。
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
