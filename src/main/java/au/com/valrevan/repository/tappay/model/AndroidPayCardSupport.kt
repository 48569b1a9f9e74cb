/*
 * Decides whether a card may be added to Android Pay by combining card properties with named flags
 * looked up in a SettingsStore. The nine constructor names are keys only; every answer asks the
 * store again at call time, so flag changes show up on the next call. Jetstar Mastercards are
 * refused on both the push provisioning and verification paths.
 */
package au.com.valrevan.repository.tappay.model

import au.com.valrevan.repository.accounts.model.Product
import au.com.valrevan.repository.cards.model.Card
import au.com.valrevan.repository.cards.model.isCredit
import app.payment2.SettingsStore

/**
 * Manages the mapping between android pay card features and the feature flag states
 */
class AndroidPayCardSupport(private val featureFlagManager: SettingsStore,
                            private val supportVisaCreditActivatedPushProvisioningName: String,
                            private val supportVisaCreditNotActivatedName: String,
                            private val supportVisaDebitActivatedPushProvisioningName: String,
                            private val supportVisaDebitNotActivatedName: String,
                            private val supportMasterCardCreditActivatedPushProvisioningName: String,
                            private val supportMasterCardCreditNotActivatedName: String,
                            private val supportMasterCardDebitActivatedPushProvisioningName: String,
                            private val supportMasterCardDebitNotActivatedName: String) {

    /**
     * Cards are checked in order: Jetstar first, then the activation condition, then scheme and
     * credit or debit pick one of four not-activated flags.
     */
    fun canAddToAndroidPayNonActivatedCardViaPushProvisioning(card: Card): Boolean {
        // This check comes first, so a Jetstar card is refused even when it meets the activation
        // condition and its flag is set.
        if (card.isJetstarMastercard()) {
            return false
        } else if (Card.CONDITION_CAN_ACTIVATE(card)) {
            // Any card that is not Visa is treated as Mastercard here, so for example an
            // activatable non-Visa credit card is checked against the Mastercard credit flag.
            return if (card.isVisa) {
                if (card.isCredit()) {
                    featureFlagManager.contains(supportVisaCreditNotActivatedName)
                } else {
                    featureFlagManager.contains(supportVisaDebitNotActivatedName)
                }
            } else {
                if (card.isCredit()) {
                    featureFlagManager.contains(supportMasterCardCreditNotActivatedName)
                } else {
                    featureFlagManager.contains(supportMasterCardDebitNotActivatedName)
                }
            }
        }

        // Reached only by non-Jetstar cards that fail the activation condition, and these are
        // allowed without any flag lookup.
        return true
    }

    /**
     * Determine if a card can be added to Android pay via verification
     */
    fun canAddToAndroidPayNonActivatedCardViaVerification(card: Card) =
            Card.CONDITION_ACTIVE(card) && !card.isJetstarMastercard()

    /**
     * Any JSS, JSC, or JSP
     */
    fun Card.isJetstarMastercard() = product?.let { product: Product ->
        product.productKey?.let { productKey ->
            productKey == "MCS_JSS" || productKey == "MCS_JSC" || productKey == "MCP_JSP"
        } ?: false
    } ?: false

    /**
     * The four activated push provisioning checks take no card and only ask the store whether the
     * name for that scheme and card type is present.
     */
    fun isPushProvisioningCreditMasterCard() =
            featureFlagManager.contains(supportMasterCardCreditActivatedPushProvisioningName)

    fun isPushProvisioningCreditVisa() =
            featureFlagManager.contains(supportVisaCreditActivatedPushProvisioningName)

    fun isPushProvisioningDebitMasterCard() =
            featureFlagManager.contains(supportMasterCardDebitActivatedPushProvisioningName)

    fun isPushProvisioningDebitVisa() =
            featureFlagManager.contains(supportVisaDebitActivatedPushProvisioningName)
}
