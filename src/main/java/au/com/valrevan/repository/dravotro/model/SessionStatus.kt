/*
 * Pairs an optional session status with an optional status code string.
 */
package au.com.valrevan.repository.dravotro.model

import java.io.Serializable

data class SessionStatus(
    val status: DravoTroSessionStatus? = null,
    val statusCode:String? =null
) : Serializable
