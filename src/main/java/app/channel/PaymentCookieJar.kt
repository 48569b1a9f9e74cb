/*
 * Keeps cookies from payment responses in memory and gives them to a later payment request once.
 * Both methods act only on URLs whose text contains the key, and all payment cookies sit under
 * that one map entry, so a newer response replaces the older list.
 */
package app.channel

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Class used to store cookies associated with a payments request.
 */
class PaymentCookieJar(private val mCookieStore: HashMap<String, MutableList<Cookie>> = HashMap()) : CookieJar {

    companion object {
        private const val PAYMENT_REQUESTS_KEY = "payment-requests"
    }

    private fun isPaymentUrl(url: HttpUrl): Boolean {
        return url.toString().contains(PAYMENT_REQUESTS_KEY)
    }

    /**
     * Non-payment URLs get an empty list. After one hand-out the whole map is cleared, so the next
     * request gets nothing until a response saves cookies again. An empty stored list is left in
     * place.
     */
    override fun loadForRequest(url: HttpUrl): MutableList<Cookie> {
        val cookies = mutableListOf<Cookie>()
        url?.let {
            if (isPaymentUrl(it)) {
                mCookieStore[PAYMENT_REQUESTS_KEY]?.let { cookieStore ->
                    if (cookieStore.isNotEmpty()) {
                        cookies.addAll(cookieStore)
                        // The whole store is cleared once its cookies have been handed out.
                        mCookieStore.clear()
                    }
                }
            }
        }
        return cookies
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        url?.let {
            if (isPaymentUrl(it)) {
                mCookieStore[PAYMENT_REQUESTS_KEY] = cookies.toMutableList()
            }
        }
    }
}
