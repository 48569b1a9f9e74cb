/*
 * Translates failures from Retrofit network calls into the app's MacServiceThrowable types.
 * convert dispatches on the throwable's class: HTTP errors have their body read and reported to
 * the optional analytics tracker, then a subclass's getThrowableFromError parses the body. JSON,
 * empty-stream, SSL and I/O failures map to fixed throwable types. SSL failures are also pushed to
 * a shared BehaviorSubject so observers can react. Each result finally gets a kind string derived
 * from the HTTP status when the mapping did not set one.
 */
package com.valrevan.service.api

import analytics2.AnalyticsNetworkError
import analytics2.AnalyticsTracker
import app.mock.ErrorConverter
import app.provider.Serializer
import com.google.gson.JsonParseException
import com.valrevan.service.api.exception.JsonSerialisingMacServiceThrowable
import com.valrevan.service.api.exception.MacServiceErrorConverter
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.exception.NetworkMacServiceThrowable
import com.valrevan.service.api.exception.NoContentThrowable
import com.valrevan.service.api.exception.NoNetworkServiceThrowable
import com.valrevan.service.api.exception.TimeOutNetworkMacServiceThrowable
import com.valrevan.service.api.exception.UnknownMacServiceThrowable
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.NoSuchElementException
import javax.net.ssl.SSLException
import okhttp3.ResponseBody
import retrofit2.HttpException
import io.reactivex.subjects.BehaviorSubject

abstract class MacErrorConverter(
        protected var serializer: Serializer,
        private val mSslException: BehaviorSubject<Boolean>,
        private val analytics: AnalyticsTracker? = null
) : MacServiceErrorConverter, ErrorConverter {

    /**
     * Returns null both when there is no error body and when reading it throws; reading consumes
     * the OkHttp body, so it is read once here and the text passed on.
     */
    private fun extractMessage(body: ResponseBody?): String? {
        return try {
            body?.string()
        } catch (e: IOException) {
            null
        }
    }

    override fun convert(throwable: Throwable): MacServiceThrowable {

        // Branch order matters: SSLException is an IOException subclass, so moving the IOException
        // branch above it would route SSL failures to the no-network case without notifying
        // mSslException.
        val macServiceThrowable = when (throwable) {

            is HttpException -> {

                val response = throwable.response()
                val message = extractMessage(response?.errorBody())
                val code = throwable.code()

                // Reported before classification, so an HTTP failure reaches analytics, when a
                // tracker is set, even if its body is unreadable.
                forwardsToAnalytics(code,
                        message,
                        response?.raw()?.request?.url?.run { toString() })

                when (message) {
                    // An unreadable body keeps the HTTP code, with its kind as the error type and
                    // an empty url.
                    null -> UnknownMacServiceThrowable(
                            code,
                            getKind(code),
                            "",
                            throwable
                    )
                    else -> getThrowableFromError(message, code)
                }
            }

            is JsonParseException -> JsonSerialisingMacServiceThrowable()

            is NoSuchElementException -> NoContentThrowable()

            is SSLException -> {
                // Notify subscribers of the SSL failure
                mSslException.onNext(true)
                NetworkMacServiceThrowable(
                        MESSAGE_BACKEND_NOT_RESPONDING,
                        MESSAGE_BACKEND_NOT_RESPONDING
                )
            }

            is IOException -> when (throwable) {
                is SocketTimeoutException, is SocketException -> TimeOutNetworkMacServiceThrowable()
                else -> NoNetworkServiceThrowable()
            }

            else -> UnknownMacServiceThrowable(throwable)
        }

        // Backfills kind only when the mapped throwable left it null; non-HTTP throwables resolve
        // to code 0 and so to "unknown error", e.g. a SocketTimeoutException.
        return macServiceThrowable.apply {
            if (kind == null) {
                kind = getKind(throwable)
            }
        }
    }

    private fun forwardsToAnalytics(httpCode: Int, message: String?, url: String?) {
        analytics?.reportNetworkError(
                AnalyticsNetworkError(
                        httpCode = httpCode,
                        url = url ?: "no url",
                        message = message ?: "no message"
                )
        )
    }

    /**
     * Specific codes are tested before the ranges, so 401 gives "unauthenticated" while 404 gives
     * "client error"; 3xx codes and 0 fall through to "unknown error".
     */
    fun getKind(httpCode: Int): String = when (httpCode) {
        in 200..299 -> "success"
        401 -> "unauthenticated"
        403 -> "forbidden"
        429 -> "too many request"
        in 400..499 -> "client error"
        in 500..599 -> "server error"
        else -> "unknown error"
    }

    override fun getKind(throwable: Throwable): String {
        return getKind((throwable as? HttpException)?.code() ?: 0)
    }

    /**
     * Parses an already-read body directly, skipping the analytics report and the kind backfill
     * done by convert(throwable).
     */
    override fun convert(body: String, httpCode: Int): Throwable {
        return getThrowableFromError(body, httpCode)
    }

    /**
     * Subclasses turn the non-null body text and HTTP code into a specific throwable.
     */
    abstract protected fun getThrowableFromError(body: String, code: Int): MacServiceThrowable

    companion object {
        const val MESSAGE_BACKEND_NOT_RESPONDING = "Unfortunately, we are unable to reach our server. Please try again later"
        const val MESSAGE_NO_INTERNET_CONNECTION_FOUND = "No internet connection found"
        const val PAYMENT_DECLINED = "paymentDeclined"
        const val ACCOUNT_OTP_LOCKED = "ACCOUNT_OTP_LOCKED"
    }
}
