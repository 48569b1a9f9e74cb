/*
 * Checks that the SDK's user deletion reports the server's answer to the app's listener. A remote
 * source stub records the token and phone it is asked with and answers with a fixed success flag.
 * A local source holds a session token. Both are placed in a repository, and the built SDK is
 * pointed at it. A true answer must give one success and a false answer one server error.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.LocalDataSource
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Deleting a user reports success only when the server confirms it; a refusal is a server error. */
@RunWith(RobolectricTestRunner::class)
class DeleteUserTest {

    /**
     * Builds a fresh SDK and repository on each call, so the two answers tested below do not share
     * state; it returns the callbacks heard.
     */
    private fun deleteWithServerAnswer(confirmed: Boolean): List<String> {
        val app = RuntimeEnvironment.getApplication()
        val asked = mutableListOf<String>()
        // Every constructor argument is null and only deleteUser is overridden, so any other
        // remote call made during deletion would not reach this stub.
        val remote = object : RemoteDataSource(null, null, null, null, false) {
            override fun deleteUser(token: String?, phone: String?): Observable<ResponseSuccess> {
                asked += "$token/$phone"
                // The observable emits at once, and the assertions right after deleteUser need the
                // listener to have heard the answer before that call returns.
                return Observable.just(ResponseSuccess(confirmed))
            }
        }
        // The stored token is what the remote call must receive, paired with the customer passed
        // to deleteUser.
        val local = LocalDataSource(app, app.getSharedPreferences("delete-user-test", 0), null).apply { setToken("session") }
        val welcome = IncodeWelcome.Builder(app, "http://localhost:8080/").build()
        // Replacing the repository component makes the SDK use this stubbed repository instead of
        // building its own.
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(IncodeWelcomeRepository(local, remote))
        val heard = mutableListOf<String>()
        welcome.deleteUser("customer-1", object : IncodeWelcome.DeleteUserListener {
            override fun onSuccess() {
                heard += "success"
            }
            override fun onError(error: IncodeWelcome.DeleteUserError) {
                heard += error.name
            }
        })
        // Exactly one remote call must be made, carrying the session token and the customer id.
        assertEquals(listOf("session/customer-1"), asked)
        return heard
    }

    @Test
    fun aConfirmedDeletionIsASuccessAndARefusedOneAServerError() {
        assertEquals(listOf("success"), deleteWithServerAnswer(true))
        // A false flag from the server must reach the listener as its server error value.
        assertEquals(listOf("SERVER_ERROR"), deleteWithServerAnswer(false))
    }
}
