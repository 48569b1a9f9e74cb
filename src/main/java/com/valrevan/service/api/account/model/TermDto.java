/*
 * Describes a term deposit's term: dates and formatted text are strings, and the term and rollover
 * lengths are whole day counts that default to 0.
 */
package com.valrevan.service.api.account.model;

import com.google.gson.annotations.SerializedName;

public class TermDto {

    @SerializedName("maturityDate") public String maturityDate;

    @SerializedName("termDays") public int termDays;

    @SerializedName("termFormatted") public String termFormatted;

    @SerializedName("rollOverTermFormatted") public String rollOverTermFormatted;

    @SerializedName("rollOverTermDays") public int rollOverTermDays;

    @SerializedName("startDate") public String startDate;
}
