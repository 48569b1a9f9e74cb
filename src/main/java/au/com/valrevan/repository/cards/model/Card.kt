/*
 * Models a card record deserialised by Gson from the serialized names below, with defaults filling
 * any missing fields. The cardActivationStatus property turns the raw activationStatus string into
 * one of three Int codes. The companion predicates combine that code with the boolean flags to
 * decide which card actions apply. timeReceived is set from ResponseModel.timeNow() when each
 * instance is constructed, unless a value is passed in.
 */
package au.com.valrevan.repository.cards.model

import au.com.valrevan.repository.accounts.model.Product
import com.google.gson.annotations.SerializedName
import app.payment2.ResponseModel

data class Card(

    @SerializedName("mId")
    val id: String? = null,

    @SerializedName("resourceId")
    val resourceId: String = "",

    @SerializedName("mActivationStatus")
    val activationStatus: String? = null,

    @SerializedName("mCanChangePin")
    val isCanChangePin: Boolean = false,

    @SerializedName("mCardNumber")
    val cardNumber: String = NO_CARD_NUMBER,

    @SerializedName("mCardHolderName")
    val cardHolderName: String = EMPTY,

    @SerializedName("mProductName")
    val productName: String? = null,

    @SerializedName("mIsVisa")
    val isVisa: Boolean = false,

    @SerializedName("mIsSecondaryCardHolder")
    val isSecondaryHolder: Boolean = false,

    @SerializedName("mProduct")
    val product: Product? = null,

    @SerializedName("mIsTemporarilyBlocked")
    val isTemporarilyBlocked: Boolean = false,

    @SerializedName("isCustomerBlocked")
    val isCustomerBlocked: Boolean = false,

    @SerializedName("isInAppPushProvisioningEnabled")
    val isInAppPushProvisioningEnabled: Boolean = false,

    @SerializedName("hasSecondaryHolder")
    val hasSecondaryHolder: Boolean = false,

    @SerializedName("overrideActivationStatus")
    val overrideActivationStatus: String? = null,

    @SerializedName("isCardExpired")
    val isCardExpired: Boolean = false,

    @SerializedName("needToActivate")
    val needToActivate: Boolean = false,

    override var timeReceived: Long = ResponseModel.timeNow()

) : ResponseModel() {

    companion object {
        /**
         * Treated as a not-active code by cardActivationStatus; only
         * isActivationStatusOnHoldToPrimaryHolder tells it apart from other not-active values.
         */
        const val ACTIVATION_STATUS_NOT_ACTIVE_AWAITING_PRIMARY_HOLDER = "not_active_awaiting_primary"

        const val CREDIT_PREFIX = "CRD"

        const val STATUS_NOT_ACTIVE = "not_active"
        const val STATUS_ACTIVE = "active"

        /**
         * Int codes returned by cardActivationStatus; the predicates below compare against these
         * rather than the raw string.
         */
        const val CARD_ACTIVATION_STATUS_ACTIVE = 0
        const val CARD_ACTIVATION_STATUS_NOT_ACTIVE = 1
        const val CARD_ACTIVATION_STATUS_UNKNOWN = 2

        const val NO_CARD_NUMBER = "XXXXXXXXXXXXXXXX"

        private const val CARD_OVERRIDE_ACTIVATION_STATUS_ACTIVE = "ACTIVE"
        private const val CARD_OVERRIDE_ACTIVATION_STATUS_NA = "NA"

        const val EMPTY = ""

        /**
         * A null card gives false. Otherwise the card must satisfy isCredit(), have a code other
         * than 0, and have an override equal to "ACTIVE" after uppercasing. For example, an
         * override of "active" gives true, while "NA" or null gives false.
         */
        val isOverrideActivationStatus: (Card?) -> Boolean = { card ->
            card != null && card.isCredit() && card.cardActivationStatus != CARD_ACTIVATION_STATUS_ACTIVE && card.overrideActivationStatus?.uppercase() == CARD_OVERRIDE_ACTIVATION_STATUS_ACTIVE
        }

        /**
         * A card counts as active either from its own status or through the override check above.
         */
        val CONDITION_ACTIVE: (Card) -> Boolean =
            { it.cardActivationStatus == CARD_ACTIVATION_STATUS_ACTIVE || isOverrideActivationStatus(it) }

        /**
         * Code 1 is required, but a secondary holder with status "not_active_awaiting_primary"
         * gives false. A primary holder with that same status gives true.
         */
        val CONDITION_CAN_ACTIVATE: (Card) -> Boolean =
            { it.cardActivationStatus == CARD_ACTIVATION_STATUS_NOT_ACTIVE && !it.isActivationStatusOnHoldToPrimaryHolder() }

        val CONDITION_LOCKED: (Card) -> Boolean =
            { it.cardActivationStatus == CARD_ACTIVATION_STATUS_ACTIVE && !it.isTemporarilyBlocked }

        val CONDITION_LOCKED_II: (Card) -> Boolean =
            { it.cardActivationStatus == CARD_ACTIVATION_STATUS_ACTIVE && it.isTemporarilyBlocked }

        val CONDITION_BLOCKED_BY_CUSTOMER: (Card) -> Boolean =
            { it.cardActivationStatus == CARD_ACTIVATION_STATUS_ACTIVE && it.isCustomerBlocked }

        val CONDITION_UNLOCKED: (Card) -> Boolean =
            { it.cardActivationStatus == CARD_ACTIVATION_STATUS_ACTIVE && it.isTemporarilyBlocked }

        /**
         * Passes for codes 0 or 1 when isCanChangePin is set; a null activationStatus blocks it.
         */
        val CONDITION_SET_PIN: (Card) -> Boolean =
            { it.cardActivationStatus != CARD_ACTIVATION_STATUS_UNKNOWN && it.isCanChangePin }
    }

    /**
     * The mapping is exact and case-sensitive. "active" gives 0, null gives 2, and any other
     * string gives 1, including "ACTIVE", "not_active" and "not_active_awaiting_primary".
     */
    val cardActivationStatus: Int
        get() = when (activationStatus) {
            null -> CARD_ACTIVATION_STATUS_UNKNOWN
            STATUS_ACTIVE -> CARD_ACTIVATION_STATUS_ACTIVE
            else -> CARD_ACTIVATION_STATUS_NOT_ACTIVE
        }

    /**
     * True when this secondary holder's card is waiting for the primary holder before it can be activated.
     */
    fun isActivationStatusOnHoldToPrimaryHolder(): Boolean = activationStatus != null && activationStatus ==
            ACTIVATION_STATUS_NOT_ACTIVE_AWAITING_PRIMARY_HOLDER && this.isSecondaryHolder
}
