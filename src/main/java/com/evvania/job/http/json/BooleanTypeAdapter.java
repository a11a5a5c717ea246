/*
 * Gson TypeAdapter that reads a Boolean from whichever JSON token type arrives and writes it back
 * as a plain JSON boolean or null.
 */
package com.evvania.job.http.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public Boolean read(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BOOLEAN:
                return reader.nextBoolean();
            // parseBoolean ignores case and gives false for anything but "true", so "1" and "yes"
            // both read as false.
            case STRING:
                return Boolean.parseBoolean(reader.nextString());
            // A number counts as true only when it equals 1, so 0 and 2 both read as false.
            case NUMBER:
                return reader.nextInt() == 1;
            case NULL:
                reader.nextNull();
                return null;
            // Arrays and objects are skipped whole so the reader stays in step with the stream,
            // and the field reads as null.
            default:
                reader.skipValue();
                break;
        }
        return null;
    }

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }
}
