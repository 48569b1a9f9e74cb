/*
 * Describes the request parameters that the stats response echoes back: a date range under the
 * JSON key "date" and a span under "summary".
 */
package com.valrevan.service.api.stats.model;

import com.google.gson.annotations.SerializedName;

public class EchoParamsRequestDto {

    @SerializedName("date")
    public StatsDateDto statsDate;

    @SerializedName("summary")
    public StatsSummaryDto statsSummary;

    /**
     * Also reused directly by StatsDto for its own date range.
     */
    public static class StatsDateDto {

        @SerializedName("to")
        public String to;

        @SerializedName("from")
        public String from;

        /**
         * A primitive, so it reads as false when the key is missing.
         */
        @SerializedName("inferred")
        public boolean inferred;
    }

    public static class StatsSummaryDto {

        @SerializedName("span")
        public Span span;

    }

}
