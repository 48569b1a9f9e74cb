/*
 * Implements CardsService on top of BaseChannelService by turning each call into one
 * ChannelServicesAPI request. Most methods build a request DTO, call the API, and pass the result
 * through toDataOrThrowable and then snitchToAnalytics with the matching CardsService request
 * name. getAdditionalCardHolders, block, unblock and the two card replacement calls skip
 * toDataOrThrowable, and both credential calls return the API result with neither step. The class
 * keeps no state of its own: channelServicesAPI and snitchToAnalytics come from the base class.
 * The current NavigationController title is read at call time for the PIN, first activation and
 * credential requests.
 */
package com.valrevan.service.api.card

import analytics.NavigationController
import analytics2.AnalyticsTracker

import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.account.model.CardHolderDtoListWrapper
import com.valrevan.service.api.account.model.ConsentDto
import com.valrevan.service.api.card.model.ActivateCardV2RequestDto
import com.valrevan.service.api.card.model.ActivateCardV2ResponseDto
import com.valrevan.service.api.card.model.ActivateDto
import com.valrevan.service.api.card.model.CardCredentialsDtoWrapper
import com.valrevan.service.api.card.model.CardCredentialsRequestDto
import com.valrevan.service.api.card.model.CardProvisioningInputDto
import com.valrevan.service.api.card.model.CardProvisioningOutputDto
import com.valrevan.service.api.card.model.LockCardDto
import com.valrevan.service.api.card.model.PinDto
import com.valrevan.service.api.card.model.UnlockCardDto
import com.valrevan.service.api.card.model.WalletCardListDto
import com.valrevan.service.api.card.model.cardreplacement.CardReplacementEligibilityResponseDtoWrapper
import com.valrevan.service.api.card.model.cardreplacement.CardReplacementRequestDto
import com.valrevan.service.api.card.model.cardreplacement.CardReplacementResponseDtoWrapper
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.model.toDataOrThrowable

import io.reactivex.Completable
import io.reactivex.Single

class CardsServiceImpl(channelServicesAPI: ChannelServicesAPI, analytics: AnalyticsTracker) : CardsService, BaseChannelService(channelServicesAPI, analytics) {
    override fun setCardPin(cardId: String, newPin: String, mfaToken: String?): Single<PinDto> {
        // NavigationController.getTitle() is read when this method runs, not when the Single is
        // subscribed. PinDto takes the new PIN first and the card id second.
        val accountsWrapper = channelServicesAPI.setCardPinWithMfa(mfaToken, NavigationController.getTitle(), PinDto(newPin, cardId))
        return accountsWrapper.toDataOrThrowable().snitchToAnalytics(CardsService.REQUEST_SET_CARD_PIN)
    }

    override fun activateCard(cardId: String, cardNumber: String, mfaToken: String?): Single<ActivateDto> {
        // ActivateDto gets the card number before the card id, the same order PinDto uses in
        // setCardPin.
        val accountsWrapper = channelServicesAPI.activateCardWithMfa(mfaToken, NavigationController.getTitle(), ActivateDto(cardNumber, cardId))
        return accountsWrapper.toDataOrThrowable().snitchToAnalytics(CardsService.REQUEST_ACTIVATE_CARD)
    }

    override fun activateCardV2(requestDto: ActivateCardV2RequestDto, mfaToken: String?, bcSessionId: String?): Single<ActivateCardV2ResponseDto> {
        // No title argument here, unlike activateCard; the caller's DTO, mfaToken and bcSessionId
        // all go through unchanged, null included.
        val accountsWrapper = channelServicesAPI.activateCardV2WithMfa(mfaToken,bcSessionId, requestDto)
        return accountsWrapper.toDataOrThrowable().snitchToAnalytics(CardsService.REQUEST_ACTIVATE_CARD_V2)
    }

    override fun getAdditionalCardHolders(accountId: String): Single<CardHolderDtoListWrapper> {
        // The API result already has the method's return type, so only analytics tagging is
        // applied, with no toDataOrThrowable step.
        val accountsWrapper = channelServicesAPI.getAdditionalCardHolders(accountId)
        return accountsWrapper.snitchToAnalytics(CardsService.REQUEST_GET_ADDITIONAL_CARD_HOLDERS)
    }

    override fun getWalletCards(walletId: String, scheme: String, cardType: String): Single<WalletCardListDto> {
        // The API takes the arguments in a different order: with walletId "w", scheme "visa" and
        // cardType "CR", the call receives ("visa", "CR", "w", ANDROID_PAY_TOKEN_REQUESTOR_ID).
        val wrapper = channelServicesAPI.getWalletCards(scheme, cardType, walletId, ANDROID_PAY_TOKEN_REQUESTOR_ID)
        return wrapper.toDataOrThrowable().snitchToAnalytics(CardsService.REQUEST_GET_WALLET_CARD_LIST)
    }

    override fun generatePushTokenizeData(cardId: String, scheme: String, hardwareId: String, walletId: String, mobileApplicationId: String): Single<CardProvisioningOutputDto> {
        // Parameters go into CardProvisioningInputDto in declared order, with
        // ANDROID_PAY_TOKEN_REQUESTOR_ID inserted between walletId and mobileApplicationId. These
        // names differ from the interface's, so a caller's wC arrives here as scheme and deviceId
        // as mobileApplicationId.
        val accountsWrapper = channelServicesAPI.generateCardProvisioningContent(CardProvisioningInputDto(cardId, scheme, hardwareId, walletId, ANDROID_PAY_TOKEN_REQUESTOR_ID, mobileApplicationId))
        return accountsWrapper.toDataOrThrowable().snitchToAnalytics(CardsService.REQUEST_POST_GENERATE_PUSH_TOKENIZE)
    }

