/*
 * Gson adapter that turns a JSON number or numeric string into a Double, and serves as the base
 * that the Float, Integer and Long adapters narrow from.
 */
package com.evvania.job.http.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DoubleTypeAdapter extends TypeAdapter<Number> {

    @Override
    public Number read(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case NUMBER:
                return reader.nextDouble();
            case STRING:
                try {
                    return Double.parseDouble(reader.nextString());
                } catch (NumberFormatException e) {
                    return 0;
                }
            case NULL:
                reader.nextNull();
                return null;
            // Arrays and objects are consumed by skipValue and read as 0, unlike JSON null, which
            // stays null.
            default:
                reader.skipValue();
                break;
        }
        return 0;
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}
