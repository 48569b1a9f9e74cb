/*
 * Builds a field-by-field copy of a Payee in which only favourite is replaced; the JvmName lets
 * Java call it as the static method PayeeKt.copy.
 */
@file:JvmName("PayeeKt")

package au.com.valrevan.repository.payment.model

fun Payee.copy(favourite: Boolean? = null): Payee {
    return Payee().also {
        it.id = this.id
        it.paymentType = this.paymentType
        it.billerCode = this.billerCode
        it.reference = this.reference
        it.description = this.description
        it.bsb = this.bsb
        it.shortName = this.shortName
        it.accountNumber = this.accountNumber
        it.accountName = this.accountName
        it.frequency = this.frequency
        // Because the parameter defaults to null, calling copy() with no argument clears favourite
        // instead of keeping it.
        it.favourite = favourite
        it.nickname = this.nickname
        it.payId = this.payId
        it.payIdName = this.payIdName
        it.payIdType = this.payIdType
        it.warning = this.warning
    }
}
