/*
 * Serializable password check result: violation list plus a validity flag that defaults to false.
 */
package au.com.valrevan.repository.ntb.model

import java.io.Serializable

data class CheckPasswordResponse(
        val violations: List<CheckPasswordViolation>,
        val valid: Boolean = false
) : Serializable
