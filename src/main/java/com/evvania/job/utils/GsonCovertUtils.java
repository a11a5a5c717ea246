/*
 * Converts between JSON and objects through one shared Gson instance: every fromJson and toJson
 * overload fetches it from create() and delegates directly, so Gson's exceptions reach the caller
 * unchanged.
 */
package com.evvania.job.utils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class GsonCovertUtils {
    private static Gson create() {
        return GsonHolder.gson;
    }

    /**
     * Holder idiom: the JVM builds gson the first time create() touches GsonHolder, and class
     * initialization runs only once even if threads race.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    public static <T> T fromJson(String json, Class<T> typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    /**
     * Declares no throws, but Gson's unchecked JsonSyntaxException still propagates on bad input.
     */
    public static <T> T fromJson(String json, Type typeOfT)  {
        return create().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, typeOfT);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }
}
