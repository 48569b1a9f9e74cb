/*
 * Response model that holds a mutable list of payment permissions, along with the time the
 * response was received.
 */
package au.com.valrevan.repository.permissions.model

import app.payment2.ResponseModel
import java.util.ArrayList

data class PaymentPermissionList(
        private var mPaymentPermissionList: MutableList<PaymentPermission> = ArrayList(),
        override var timeReceived: Long = ResponseModel.defaultTimeReceived()
) : ResponseModel() {

    fun getPaymentPermissionList() : List<PaymentPermission> {
        // Returns the live list rather than a copy, so permissions added later through
        // addPaymentPermission appear in it.
        return mPaymentPermissionList
    }

    fun setPaymentPermissionList(paymentPermissionList: MutableList<PaymentPermission>) {
        mPaymentPermissionList = paymentPermissionList
    }

    fun addPaymentPermission(paymentPermission: PaymentPermission) : Boolean {
        return mPaymentPermissionList.add(paymentPermission)
    }
}
