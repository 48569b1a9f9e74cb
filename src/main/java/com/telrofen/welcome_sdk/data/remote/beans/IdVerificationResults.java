/*
 * Parses the ID verification object of an onboarding's results into a holder that does not change
 * after it is built. parse reads the overall pair through BaseResults.overall, builds both check
 * maps through properties, and reads the manual-check flag. The maps may be empty but are never
 * null, while the overall pair is null when its key is missing.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.commons.utils.JSONUtils;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The ID verification of an onboarding's results: its overall score, the photo security and quality
 * checks, the checks specific to the ID, and whether a person must check the ID by hand. Each is read
 * under the key named after it.
 */
public class IdVerificationResults extends BaseResults {
    private final Map<String, Pair<String, ResultsStatus>> photoSecurityAndQuality;
    private final Map<String, Pair<String, ResultsStatus>> idSpecific;
    private final boolean manualCheckNeeded;

    private IdVerificationResults(Pair<String, ResultsStatus> overall,
            Map<String, Pair<String, ResultsStatus>> photoSecurityAndQuality,
            Map<String, Pair<String, ResultsStatus>> idSpecific, boolean manualCheckNeeded) {
        super(overall);
        this.photoSecurityAndQuality = photoSecurityAndQuality;
        this.idSpecific = idSpecific;
        this.manualCheckNeeded = manualCheckNeeded;
    }

    public static IdVerificationResults parse(JSONObject json) {
        // optBoolean gives false when manualCheckNeeded is absent, so a missing key means no
        // manual check is needed.
        return new IdVerificationResults(overall(json), properties(json, "photoSecurityAndQuality"),
                properties(json, "idSpecific"), json.optBoolean("manualCheckNeeded"));
    }

    /**
     * Each entry under the key whose value is itself an object becomes a name mapped to its score
     * and status through JSONUtils.parseResultsStatus. Other entries are skipped, so
     * {"a":{...},"b":5} yields a map with only "a". A missing key yields an empty map.
     */
    private static Map<String, Pair<String, ResultsStatus>> properties(JSONObject json, String key) {
        // A LinkedHashMap keeps the checks in the order keys() yields them.
        Map<String, Pair<String, ResultsStatus>> map = new LinkedHashMap<>();
        JSONObject fields = json.optJSONObject(key);
        if (fields != null) {
            for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                String name = keys.next();
                JSONObject field = fields.optJSONObject(name);
                if (field != null) {
                    map.put(name, JSONUtils.parseResultsStatus(field));
                }
            }
        }
        return map;
    }

    public Map<String, Pair<String, ResultsStatus>> getPhotoSecurityAndQualityMap() {
        return photoSecurityAndQuality;
    }

    public Map<String, Pair<String, ResultsStatus>> getIdSpecificMap() {
        return idSpecific;
    }

    public boolean isManualCheckNeeded() {
        return manualCheckNeeded;
    }
}
