/*
 * Holds optional disclaimer texts for each feature, plus offer disclaimers and an optional NPP
 * registration disclaimer.
 */
package au.com.valrevan.repository.disclaimer.model

data class Disclaimers(
    val paymentFundsTransfer: String?,
    val paymentBpay: String?,
    val paymentNPP: String?,
    val payee: String?,
    val biller: String?,
    val npp: String?,
    val pin: String?,
    val password: String?,
    val offers: List<OfferDisclaimer> = emptyList(),
    val nppRegistration: NppRegistrationDisclaimer?
)
