/*
 * Reads through DoubleTypeAdapter and truncates a non-null result with intValue, so 3.9 or "3.9"
 * becomes 3 and null stays null.
 */
package com.evvania.job.http.json;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public class IntegerTypeAdapter extends DoubleTypeAdapter {

    @Override
    public Number read(JsonReader reader) throws IOException {
        Number result = super.read(reader);
        return result != null ? result.intValue() : null;
    }
}
