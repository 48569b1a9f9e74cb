package com.telrofen.welcome_sdk.commons.extensions

import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException

/** True when the call failed because the device had no network (see ConnectivityInterceptor). */
fun Throwable?.isNoConnectivityException(): Boolean = this is NoConnectivityException

/** True when the server answered the call with the given HTTP status. */
fun Throwable?.isHttpError(code: Int): Boolean = this is retrofit2.HttpException && this.code() == code

/** True when the server refused the call as a bad request (HTTP 400). */
fun Throwable?.isBadRequestError(): Boolean = isHttpError(400)

/** The throwable's stack trace as text, as printStackTrace writes it. */
fun Throwable.getStackTraceAsString(): String = stackTraceToString()
