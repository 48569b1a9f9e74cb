/*
 * Wraps a Card with its Android Pay wallet state and offers predicate lambdas that decide which
 * card actions apply. The activation, lock and PIN conditions call Card's own predicates on the
 * wrapped card. The wallet conditions combine the flags held here with fields of the card.
 */
package au.com.valrevan.repository.cards.model

import java.io.Serializable

data class InAppCard(var card: Card,
                     var isAddedToAndroidPay: Boolean = false,
                     var isDefaultInAndroidPay: Boolean = false,
                     var canAddToAndroidPayViaPushProvisioning: Boolean = false,
                     var canAddToAndroidPayViaVerification: Boolean = false,
                     var tokenRefId: String? = null) : Serializable {

    companion object {
        val CONDITION_CAN_ACTIVATE = { inAppCard: InAppCard ->
            Card.CONDITION_CAN_ACTIVATE.invoke(inAppCard.card)
        }

        val CONDITION_LOCKED = { inAppCard: InAppCard ->
            Card.CONDITION_LOCKED.invoke(inAppCard.card)
        }

        val CONDITION_UNLOCKED = { inAppCard: InAppCard ->
            Card.CONDITION_UNLOCKED.invoke(inAppCard.card)
        }

        val CONDITION_SET_PIN = { inAppCard: InAppCard ->
            Card.CONDITION_SET_PIN.invoke(inAppCard.card)
        }

        /**
         * Passes if either route qualifies, and verification is checked first. It names vals
         * declared below, which works because they are read only when the lambda runs, after the
         * companion has been set up.
         */
        val CONDITION_ADD_TO_ANDROID_PAY = { inAppCard: InAppCard ->
            CONDITION_ADD_TO_ANDROID_PAY_VIA_VERIFICATION.invoke(inAppCard) || CONDITION_ADD_TO_ANDROID_PAY_VIA_PUSH_PROVSIONING.invoke(inAppCard)
        }

        /**
         * Requires the eligibility flag, no existing wallet entry, and Card.CONDITION_UNLOCKED
         * returning false.
         */
        val CONDITION_ADD_TO_ANDROID_PAY_VIA_VERIFICATION = { inAppCard: InAppCard ->
            inAppCard.canAddToAndroidPayViaVerification && !inAppCard.isAddedToAndroidPay && !CONDITION_UNLOCKED.invoke(inAppCard)
        }

        /**
         * Same rules as verification, plus the card's own push provisioning switch.
         */
        val CONDITION_ADD_TO_ANDROID_PAY_VIA_PUSH_PROVSIONING = { inAppCard: InAppCard ->
            inAppCard.canAddToAndroidPayViaPushProvisioning && !inAppCard.isAddedToAndroidPay && !CONDITION_UNLOCKED.invoke(inAppCard) &&
                    inAppCard.card.isInAppPushProvisioningEnabled
        }

        /**
         * Needs a wallet entry, and is never offered when cardActivationStatus is 2.
         */
        val CONDITION_REMOVE_FROM_ANDROID_PAY = { inAppCard: InAppCard ->
            inAppCard.isAddedToAndroidPay && inAppCard.card.cardActivationStatus != 2
        }

        /**
         * Only for a card in the wallet that is not yet default, with the same status 2 exclusion.
         */
        val CONDITION_CAN_SET_AS_DEFAULT_IN_ANDROID_PAY = { inAppCard: InAppCard ->
            inAppCard.isAddedToAndroidPay && !inAppCard.isDefaultInAndroidPay && inAppCard.card.cardActivationStatus != 2
        }
    }
}
