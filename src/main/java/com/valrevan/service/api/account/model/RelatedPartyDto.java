/*
 * Links a party to an account by role and id, with the method of operation and a TFN-provided
 * flag.
 */
package com.valrevan.service.api.account.model;

import com.google.gson.annotations.SerializedName;

public class RelatedPartyDto {

    @SerializedName("role")
    public String role;

    @SerializedName("id")
    public String id;

    @SerializedName("accountMethodOfOperation")
    public String accountMethodOfOperation;

    @SerializedName("tfnProvided")
    public boolean tfnProvided;

}
