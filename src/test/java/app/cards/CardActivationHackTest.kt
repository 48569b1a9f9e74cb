/*
 * Tests CardActivationHack against a cache backed by a HashMap. The hack reads card ids from the
 * cache key ActivatedCardIds and marks the matching accounts' cards active.
 */
package app.cards

import app.cache.Cache
import au.com.valrevan.repository.accounts.model.Account
import au.com.valrevan.repository.accounts.model.AccountList
import au.com.valrevan.repository.cards.model.Card
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A map in place of the app's cache. */
internal class MapCache : Cache {
    val map = HashMap<String, Any>()
    override fun put(key: String, value: Any) { map[key] = value }
    /**
     * get casts with the given class, so a stored value of another type throws ClassCastException.
     * A missing key gives null.
     */
    override fun <T> get(clazz: Class<T>, key: String): T? = map[key]?.let { clazz.cast(it) }
    override fun remove(key: String) { map.remove(key) }
    /**
     * watch emits the current value, or the default, once and then completes. Later puts are not
     * seen.
     */
    override fun <T> watch(clazz: Class<T>, key: String, defaultValue: T): Observable<T> = Observable.just(get(clazz, key) ?: defaultValue)
    override fun reset() = map.clear()
}

class CardActivationHackTest {

    private val accounts = AccountList(
        Account(id = "a1", card = Card(id = "c1", activationStatus = "not_active")),
        Account(id = "a2", card = Card(id = "c2", activationStatus = "not_active")),
        Account(id = "a3")
    )

    @Test
    fun storedCardIdsMarkTheirAccountsCardsActive() {
        // The id list is comma-separated and a trailing comma is accepted. Only c2 is listed.
        val cache = MapCache().apply { put("ActivatedCardIds", "c2,") }

        val marked = CardActivationHack(cache).applyToAccounts(accounts).getAll()

        assertEquals(Card.CARD_ACTIVATION_STATUS_NOT_ACTIVE, marked[0].card!!.cardActivationStatus)
        assertEquals(Card.CARD_ACTIVATION_STATUS_ACTIVE, marked[1].card!!.cardActivationStatus)
        assertTrue(marked[1].card!!.needToActivate)
        // An account without a card keeps a null card.
        assertEquals(null, marked[2].card)
    }

    @Test
    fun clearedOrNoOpHackLeavesAccountsAsTheyAre() {
        val cache = MapCache().apply { put("ActivatedCardIds", "c1") }
        val hack = CardActivationHack(cache)
        // The no-op variant returns an equal list even though the cache names c1.
        assertEquals(accounts, NoOpCardActivationHack(cache).applyToAccounts(accounts))

        hack.clear()

        assertFalse(hack.applyToAccounts(accounts).getAll()[0].card!!.needToActivate)
    }
}
