/*
 * String helpers for casing, date-format conversion, character filtering, null and blank handling,
 * initials and account-number display.
 */
package app.payment2

import android.text.Html
import android.text.Spanned
import au.com.valrevan.utils.DateUtils
import java.util.Locale

/**
 * Splits on single spaces, so runs of spaces give empty words that pass through unchanged and the
 * original spacing is kept.
 */
fun String.titleCaseWords(): String =
    split(" ").joinToString(" ") {
        it.capitalizeFirst()
    }

fun String.capitalizeFirst(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() }

/**
 * Reads day/month/year with slashes and writes year-month-day with dashes, using the
 * Australia/Sydney zone on both sides; toAuDate does the reverse.
 */
fun String.toIsoDate(): String? =
    DateUtils.convertDateFormat(this, "dd/MM/yyyy", "yyyy-MM-dd", "Australia/Sydney", "Australia/Sydney")

fun String.toAuDate(): String? =
    DateUtils.convertDateFormat(this, "yyyy-MM-dd", "dd/MM/yyyy", "Australia/Sydney", "Australia/Sydney")

fun String?.orEmpty(): String = this ?: ""

infix fun String?.equalsIgnoreCaseOrNull(other: String): Boolean? =
    this?.equals(other, ignoreCase = true)

/**
 * Keeps letters, digits, whitespace and the listed punctuation, drops everything else, then trims
 * both ends.
 */
fun String.stripUnsupportedChars(): String {
    return filter { c ->
        c.isLetterOrDigit()
                || c.isWhitespace()
                || c == '('
                || c == ')'
                || c == '\''
                || c == '&'
                || c == '-'
                || c == '_'
                || c == '.'
                || c == '/'
                || c == ','
                || c == ';'
                || c == ':'
                || c == '@'
    }.trim()
}

/**
 * The first group of a match is the whole match, so this is true only when the first match covers
 * the entire string: Regex("\\d+") gives true for "123" but false for "12a".
 */
fun String.matchesRegex(regex: Regex): Boolean = regex.find(this)?.groups?.firstOrNull()?.value == this

fun String.nullIfEmpty(): String? = ifEmpty { null }

fun String.digitsOnly(): String = trim().filter { it.isDigit() }

fun String.normalizeQuotes(): String =
    replace("\u2019", "'") // Right single quotation mark
        .replace("\u2018", "'") // Left single quotation mark

fun String?.nullIfBlank(): String? =
    if (this.isNullOrBlank()) null else this

fun String.toSpanned(): Spanned =
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

fun String.forceHttps(): String =
    this.replaceFirst("http:", "https:")

fun String.titleCaseOrOriginal(): String =
    StringHelper.toTitleCase(this) ?: this

fun String?.equalsIgnoreCaseTrimmed(other: String?): Boolean =
    this?.trim().equals(other?.trim(), ignoreCase = true)

/**
 * Uppercases the first letter of the first and last space-separated words: "alpha beta gamma"
 * gives "AG", "alpha" gives "A", and blank input gives null.
 */
fun String.initials(): String? {
    if (this.isEmpty() || this.trim().isEmpty()) return null
    val words = this.trim().split(" ").filter { it.isNotEmpty() }
    val initials = words.map { it.first().uppercaseChar() }
    return when {
        initials.size > 1 -> "${initials[0]}${initials.last()}"
        else -> initials.first().toString()
    }
}

/**
 * A PayTo account as "062-000 12345678": the BSB (issuer id) in its dashed form, then the account
 * number. Null without an account number; without a BSB, the account number alone.
 */
fun formatAccountNumber(issuerId: String?, accountId: String?): String? =
    accountId?.let { listOfNotNull(StringHelper.formatPostcode(issuerId), it).joinToString(" ") }
