/*
 * Tax detail kinds, each with a type string equal to its constant name.
 */
package com.valrevan.service.api.payment.model

enum class TaxDetailProvided(val type: String) {
    TFN("TFN"),
    ABN("ABN"),
    EXEMPTION_REASON("EXEMPTION_REASON"),
    NO_DETAIL_PROVIDED("NO_DETAIL_PROVIDED")
}
