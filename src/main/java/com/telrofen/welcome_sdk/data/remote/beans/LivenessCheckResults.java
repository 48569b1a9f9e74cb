/*
 * Parses the liveness section into three score-and-status pairs: overall through
 * BaseResults.overall, and livenessScore and photoQuality through property. Any of them is null
 * when its key is missing or not an object, so callers of the getters must check for null.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.commons.utils.JSONUtils;

import org.json.JSONObject;

public class LivenessCheckResults extends BaseResults {
    private final Pair<String, ResultsStatus> livenessScore;
    private final Pair<String, ResultsStatus> photoQuality;

    private LivenessCheckResults(Pair<String, ResultsStatus> overall, Pair<String, ResultsStatus> livenessScore,
                                 Pair<String, ResultsStatus> photoQuality) {
        super(overall);
        this.livenessScore = livenessScore;
        this.photoQuality = photoQuality;
    }

    /** The overall score, and the liveness score and photo quality under the keys named after them. */
    public static LivenessCheckResults parse(JSONObject json) {
        return new LivenessCheckResults(overall(json), property(json, "livenessScore"), property(json, "photoQuality"));
    }

    /**
     * This follows the same rule as BaseResults.overall: an absent or non-object value gives null,
     * not a pair.
     */
    private static Pair<String, ResultsStatus> property(JSONObject json, String key) {
        JSONObject value = json.optJSONObject(key);
        return value != null ? JSONUtils.parseResultsStatus(value) : null;
    }

    public Pair<String, ResultsStatus> getLivenessScore() {
        return livenessScore;
    }

    public Pair<String, ResultsStatus> getPhotoQuality() {
        return photoQuality;
    }
}
