package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import org.json.JSONObject;

public class LivenessCheckResults extends BaseResults {
    private LivenessCheckResults(Pair<String, ResultsStatus> overall) {
        super(overall);
    }

    public static LivenessCheckResults parse(JSONObject json) {
        return new LivenessCheckResults(overall(json));
    }
}
