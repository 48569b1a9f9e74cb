/*
 * Read-only view of something that can be paid, covering account, biller and PayId details, names
 * and balances. The two filtered name getters declare IOException, so Java callers must handle it.
 */
package au.com.valrevan.repository.payment.model

import java.io.IOException
import java.io.Serializable
import java.math.BigDecimal

interface Payable : Serializable {

    val bsb: String?

    val billerCode: String?

    val reference: String?

    val description: String?

    val shortName: String?

    val payableId: String?

    val paymentType: String?

    val isNominatedAccount: Boolean

    val payId: String?

    val payIdType: String?

    val payIdName: String?

    val effectiveAccountName: String?

    val effectiveAvailableBalance: BigDecimal?

    val effectiveCurrentBalance: String?

    fun formatBsbAccountNumber(): String

    /**
     * Nullable, unlike formatBsbAccountNumber, which always returns a non-null String.
     */
    val formattedAccountNumber: String?

    val effectiveNickNameOrAccountName: String?

    @get:Throws(IOException::class)
    val filteredEffectiveNickNameOrAccountName: String?

    @get:Throws(IOException::class)
    val filteredEffectiveNickNameOrAccountNameForSorting: String?

    val displayAvailableBalance: String?
}
