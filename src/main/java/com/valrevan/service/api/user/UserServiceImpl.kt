/*
 * Implements UserService by building request bodies, calling either apigeeAPI or the
 * channelServicesAPI from the base class, and passing each request through snitchToAnalytics with
 * a request-name constant. Where a response is wrapped, the code unwraps it after that step,
 * either with toDataOrThrowable or with a map. So the request handed to snitchToAnalytics is the
 * raw API call, and unwrapping happens afterward. Update calls first fill mutable DTOs field by
 * field, and they set only the fields that the flags and nullability of the arguments allow. The
 * class is open so that subclasses can override these calls.
 */
package com.valrevan.service.api.user

import analytics.NavigationController

import annotation.GraphQLBody

import com.valrevan.service.api.ApigeeAPI
import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.GraphQLQueryDto
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.MfaChallengeRequiredDto
import com.valrevan.service.api.model.toDataOrThrowable
import com.valrevan.service.api.ntb.model.toDataOrThrowable
import com.valrevan.service.api.user.UserService.Companion.REQUEST_CHANGE_PASSWORD
import com.valrevan.service.api.user.UserService.Companion.REQUEST_GET_ACCOUNTS_CONTACT_DETAILS
import com.valrevan.service.api.user.UserService.Companion.REQUEST_GET_USER
import com.valrevan.service.api.user.UserService.Companion.REQUEST_GET_USER_BB
import com.valrevan.service.api.user.UserService.Companion.REQUEST_GET_USER_DETAILS
import com.valrevan.service.api.user.UserService.Companion.REQUEST_GET_USER_PROFILE
import com.valrevan.service.api.user.UserService.Companion.REQUEST_GET_USER_STATUS
import com.valrevan.service.api.user.UserService.Companion.REQUEST_SUBMIT_AML_VERIFICATION
import com.valrevan.service.api.user.UserService.Companion.REQUEST_UPDATE_KYC_ATTRIBUTE
import com.valrevan.service.api.user.UserService.Companion.REQUEST_UPDATE_USER_ADDRESS
import com.valrevan.service.api.user.UserService.Companion.REQUEST_UPDATE_USER_EMAIL
import com.valrevan.service.api.user.UserService.Companion.REQUEST_UPDATE_USER_PHONE_NUMBER
import com.valrevan.service.api.user.UserService.Companion.REQUEST_USER_INFO
import com.valrevan.service.api.user.UserService.Companion.REQUEST_VALIDATE_EMAIL
import com.valrevan.service.api.user.model.AmlVerificationDto
import com.valrevan.service.api.user.model.AuthCodeRegistrationDto
import com.valrevan.service.api.user.model.ChangePasswordAuthenticatorDto
import com.valrevan.service.api.user.model.ChangePasswordDto
import com.valrevan.service.api.user.model.ChangePasswordResponseDto
import com.valrevan.service.api.user.model.UpdatePhoneNumberDto
import com.valrevan.service.api.user.model.UserDetailsResponseDto
import com.valrevan.service.api.user.model.UserDto
import com.valrevan.service.api.user.model.UserInfoResponseDto
import com.valrevan.service.api.user.model.UserStatusDto
import com.valrevan.service.api.user.model.UserWrapperDto
import com.valrevan.service.api.user.model.ValidateEmailRequestDto
import com.valrevan.service.api.user.model.ValidateEmailResponseDto
import com.valrevan.service.api.user.model.profile.AccountEmailDto
import com.valrevan.service.api.user.model.profile.AddressDto
import com.valrevan.service.api.user.model.profile.AddressDtoWrapper
import com.valrevan.service.api.user.model.profile.ContactDetailsListDto
import com.valrevan.service.api.user.model.profile.KycAttributesDto
import com.valrevan.service.api.user.model.profile.MailingAccountAddressDto
import com.valrevan.service.api.user.model.profile.UpdateAddressesDto
import com.valrevan.service.api.user.model.profile.UpdateEmailDto
import com.valrevan.service.api.user.model.profile.UserProfileDto

import analytics2.AnalyticsTracker

import io.reactivex.functions.Function as ProfileUpdater

import io.reactivex.Completable
import io.reactivex.Single

