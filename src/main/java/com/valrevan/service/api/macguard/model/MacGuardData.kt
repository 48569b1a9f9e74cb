/*
 * Holds the user's MacGuard status, scan figures, code mappings, scan results and community stats
 * as Gson maps them; every field is nullable.
 */
package com.valrevan.service.api.macguard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MacGuardData(

        @SerializedName("user_status")
        var userStatus: String? = null,

        @SerializedName("scan_count")
        var scanCount: Int? = null,

        @SerializedName("days_since_last_compromised")
        var daysSinceLastCompromise: Int? = null,

        @SerializedName("code_mappings")
        var codeMappings: List<MacGuardCodeMappings>? = null,

        @SerializedName("scan_results")
        var scanResults: List<MacGuardScanEntry>? = null,

        @SerializedName("community_stats")
        var communityStats: MacGuardCommunityStats? = null

) : Serializable {

    /**
     * True only for the exact, case-sensitive values "active" or "compromised"; null, "Active" or
     * any other status gives false.
     */
    fun isActive(): Boolean {
        return userStatus in setOf("active", "compromised")
    }
}
