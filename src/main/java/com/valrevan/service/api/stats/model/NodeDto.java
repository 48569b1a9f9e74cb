/*
 * Holds the aggregates for one stats node: counts, a label and decimal totals. The constructor
 * sets every decimal to zero, so a key missing from the JSON leaves zero rather than null.
 */
package com.valrevan.service.api.stats.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class NodeDto {

    /**
     * Gson builds this class through this no-argument constructor, so these defaults are in place
     * before any JSON values are copied over them.
     */
    public NodeDto() {
        this.min = BigDecimal.ZERO;
        this.max = BigDecimal.ZERO;
        this.sum = BigDecimal.ZERO;
        this.cr = BigDecimal.ZERO;
        this.dr = BigDecimal.ZERO;
    }

    @SerializedName("count")
    public long count = 0;

    @SerializedName("crCount")
    public long crCount = 0;

    @SerializedName("drCount")
    public long drCount = 0;

    @SerializedName("label")
    public String label = "";

    @SerializedName("min")
    public BigDecimal min;

    @SerializedName("max")
    public BigDecimal max;

    @SerializedName("sum")
    public BigDecimal sum;

    @SerializedName("cr")
    public BigDecimal cr;

    @SerializedName("dr")
    public BigDecimal dr;
}
