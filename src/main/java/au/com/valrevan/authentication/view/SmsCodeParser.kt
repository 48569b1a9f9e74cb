/*
 * Splits the first six characters into an SmsCode, one digit per character; a non-digit gives null
 * and shorter input throws.
 */
package au.com.valrevan.authentication.view

object SmsCodeParser {

    fun parse(s: String): SmsCodeView.SmsCode {
        return parseDigits(s)
    }

    private fun parseDigits(s: String) = SmsCodeView.SmsCode(
            s[0].toString().toIntOrNull(),
            s[1].toString().toIntOrNull(),
            s[2].toString().toIntOrNull(),
            s[3].toString().toIntOrNull(),
            s[4].toString().toIntOrNull(),
            s[5].toString().toIntOrNull())
}
