/*
 * Checks that one account-and-facility response maps into the app's account list and facility
 * list, after Gson parses the JSON into the DTO wrapper. Each test builds its wrapper from a
 * literal and passes it to a fresh mapper, so the tests share no state.
 */
package account.mapping

import com.google.gson.Gson
import com.valrevan.service.api.account.model.AccountListAndFacilityListDtoWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountListMapperTest {

    private fun wrapper(json: String) =
        Gson().fromJson(json, AccountListAndFacilityListDtoWrapper::class.java)

    @Test
    fun accountsMapFromTheResponseAndClosedOrProductlessOnesAreDropped() {
        // Of the three accounts, a2 has status Closed and a3 has no product at all. The test
        // expects both to be dropped and only a1 to remain.
        val dto = wrapper(
            """{"data":{"accounts":[
                {"id":"a1","accountNumber":"12345678","bsbCode":"123-456","nickname":"Everyday",
                 "accountShortName":"EVD","billerCode":"999",
                 "product":{"productKey":"TR","productType":"transaction","productName":"Transaction","issuer":"VISA","hasRewards":true},
                 "flags":{"isInArrears":true,"isOffsetAccount":true,"isPrimary":true,"isReadOnly":true,"isMobilePayEligible":false},
                 "permissions":{"canRedraw":true,"canBpay":true,"canPurchaseGiftCard":true},
                 "tfnAbnProvided":true,
                 "relatedParties":[{"id":"p1","role":"AddAcctHolder","tfnProvided":true}],
                 "cardDetails":{"id":"c1","embossedName":"SMITH,JANE","canChangePin":true}},
                {"id":"a2","status":"Closed","product":{"productType":"savings"}},
                {"id":"a3"}
            ]},"meta":{"jwt-token":"jwt"}}"""
        )

        val list = AccountListMapper().toAccountList(dto)

        assertEquals(listOf("a1"), list.getAll().map { it.id })
        // The token comes from the meta object's jwt-token key, outside the data object.
        assertEquals("jwt", list.jwtToken)
        val account = list.getAll()[0]
        assertEquals("EVD", account.shortName)
        assertEquals("999", account.billerCode)
        assertEquals("123-456", account.bsb)
        assertEquals("Everyday", account.nickname)
        assertTrue(account.isInArrears && account.isOffsetAccount && account.isPrimaryAccountHolder && account.isReadOnly)
        assertTrue(account.canRedraw() && account.mCanBpay && account.canPurchase())
        assertTrue(account.isTfnAbnProvided && account.product.isHasRewards)
        assertTrue(account.relatedPartyList.single().isTfnProvided)
        // A single related party with role AddAcctHolder is enough for this account to count as
        // joint.
        assertTrue(account.isJointAccount())
        val card = account.card!!
        assertEquals("c1", card.id)
        // The embossed name's two comma-separated parts come back swapped and joined by a space.
        assertEquals("JANE SMITH", card.cardHolderName)
        assertTrue(card.isCanChangePin && card.isVisa)
        assertFalse(card.isInAppPushProvisioningEnabled)
        // The card's product name follows the account nickname, not the product's own name,
        // Transaction.
        assertEquals("Everyday", card.productName)
    }

    @Test
    fun facilitiesMapFromTheSameResponse() {
        val dto = wrapper("""{"data":{"facilities":[{"id":"f1","productName":"Line","accounts":[]}]}}""")

        val facilities = FacilityListMapper().toFacilityList(dto)

        assertEquals(listOf("f1"), facilities.all.map { it.id })
    }
}
