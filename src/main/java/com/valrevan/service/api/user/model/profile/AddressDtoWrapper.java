/*
 * Pairs an address with its profile flags. The same type is used for both the residential and the
 * mailing entries.
 */
package com.valrevan.service.api.user.model.profile;

import com.google.gson.annotations.SerializedName;

public class AddressDtoWrapper {
    @SerializedName("address")
    public AddressDto address;

    @SerializedName("flags")
    public UserProfileFlagsDto flags;
}
