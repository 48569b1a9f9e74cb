/*
 * Holds one account's session settings, including the environment name, channel and feature flags,
 * with derived flags computed again on each access.
 */
package au.com.valrevan.repository.mbankingmacuseraccount.model

import au.com.valrevan.repository.support.model.UserBusinessChannel


import java.io.Serializable

data class MBankingMacUserAccountEnvironment(
    val id: String?,
    val mac: String?,
    val businessChannel: UserBusinessChannel?,
    val isPersistenceAllowed: Boolean,
    val environment: String,
    val isOAuthV3Enabled: Boolean
) : Serializable {
    /**
     * Case-insensitive, so "mock" and "MOCK" both count.
     */
    val isMock: Boolean
        get() = environment.equals("Mock", true)

    /**
     * True only for BB; a null channel gives false.
     */
    val isMbo
        get() = businessChannel == UserBusinessChannel.BB
}
