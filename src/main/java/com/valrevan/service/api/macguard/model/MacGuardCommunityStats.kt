/*
 * Holds the MacGuard user and community counts read from JSON; either count stays null when
 * absent.
 */
package com.valrevan.service.api.macguard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MacGuardCommunityStats(

        @SerializedName("user_count")
        var userCount: Int? = null,

        @SerializedName("community_count")
        var communityCount: Int? = null

) : Serializable
