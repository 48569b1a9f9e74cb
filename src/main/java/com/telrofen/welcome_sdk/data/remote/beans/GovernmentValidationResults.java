package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import org.json.JSONObject;

public class GovernmentValidationResults extends BaseResults {
    private GovernmentValidationResults(Pair<String, ResultsStatus> overall) {
        super(overall);
    }

    public static GovernmentValidationResults parse(JSONObject json) {
        return new GovernmentValidationResults(overall(json));
    }
}
