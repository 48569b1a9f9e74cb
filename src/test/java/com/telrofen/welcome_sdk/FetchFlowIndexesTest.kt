/*
 * Checks that the SDK fetches the session's flow indexes and passes them to the app's listener. A
 * remote source stub records the token it is asked with and returns a fixed list. A local source
 * holds the session token. Both sit in a repository that replaces the SDK's own. Any error
 * callback fails the test.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.LocalDataSource
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource
import com.telrofen.welcome_sdk.data.remote.beans.FlowIndexItem
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The session's flow indexes, fetched with its token, reach the app's listener. */
@RunWith(RobolectricTestRunner::class)
class FetchFlowIndexesTest {

    @Test
    fun theFetchedIndexesReachTheListener() {
        val app = RuntimeEnvironment.getApplication()
        // Two indexes, so the check shows the whole list passes through in order.
        val indexes = listOf(FlowIndexItem("ID", "0"), FlowIndexItem("SELFIE", "1"))
        val asked = mutableListOf<String?>()
        // All constructor arguments are null; only the fetch is overridden, and it records each
        // token it receives.
        val remote = object : RemoteDataSource(null, null, null, null, false) {
            override fun fetchFlowIndexes(token: String?): Observable<ResponseFlowIndexes> {
                asked += token
                return Observable.just(ResponseFlowIndexes(indexes))
            }
        }
        val local = LocalDataSource(app, app.getSharedPreferences("flow-indexes-test", 0), null).apply { setToken("session") }
        val welcome = IncodeWelcome.Builder(app, "http://localhost:8080/").build()
        // The SDK must use this repository, so its fetch reaches the stub.
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(IncodeWelcomeRepository(local, remote))
        val heard = mutableListOf<List<FlowIndexItem>>()
        welcome.fetchFlowIndexes(object : IncodeWelcome.FetchFlowIndexesListener {
            override fun onFlowIndexesFetched(flowIndexes: List<FlowIndexItem>) {
                heard += flowIndexes
            }

            // Throwing here turns any reported error into a test failure.
            override fun onError(error: Throwable) = throw AssertionError(error)
        })
        // The fetch is made once, with the stored session token.
        assertEquals(listOf("session"), asked)
        // The listener hears once, with a list equal to the one the stub returned.
        assertEquals(listOf(indexes), heard)
    }
}
