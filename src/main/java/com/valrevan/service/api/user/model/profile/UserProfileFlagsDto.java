/*
 * Flags that come with an address wrapper.
 */
package com.valrevan.service.api.user.model.profile;

import com.google.gson.annotations.SerializedName;

public class UserProfileFlagsDto {
    /**
     * The JSON key is "isViewOnly"; as a primitive it reads false when the key is missing.
     */
    @SerializedName("isViewOnly")
    public boolean isResidentialAddressViewOnly;
}
