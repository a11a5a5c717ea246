/*
 * Reads through DoubleTypeAdapter and narrows a non-null result to Float, so "2.5" gives 2.5f and
 * null stays null.
 */
package com.evvania.job.http.json;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public class FloatTypeAdapter extends DoubleTypeAdapter {

    @Override
    public Number read(JsonReader reader) throws IOException {
        Number result = super.read(reader);
        return result != null ? result.floatValue() : null;
    }
}