open class UserServiceImpl(
    channelServicesAPI: ChannelServicesAPI,
    protected val apigeeAPI: ApigeeAPI,
    analytics: AnalyticsTracker
) : BaseChannelService(channelServicesAPI, analytics), UserService {

    /**
     * Builds a new MacServiceThrowable from the given one rather than returning the same instance.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable =
            MacServiceThrowable(macServiceThrowableOld)

    /**
     * Each change-password method builds its own body and uses its own apigee endpoint, but all
     * four report under REQUEST_CHANGE_PASSWORD.
     */
    override fun changePasswordV4(newPassword: String): Completable {
        val body = ChangePasswordDto(newPassword)
        val campaignRequest = apigeeAPI.changePasswordV4(body)
        return snitchToAnalytics(campaignRequest, REQUEST_CHANGE_PASSWORD)
    }

    override fun changePasswordAuthenticator(newPassword: String, otpCode: String, csId: String?): Completable {
        val body = ChangePasswordAuthenticatorDto(newPassword, otpCode)
        // csId goes to the API as its first argument, ahead of the body, and may be null.
        val campaignRequest = apigeeAPI.changePasswordAuthenticator(csId, body)
        return snitchToAnalytics(campaignRequest, REQUEST_CHANGE_PASSWORD)
    }

    override fun changePasswordMFA(newPassword: String, csId: String?): Single<ChangePasswordResponseDto> {
        val body = ChangePasswordDto(newPassword)
        // NavigationController.getTitle() is read when this method is called, not when the Single
        // is subscribed. So it reflects the title at the moment the request is built.
        val campaignRequest = apigeeAPI.changePasswordMFA(csId, NavigationController.getTitle(), body)
        // snitchToAnalytics receives the raw request, and toDataOrThrowable is applied to its
        // result.
        return snitchToAnalytics(campaignRequest, REQUEST_CHANGE_PASSWORD).toDataOrThrowable()
    }

    override fun changePassword(newPassword: String): Completable {
        val body = ChangePasswordDto(newPassword)
        val campaignRequest = apigeeAPI.changePassword(body)
        return snitchToAnalytics(campaignRequest, REQUEST_CHANGE_PASSWORD)
    }

    override fun validateEmail(validateEmailRequestDto: ValidateEmailRequestDto): Single<ValidateEmailResponseDto> {
        // The request DTO is forwarded unchanged, with no unwrapping step.
        val campaignRequest = apigeeAPI.validateEmail(validateEmailRequestDto)
        return snitchToAnalytics(campaignRequest, REQUEST_VALIDATE_EMAIL)
    }

    override fun getUser(): Single<UserDto> {
        //extracting user object
        val campaignRequest: Single<UserDto> = channelServicesAPI.getUserDetails().map(extractUserObject())
        return snitchToAnalytics(campaignRequest, REQUEST_GET_USER)
    }

    override fun getUserBB(): Single<UserDto> {
        // Uses a different channel endpoint from getUser but the same unwrapping, and reports
        // under REQUEST_GET_USER_BB.
        val campaignRequest: Single<UserDto> = channelServicesAPI.userDetailsForBB.map(extractUserObject())
        return snitchToAnalytics(campaignRequest, REQUEST_GET_USER_BB)
    }

    /**
     * ProfileUpdater is RxJava's Function imported under another name. This one maps a
     * UserWrapperDto to its data field.
     */
    private fun extractUserObject() = ProfileUpdater { userWrapper: UserWrapperDto -> userWrapper.data }

    override fun getUserStatus(): Single<UserStatusDto> {
        // Unlike getUser, unwrapping here uses toDataOrThrowable before the analytics step.
        val campaignRequest = channelServicesAPI.userStatus.toDataOrThrowable()
        return snitchToAnalytics(campaignRequest, REQUEST_GET_USER_STATUS)
    }

    override fun getUserInfo(macId: String): Single<UserInfoResponseDto> {
        // The macId is passed as given. matchMacId is not applied here.
        val campaignRequest = apigeeAPI.getUserInfo(macId).toDataOrThrowable()
        return snitchToAnalytics(campaignRequest, REQUEST_USER_INFO)
    }

    override fun getUserDetailsByMac(@GraphQLBody query: GraphQLQueryDto): Single<UserDetailsResponseDto> {
        val campaignRequest = apigeeAPI.getUserDetailsByMac(query)
        return snitchToAnalytics(campaignRequest, REQUEST_GET_USER_DETAILS)
    }

    /**
     * matches requires the whole string to fit the pattern, so this is true only for exactly eight
     * digits. For example, "12345678" gives true, while "1234567" and "A12345678" give false.
     */
    fun matchMacId(id: String): Boolean = id.matches(Regex("\\d{8}$"))

    override fun getUserProfile(): Single<UserProfileDto> {
        val campaignRequest = channelServicesAPI.userProfile.toDataOrThrowable()
        return snitchToAnalytics(campaignRequest, REQUEST_GET_USER_PROFILE)
    }

    override fun getUserProfileAccounts(sourceSystemIdList: List<Int>, pageSize: Int?): Single<ContactDetailsListDto> {
        // The API takes pageSize before the id list, which is the reverse of this method's
        // parameter order.
        val campaignRequest = channelServicesAPI.getUserProfileAccounts(pageSize, sourceSystemIdList)
        return snitchToAnalytics(campaignRequest, REQUEST_GET_ACCOUNTS_CONTACT_DETAILS)
                .map {
                    // If the response has no data, an empty ContactDetailsListDto is returned
                    // instead of null or an error. This runs after snitchToAnalytics, so that step
                    // sees the response before it is unwrapped.
                    it.data ?: ContactDetailsListDto()
                }
    }

    override fun getAuthToken(): Single<AuthCodeRegistrationDto> {
        // Returned straight from channelServicesAPI, without snitchToAnalytics or any unwrapping.
        return channelServicesAPI.authToken
    }

    override fun updatePhoneNumber(id: String, token: String, updatedPhoneNumber: String, isHomePhone: Boolean, csId: String?): Single<MfaChallengeRequiredDto> {
        // The body is built with a no-argument constructor and then filled in, so any field not
        // assigned keeps the DTO's default.
        val updatePhone = UpdatePhoneNumberDto()
        with(updatePhone) {
            this.id = id
            this.token = token
            // For example, isHomePhone set to true sets only homePhone, and workPhone keeps its
            // default value.
            if (isHomePhone) {
                homePhone = updatedPhoneNumber
            } else {
                workPhone = updatedPhoneNumber
            }
        }
        // run passes the API Single to snitchToAnalytics, and toDataOrThrowable then applies to
        // what that call returns.
        return channelServicesAPI.updateUserPhoneNumber(csId, NavigationController.getTitle(), updatePhone)
                .run { snitchToAnalytics(this, REQUEST_UPDATE_USER_PHONE_NUMBER) }
                .toDataOrThrowable()
    }

    override fun updateUserAddresses(id: String, token: String, residentialAddress: AddressDto?, mailingAddress: AddressDto?, accountsToApplyMailingAddress: List<MailingAccountAddressDto>, csId: String?): Single<MfaChallengeRequiredDto> {

        // This is returned as an error Single rather than thrown, so the failure reaches the
        // caller only on subscription, and no request is sent.
        if (residentialAddress == null && mailingAddress == null) return Single.error(IllegalArgumentException("residentialAddress and mailingAddresses can not be null at the same time"))

        val updateAddress = UpdateAddressesDto()
        with(updateAddress) {
            this.id = id
            this.token = token
            // accountsToApplyMailingAddress is sent only together with a mailing address. When
            // mailingAddress is null, the list is dropped even if it is non-empty.
            if (mailingAddress != null) {
                this.mailingAccountList = accountsToApplyMailingAddress
                // Each address goes inside its own AddressDtoWrapper before being placed in the
                // body.
                this.mailingAddress = AddressDtoWrapper().apply {
                    address = mailingAddress
                }
            }

            if (residentialAddress != null) {
                this.residentialAddress = AddressDtoWrapper().apply {
                    address = residentialAddress
                }
            }
        }
        return channelServicesAPI.updateUserAddress(csId, NavigationController.getTitle(), updateAddress)
                .run { snitchToAnalytics(this, REQUEST_UPDATE_USER_ADDRESS) }
                .toDataOrThrowable()
    }

    override fun updateUserEmail(id: String, token: String, updateEmail: Boolean, email: String, accountsToApplyEmail: List<AccountEmailDto>, csId: String?): Single<MfaChallengeRequiredDto> {
        val updateEmailDto = UpdateEmailDto()
        with(updateEmailDto) {
            this.id = id
            this.token = token
            // An empty list leaves accountEmails at the DTO's default rather than setting it to an
            // empty list.
            if (accountsToApplyEmail.isNotEmpty()) {
                this.accountEmails = accountsToApplyEmail
            }
            // When updateEmail is false and the list is empty, the body carries only id and token.
            if (updateEmail) {
                this.email = email
            }
        }
        // Follows the same order as the other update calls: build the API call, pass it to
        // snitchToAnalytics, then apply toDataOrThrowable.
        return channelServicesAPI.updateUserEmail(csId, NavigationController.getTitle(), updateEmailDto)
                .run { snitchToAnalytics(this, REQUEST_UPDATE_USER_EMAIL) }
                .toDataOrThrowable()
    }

    /**
     * The DTO is forwarded unchanged, and the Completable comes back from snitchToAnalytics.
     */
    override fun submitAmlVerification(amlVerificationDto: AmlVerificationDto): Completable =
            channelServicesAPI.submitAmlVerification(amlVerificationDto).run {
                snitchToAnalytics(this, REQUEST_SUBMIT_AML_VERIFICATION)
            }

    /**
     * Calls the channel API's updateKYCAttributes and reports under REQUEST_UPDATE_KYC_ATTRIBUTE.
     */
    override fun updateKycAttributes(kycAttributesDto: KycAttributesDto): Completable =
            channelServicesAPI.updateKYCAttributes(kycAttributesDto).run {
                snitchToAnalytics(this, REQUEST_UPDATE_KYC_ATTRIBUTE)
            }
}
