package com.telrofen.welcome_sdk.commons.utils;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** JSON answers as plain maps and lists, for the response beans that keep a whole answer. */
public final class JSONUtils {
    private JSONUtils() {
    }

    /** The member its callers reach by number: 0 the JSON object in slot 0 as a map. */
    public static Object toMap(Object[] values, int i, int i2, int i3) {
        if (i + i2 != 0) {
            throw new IllegalArgumentException("No member " + (i + i2));
        }
        return toMap((JSONObject) values[0]);
    }

    /** The same member under the name the CURP answer calls it by. */
    public static Object values(Object[] values, int i, int i2, int i3) {
        return toMap(values, i, i2, i3);
    }

    /**
     * One rated value of the results: its "value" and its "status" (a {@link ResultsStatus} name;
     * null when the server gives none this SDK knows).
     */
    public static Pair<String, ResultsStatus> parseResultsStatus(JSONObject json) {
        String status = json.optString("status");
        for (ResultsStatus known : ResultsStatus.values()) {
            if (known.name().equalsIgnoreCase(status)) {
                return new Pair<>(json.optString("value", null), known);
            }
        }
        return new Pair<>(json.optString("value", null), null);
    }

    private static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, plain(json.opt(key)));
        }
        return map;
    }

    private static Object plain(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.opt(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
