/*
 * Describes a credit facility by id, product, owning party and resource, with its money figures
 * and the accounts that belong to it.
 */
package com.valrevan.service.api.account.model;

import com.google.gson.annotations.SerializedName;
import com.valrevan.service.api.Dto;

import java.util.List;

public class FacilityDto extends Dto {

    @SerializedName("id") public String id;

    @SerializedName("productName") public String productName;

    @SerializedName("accounts") public List<AccountBelongingToFacility> accounts;

    /**
     * The funds, limit and balance arrive as strings here, unlike the BigDecimal amounts in
     * PositionDto, so callers parse them before doing any arithmetic.
     */
    @SerializedName("availableFunds") public String availableFunds;

    @SerializedName("creditLimit") public String creditLimit;

    @SerializedName("balance") public String balance;

    @SerializedName("partyId") public String partyId;

    @SerializedName("resourceId") public String resourceId;

    /**
     * Static nested class, so Gson can create each list entry without an outer FacilityDto
     * instance.
     */
    public static final class AccountBelongingToFacility{

        @SerializedName("id") public String id;

        @SerializedName("accountNumber") public String accountNumber;
    }
}
