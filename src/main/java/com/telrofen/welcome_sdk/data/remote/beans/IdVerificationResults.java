package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import org.json.JSONObject;

public class IdVerificationResults extends BaseResults {
    private IdVerificationResults(Pair<String, ResultsStatus> overall) {
        super(overall);
    }

    public static IdVerificationResults parse(JSONObject json) {
        return new IdVerificationResults(overall(json));
    }
}
