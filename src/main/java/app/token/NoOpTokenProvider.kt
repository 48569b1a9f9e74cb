package app.token

import android.app.Activity
import io.reactivex.Completable

/**
 * Returns null from [getToken] and is a no-op from [updateToken].
 */
class NoOpTokenProvider : TokenProvider {

    override fun getToken(): String? = null

    /**
     * Completes at once, so updateToken callers go on while getToken stays null.
     */
    override fun updateToken(activity: Activity): Completable = Completable.complete()
}
