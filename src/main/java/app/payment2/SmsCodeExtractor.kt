/*
 * Returns the first run of exactly six digits in an SMS text, or null if there is none.
 */
package app.payment2

import java.util.Scanner

object SmsCodeExtractor {

    fun extractSixDigitCode(smsText: String): String? {
        // Non-digits split the tokens: "Code 123456, valid 10 min" gives "123456" and then "10".
        val scanner = Scanner(smsText).useDelimiter("\\D+")

        while (scanner.hasNext()) {
            scanner.next().takeIf { it.length == 6 }?.apply {
                return this
            }
        }
        return null
    }
}
