/*
 * Gives the top-level delayed-payment template, read by Gson from a "delay" key, and a built-in
 * default set of texts. Every text carries a {{hours}} placeholder that nothing here fills in.
 */
package com.valrevan.service.api.rtpfc

import com.google.gson.annotations.SerializedName

data class PaymentDelayedTemplateDto(@SerializedName("delay") val delay: Delay?) {
    /**
     * Fills d1 with a confirmation that has a three-item checklist, and h1 with a confirmation
     * whose content list is null. Both variants also get submitted and transaction texts. Gson
     * uses a no-argument constructor when one exists, so a response without a "delay" key keeps
     * these texts.
     */
    constructor() : this(
        Delay(
            DelayDetails(
                Confirmation(
                    "For your protection, this payment will be delayed for {{hours}}. Have you:",
                    listOf(
                        "confirmed the details with the payee?",
                        "verified the recipient is genuine?",
                        "paused to consider if this is a scam?"
                    )
                ),
                Introduction("For your protection, this payment is delayed for {{hours}}."),
                Introduction(
                    "For your protection, this payment is delayed and will be released {{hours}}."
                )
            ),
            DelayDetails(
                Confirmation(
                    "This payment is going to a new payee or a payee you haven't paid recently, so will be delayed for {{hours}} for your protection.",
                    null
                ),
                Introduction(
                    "This payment is going to a new payee or a payee you haven't paid recently, so we’ve delayed it for {{hours}} for your protection."
                ),
                Introduction(
                    "This payment is going to a new payee or a payee you haven't paid recently, so we’ve delayed it for your protection and it will be released {{hours}}."
                )
            )
        )
    )
}
