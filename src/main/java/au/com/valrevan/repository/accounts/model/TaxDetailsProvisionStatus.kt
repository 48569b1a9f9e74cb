/*
 * Tax-details provision status constants, each parsed from its text by from.
 */
package au.com.valrevan.repository.accounts.model

import app.payment2.equalsIgnoreCaseOrNull

enum class TaxDetailsProvisionStatus(val value: String) {
    PROVIDED("Provided"),
    NOT_PROVIDED("Not Provided"),
    UNDETERMINED("Undetermined");

    companion object {
        /**
         * Null when no value matches, ignoring case; null input compares as empty.
         */
        fun from(value: String?) = values()
                .find { it.value equalsIgnoreCaseOrNull value.orEmpty() == true }
    }
}
