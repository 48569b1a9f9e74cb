/*
 * Single password rule violation, pairing a required code with its message.
 */
package au.com.valrevan.repository.ntb.model

data class CheckPasswordViolation(
        val code: String,
        val message: String
)
