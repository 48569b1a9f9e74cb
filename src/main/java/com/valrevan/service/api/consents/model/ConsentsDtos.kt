package com.valrevan.service.api.consents.model

/** Parses the wire string into [ConsentType], null when unknown. */
fun String?.toConsentType(): ConsentType? = when (this) {
    "MC" -> ConsentType.MC
    "CDR" -> ConsentType.CDR
    "ESI" -> ConsentType.ESI
    "TPA" -> ConsentType.TPA
    "ALL" -> ConsentType.ALL
    else -> null
}
