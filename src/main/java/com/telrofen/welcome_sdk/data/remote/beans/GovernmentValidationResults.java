package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.commons.utils.JSONUtils;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The government registry check of an onboarding's results: its overall score, how well the selfie
 * matched the registry's photo, the OCR fields checked against the registry, and the check's own
 * status (its code says why it could not run). Each is read under the key named after it.
 */
public class GovernmentValidationResults extends BaseResults {
    private final Pair<String, ResultsStatus> recognitionConfidence;
    private final Map<String, Pair<String, ResultsStatus>> ocrValidation;
    private final Pair<String, Pair<String, ResultsStatus>> status;

    private GovernmentValidationResults(Pair<String, ResultsStatus> overall,
            Pair<String, ResultsStatus> recognitionConfidence,
            Map<String, Pair<String, ResultsStatus>> ocrValidation,
            Pair<String, Pair<String, ResultsStatus>> status) {
        super(overall);
        this.recognitionConfidence = recognitionConfidence;
        this.ocrValidation = ocrValidation;
        this.status = status;
    }

    public static GovernmentValidationResults parse(JSONObject json) {
        JSONObject confidence = json.optJSONObject("recognitionConfidence");
        Map<String, Pair<String, ResultsStatus>> ocr = new LinkedHashMap<>();
        JSONObject fields = json.optJSONObject("ocrValidation");
        if (fields != null) {
            for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONObject field = fields.optJSONObject(key);
                if (field != null) {
                    ocr.put(key, JSONUtils.parseResultsStatus(field));
                }
            }
        }
        JSONObject state = json.optJSONObject("status");
        return new GovernmentValidationResults(overall(json),
                confidence != null ? JSONUtils.parseResultsStatus(confidence) : null,
                ocr,
                state != null ? new Pair<>(state.optString("name", null), JSONUtils.parseResultsStatus(state)) : null);
    }

    public Pair<String, ResultsStatus> getRecognitionConfidence() {
        return recognitionConfidence;
    }

    public Map<String, Pair<String, ResultsStatus>> getOcrValidationMap() {
        return ocrValidation;
    }

    /** The check's name, and its code (the value) with the server's rating. */
    public Pair<String, Pair<String, ResultsStatus>> getStatus() {
        return status;
    }
}
