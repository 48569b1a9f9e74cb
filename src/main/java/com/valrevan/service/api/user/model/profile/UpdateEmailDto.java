/*
 * Request body for updating the email address: the new email, an id and token, and the list of
 * accounts it applies to.
 */
package com.valrevan.service.api.user.model.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body for updating email id
 */
public class UpdateEmailDto {

    @SerializedName("email")
    public String email;

    @SerializedName("id")
    public String id;

    @SerializedName("token")
    public String token;

    @SerializedName("accounts")
    public List<AccountEmailDto> accountEmails;
}
