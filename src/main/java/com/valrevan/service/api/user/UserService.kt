/*
 * Declares the user-account operations the app calls: password changes, email validation, user and
 * profile lookups, contact-detail updates, AML verification and KYC attribute updates. Each call
 * returns an RxJava Single or Completable, so no request is sent until the caller subscribes. The
 * companion holds user-state strings and the request names that the implementation attaches to
 * each call when it passes it to snitchToAnalytics.
 */
package com.valrevan.service.api.user

import annotation.GraphQLBody

import com.valrevan.service.api.GraphQLQueryDto
import com.valrevan.service.api.ValrevanService
import com.valrevan.service.api.mfa.model.MfaChallengeRequiredDto
import com.valrevan.service.api.user.model.AmlVerificationDto
import com.valrevan.service.api.user.model.AuthCodeRegistrationDto
import com.valrevan.service.api.user.model.ChangePasswordResponseDto
import com.valrevan.service.api.user.model.UserDetailsResponseDto
import com.valrevan.service.api.user.model.UserDto
import com.valrevan.service.api.user.model.UserInfoResponseDto
import com.valrevan.service.api.user.model.UserStatusDto
import com.valrevan.service.api.user.model.ValidateEmailRequestDto
import com.valrevan.service.api.user.model.ValidateEmailResponseDto
import com.valrevan.service.api.user.model.profile.AccountEmailDto
import com.valrevan.service.api.user.model.profile.AddressDto
import com.valrevan.service.api.user.model.profile.ContactDetailsListDto
import com.valrevan.service.api.user.model.profile.KycAttributesDto
import com.valrevan.service.api.user.model.profile.MailingAccountAddressDto
import com.valrevan.service.api.user.model.profile.UserProfileDto

import io.reactivex.Completable
import io.reactivex.Single

interface UserService : ValrevanService {

    /**
     * Request names are labels, not endpoint paths. REQUEST_USER_DETAILS and
     * REQUEST_GET_USER_DETAILS hold the same string, so anything keyed on these labels cannot tell
     * those two apart.
     */
    companion object {
        /**
         * Five user-state strings, separate from the request names below.
         */
        const val USER_STATE_REGISTERED = "REGISTERED"
        const val USER_STATE_NOT_REGISTERED = "NOT_REGISTERED"
        const val USER_STATE_UNKNOWN = "UNKNOWN"
        const val USER_STATE_UNVERIFIED = "UNVERIFIED"
        const val USER_STATE_VERIFIED = "VERIFIED"
        const val REQUEST_USER_INFO = "getUserInfo"
        const val REQUEST_USER_DETAILS = "getUserDetails"
        const val REQUEST_CHANGE_PASSWORD = "changePassword"
        const val REQUEST_VALIDATE_EMAIL = "validateEmail"
        const val REQUEST_GET_USER = "getUser"
        const val REQUEST_GET_USER_BB = "getUserBB"
        const val REQUEST_GET_USER_STATUS = "getUserStatus"
        const val REQUEST_GET_USER_PROFILE = "getUserProfile"
        const val REQUEST_GET_USER_DETAILS = "getUserDetails"
        const val REQUEST_GET_ACCOUNTS_CONTACT_DETAILS = "getAccountsContactDetails"
        const val REQUEST_UPDATE_USER_PHONE_NUMBER = "updateUserPhoneNumber"
        const val REQUEST_UPDATE_USER_ADDRESS = "updateUserAddress"
        const val REQUEST_UPDATE_USER_EMAIL = "updateUserEmail"
        const val REQUEST_SUBMIT_AML_VERIFICATION = "submitAmlVerification"
        const val REQUEST_UPDATE_KYC_ATTRIBUTE = "updateKycAttributes"
    }

    /**
     * There are four password-change variants. Three of them complete without a body, while
     * changePasswordMFA returns a ChangePasswordResponseDto.
     */
    fun changePasswordV4(newPassword: String): Completable

    /**
     * Sends the one-time code together with the new password. csId may be null.
     */
    fun changePasswordAuthenticator(newPassword: String, otpCode: String, csId: String?): Completable

    /**
     * Returns a response object rather than a Completable, so the caller can read the result.
     */
    fun changePasswordMFA(newPassword: String, csId: String?): Single<ChangePasswordResponseDto>

    fun changePassword(newPassword: String): Completable

    fun validateEmail(validateEmailRequestDto: ValidateEmailRequestDto): Single<ValidateEmailResponseDto>

    fun getUser(): Single<UserDto>

    fun getUserBB(): Single<UserDto>

    fun getUserStatus(): Single<UserStatusDto>

    fun getUserInfo(macId: String): Single<UserInfoResponseDto>

    /**
     * The GraphQL query object is passed through as the request body unchanged.
     */
    fun getUserDetailsByMac(@GraphQLBody query: GraphQLQueryDto): Single<UserDetailsResponseDto>

    fun getUserProfile(): Single<UserProfileDto>

    /**
     * If pageSize is omitted, 200 is used. Passing null explicitly sends null through to the API.
     */
    fun getUserProfileAccounts(sourceSystemIdList: List<Int>, pageSize: Int? = 200): Single<ContactDetailsListDto>

    fun getAuthToken(): Single<AuthCodeRegistrationDto>

    /**
     * isHomePhone decides which phone field receives updatedPhoneNumber. The other field is not
     * set.
     */
    fun updatePhoneNumber(id: String, token: String, updatedPhoneNumber: String, isHomePhone: Boolean, csId: String?): Single<MfaChallengeRequiredDto>

    /**
     * At least one of residentialAddress or mailingAddress must be non-null. The implementation
     * returns an error Single if both are null.
     */
    fun updateUserAddresses(
        id: String,
        token: String,
        residentialAddress: AddressDto?,
        mailingAddress: AddressDto?,
        accountsToApplyMailingAddress: List<MailingAccountAddressDto>,
        csId: String?
    ): Single<MfaChallengeRequiredDto>

    /**
     * The email is applied only when updateEmail is true. accountsToApplyEmail can be empty.
     */
    fun updateUserEmail(
        id: String,
        token: String,
        updateEmail: Boolean,
        email: String,
        accountsToApplyEmail: List<AccountEmailDto>,
        csId: String?
    ): Single<MfaChallengeRequiredDto>

    fun submitAmlVerification(amlVerificationDto: AmlVerificationDto): Completable

    fun updateKycAttributes(kycAttributesDto: KycAttributesDto): Completable
}
