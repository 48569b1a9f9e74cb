/*
 * Holds the user profile as read from JSON: the residential address wrapper, account details,
 * contact phones and email, tax fields and flags. Its id and token fields match those sent back in
 * UpdateAddressesDto and UpdateEmailDto.
 */
package com.valrevan.service.api.user.model.profile;

import com.google.gson.annotations.SerializedName;
import com.valrevan.service.api.Dto;
import com.valrevan.service.api.user.model.AccountDetailsDto;

import java.util.List;

public class UserProfileDto extends Dto {

    @SerializedName("residential")
    public AddressDtoWrapper residential;

    @SerializedName("accounts")
    public List<AccountDetailsDto> accountDetailsDtoList;

    @SerializedName("id")
    public String id;

    @SerializedName("token")
    public String token;

    @SerializedName("homePhone")
    public String homePhone;

    @SerializedName("mobilePhone")
    public String mobilePhone;

    @SerializedName("workPhone")
    public String workPhone;

    @SerializedName("email")
    public String email;

    @SerializedName("taxExemptionCode")
    public String taxExemptionCode;

    @SerializedName("tfnHeldInd")
    public String tfnHeldInd;

    /**
     * Null when the "flags" key is missing, so check for null before reading hasMultipleMacs.
     */
    @SerializedName("flags")
    public Flags flags;

    public static class Flags {
        /**
         * The JSON key is singular, "hasMultipleMAC", while the field name is plural.
         */
        @SerializedName("hasMultipleMAC")
        public boolean hasMultipleMacs = false;
    }
}
