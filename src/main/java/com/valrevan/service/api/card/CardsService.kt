/*
 * Declares the card operations the app can request, each returning an RxJava Single or
 * Completable, together with the string keys and codes that go with them. CardsServiceImpl
 * overrides each method by forwarding it to ChannelServicesAPI, and most overrides tag the result
 * with the matching REQUEST_ constant from the companion object. Adding an operation therefore
 * means adding a method here, a request key here and an override there. The two annotation classes
 * give lint a closed set of scheme and type strings.
 */
package com.valrevan.service.api.card

import androidx.annotation.StringDef

import com.valrevan.service.api.ValrevanService
import com.valrevan.service.api.account.model.CardHolderDtoListWrapper
import com.valrevan.service.api.account.model.ConsentDto
import com.valrevan.service.api.card.model.ActivateCardV2RequestDto
import com.valrevan.service.api.card.model.ActivateCardV2ResponseDto
import com.valrevan.service.api.card.model.ActivateDto
import com.valrevan.service.api.card.model.CardCredentialsDtoWrapper
import com.valrevan.service.api.card.model.CardCredentialsRequestDto
import com.valrevan.service.api.card.model.CardProvisioningOutputDto
import com.valrevan.service.api.card.model.PinDto
import com.valrevan.service.api.card.model.WalletCardListDto
import com.valrevan.service.api.card.model.cardreplacement.CardReplacementEligibilityResponseDtoWrapper
import com.valrevan.service.api.card.model.cardreplacement.CardReplacementRequestDto
import com.valrevan.service.api.card.model.cardreplacement.CardReplacementResponseDtoWrapper

import io.reactivex.Completable
import io.reactivex.Single

interface CardsService : ValrevanService {
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(CARD_SCHEME_VISA, CARD_SCHEME_MASTER_CARD)
    annotation class CardScheme

    /**
     * Same check for CARD_TYPE_CREDIT and CARD_TYPE_DEBIT.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(CARD_TYPE_CREDIT, CARD_TYPE_DEBIT)
    annotation class CardType

    companion object {
        /**
         * Request names: CardsServiceImpl passes each one to snitchToAnalytics for its matching
         * call, so renaming one changes the key recorded for that call.
         */
        const val REQUEST_SET_CARD_PIN = "setCardPin"

        const val REQUEST_ACTIVATE_CARD = "activateCard"

        const val REQUEST_ACTIVATE_CARD_V2 = "activateCardV2"

        /**
         * These three are Int codes, unlike the String request names around them.
         */
        const val REQUEST_ADD_TO_ANDROID_PAY = 1298

        const val REQUEST_MARK_CARD_AS_DEFAULT_IN_ANDROID_PAY = 1299

        const val REQUEST_REMOVE_CARD_FROM_ANDROID_PAY = 1300

        const val REQUEST_GET_ADDITIONAL_CARD_HOLDERS = "getAdditionalCardHolders"

        const val REQUEST_GET_WALLET_CARD_LIST = "getWalletCardList"

        const val REQUEST_POST_GENERATE_PUSH_TOKENIZE = "postGenerateInAppProvisioningData"

        const val REQUEST_GET_CONSENTS = "getConsents"
        const val REQUEST_POST_CONSENTS_OVERLIMIT = "postConsentsOverlimit"
        const val REQUEST_POST_CONSENTS_CREDIT_LIMIT_INVITE = "postConsentsCreditLimitInvite"

        // block/unblock functionality and blocked state awareness
        const val REQUEST_BLOCK_CARD_OPERTATION = "blockCardOperation"
        const val REQUEST_UNBLOCK_CARD_OPERTATION = "unblockCardOperation"
        /**
         * Result and error code strings rather than request names. The two dotted activation codes
         * start with "activateCard", the value of REQUEST_ACTIVATE_CARD.
         */
        const val BLOCK_CARD_ACTION_DENIED = "cardBlockActionDenied"
        const val CARD_ALREADY_ACTIVATED = "cardAlreadyActivated"
        const val INCORRECT_CARD_NUMBER = "activateCard.invalidAccountNumber"
        const val PRIMARY_CARD_NOT_YET_ACTIVATED = "activateCard.primaryCardNotYetActivated"

