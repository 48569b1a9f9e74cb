package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One flag of the server's feature configuration: the feature's name and whether it is on. The keys
 * are the members' names: the SDK's own key names are not in the tree.
 */
public class ResponseFeatureConfig {
    private final String feature;
    private final boolean enabled;

    public ResponseFeatureConfig(String feature, boolean enabled) {
        this.feature = feature;
        this.enabled = enabled;
    }

    public String getFeature() {
        return feature;
    }

    /** The member the repository reaches by number: 0, whether the feature is on. */
    public static Object dispatch(Object[] values, int i, int i2, int i3) {
        if (i + i2 != 0) {
            throw new IllegalArgumentException("No feature config member " + (i + i2));
        }
        return ((ResponseFeatureConfig) values[0]).enabled;
    }

    public static List<ResponseFeatureConfig> parse(ResponseBody body) throws IOException, JSONException {
        JSONArray array = new JSONArray(body.string());
        List<ResponseFeatureConfig> configs = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            configs.add(new ResponseFeatureConfig(item.getString("feature"), item.optBoolean("enabled")));
        }
        return configs;
    }
}
