/*
 * Holds the user status as read from JSON: a registration-required flag, a home value and a brand.
 * It implements Serializable, and all its fields are strings or primitives.
 */
package com.valrevan.service.api.user.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Dto for the user status
 */
public class UserStatusDto implements Serializable {


    /**
     * The JSON key is "regorequired". The field and its getter share one name, which Java allows.
     */
    @SerializedName("regorequired")
    public boolean isRegistrationRequired;

    @SerializedName("home")
    public String home;

    @SerializedName("brand")
    public String brand;


    public String getHome() {
        return home;
    }

    public boolean isRegistrationRequired() {
        return isRegistrationRequired;
    }

}
