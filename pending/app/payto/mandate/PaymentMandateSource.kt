package app.payto.mandate

import au.com.valrevan.repository.payto.model.PaymentMandate
import io.reactivex.a0_2

interface PaymentMandateSource {
    /**
     * When skipListLookup is true, the cached mandate list is not searched for id.
     */
    fun getPaymentMandate(id: String, skipListLookup: Boolean): a0_2<PaymentMandate>
}
