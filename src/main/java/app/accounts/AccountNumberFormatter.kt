package app.accounts

import au.com.valrevan.repository.accounts.model.AccountType
import au.com.valrevan.utils.DateUtils
import app.payment2.StringHelper

object AccountNumberFormatter {

    /**
     * This is a dumb, simple function that produces the account description string that we expect to see
     * on the screen.
     */
    @JvmStatic
    fun formatDisplayNumber(bsb: String?, accountNumber: String, accountType: AccountType, isSweep: Boolean): String {
        // Sweep accounts read "Card ending 1234"; others read "•••• 1234". Non-credit-card numbers
        // pass through unchanged either way.
        var endingStr = if (isSweep) describeCardEnding(accountNumber, accountType) else maskCardNumber(accountNumber, accountType)
        // These types show no BSB. All others require a non-null bsb and produce "<bsb>  |
        // <number>", with two spaces each side of the bar.
        return when (accountType) {
            AccountType.CREDIT_CARD,
            AccountType.WEALTH,
            AccountType.WEALTH_VISION_TRADING,
            AccountType.WEALTH_WRAP,
            AccountType.MOT -> {
                endingStr
            }
            else -> {
                requireNotNull(bsb) { "Bsb can no be null and account number $endingStr" }
                val bsbString = StringHelper.formatPostcode(bsb)
                "$bsbString  |  $endingStr"
            }
        }
    }

    @JvmStatic
    fun describeCardEnding(accountNumber: String, type: AccountType): String {

        val cardEnding: String
        if (type == AccountType.CREDIT_CARD) {
            val lastIndex = accountNumber.length
            // Credit card numbers need at least 4 characters, or substring throws.
            val lastDigits = accountNumber.substring(lastIndex - 4, lastIndex)

            cardEnding = "Card ending $lastDigits"
        }
        else {
            cardEnding = accountNumber
        }
        return cardEnding
    }

    @JvmStatic
    fun maskCardNumber(accountNumber: String, type: AccountType): String {

        val maskedString: String
        if (type == AccountType.CREDIT_CARD) {


            val lastIndex = accountNumber.length
            // Needs at least 4 characters, as above.
            val lastDigits = accountNumber.substring(lastIndex - 4, lastIndex)

            maskedString = "••••" + " " + lastDigits
        }
        else {
            maskedString = accountNumber
        }
        return maskedString
    }

    /**
     * Function to truncate the input string to truncateAt characters. The cut part is trimmed of
     * surrounding whitespace and "..." is appended.
     * It truncates description first and if description is empty,it truncates nickname.
     *
     * @param description        input string to be chopped
     * @param nickname           input string to be chopped
     * @param truncateAt maximum length to chop at - defaults to 32.
     * @return string chopped to truncateAt char.
     */
    @JvmStatic
    fun truncate(description: String?, nickname: String?, truncateAt: Int = 32): String {
        var descriptionStr = description
        if (descriptionStr.isNullOrEmpty()) {
            // The nickname, title-cased, is used only when the description is null or empty.
            descriptionStr = DateUtils.toTitleCase(nickname)
        }
        if (descriptionStr == null) descriptionStr = ""

        // -1 disables truncation; otherwise truncateAt must be at least 3. Example: a 40-char text
        // with the default 32 keeps 29 chars, trimmed, plus "...".
        if (truncateAt != -1 && descriptionStr.length > truncateAt) {

            val str = descriptionStr.substring(0, truncateAt - 3) // 3 chars for the "..."

            // Trim leading and trailing whitespace (chars <= ' ') from the cut string.
            var i = 0
            var space = false
            var j = str.length - 1
            while (i <= j) {
                // The scan moves i forward past leading whitespace, then j backward past trailing
                // whitespace. If the cut text is all whitespace, the result is just "...".
                val match = str[if (space) j else i] <= ' '

                if (!space) {
                    if (!match) {
                        space = true
                    } else {
                        i++
                    }
                } else {
                    if (!match) {
                        break
                    }
                    j--
                }
            }

            // Stitch it all back together. Add "..." to indicate its truncated.
            return str.subSequence(i, j + 1).toString() + "..."
        }
        return descriptionStr
    }
}
