package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.commons.utils.JSONUtils;

import org.json.JSONObject;

/** One section of an onboarding's results: its overall score and how the server rated it. */
public class BaseResults {
    private final Pair<String, ResultsStatus> overall;

    protected BaseResults(Pair<String, ResultsStatus> overall) {
        this.overall = overall;
    }

    /** The section's overall score and status, under the key named after it. */
    static Pair<String, ResultsStatus> overall(JSONObject json) {
        JSONObject overall = json.optJSONObject("overall");
        return overall != null ? JSONUtils.parseResultsStatus(overall) : null;
    }

    public Pair<String, ResultsStatus> getOverallScoreAndResultStatus() {
        return overall;
    }

    public boolean getOverallStatusIsPositive() {
        return overall.second.isPositive();
    }

    public String getOverallScore() {
        return overall != null ? overall.first : null;
    }

    public int getOverallStatusIconResId() {
        return overall.second.getIconResId();
    }

    public int getOverallStatusColorResId() {
        return overall.second.getColorResId();
    }
}
