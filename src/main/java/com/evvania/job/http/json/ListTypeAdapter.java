/*
 * Gson deserializer that builds a List element by element, but only when the JSON is an array. Any
 * other JSON value, such as an object or a string, yields null.
 */
package com.evvania.job.http.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListTypeAdapter implements JsonDeserializer<List> {

    @SuppressWarnings("NullableProblems")
    @Override
    public List deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonArray()) {
            JsonArray jsonArray = json.getAsJsonArray();
            // typeOfT must be a parameterized type such as List<Foo>. Its first type argument
            // decides how each element is deserialized through the context, so any adapters
            // registered for the element type still apply.
            Type itemType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
            List data = new ArrayList();
            for (int i = 0; i < jsonArray.size(); i++) {
                data.add(context.deserialize(jsonArray.get(i), itemType));
            }
            return data;
        }
        return null;
    }
}
