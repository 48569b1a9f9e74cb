/*
 * Declares analytics events for an account nickname update, service call timings and product
 * combinations, each an AnalyticsEvent subclass built with a fixed event name from the private
 * constants below. The timing events send a product name, or product names joined by format,
 * together with a millisecond duration, while ProductCombos sends the joined names under a fixed
 * key.
 */
package com.valrevan.service.api.account.analytics

import analytics2.AnalyticsEvent

object AccountAnalytics {

    open class UpdateAccountNickame : AnalyticsEvent(EVENT_UPDATE_ACCOUNT_NICKNAME)

    /**
     * The internal constructor means only code in this module can build the timing event.
     */
    internal open class TimingFetchAccounts internal constructor(
        productNameList: List<String>,
        ms: Double
    ) : AnalyticsEvent(EVENT_TIMING_GET_ACCOUNTS) {
        init {
            // Unlike ProductCombos, the first argument here is the joined product names themselves
            // rather than a fixed key, and the duration is the second.
            addParameter(
                productNameList.format(),
                ms
            )
        }
    }

    internal open class TimingFetchAccountsQuickView internal constructor(
        productNameList: List<String>,
        ms: Double
    ) : AnalyticsEvent(EVENT_TIMING_GET_ACCOUNTS_QUICK_VIEW) {
        init {
            addParameter(
                productNameList.format(),
                ms
            )
        }
    }

    internal open class TimingFetchAccount internal constructor(productName: String, ms: Double) :
        AnalyticsEvent(EVENT_TIMING_GET_ACCOUNT) {
        init {
            addParameter(
                productName,
                ms
            )
        }
    }

    internal open class TimingFetchAccountQuickView internal constructor(productName: String, ms: Double) :
        AnalyticsEvent(EVENT_TIMING_GET_ACCOUNT_QUICK_VIEW) {
        init {
            addParameter(
                productName,
                ms
            )
        }
    }

    /**
     * The class is public and open, but only code in this module can call its internal
     * constructor.
     */
    open class ProductCombos internal constructor(productNameList: List<String>) : AnalyticsEvent(
        EVENT_PRODUCT_COMBOS
    ) {
        init {
            addParameter(
                KEY_PRODUCT_COMBOS,
                productNameList.format()
            )
        }
    }

    private const val EVENT_UPDATE_ACCOUNT_NICKNAME = "Account - update account nickname"

    private const val EVENT_TIMING_GET_ACCOUNTS = "Service - getAccounts"
    private const val EVENT_TIMING_GET_ACCOUNTS_QUICK_VIEW = "Service - getAccountsQuickView"
    private const val EVENT_TIMING_GET_ACCOUNT = "Service - getAccount"
    private const val EVENT_TIMING_GET_ACCOUNT_QUICK_VIEW = "Service - getAccountQuickView"

    private const val EVENT_PRODUCT_COMBOS = "ProductCombo"
    private const val KEY_PRODUCT_COMBOS = "Product Combos"
}
