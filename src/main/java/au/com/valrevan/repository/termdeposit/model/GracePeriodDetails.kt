/*
 * Serializable grace-period flag, with the start and end kept as strings.
 */
package au.com.valrevan.repository.termdeposit.model

import java.io.Serializable

data class GracePeriodDetails(
    val inGracePeriod: Boolean = false,
    val gracePeriodStart: String = "",
    val gracePeriodEnd: String = "",
): Serializable