    override fun getConsents(accountId: String): Single<ConsentDto> {
        val consentsWrapper = channelServicesAPI.getConsents(accountId)
        return consentsWrapper.toDataOrThrowable().snitchToAnalytics(CardsService.REQUEST_GET_CONSENTS)
    }

    /**
     * Returns a new MacServiceThrowable built from only the httpStatusCode, errorType, url and
     * message of the given one; nothing else from the old instance is passed on.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        return MacServiceThrowable(
                macServiceThrowableOld.httpStatusCode,
                macServiceThrowableOld.errorType,
                macServiceThrowableOld.url,
                macServiceThrowableOld.message
        )
    }

    override fun postConsentCreditLimitIncreaseInvite(accountId: String, isEnabled: Boolean): Single<ConsentDto> {
        // Only creditLimitIncreaseInvite is set, and the other fields keep whatever a no-argument
        // ConsentDto holds; isEnabled=false sends "no".
        val consentRequest = ConsentDto().apply {
            creditLimitIncreaseInvite = if (isEnabled) CardsService.CONSENT_YES else CardsService.CONSENT_NO
        }
        val consentsWrapper = channelServicesAPI.postConsentCreditLimitIncreaseInvite(accountId, consentRequest)
        return consentsWrapper.toDataOrThrowable().snitchToAnalytics(CardsService.REQUEST_POST_CONSENTS_CREDIT_LIMIT_INVITE)
    }

    override fun postConsentOverlimit(accountId: String, isEnabled: Boolean): Single<ConsentDto> {
        // Same as the method above, but for the overlimit field; true sends "yes".
        val consentRequest = ConsentDto().apply {
            overlimit = if (isEnabled) CardsService.CONSENT_YES else CardsService.CONSENT_NO
        }
        val consentsWrapper = channelServicesAPI.postConsentOverlimit(accountId, consentRequest)
        return consentsWrapper.toDataOrThrowable().snitchToAnalytics(CardsService.REQUEST_POST_CONSENTS_OVERLIMIT)
    }

    override fun blockCard(cardId: String): Completable {
        // The card id is sent twice: as the first API argument and as the id in the LockCardDto
        // body.
        val blockCard = LockCardDto().apply {
            id = cardId
        }
        val blockCardDto = channelServicesAPI.blockCard(cardId, blockCard)
        return blockCardDto.snitchToAnalytics(CardsService.REQUEST_BLOCK_CARD_OPERTATION)
    }

    override fun unblockCard(cardId: String): Completable {
        // Same shape as blockCard, using UnlockCardDto and unBlockCard.
        val unblockCard = UnlockCardDto().apply {
            id = cardId
        }
        val unblockCardDto = channelServicesAPI.unBlockCard(cardId, unblockCard)
        return unblockCardDto.snitchToAnalytics(CardsService.REQUEST_UNBLOCK_CARD_OPERTATION)
    }


    override fun getCardCredentials(cardCredentialsRequestDto: CardCredentialsRequestDto): Single<CardCredentialsDtoWrapper> {
        // Returned straight from the API: neither toDataOrThrowable nor snitchToAnalytics is
        // applied, so this call gets no analytics key.
        val wrapper = channelServicesAPI.getCardInAppCredentials(NavigationController.getTitle(),cardCredentialsRequestDto)
        return wrapper
    }

    override fun getCardCredentialsNewApi(cardCredentialsRequestDto: CardCredentialsRequestDto): Single<CardCredentialsDtoWrapper> {
        // Same as getCardCredentials except for the API method, and likewise untagged.
        val wrapper = channelServicesAPI.getCardInAppCredentialsNewApi(NavigationController.getTitle(),cardCredentialsRequestDto)
        return wrapper
    }

    override fun getCardReplacementEligibility(cardId: String): Single<CardReplacementEligibilityResponseDtoWrapper> {
        // The parameter the interface calls accountId is named cardId here and forwarded as the
        // API's first argument; the result type comes back without toDataOrThrowable.
        val accountsWrapper = channelServicesAPI.getCardReplacementEligibility(cardId)
                return accountsWrapper.snitchToAnalytics(CardsService.REQUEST_GET_CARD_REPLACEMENT_ELIGIBILITY)
    }

    override fun postCardReplacementRequest(cardId: String, cardReplacementRequest: CardReplacementRequestDto): Single<CardReplacementResponseDtoWrapper> {
        val requestWrapper = channelServicesAPI.postCardReplacementRequest(cardId, cardReplacementRequest)
        return requestWrapper.snitchToAnalytics(CardsService.REQUEST_POST_CARD_REPLACEMENT)
    }

    companion object {
        /**
         * Fixed string sent as an extra argument by getWalletCards and inside the provisioning DTO
         * by generatePushTokenizeData, so both calls always carry this same value.
         */
        const val ANDROID_PAY_TOKEN_REQUESTOR_ID = "40010075001"
    }

}
