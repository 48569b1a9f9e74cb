/*
 * Kinds of tax detail provided, each paired with the text that from parses.
 */
package au.com.valrevan.repository.accounts.model

import app.payment2.equalsIgnoreCaseOrNull

enum class TaxDetailsProvisionType(val value: String) {
    PROVIDED("Provided"),
    TFN_ABN_PROVIDED("TFN/ABN provided"),
    TFN_PROVIDED("TFN provided"),
    ABN_PROVIDED("ABN provided"),
    EXEMPTION_PROVIDED("Exemption Provided");

    companion object {
        /**
         * Returns the first case-insensitive text match in declaration order, else null; null
         * input compares as empty.
         */
        fun from(value: String?) = values()
                .find { it.value equalsIgnoreCaseOrNull value.orEmpty() == true }
    }
}
