/*
 * Contract for fetching one payment mandate by id, with an option to skip the cached list.
 */
package app.payto.mandate

import au.com.valrevan.repository.payto.model.PaymentMandate
import io.reactivex.Single

interface PaymentMandateSource {
    fun getPaymentMandate(id: String, skipListLookup: Boolean): Single<PaymentMandate>
}
