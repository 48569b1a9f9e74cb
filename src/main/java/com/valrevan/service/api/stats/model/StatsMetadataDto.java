/*
 * Metadata part of the stats response, holding the echoed request parameters.
 */
package com.valrevan.service.api.stats.model;

import com.google.gson.annotations.SerializedName;

public class StatsMetadataDto {

    @SerializedName("request")
    public EchoParamsRequestDto request;

}
