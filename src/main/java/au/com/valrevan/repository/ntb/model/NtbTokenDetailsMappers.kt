/*
 * Converts either of two authentication token DTOs into NtbTokenDetails and carries the DTO's mac
 * across as macId. Both mappers reject the same missing fields and default missing expiries to 0.
 * The OAuth mapper also converts its expiries with toLong.
 */
@file:JvmName("NtbTokenDetailsKt")

package au.com.valrevan.repository.ntb.model

import com.valrevan.service.api.authentication.model.AuthTokenDto
import com.valrevan.service.api.authentication.model.OAuthAccessTokenResponseDto

import mfa.errors.DravoTroException

/**
 * A missing accessToken, scope or refreshToken throws DravoTroException; missing expiry values
 * default to 0 instead.
 */
@Throws(DravoTroException::class)
fun AuthTokenDto.toNtbTokenDetails(): NtbTokenDetails {
    val accessToken = accessToken ?: throw DravoTroException("accessToken cannot be null")

    val scope = scope ?: throw DravoTroException("scope cannot be null")

    val expiresIn = expiresIn ?: 0L

    val refreshToken = refreshToken ?: throw DravoTroException("refreshToken cannot be null")

    val refreshTokenExpiresIn = refreshTokenExpiresIn ?: 0L

    // Arguments are positional, so their order must match the NtbTokenDetails constructor;
    // productId is omitted and stays null.
    return NtbTokenDetails(
            accessToken,
            scope,
            expiresIn,
            refreshToken,
            refreshTokenExpiresIn,
            mac
    )
}

@Throws(DravoTroException::class)
fun OAuthAccessTokenResponseDto.toNtbTokenDetails(): NtbTokenDetails {
    // Scope is checked before accessToken here, so when both are missing this mapper throws the
    // scope message, unlike the mapper above.
    val scope = scope ?: throw DravoTroException("scope cannot be null")

    val accessToken = accessToken ?: throw DravoTroException("accessToken cannot be null")

    val refreshToken = refreshToken ?: throw DravoTroException("refreshToken cannot be null")

    val expiresIn = expiresIn?.toLong() ?: 0L

    val refreshTokenExpiresIn = refreshTokenExpiresIn?.toLong() ?: 0L

    return NtbTokenDetails(
            accessToken,
            scope,
            expiresIn,
            refreshToken,
            refreshTokenExpiresIn,
            mac
    )
}
