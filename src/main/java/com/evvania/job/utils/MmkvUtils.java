/*
 * Persists data in the default MMKV store through a lazily created singleton whose constructor
 * fills the static mmkv field. saveInfo and getInfo keep a map as a one-element JSON array,
 * putObject and getObject keep any object as Gson JSON, and remove deletes a key. MMKV must
 * already be initialized when getInstance() first runs, since the constructor opens the default
 * store.
 */
package com.evvania.job.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MmkvUtils {

    private static MMKV mmkv;

    private static class MmkvHolder {
        private static final MmkvUtils INSTANCE = new MmkvUtils();
    }

    private MmkvUtils() {
        mmkv = MMKV.defaultMMKV();
    }

    public static MmkvUtils getInstance() {
        return MmkvHolder.INSTANCE;
    }

    public MMKV getMmkv() {
        return mmkv;
    }

    /**
     * 存 map ，取 map
     * */
    public void saveInfo(String key, Map<String, Object> map) {
        Gson gson = new Gson();
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The map is wrapped in an array, e.g. {"a":1} is stored as [{"a":1}]; if the conversion
        // failed, the array holds a null entry.
        jsonArray.put(jsonObject);
        mmkv.encode(key, jsonArray.toString());
    }

    public Map<String, String> getInfo(String key) {
        // 数据返回map
        Map<String, String> map = new HashMap<>();
        // A missing key yields "", which JSONArray rejects, so an empty map is returned; any
        // JSONException keeps only the entries read so far, and values become strings, e.g. 1
        // becomes "1".
        String string = mmkv.decodeString(key, "");

        JSONObject jsonObject;
        try {
            JSONArray jsonArray = new JSONArray(string);
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                JSONArray names = jsonObject.names();
                if (names != null) {
                    for (int j = 0; j < names.length(); j++) {
                        String name = names.getString(j);
                        map.put(name, jsonObject.getString(name));
                    }
                }
            }
        } catch (JSONException e) {
        }
        return map;
    }

    /**
     * 移除  数据
     * */
    public void remove(String key){
        mmkv.removeValueForKey(key);
    }

    public <T> T getObject( String key,Class<T> cls) {
        String json = mmkv.decodeString(key, null);
        if (!TextUtils.isEmpty(json)) {
            Gson g = new GsonBuilder().create();
            return g.fromJson(json, cls);
        }
        return null;
    }

    public void putObject(String key,Object obj) {
        Gson g = new GsonBuilder().create();
        String userInfo = g.toJson(obj);
        mmkv.encode(key,userInfo);
    }
}
