package app.payment2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PinDateChecker {

    /**
     * Checks that a given pin does not match the date of birth in any of the listed forms
     */
    fun isNotBirthDatePin(pin: String, dob: Date?): Boolean {
        // With no date of birth there is nothing to compare, so the PIN passes.
        if (dob == null) return true
        // Each pattern gives four characters, which matches the default PIN length.
        val dobInts = listOf(
            formatDate(dob, "ddyy"),
            formatDate(dob, "MMyy"),
            formatDate(dob, "ddMM"),
            formatDate(dob, "MMdd"),
            formatDate(dob, "yydd"),
            formatDate(dob, "yyMM"),
            formatDate(dob, "yyyy")
        )
        return !dobInts.contains(pin)
    }

    private fun formatDate(date: Date, pattern: String): String {
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state.
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }
}
