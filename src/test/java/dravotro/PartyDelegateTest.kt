/*
 * Tests PartyDelegate's matching against a proxy repository that answers matchParty with a fixed
 * response and records the status of each terminateSession request. One session is matched four
 * times. The expected results show that an unmatched response yields NO_MATCH and that the call
 * passing true returns the group without any termination. An uncached match ends the session with
 * a group-specific status: HARD_STOPPED_VEC_DHL for DHL and ABANDONED for UNKNOWN. UNKNOWN is
 * returned even though that termination fails.
 */
package dravotro

import app.dravotro.DravoTroRepository
import au.com.valrevan.repository.dravotro.model.DravoTroSession
import au.com.valrevan.repository.dravotro.model.MatchPartyResponse
import au.com.valrevan.repository.dravotro.model.MatchedGroup
import com.valrevan.service.api.dravotro.model.TerminateSessionRequestDto
import dravotro.viewmodel.PartyDelegate
import io.reactivex.Completable
import io.reactivex.Single
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PartyDelegateTest {

    /**
     * Shared by every delegate a test builds, so it collects terminations across all its calls in
     * order.
     */
    private val terminated = mutableListOf<String>()

    /** A repository that answers matchParty with [response] and records each termination. */
    private fun delegate(response: MatchPartyResponse, terminateFails: Boolean = false) = object : PartyDelegate {
        // javaClass here is the anonymous PartyDelegate's class, whose loader serves the proxy;
        // any repository method other than the two throws UnsupportedOperationException naming it.
        override val repository = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(DravoTroRepository::class.java)
        ) { _, method, args ->
            when (method.name) {
                "matchParty" -> Single.just(response)
                "terminateSession" -> {
                    // The status is recorded before the outcome is picked, so a failing
                    // termination still shows in the list.
                    terminated += (args[0] as TerminateSessionRequestDto).status
                    if (terminateFails) Completable.error(IllegalStateException()) else Completable.complete()
                }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as DravoTroRepository
    }

    @Test
    fun aMatchEndsTheSessionWithTheGroupsReasonUnlessItIsCached() = runBlocking {
        val session = DravoTroSession()
        assertEquals(MatchedGroup.NO_MATCH, delegate(MatchPartyResponse(false, MatchedGroup.MBL)).getMatchedGroup(session))
        assertEquals(MatchedGroup.MBL, delegate(MatchPartyResponse(true, MatchedGroup.MBL)).getMatchedGroup(session, true))
        assertEquals(emptyList<String>(), terminated)
        assertEquals(MatchedGroup.DHL, delegate(MatchPartyResponse(true, MatchedGroup.DHL)).getMatchedGroup(session))
        // terminateFails makes terminateSession error, yet UNKNOWN is still expected back, with
        // ABANDONED recorded.
        assertEquals(MatchedGroup.UNKNOWN, delegate(MatchPartyResponse(true, MatchedGroup.UNKNOWN), terminateFails = true).getMatchedGroup(session))
        assertEquals(listOf("HARD_STOPPED_VEC_DHL", "ABANDONED"), terminated)
    }
}
