/*
 * Request body for updating addresses: a residential and a mailing address wrapper, the accounts
 * they apply to, and an id and token.
 */
package com.valrevan.service.api.user.model.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateAddressesDto {

    @SerializedName("residential")
    public AddressDtoWrapper residentialAddress;

    @SerializedName("mailing")
    public AddressDtoWrapper mailingAddress;

    /**
     * This sits under the same "accounts" key as in UpdateEmailDto, but its elements are
     * MailingAccountAddressDto.
     */
    @SerializedName("accounts")
    public List<MailingAccountAddressDto> mailingAccountList;

    @SerializedName("id")
    public String id;

    @SerializedName("token")
    public String token;

}
