/*
 * Top-level stats response: the summary data together with metadata that echoes the request.
 */
package com.valrevan.service.api.stats.model;

import com.google.gson.annotations.SerializedName;

public class StatsDtoWrapper {

    @SerializedName("summary")
    public StatsDto summary;

    @SerializedName("meta")
    public StatsMetadataDto meta;
}
