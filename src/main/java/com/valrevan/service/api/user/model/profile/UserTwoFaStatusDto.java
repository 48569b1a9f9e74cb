/*
 * The user's two-factor status, held as one raw state string.
 */
package com.valrevan.service.api.user.model.profile;

import com.google.gson.annotations.SerializedName;

public class UserTwoFaStatusDto {

    @SerializedName("state")
    public String state;

}
