/*
 * Response model wrapping a mutable list of Payee entries kept unique by id. Each add first drops
 * any existing entry with the same id, so a re-added payee moves to the new position instead of
 * being duplicated.
 */
package au.com.valrevan.repository.payee.model

import au.com.valrevan.repository.payment.model.Payee
import app.payment2.ResponseModel

data class PayeeList(
    private var payeeList: ArrayList<Payee> = arrayListOf(),
    override var timeReceived: Long = ResponseModel.currentTimeMillis()
) : ResponseModel() {

    operator fun get(position: Int) = payeeList[position]

    val all: List<Payee>
        get() = payeeList

    fun size() = payeeList.size

    fun add(payee: Payee) {
        payeeList.find { it.id == payee.id }?.let { payeeList.remove(it) }
        payeeList.add(payee)
    }

    fun add(index: Int, payee: Payee) {
        payeeList.find { it.id == payee.id }?.let { payeeList.remove(it) }
        payeeList.add(index, payee)
    }

    fun addAll(payees: List<Payee>) {
        // Removal runs for each incoming payee before the bulk add, so ids repeated inside payees
        // itself are not collapsed.
        payees.forEach { newPayee -> payeeList.find { it.id == newPayee.id }?.let { payeeList.remove(it) } }
        payeeList.addAll(payees)
    }

    fun addAll(index: Int, payees: List<Payee>) {
        payees.forEach { newPayee -> payeeList.find { it.id == newPayee.id }?.let { payeeList.remove(it) } }
        payeeList.addAll(index, payees)
    }

    fun remove(payee: Payee) {
        payeeList.remove(payee)
    }
}
