/*
 * Turns BigDecimal amounts into display strings: formatAmount writes the sign, the symbol and a
 * US-grouped absolute value, and the other methods feed it. formatWithCurrency parses a numeric
 * string first. formatForeignCurrency builds a DecimalFormat with the currency's fraction digits
 * and can append the ISO code, using getCurrencySymbol for a locale-specific symbol. Failures in
 * the foreign path are logged and give null.
 */
package au.com.valrevan.utils

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import timber.log.Timber

object CurrencyFormatter {

    /**
     * @param amount decimal value to format
     * @param sign if true displays + for non-zero amounts when [showPlus] is set, if false displays - for non-zero amounts. null uses the sign of the amount
     * @param showPlus true shows plus sign for positive amounts
     * @param showCurrency true shows currency sign i.e $
     * @param currency specify currency to use a symbol for i.e $
     * @param format apply a pre-calculated format
     * @param omitWholeDecimals shows no decimals for whole amounts
     */

    @JvmStatic
    fun formatAmount(
        amount: BigDecimal,
        sign: Boolean? = null,
        showPlus: Boolean = false,
        showCurrency: Boolean = true,
        currency: String = "$",
        format: DecimalFormat? = null,
        omitWholeDecimals: Boolean = false
    ): String {
        // The cast relies on the US instance being a DecimalFormat; a supplied format is used as
        // is, and its fraction digits are never changed below.
        val formatter = format ?: NumberFormat.getInstance(Locale.US) as DecimalFormat
        if (format == null) {
            if (omitWholeDecimals) {
                val wholeAmount = amount.toBigInteger().toBigDecimal()
                // The amount is whole when its fractional part is zero, so 12.00 gives '$12' and
                // 12.5 gives '$12.50'.
                val isWholeAmount = amount.subtract(wholeAmount).stripTrailingZeros().compareTo(
                    BigDecimal.ZERO
                ) == 0
                if (isWholeAmount) {
                    formatter.minimumFractionDigits = 0
                    formatter.maximumFractionDigits = 0
                } else {
                    formatter.maximumFractionDigits = 2
                    formatter.minimumFractionDigits = 2
                }
            } else {
                formatter.maximumFractionDigits = 2
                formatter.minimumFractionDigits = 2
            }
        }
        return StringBuilder().apply {
            // Zero never gets a sign, whatever sign or showPlus say.
            if (amount.compareTo(BigDecimal.ZERO) != 0) {
                if (sign != null) {
                    if (sign && showPlus) {
                        append("+")
                    } else if (!sign) {
                        append("-")
                    }
                } else {
                    if (amount.compareTo(BigDecimal.ZERO) > 0 && showPlus) {
                        append("+")
                    } else {
                        if (amount.compareTo(BigDecimal.ZERO) < 0) {
                            append("-")
                        }
                    }
                }
            }
            if (showCurrency) {
                append(currency)
            }
            // The sign is already written, so only the magnitude is formatted; for example,
            // -1234.5 with defaults gives '-$1,234.50'.
            append(formatter.format(amount.abs()))
        }.toString()
    }

    fun formatWithCurrency(
        value: String?,
        currency: String = "$"
    ) = value?.takeIf { it.isNotEmpty() }?.let {
        // Null or empty input is returned unchanged, and a non-numeric string makes BigDecimal
        // throw; '12.3' gives '$12.30'.
        formatAmount(BigDecimal(it), null, false, currency = currency)
    } ?: value

    @JvmStatic
    fun formatForeignCurrency(
        originalAmount: BigDecimal,
        originalCurrencyCode: String,
        sign: Boolean,
        appendCode: Boolean = true,
        showSymbol: Boolean = false
    ): String? {
        return try {
            // This is inside the try, so a failing lookup here also ends in null rather than
            // throwing.
            val decimals = CurrencyCode.fromCode(originalCurrencyCode).fractionDigits
            val isoCode = originalCurrencyCode.uppercase(Locale.US)
            val format = NumberFormat.getInstance(Locale.US).also { formatInstance ->
                formatInstance as DecimalFormat
                (formatInstance as DecimalFormat).currency = Currency.getInstance(isoCode)
                // The digits come from CurrencyCode; if it gives 2, amount 10 with code 'usd' and
                // sign false yields '-10.00 USD'.
                formatInstance.maximumFractionDigits = decimals
                formatInstance.minimumFractionDigits = decimals
            } as DecimalFormat
            // Without showSymbol no symbol is printed, because showCurrency is false and the '$'
            // is never appended.
            val currencySymbol = if (showSymbol) getCurrencySymbol(originalCurrencyCode) else "$"
            formatAmount(originalAmount, sign, currency = currencySymbol, showCurrency = showSymbol, format = format).let {
                if (appendCode) {
                    "$it $isoCode"
                } else it
            }
        } catch (e: Exception) {
            Timber.e("Format foreign currency error $e")
            null
        }
    }

    // AUD takes its symbol from the Australian locale, any other code from the British one
    fun getCurrencySymbol(currencyCode: String): String {
        return runCatching {
            // The match is exact, so only the upper-case code picks the Australian locale.
            val locale = if (currencyCode == "AUD") {
                Locale(
                    Locale.ENGLISH.language,
                    "AU"
                )
            } else {
                Locale(
                    Locale.ENGLISH.language,
                    "GB"
                )
            }
            // An unknown code makes getInstance throw; runCatching and getOrLog turn that into a
            // logged empty string.
            val currency = Currency.getInstance(currencyCode)
            currency.getSymbol(locale)
        }.getOrLog().orEmpty()
    }
}
