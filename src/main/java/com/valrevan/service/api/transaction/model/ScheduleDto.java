/*
 * Holds the schedule of a transaction. Every field is a String, including the dates and the
 * frequency multiplier, so callers parse and validate them. Gson's string adapter also accepts a
 * number in these positions and stores its text.
 */
package com.valrevan.service.api.transaction.model;

import com.google.gson.annotations.SerializedName;

/**
 * {@link ScheduleDto}
 * <p>
 * Schedule dto of a transaction.
 */
public class ScheduleDto {

    public ScheduleDto() {
    }
    @SerializedName("requestedDate")
    public String requestedDate;

    @SerializedName("firstPaymentDate")
    public String firstPaymentDate;

    @SerializedName("lastPaymentDate")
    public String lastPaymentDate;

    @SerializedName("nextPaymentDate")
    public String nextPaymentDate;

    @SerializedName("frequency")
    public String frequency;

    /**
     * Kept as text even though it holds a multiplier; convert it before doing any arithmetic.
     */
    @SerializedName("frequencyMultiplier")
    public String frequencyMultiplier;

    @SerializedName("scheduleType")
    public String scheduleType;

}