        const val REQUEST_GET_CARD_REPLACEMENT_ELIGIBILITY = "getCardReplacementEligibility"
        const val REQUEST_POST_CARD_REPLACEMENT = "postCardReplacementRequest"
        const val CARD_SCHEME_VISA = "visa"
        const val CARD_SCHEME_MASTER_CARD = "mastercard"
        const val CARD_TYPE_CREDIT = "CR"
        const val CARD_TYPE_DEBIT = "DR"
        /**
         * CardsServiceImpl turns a Boolean into one of these two strings when posting a consent;
         * for example, true becomes "yes".
         */
        const val CONSENT_YES = "yes"
        const val CONSENT_NO = "no"

        /**
         * A third consent value beside yes and no; the post methods in CardsServiceImpl only ever
         * write CONSENT_YES or CONSENT_NO.
         */
        const val CONSENT_BANK_ENFORCED = "bank_enforced"

        /**
         * The status of an active card
         */
        const val STATUS_CARD_ACTIVE = "A";

        const val INVALID_PIN = "invalidPIN"
        const val BIRTH_DATE_NOT_PIN = "birthDateNotInPIN"
        const val CARDS_UNAVAILABLE = "cardsUnavailable"

        const val BLOCK_DEBIT_CARD_NOT_SUPPORTED = "cardBlockDebitCardNotSupported"

        const val CARD_HAS_BEEN_LOCKED = "activateCard.lockedAccount"
        const val PIN_CHANGE_LOCKED = "pinChangeLocked"
        const val PIN_CHANGE_UNEXPECTED = "pinChange.unexpected"
        const val PIN_CHANGE_UNEXPECTED_FIS = "pinChange.unexpectedFIS"
    }
    
    /**
     * mfaToken may be null; the implementation forwards it unchanged, together with a PinDto built
     * from the new PIN and the card id.
     */
    fun setCardPin(cardId: String, newPin: String, mfaToken: String?): Single<PinDto>

    fun activateCard(cardId: String, cardNumber: String, mfaToken: String?): Single<ActivateDto>

    /**
     * Unlike activateCard, the caller builds the request DTO itself, and both mfaToken and
     * bcSessionId may be null.
     */
    fun activateCardV2(activationRequestV2Dto: ActivateCardV2RequestDto, mfaToken: String?, bcSessionId: String?): Single<ActivateCardV2ResponseDto>

    fun getAdditionalCardHolders(accountId: String): Single<CardHolderDtoListWrapper>

    /**
     * The implementation passes these arguments to ChannelServicesAPI in a different order
     * (scheme, type, then walletId), so each must keep its meaning by name.
     */
    fun getWalletCards(walletId: String, cardScheme: String, cardType: String): Single<WalletCardListDto>

    /**
     * Arguments reach CardsServiceImpl by position, and there the second through fifth parameters
     * are named scheme, hardwareId, walletId and mobileApplicationId. So wC is used as the scheme,
     * imei as hardwareId, token as walletId and deviceId as mobileApplicationId.
     */
    fun generatePushTokenizeData(cardId: String, wC: String, imei: String, token: String, deviceId: String): Single<CardProvisioningOutputDto>

    fun getConsents(accountId: String): Single<ConsentDto>

    /**
     * isEnabled is sent as CONSENT_YES or CONSENT_NO, and the Single emits the ConsentDto returned
     * by the API call.
     */
    fun postConsentCreditLimitIncreaseInvite(accountId: String, isEnabled: Boolean): Single<ConsentDto>

    fun postConsentOverlimit(accountId: String, isEnabled: Boolean): Single<ConsentDto>

    // block/unblock functionality and blocked state awareness
    fun blockCard(cardId: String): Completable

    /**
     * Emits no value, so callers see only completion or an error; the implementation sends the
     * card id both as the call argument and inside the request body.
     */
    fun unblockCard(cardId: String): Completable

    fun getCardCredentials(cardId:CardCredentialsRequestDto):Single<CardCredentialsDtoWrapper>

    /**
     * Takes the same request type and returns the same result as getCardCredentials; the
     * implementation differs only in which ChannelServicesAPI method it calls.
     */
    fun getCardCredentialsNewApi(cardId:CardCredentialsRequestDto):Single<CardCredentialsDtoWrapper>

    /**
     * The implementation names this parameter cardId and passes it as the first argument of the
     * API call.
     */
    fun getCardReplacementEligibility(accountId: String): Single<CardReplacementEligibilityResponseDtoWrapper>

    fun postCardReplacementRequest(accountId: String, cardReplacementRequest: CardReplacementRequestDto): Single<CardReplacementResponseDtoWrapper>
}
