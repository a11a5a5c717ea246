/*
 * Reads through DoubleTypeAdapter and truncates a non-null result with longValue, so 7.8 becomes 7
 * and null stays null.
 */
package com.evvania.job.http.json;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public class LongTypeAdapter extends DoubleTypeAdapter {

    @Override
    public Number read(JsonReader reader) throws IOException {
        Number result = super.read(reader);
        return result != null ? result.longValue() : null;
    }
}
