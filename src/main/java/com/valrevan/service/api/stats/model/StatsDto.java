/*
 * Carries two sets of node groups, under the "stats" and "counters" keys, together with the span
 * and the date range.
 */
package com.valrevan.service.api.stats.model;

import com.google.gson.annotations.SerializedName;

public class StatsDto {

    @SerializedName("stats")
    public NodeLevelDto mStatsNodeLevelDto;

    @SerializedName("counters")
    public NodeLevelDto mCountersNodeLevelDto;

    /**
     * Neither of these fields is annotated, so Gson takes its JSON key from the naming policy; by
     * default that is the field name itself.
     */
    public Span span;

    public EchoParamsRequestDto.StatsDateDto statsDate;
}
