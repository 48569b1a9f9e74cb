/*
 * Checks Payee name rules for each payment type, the formatting of account and biller details, the
 * copy extension, and PayeeList's handling of repeated ids. The filtered names drop characters
 * such as the star. Funds transfer names and the sorting forms are also title-cased, while the
 * plain effective name returns the raw value.
 */
package au.com.valrevan.repository

import au.com.valrevan.repository.payee.model.PayeeList
import au.com.valrevan.repository.payment.model.Payee
import au.com.valrevan.repository.payment.model.copy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class PayeeTest {

    /**
     * Creates a payee with an id and a payment type, then lets each test set other fields in the
     * block.
     */
    private fun payee(id: String, type: String, block: Payee.() -> Unit = {}) =
        Payee().apply { this.id = id; paymentType = type; block() }

    @Test
    fun aNicknameIsFilteredAndTitleCasedOnlyInTheFilteredNames() {
        val transfer = payee("1", "funds_transfer") { nickname = "MY rent \u2605 acct"; accountName = "JANE CITIZEN" }
        // The star is removed, the double space it leaves collapses to one, and each word is
        // title-cased.
        assertEquals("My Rent Acct", transfer.filteredEffectiveNickNameOrAccountName)
        assertEquals("MY rent \u2605 acct", transfer.effectiveNickNameOrAccountName)
        assertEquals("Jane Citizen", transfer.effectiveAccountName)

        // An empty nickname falls back to the account name, title-cased.
        transfer.nickname = ""
        assertEquals("Jane Citizen", transfer.filteredEffectiveNickNameOrAccountName)
        assertFalse(transfer.isNominatedAccount)
    }

    @Test
    fun bpayAndPayIdNamesFallBackByType() {
        // An empty description falls back to the short name, title-cased.
        val bpay = payee("2", "bpay") { description = ""; shortName = "CITY WATER" }
        assertEquals("City Water", bpay.filteredEffectiveNickNameOrAccountName)
        bpay.description = "water bill \u2605"
        // The description is filtered but keeps its case, except for sorting.
        assertEquals("water bill", bpay.filteredEffectiveNickNameOrAccountName)
        assertEquals("Water Bill", bpay.filteredEffectiveNickNameOrAccountNameForSorting)
        bpay.description = null
        bpay.shortName = null
        // With neither a description nor a short name, the filtered name is empty rather than
        // null.
        assertEquals("", bpay.filteredEffectiveNickNameOrAccountName)

        val npp = payee("3", "npp") { payIdName = "jane CITIZEN" }
        // A PayID name is kept as entered, except in the sorting form.
        assertEquals("jane CITIZEN", npp.filteredEffectiveNickNameOrAccountName)
        assertEquals("Jane Citizen", npp.filteredEffectiveNickNameOrAccountNameForSorting)
        // A payment type outside the known ones has no effective name.
        assertNull(payee("4", "not_set").effectiveNickNameOrAccountName)
    }

    @Test
    fun anAccountPayeeShowsBsbAndNumberAndABillerItsCodeAndReference() {
        val account = payee("5", "funds_transfer") { bsb = "062000"; accountNumber = "12345678" }
        // The six-digit BSB gets a hyphen after its third digit and is joined to the account
        // number by two spaces, a bar and two spaces.
        assertEquals("062-000  |  12345678", account.formatBsbAccountNumber())
        val biller = payee("6", "bpay") { billerCode = "1234"; reference = "9876" }
        // A biller uses its code and reference in the same layout.
        assertEquals("1234  |  9876", biller.formatBsbAccountNumber())
    }

    @Test
    fun aCopyDropsTheFavouriteAndNoLongerEqualsTheOriginal() {
        val original = payee("7", "bpay") { favourite = false; reference = "1" }
        val copy = original.copy()
        // copy with no arguments leaves favourite null. Equality includes favourite, so the copy
        // differs, and copying with favourite = false makes them equal again.
        assertNull(copy.favourite)
        assertFalse(copy == original)
        assertEquals(original, original.copy(favourite = false))
    }

    @Test
    fun theListKeepsOneCopyOfEachIdAndCountsIndexesWithoutTheOldCopy() {
        val list = PayeeList()
        list.addAll(listOf(payee("a", "bpay"), payee("b", "bpay"), payee("c", "bpay")))
        // Adding an id that is already present removes the old entry and appends the new one at
        // the end.
        list.add(payee("a", "npp"))
        assertEquals(listOf("b", "c", "a"), list.all.map { it.id })
        assertEquals("npp", list[2].paymentType)

        // The index is counted after the old entry is removed. Removing b from [b, c, a] leaves
        // [c, a], and inserting at 2 gives [c, a, b].
        list.add(2, payee("b", "funds_transfer"))
        assertEquals(listOf("c", "a", "b"), list.all.map { it.id })
        // addAll at an index follows the same rule: the old b is removed, then the new b is
        // inserted first.
        list.addAll(0, listOf(payee("b", "bpay")))
        assertEquals(listOf("b", "c", "a"), list.all.map { it.id })
        // The size stays 3 because each id is held once.
        assertEquals(3, list.size())
    }
}
