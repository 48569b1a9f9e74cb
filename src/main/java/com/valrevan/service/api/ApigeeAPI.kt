/*
 * Retrofit declarations for user-account calls: password changes, email validation, user info and
 * a GraphQL user-details lookup. Single endpoints emit a parsed response DTO, while Completable
 * endpoints signal only success or error.
 */
package com.valrevan.service.api

import com.valrevan.service.api.user.model.ChangePasswordAuthenticatorDto
import com.valrevan.service.api.user.model.ChangePasswordDto
import com.valrevan.service.api.user.model.MfaChangePasswordResponseWrapperDto
import com.valrevan.service.api.user.model.UserDetailsResponseDto
import com.valrevan.service.api.user.model.UserInfoResponseWrapperDto
import com.valrevan.service.api.user.model.ValidateEmailRequestDto
import com.valrevan.service.api.user.model.ValidateEmailResponseDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApigeeAPI {

    /**
     * Retrofit leaves out a header whose value is null, so either header may be absent from the
     * request.
     */
    @POST("/api/v1/password/update")
    fun changePasswordMFA(
        @Header("ch-device-info") chDeviceInfo: String?,
        @Header("mgl-mbcs-id") mbcsId: String?,
        @Body request: ChangePasswordDto
    ): Single<MfaChangePasswordResponseWrapperDto>

    @POST("/api/v1/password/authenticator/update")
    fun changePasswordAuthenticator(
        @Header("ch-device-info") chDeviceInfo: String?,
        @Body request: ChangePasswordAuthenticatorDto
    ): Completable

    @POST("/api/v1/validate/email")
    fun validateEmail(
        @Body request : ValidateEmailRequestDto
    ) : Single<ValidateEmailResponseDto>

    @GET("/api/v1/core/users/info")
    fun getUserInfo(@Query("client_id") clientId: String): Single<UserInfoResponseWrapperDto>

    /**
     * The GraphQL query travels as the POST body, and one path serves every query.
     */
    @POST("/api/omni/user-profile/graphql")
    fun getUserDetailsByMac(@Body request: GraphQLQueryDto): Single<UserDetailsResponseDto>

    /**
     * Unlike the paths above, this path has no leading slash. Retrofit therefore resolves it
     * against the base URL's path instead of the host root.
     */
    @POST("api/channel/user/v3s/passphrase")
    fun changePassword(@Body request: ChangePasswordDto): Completable

    /**
     * Sends the same ChangePasswordDto body as changePassword, but to the v4 path.
     */
    @POST("api/channel/user/v4/passphrase")
    fun changePasswordV4(@Body request: ChangePasswordDto): Completable
}
