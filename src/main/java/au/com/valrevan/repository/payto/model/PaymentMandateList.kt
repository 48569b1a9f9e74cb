/*
 * ArrayList of PaymentMandate whose overridden members each delegate straight to ArrayList, so it
 * behaves like a plain ArrayList. contains, indexOf and remove match through the data class
 * equals, which compares every constructor property.
 */
package au.com.valrevan.repository.payto.model

import java.util.ArrayList

class PaymentMandateList : ArrayList<PaymentMandate>() {

    override fun contains(element: PaymentMandate) = super.contains(element)

    override val size: Int
        get() = super.size

    override fun indexOf(element: PaymentMandate) = super.indexOf(element)

    override fun lastIndexOf(element: PaymentMandate) = super.lastIndexOf(element)

    override fun removeAt(index: Int): PaymentMandate {
        return super.removeAt(index)
    }

    override fun remove(element: PaymentMandate): Boolean {
        return super.remove(element)
    }

}
