/*
 * Request body that asks for the card with this id to be blocked.
 */
package com.valrevan.service.api.card.model;

import com.google.gson.annotations.SerializedName;

public class LockCardDto {

    @SerializedName("id")
    public String id;

    @SerializedName("action")
    public String action = "block";
}
