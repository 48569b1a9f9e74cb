package app.token

import android.app.Activity
import io.reactivex.Completable

/**
 * Provides access to a security token.
 */
interface TokenProvider {

    /**
     * Gets the current security token.
     */
    fun getToken(): String?

    /**
     * Updates the security token.
     */
    fun updateToken(activity: Activity): Completable
}
